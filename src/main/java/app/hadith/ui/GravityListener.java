/*
 * Applies a text alignment choice from a radio group to the settings preview and stores it as code
 * 1, 2 or 3 in the settings preferences, using the shared SettingsFragment for both.
 */
package app.hadith.ui;

import android.view.Gravity;
import android.widget.RadioGroup;

import app.hadith.core.ui.settings.SettingsFragment;

import com.evlador.shahialbukhariurduv2.R;

public final class GravityListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public GravityListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The left button maps to Gravity.END and the right button to Gravity.START; these are
            // relative gravities, so the side they land on follows the view's layout direction.
            case R.id.rbLeftAlign:
                settings.txtFontText.setGravity(Gravity.END);
                settings.settingsPreferences.setTextAlignment(1);
                break;
            case R.id.rbCenterAlign:
                settings.txtFontText.setGravity(Gravity.CENTER);
                settings.settingsPreferences.setTextAlignment(2);
                break;
            case R.id.rbRightAlign:
                settings.txtFontText.setGravity(Gravity.START);
                settings.settingsPreferences.setTextAlignment(3);
                break;
        }
    }
}
