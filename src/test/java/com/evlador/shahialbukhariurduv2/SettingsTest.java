/*
 * Tests for the settings screen opened from the drawer, using DrawerTest's pick and shown. Each
 * test starts the main activity, works the screen's switch, seek bar, radios and spacing buttons,
 * and checks three places: the preview text txtFontText, the values stored in SettingPref, and
 * what a newly opened settings screen shows from those values. sp converts sizes the way a
 * TextView does for comparison, gravity keeps only the horizontal part, and touch sends real touch
 * events to the seek bar. The last test stores values before start and checks they reach the
 * chapter rows.
 */
package com.evlador.shahialbukhariurduv2;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hadith.core.ui.settings.SettingsFragment;
import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen from the drawer, what it keeps in SettingPref, and where that applies. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set at the start of each test; every view lookup below goes through it.
     */
    private MainActivity activity;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SettingPref", 0);
    }

    /**
     * Layout after picking gives the seek bar a width for touch positions. Each call shows a new
     * fragment that reads stored values.
     */
    private SettingsFragment open() {
        DrawerTest.pick(activity, R.id.item_settings);
        TestSupport.layout(activity.getWindow().getDecorView());
        return (SettingsFragment) DrawerTest.shown(activity);
    }

    /**
     * Converts sp to pixels with the app's display metrics, the same scaling a text size set in sp
     * gets.
     */
    private static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    private static int gravity(TextView view) {
        // The mask keeps the relative START and END bits, so Gravity.START and Gravity.END compare
        // exactly.
        return view.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(SeekBar bar, int action, float x) {
        // Down and event time 0, y at half the bar's height, meta state 0. The bar maps x to
        // progress.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void eachChoiceIsPreviewedStoredAndShownAgain() {
        activity = DrawerTest.start();
        SettingsFragment settings = open();
        assertFalse(checked(R.id.tbNotification));
        click(R.id.tbNotification, 1);
        assertTrue(prefs().getBoolean("key_hadith_of_the_day", false));

        SeekBar size = activity.findViewById(R.id.sbFontSize);
        // Pressed at half the width, then dragged to a quarter; the progress follows the finger
        // and must stay above 0.
        touch(size, MotionEvent.ACTION_DOWN, size.getWidth() / 2f);
        touch(size, MotionEvent.ACTION_MOVE, size.getWidth() / 4f);
        int progress = size.getProgress();
        assertTrue(progress > 0);
        // The shown size is 20 plus progress; for example progress 3 gives label and preview size
        // 23.
        String label = String.format(activity.getString(R.string.txtFontSize), 20 + progress);
        assertEquals(label, text(R.id.txtFontSize));
        assertEquals(sp(20 + progress), settings.txtFontText.getTextSize(), 0.01f);
        // Nothing is stored while dragging; only ACTION_UP writes key_font_size.
        assertFalse(prefs().contains("key_font_size"));
        touch(size, MotionEvent.ACTION_UP, size.getWidth() / 4f);
        assertEquals(progress, prefs().getInt("key_font_size", -1));

        // The second font radio and the left align radio, read back after reopening as the pencil
        // face and END gravity.
        click(R.id.rbSecond, 1);
        click(R.id.rbLeftAlign, 1);
        // Two taps from the default 1.0, at 0.1 each, give 1.2.
        click(R.id.btnLineSpacingWide, 2);
        assertEquals("1.2", text(R.id.txtLineSpacing));
        assertEquals(1.2f, settings.txtFontText.getLineSpacingMultiplier(), 0.001f);
        assertEquals(1.2f, prefs().getFloat("key_line_spacing", 0), 0.001f);

        // A new settings fragment that has to show every stored choice again.
        settings = open();
        assertTrue(checked(R.id.tbNotification) && checked(R.id.rbSecond) && checked(R.id.rbLeftAlign));
        assertEquals(progress, ((SeekBar) activity.findViewById(R.id.sbFontSize)).getProgress());
        assertEquals(label, text(R.id.txtFontSize));
        assertEquals(sp(20 + progress), settings.txtFontText.getTextSize(), 0.01f);
        assertEquals(settings.getPencilTypeface(), settings.txtFontText.getTypeface());
        assertEquals(Gravity.END, gravity(settings.txtFontText));
        assertEquals("1.2", text(R.id.txtLineSpacing));
        assertEquals(1.2f, settings.txtFontText.getLineSpacingMultiplier(), 0.001f);
    }

    @Test
    public void eachRadioMapsToItsTypefaceOrGravityAndCode() {
        activity = DrawerTest.start();
        SettingsFragment settings = open();
        // Defaults: the first font radio and right alignment.
        assertTrue(checked(R.id.rbFirst) && checked(R.id.rbRightAlign));
        // Parallel arrays, index i pairs a radio with its expected face or gravity. Font codes are
        // 3 - i: the third radio stores 3, the second 2, the first 1. Align codes are center 2,
        // left 1, right 3. Left gives END and right gives START.
        int[] fonts = {R.id.rbThird, R.id.rbSecond, R.id.rbFirst};
        Typeface[] faces = {settings.getIslamicTypeface(), settings.getPencilTypeface(), settings.getMehrTypeface()};
        int[] aligns = {R.id.rbCenterAlign, R.id.rbLeftAlign, R.id.rbRightAlign};
        int[] gravities = {Gravity.CENTER_HORIZONTAL, Gravity.END, Gravity.START};
        int[] alignCodes = {2, 1, 3};
        for (int i = 0; i < 3; i++) {
            click(fonts[i], 1);
            assertEquals(faces[i], settings.txtFontText.getTypeface());
            assertEquals(3 - i, prefs().getInt("key_font_style", -1));
            click(aligns[i], 1);
            assertEquals(gravities[i], gravity(settings.txtFontText));
            assertEquals(alignCodes[i], prefs().getInt("key_text_alignment", -1));
        }
    }

    @Test
    public void lineSpacingStaysBetweenOneAndTwoInStepsOfATenth() {
        activity = DrawerTest.start();
        SettingsFragment settings = open();
        // Narrowing at 1.0 stays at 1.0 and stores nothing.
        click(R.id.btnLineSpacingNarrow, 1);
        assertEquals("1.0", text(R.id.txtLineSpacing));
        assertFalse(prefs().contains("key_line_spacing"));
        // Fifteen taps would pass 2.0, but the value stops there after ten.
        click(R.id.btnLineSpacingWide, 15);
        assertEquals("2.0", text(R.id.txtLineSpacing));
        assertEquals(2.0f, settings.txtFontText.getLineSpacingMultiplier(), 0.001f);
        assertEquals(2.0f, prefs().getFloat("key_line_spacing", 0), 0.001f);
        // Going back down stops at 1.0, which is now stored, unlike the first narrow tap.
        click(R.id.btnLineSpacingNarrow, 15);
        assertEquals("1.0", text(R.id.txtLineSpacing));
        assertEquals(1.0f, prefs().getFloat("key_line_spacing", 0), 0.001f);
    }

    @Test
    public void storedSizeAndStyleApplyToTheChapterRows() {
        // Stored before start: size 4 and style 2, the pencil face in the radio mapping. The
        // asserts show the title at 20 + 4 = 24 sp and the count at 19 sp.
        prefs().edit().putInt("key_font_size", 4).putInt("key_font_style", 2).commit();
        activity = DrawerTest.start();
        RecyclerView list = activity.findViewById(R.id.listview);
        TestSupport.waitFor("chapter rows", () -> {
            TestSupport.layout(activity.getWindow().getDecorView());
            return list.getChildCount() > 0;
        });
        TextView title = list.getChildAt(0).findViewById(R.id.txtTitle);
        TextView count = list.getChildAt(0).findViewById(R.id.txtTotalHadithIndex);
        assertEquals(sp(24), title.getTextSize(), 0.01f);
        assertEquals(sp(19), count.getTextSize(), 0.01f);
        // The pencil face loaded from assets has to equal the typeface on both texts of the row.
        Typeface pencil = Typeface.createFromAsset(activity.getAssets(), "fonts/pencil_nafees.ttf");
        assertTrue(pencil.equals(title.getTypeface()) && pencil.equals(count.getTypeface()));
    }
}
