/*
 * Gives activities a fixed startup order in onCreate. It sets the layout from getLayoutResourceId,
 * runs initViews, fills the shared AppConfig if it is unset, runs initData and passes the intent
 * extras to handleExtras. It then loads three typefaces from assets, builds a SettingObject from
 * the settings preferences and finally calls onSettingsLoaded. Subclasses hook in through these
 * methods and get clicks as view ids through onViewClicked once they register this activity as a
 * listener.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.core.util.AppConstants;
import app.core.util.SettingObject;

import kotlin.NotImplementedError;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, ViewCallbacks {

    /**
     * Filled from AppConfig.getInstance() in onCreate after initViews, and only when still null,
     * so a value set before that point is kept.
     */
    public AppConfig store;
    public Context mContext;
    public Typeface tfMehar;
    public Typeface tfPencilNafees;
    public Typeface tfIslamic;
    public SettingObject settingObj;

    public final SettingObject getSettings() {
        return this.settingObj;
    }

    public final AppConfig getStore() {
        return this.store;
    }

    /**
     * Subclasses must override this, initViews and initData: the defaults throw
     * NotImplementedError, and onCreate calls all three.
     */
    public int getLayoutResourceId() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public void initViews() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public void initData() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    // Subclasses override this to read the intent extras.
    public void handleExtras(Bundle bundle) {
    }

    /**
     * Called last in onCreate, once settingObj holds the typeface, alignment and line spacing, so
     * overrides can apply them to views.
     */
    public void onSettingsLoaded() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so that views looked up there already exist.
        setContentView(this.getLayoutResourceId());
        this.mContext = this;
        this.initViews();
        if (this.store == null) {
            this.store = AppConfig.getInstance();
        }

        this.initData();
        Intent intent = this.getIntent();
        // The activity must be started with an intent carrying extras; with none, onCreate throws
        // NullPointerException before any font or setting is loaded.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null) {
            throw new NullPointerException();
        }

        this.handleExtras(extras);
        Context context = this.mContext;
        AssetManager assets = context.getAssets();
        // All three fonts are loaded from assets on each onCreate and kept in fields, so the
        // stored style below only picks among them.
        Typeface typeface = Typeface.createFromAsset(assets, AppConstants.companionObject.getMehrFontPath());
        this.tfMehar = typeface;
        context = this.mContext;
        assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, AppConstants.companionObject.getPencilFontPath());
        this.tfPencilNafees = typeface;
        context = this.mContext;
        assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, AppConstants.companionObject.getIslamicFontPath());
        this.tfIslamic = typeface;
        Context appContext = this.getApplicationContext();
        if (appContext == null) {
            throw new NullPointerException();
        }

        SharedPreferences preferences = appContext.getSharedPreferences(AppConstants.companionObject.getSettingsPrefName(), 0);
        preferences.edit();
        boolean hadithOfTheDay = preferences.getBoolean(AppConstants.companionObject.getHadithOfTheDayKey(), false);
        // Missing preferences fall back to defaults: hadith of the day false, font size 0, font
        // style 1 (so Mehr Nastaliq), text alignment 3 and line spacing 1.0.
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
        // Overwrites the constructor's alignment of 2; a stored value wins, otherwise 3 is used.
        settings.textAlignment = preferences.getInt(AppConstants.companionObject.getTextAlignmentKey(), 3);
        settings = this.settingObj;
        settings.lineSpacing = preferences.getFloat(AppConstants.companionObject.getLineSpacingKey(), 1.0F);
        this.onSettingsLoaded();
    }

    @Override
    public void onClick(View view) {
        // Clicks with a null view are ignored; otherwise only the view id reaches onViewClicked.
        if (view != null) {
            this.onViewClicked(view.getId());
        }

    }

    public void onViewClicked(int viewId) {
    }
}
