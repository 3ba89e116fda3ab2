/*
 * Drives the font size seek bar: each progress change resizes the preview text and its size label
 * at once, while the value is written to preferences only when the touch ends, so dragging does
 * not commit on every step.
 */
package app.hadith.ui;

import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.SeekBar;

import app.core.util.AppConstants;
import app.prefs.SettingsPrefs;

import app.hadith.core.ui.settings.SettingsFragment;

import com.evlador.shahialbukhariurduv2.R;

public final class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment settings;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Size in sp is baseFontSize plus progress; with a base of 14 and progress 4 the preview
        // shows 18 sp. fromUser is ignored, so programmatic progress changes update the preview
        // too.
        settings.txtFontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.baseFontSize + progress);
        settings.txtFontSize.setText(String.format(settings.getResources().getString(R.string.txtFontSize), settings.baseFontSize + progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            SettingsPrefs appSettings = settings.settingsPreferences;
            int progress = seekBar.getProgress();
            SharedPreferences.Editor editor = appSettings.editor;
            AppConstants.companionObject.getFontSizeKey();
            // Stores the raw progress rather than the summed size, so anything reading it must add
            // baseFontSize back; commit writes synchronously.
            editor.putInt("key_font_size", progress);
            appSettings.editor.commit();
        }
    }

    public FontSizeListener(SettingsFragment settings) {
        this.settings = settings;
    }
}
