/*
 * Static introduction screen built on BaseFragment's hooks: getLayoutResourceId supplies the
 * layout, initViews binds the heading, details and ad views and starts an ad request, and
 * onSettingsLoaded applies the settings typeface and fills in the intro text.
 */
package app.hadith.ui;

import android.view.View;
import android.widget.TextView;

import app.base.BaseFragment;

import com.evlador.shahialbukhariurduv2.R;
import ads.loader.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class IntroductionFragment extends BaseFragment {

    public TextView txtHeading;
    public TextView txtDetails;

    public AdView adView;

    public HashMap<Integer, View> viewCache;


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        txtHeading = getMView().findViewById(R.id.txtHeading);
        txtDetails = getMView().findViewById(R.id.txtDetails);
        adView = getMView().findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onSettingsLoaded() {
        // Relies on initViews having bound both text views; called earlier it would throw.
        txtHeading.setTypeface(getSettings().typeface);
        txtDetails.setTypeface(getSettings().typeface);
        txtDetails.setText(getString(R.string.str_intro_detail));
    }


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_intreoduction;
    }

    @Override
    public void clearViewCache() {
        // viewCache may be null, so it is only cleared when present.
        if (viewCache != null)
            viewCache.clear();
    }
}
