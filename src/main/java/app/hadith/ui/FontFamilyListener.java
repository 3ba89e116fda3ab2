/*
 * Applies a font choice from a radio group to the settings preview. Each of three buttons sets a
 * typeface on the fragment's sample text and stores a matching style code of 1, 2 or 3 in the
 * settings preferences, all through the shared SettingsFragment.
 */
package app.hadith.ui;

import android.widget.RadioGroup;

import app.hadith.core.ui.settings.SettingsFragment;

import com.evlador.shahialbukhariurduv2.R;

public final class FontFamilyListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, falls through and changes
        // neither the preview nor the stored style.
        switch (checkedId) {
            case R.id.rbFirst:
                settings.txtFontText.setTypeface(settings.getMehrTypeface());
                settings.settingsPreferences.setFontStyle(1);
                break;
            case R.id.rbSecond:
                settings.txtFontText.setTypeface(settings.getPencilTypeface());
                settings.settingsPreferences.setFontStyle(2);
                break;
            case R.id.rbThird:
                settings.txtFontText.setTypeface(settings.getIslamicTypeface());
                settings.settingsPreferences.setFontStyle(3);
                break;
        }
    }

    public FontFamilyListener(SettingsFragment settings) {
        this.settings = settings;
    }
}
