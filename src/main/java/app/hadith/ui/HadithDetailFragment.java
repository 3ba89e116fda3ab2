/*
 * Displays one hadith's text and its four reference lines. Factory.newInstance flattens a Details
 * and a References into the argument Bundle, and handleExtras rebuilds both objects from those
 * same keys. initViews binds the text views. onSettingsLoaded then applies typeface, size, line
 * spacing and alignment from getSettings() and fills in the texts. It dereferences both the views
 * and data and refData, so those steps must have run before it.
 */
package app.hadith.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evlador.shahialbukhariurduv2.R;

import app.base.BaseFragment;
import app.core.data.model.Details;
import app.core.data.model.References;
import app.core.util.AppConstants;

import java.util.HashMap;

public final class HadithDetailFragment extends BaseFragment {
    public TextView txtHeading;
    public TextView txtHadeesRefHeading;
    public TextView txtHadeesRef1;
    public TextView txtHadeesRef2;
    public TextView txtHadeesRef3;
    public TextView txtHadeesRef4;
    public Details data;
    public References refData;
    /**
     * Added to the settings font size, so fontSize 14 gives 34 sp.
     */
    public final int extraTextSize = 20;

    /**
     * Single shared factory. Its private constructor prevents other instances.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Every key written here must match handleExtras exactly, including the spelling of
         * "hadees_detail_refrence".
         */
        public final HadithDetailFragment newInstance(Details data, References refData) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.detailId);
            bundle.putInt("chapter_id", data.chapterId);
            bundle.putInt("ref_for_id", data.referenceId);
            bundle.putString("details", data.detailText);

            bundle.putInt("ref_id", refData.referenceId);
            bundle.putInt("ref_chap_id", refData.chapterId);
            bundle.putString("ref", refData.reference);
            bundle.putString("hadees_type", refData.hadeesType);
            bundle.putString("hadees_detail_refrence", refData.hadeesDetailReference);
            HadithDetailFragment fragment = new HadithDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_details;
    }

    @Override
    public void initViews() {
        txtHeading = (TextView) getMView().findViewById(R.id.txtHeading);
        txtHadeesRefHeading = (TextView) getMView().findViewById(R.id.txtHadeesRefHeading);
        txtHadeesRef1 = (TextView) getMView().findViewById(R.id.txtHadeesRef1);
        txtHadeesRef2 = (TextView) getMView().findViewById(R.id.txtHadeesRef2);
        txtHadeesRef3 = (TextView) getMView().findViewById(R.id.txtHadeesRef3);
        txtHadeesRef4 = (TextView) getMView().findViewById(R.id.txtHadeesRef4);
    }

    @Override
    public void initData() {}

    @Override
    public void handleExtras(Bundle bundle) {
        // Values are read from the fragment arguments, not from the passed bundle
        Bundle args = getArguments();
        // Rebuilt from the keys newInstance wrote. A missing int key reads as 0 and a missing
        // string key as null.
        data = new Details(
                args.getInt("id"),
                args.getInt("chapter_id"),
                args.getInt("ref_for_id"),
                args.getString("details")
        );
        refData = new References(
                args.getInt("ref_id"),
                args.getInt("ref_chap_id"),
                args.getString("ref"),
                args.getString("hadees_type"),
                args.getString("hadees_detail_refrence")
        );
    }

    @Override
    public void clearViewCache() {
        // viewCache can be null, so it is cleared only when present.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSettingsLoaded() {
        txtHeading.setTypeface(getSettings().typeface);
        txtHadeesRefHeading.setTypeface(getSettings().typeface);
        txtHadeesRef1.setTypeface(getSettings().typeface);
        txtHadeesRef2.setTypeface(getSettings().typeface);
        txtHadeesRef3.setTypeface(getSettings().typeface);
        txtHadeesRef4.setTypeface(getSettings().typeface);
        // The same size is applied to all six views.
        int textSize = getSettings().fontSize + extraTextSize;

        txtHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txtHadeesRefHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txtHadeesRef1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txtHadeesRef2.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txtHadeesRef3.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txtHadeesRef4.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);

        Resources resources = getResources();
        // Converts 5 dp to pixels for the current screen, so a density of 2.0 gives 10 px of extra
        // spacing on top of the settings multiplier. Only the heading gets it.
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5f, resources.getDisplayMetrics());
        txtHeading.setLineSpacing(spacing, getSettings().getLineSpacing());

        int gravity;
        // Setting 1 maps to END, 2 to CENTER, and any other value to START. Only the heading is
        // aligned.
        switch (getSettings().getTextAlignment()) {
            case 1:
                gravity = Gravity.END;
                break;
            case 2:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.START;
                break;
        }
        txtHeading.setGravity(gravity);

        txtHeading.setText(data.detailText);
        txtHadeesRef1.setText(refData.reference);
        txtHadeesRef2.setText(refData.hadeesType);
        txtHadeesRef3.setText(refData.hadeesDetailReference);
        String label = getString(R.string.txt_international_hadith_number);
        int referenceId = refData.referenceId;
        // The parentheses make the addition numeric before string concatenation, so referenceId 10
        // with an offset of 3 shows the label followed by 13, not 103.
        txtHadeesRef4.setText(label + (referenceId + AppConstants.companionObject.getHadithNumberOffset()));
    }

    /**
     * Cleared in clearViewCache when non-null.
     */
    public HashMap<Integer, View> viewCache;
}
