/*
 * Shows the about screen. At view creation it inflates the about layout, looks up its icon and
 * text views, and loads a banner ad into the AdView. A companion object gives a fixed tag string
 * and a factory that returns a new, argument-free fragment. When the view is destroyed, any view
 * cache map is cleared.
 */
package app.hadith.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlador.shahialbukhariurduv2.R;
import ads.loader.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AboutFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView, so it refers to the AdView of the most recent view.
     */
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is not attached to the container here; the fragment's host attaches the
        // returned view.
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        ImageView imgIcon = (ImageView) rootView.findViewById(R.id.imgIcon);
        TextView txtAppName = (TextView) rootView.findViewById(R.id.txtAppName);
        TextView txtCopyrights = (TextView) rootView.findViewById(R.id.txtCopyrights);
        TextView txtWebsite = (TextView) rootView.findViewById(R.id.txtWebsite);
        this.adView = (AdView) rootView.findViewById(R.id.adView);
        // A default request is built, and an ad is requested each time the view is created.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache;
        // Nothing in this class assigns viewCache, so it stays null unless set from outside, and
        // the checks skip the clear.
        if (this.viewCache != null) {
            cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        }
    }

    public HashMap viewCache;

    /**
     * Returns the same string as Companion.getTag.
     */
    public static final String getFragmentTag() {
        return "AboutusFragment";
    }

    public static final class Companion {
        /**
         * The marker is ignored; the only call in this class passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getTag() {
            AboutFragment.getFragmentTag();
            return "AboutusFragment";
        }

        public final AboutFragment newInstance() {
            return new AboutFragment();
        }
    }
}
