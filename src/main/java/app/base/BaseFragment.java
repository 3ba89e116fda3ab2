/*
 * Gives fragments the same setup as the activity base, run once per view creation. initViews and
 * initData run right after inflation, the host activity's extras go to handleExtras only when
 * present, and then fonts and a SettingObject come from the settings preferences. The inflated
 * view, typefaces and settings stay in fields that the getters hand to subclasses. Clicks are
 * forwarded as view ids to onViewClicked.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.util.AppConstants;
import app.core.util.SettingObject;

/**
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout, loads the same typefaces and
 * settings, and calls onSettingsLoaded before returning the view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ViewCallbacks {
    /**
     * Set in onCreateView before initViews, so subclasses can find child views through it there.
     */
    public View mView;
    public Typeface tfMehar;
    public Typeface tfPencilNafees;
    public Typeface tfIslamic;
    public SettingObject settingObj;

    protected BaseFragment()
    {
    }
    /**
     * Empty by default; an override runs each time the fragment's view is destroyed.
     */
    public void clearViewCache() {
    }

    /**
     * clearViewCache runs only after super.onDestroyView() has completed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
         clearViewCache();
    }
    /**
     * Must be implemented along with initViews, initData and onSettingsLoaded; onCreateView calls
     * each of them once per view creation.
     */
    public abstract int getLayoutResourceId();

    public final View getMView() {
        return this.mView;
    }

    public final SettingObject getSettings() {
        return this.settingObj;
    }

    /**
     * Null until onCreateView has run.
     */
    public final Typeface getMehrTypeface() {
        return this.tfMehar;
    }

    public final Typeface getPencilTypeface() {
        return this.tfPencilNafees;
    }

    public final Typeface getIslamicTypeface() {
        return this.tfIslamic;
    }

    public abstract void initViews();

    public abstract void initData();

    // Subclasses override this to read the activity's intent extras.
    public void handleExtras(Bundle bundle) {
    }

    public abstract void onSettingsLoaded();

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            this.onViewClicked(view.getId());
        }

    }

    public void onViewClicked(int viewId) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws if getActivity() returns null, before anything is inflated.
        if (getActivity() == null) {
            throw new NullPointerException();
        }

        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container; this same view is what onCreateView returns.
        View view = inflater.inflate(getLayoutResourceId(), null);
        this.mView = view;
        this.initViews();
        this.initData();
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        // Unlike the activity base, missing extras are not an error here: handleExtras is simply
        // skipped.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            this.handleExtras(extras);
        }

        Context context = getContext();
        AssetManager assets = context != null ? context.getAssets() : null;
        // Fonts and settings are loaded after initData, so initViews and initData still see null
        // typefaces and a null settingObj.
        this.tfMehar = Typeface.createFromAsset(assets, AppConstants.companionObject.getMehrFontPath());
        context = this.getContext();
        assets = context != null ? context.getAssets() : null;
        this.tfPencilNafees = Typeface.createFromAsset(assets, AppConstants.companionObject.getPencilFontPath());
        context = this.getContext();
        assets = context != null ? context.getAssets() : null;
        this.tfIslamic = Typeface.createFromAsset(assets, AppConstants.companionObject.getIslamicFontPath());
        activity = this.getActivity();
        Context appContext = activity != null ? activity.getApplicationContext() : null;
        // A fragment with no activity at this point throws NullPointerException instead of
        // returning a view.
        if (appContext == null) {
            throw new NullPointerException();
        }

        SharedPreferences preferences = appContext.getSharedPreferences(AppConstants.companionObject.getSettingsPrefName(), 0);
        preferences.edit();
        boolean hadithOfTheDay = preferences.getBoolean(AppConstants.companionObject.getHadithOfTheDayKey(), false);
        // Same defaults as the activity base: hadith off, font size 0, style 1 giving Mehr
        // Nastaliq, alignment 3 and line spacing 1.0.
        this.settingObj = new SettingObject(hadithOfTheDay, preferences.getInt(AppConstants.companionObject.getFontSizeKey(), 0));
        SettingObject settings = this.settingObj;
        int fontStyle = preferences.getInt(AppConstants.companionObject.getFontStyleKey(), 1);
        // 2 selects Pencil Nafees, 3 the Islamic font, anything else Mehr Nastaliq
        Typeface selected;
        if (fontStyle == 2) {
            selected = this.tfPencilNafees;
        } else if (fontStyle == 3) {
            selected = this.tfIslamic;
        } else {
            selected = this.tfMehar;
        }
        settings.typeface = selected;
        settings = this.settingObj;
        settings.textAlignment = preferences.getInt(AppConstants.companionObject.getTextAlignmentKey(), 3);
        settings = this.settingObj;
        settings.lineSpacing = preferences.getFloat(AppConstants.companionObject.getLineSpacingKey(), 1.0F);
        // Runs after every setting field is filled and before the view is returned to the
        // framework.
        this.onSettingsLoaded();
        return this.mView;
    }
}
