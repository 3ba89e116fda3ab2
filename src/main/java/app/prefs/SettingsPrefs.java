/*
 * Reads and writes display settings (font size, font style, line spacing, text alignment and an
 * on/off flag) in the private SharedPreferences file "SettingPref". The constructor opens the file
 * and creates one Editor that the three setters share. Each setter puts its value and commits at
 * once, so nothing stays pending between calls. The getters return fixed defaults for keys that
 * were never written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.util.AppConstants;
import h.n.c.g_2;

public final class SettingsPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SettingsPrefs(Context context) {
        // A null context never reaches getSharedPreferences: either g_2.a() throws or the
        // following throw null raises a NullPointerException.
        if (context == null) {
            g_2.a();
            throw null;
        }
        // The AppConstants key getters here and below have their results discarded, and the string
        // literals are the keys actually used, so changing a constant alone does not change which
        // key is read or written.
        AppConstants.companionObject.getSettingsPrefName();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SettingPref", 0);
        g_2.a(sharedPreferences, "context!!.getSharedPrefe…ts.PREF_NAME_SETTINGS, 0)");
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = this.prefs.edit();
        g_2.a(editor, "preferences.edit()");
        this.editor = editor;
    }

    public final int getFontSize() {
        SharedPreferences prefs = this.prefs;
        AppConstants.companionObject.getFontSizeKey();
        // Returns 0 when no font size is stored; no setter in this class writes this key.
        return prefs.getInt("key_font_size", 0);
    }


    public final void setLineSpacing(float lineSpacing) {
        SharedPreferences.Editor editor = this.editor;
        AppConstants.companionObject.getLineSpacingKey();
        editor.putFloat("key_line_spacing", lineSpacing);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        this.editor.commit();
    }

    public final void setFontStyle(int fontStyle) {
        SharedPreferences.Editor editor = this.editor;
        AppConstants.companionObject.getFontStyleKey();
        editor.putInt("key_font_style", fontStyle);
        this.editor.commit();
    }

    public final int getFontStyle() {
        SharedPreferences prefs = this.prefs;
        AppConstants.companionObject.getFontStyleKey();
        // Defaults to 1 when unset, unlike font size, which defaults to 0.
        return prefs.getInt("key_font_style", 1);
    }


    public final void setTextAlignment(int textAlignment) {
        SharedPreferences.Editor editor = this.editor;
        AppConstants.companionObject.getTextAlignmentKey();
        editor.putInt("key_text_alignment", textAlignment);
        editor.commit();
    }


    public final boolean isHadithOfTheDay() {
        SharedPreferences prefs = this.prefs;
        AppConstants.companionObject.getHadithOfTheDayKey();
        // Defaults to false; this class only reads this key.
        return prefs.getBoolean("key_hadith_of_the_day", false);
    }

    public final float getLineSpacing() {
        SharedPreferences prefs = this.prefs;
        AppConstants.companionObject.getLineSpacingKey();
        return prefs.getFloat("key_line_spacing", 1.0F);
    }

    public final int getTextAlignment() {
        SharedPreferences prefs = this.prefs;
        AppConstants.companionObject.getTextAlignmentKey();
        // Defaults to 3 when no alignment is stored.
        return prefs.getInt("key_text_alignment", 3);
    }
}
