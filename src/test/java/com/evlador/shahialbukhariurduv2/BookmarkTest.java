/*
 * Drives the bookmarks list and a bookmark's detail screen under Robolectric against the bundled
 * database, changing rows directly with SQL through ReadingTest helpers. reset runs before and
 * after every test to clear each bookmark, the SettingPref preferences and any RxJava scheduler
 * override, so no test leaks state into the next. Loads complete asynchronously, so checks go
 * through waitFor and waitRows instead of reading views at once.
 */
package com.evlador.shahialbukhariurduv2;

import static com.evlador.shahialbukhariurduv2.ReadingTest.exec;
import static com.evlador.shahialbukhariurduv2.ReadingTest.list;
import static com.evlador.shahialbukhariurduv2.ReadingTest.query;
import static com.evlador.shahialbukhariurduv2.ReadingTest.row;
import static com.evlador.shahialbukhariurduv2.ReadingTest.text;
import static com.evlador.shahialbukhariurduv2.ReadingTest.waitFor;
import static com.evlador.shahialbukhariurduv2.ReadingTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity;
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity;
import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.data.model.Details;
import app.hadith.ui.BookmarkFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The bookmarks screen and a bookmark's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Before
    @After
    public void reset() throws Exception {
        // Removes any scheduler handler a test installed, such as the never-advanced TestScheduler
        // below.
        RxJavaPlugins.reset();
        // Bookmarks live in the database, which outlasts a single test, so every flag is cleared.
        exec("UPDATE details SET is_bookmarked = 0");
        // commit writes synchronously, so the next screen started reads the cleared style
        // settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("SettingPref", 0).edit().clear().commit();
    }

    @Test
    public void bookmarksItemListsBookmarkedHadithsAndRefreshReloads() throws Exception {
        MainActivity main = ReadingTest.startMain();
        BookmarkFragment bookmarks = showBookmarks(main);
        RecyclerView list = list(bookmarks);
        // After reset no row is bookmarked, so the list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        exec("UPDATE details SET is_bookmarked = 1 WHERE id IN (0, 6)");
        // Detail ids 0 and 6 give two rows. Both the image and the text refresh controls must
        // reload the list.
        bookmarks.getView().findViewById(R.id.imgRefresh).performClick();
        waitRows(main, list, 2);
        exec("UPDATE details SET is_bookmarked = 1 WHERE id = 8");
        bookmarks.getView().findViewById(R.id.txtRefresh).performClick();
        waitRows(main, list, 3);

        // each row's number is the hadith's place in the book, counted from 1
        List<String[]> rows = query("SELECT (SELECT COUNT(*) FROM details e WHERE e.id <= d.id), d.detail, c.name"
                + " FROM details d JOIN chapters c ON c.id = d.chapter_id WHERE d.is_bookmarked = 1 ORDER BY d.id");
        // The subquery counts the details with ids up to each bookmark. For example, id 0 counts
        // only itself, giving 1.
        assertEquals("1", rows.get(0)[0]);
        for (int i = 0; i < rows.size(); i++) {
            String[] bookmark = rows.get(i);
            TextView title = row(list, i).findViewById(R.id.txtTitle);
            // The test waits for the title because the chapter name does not have to be there when
            // the row first appears.
            waitFor(main, "chapter name", () -> bookmark[2].equals(title.getText().toString()));
            // The number shown is the txtChapterHadeesNo label followed by the computed position.
            assertEquals(main.getString(R.string.txtChapterHadeesNo) + bookmark[0],
                    text(row(list, i), R.id.txtHadithNumber));
            assertEquals(bookmark[1], text(row(list, i), R.id.txtDetails));
        }

        // removing the last bookmarks empties the list
        exec("UPDATE details SET is_bookmarked = 0");
        // Clearing every flag and refreshing must empty the list instead of keeping stale rows.
        bookmarks.getView().findViewById(R.id.imgRefresh).performClick();
        waitRows(main, list, 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void shareBeforeTheChapterAndReferenceHaveLoadedDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarkDetailActivity.class)
                .putExtra("details", new Details(0, 1, 0, "text"));
        // The TestScheduler is installed before the activity is built and never advanced, so the
        // chapter and reference loads never run and share is pressed with nothing loaded.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        BookmarkDetailActivity detail = Robolectric.buildActivity(BookmarkDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btnShare).performClick();
        // No share intent may start until both the chapter and the references have loaded.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void bookmarkTapShowsItsDetailInTheStoredStyleAndShares() throws Exception {
        // bookmark the second hadith of chapter 2 (detail 4) on the reading screen
        DetailActivity reader = ReadingTest.showDetail(ReadingTest.hadithIntent(1, 1));
        reader.findViewById(R.id.cbBookmark).performClick();
        // Ticking the box starts an asynchronous write, so the test polls the database flag of
        // detail 4.
        waitFor(reader, "bookmark stored", () -> ReadingTest.bookmarked(4) == 1);

        // The style is stored before the screens start so the detail screen reads it. The checks
        // below show font style 2 giving tfPencilNafees, size 4 giving 24sp, alignment 2 giving
        // CENTER, and spacing 1.5 with 5dp extra.
        RuntimeEnvironment.getApplication().getSharedPreferences("SettingPref", 0).edit()
                .putInt("key_font_style", 2).putInt("key_font_size", 4)
                .putInt("key_text_alignment", 2).putFloat("key_line_spacing", 1.5f).commit();
        MainActivity main = ReadingTest.startMain();
        RecyclerView list = list(showBookmarks(main));
        waitRows(main, list, 1);
        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row tap must start BookmarkDetailActivity, and that same intent, with its details
        // extra, then builds the screen.
        assertEquals(BookmarkDetailActivity.class.getName(), intent.getComponent().getClassName());

        BookmarkDetailActivity detail = Robolectric.buildActivity(BookmarkDetailActivity.class, intent).setup().get();
        // Row 1 of chapter 2 is detail 4. Columns 0 to 3 match the text and the three reference
        // views, and column 4 plus 2564 gives the international number.
        String[] page = query(ReadingTest.PAGE_SQL, 2).get(1);
        String name = query("SELECT name FROM chapters WHERE id = 2").get(0)[0];
        TextView heading = detail.findViewById(R.id.toolbar).findViewById(R.id.txtHeading);
        // For example, a reference id of 10 expects the label followed by 2574.
        String number = detail.getString(R.string.txt_international_hadith_number) + (Integer.parseInt(page[4]) + 2564);
        // The chapter and the references load through separate calls, so the test waits until both
        // the heading and the fourth reference line are filled.
        waitFor(detail, "chapter and references",
                () -> name.equals(heading.getText().toString()) && number.equals(text(detail.getWindow().getDecorView(), R.id.txtHadeesRef4)));
        int[] ids = {R.id.txtDetails, R.id.txtHadeesRef1, R.id.txtHadeesRef2, R.id.txtHadeesRef3};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(page[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }

        TextView body = detail.findViewById(R.id.txtDetails);
        // The two typefaces must differ, or the typeface checks below could pass with the wrong
        // style.
        assertNotSame(detail.tfMehar, detail.tfPencilNafees);
        for (int id : new int[] {R.id.txtDetails, R.id.txtHadeesRef1, R.id.txtHadeesRef4}) {
            TextView view = detail.findViewById(id);
            assertSame(detail.tfPencilNafees, view.getTypeface());
            // 24sp is converted to pixels with this screen's metrics and matched within 0.01.
            assertEquals(sp(detail, 24), view.getTextSize(), 0.01f);
        }
        assertSame(detail.tfPencilNafees, heading.getTypeface());
        assertEquals(Gravity.CENTER, body.getGravity());
        assertEquals(1.5f, body.getLineSpacingMultiplier(), 0.001f);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, detail.getResources().getDisplayMetrics()),
                body.getLineSpacingExtra(), 0.01f);

        detail.findViewById(R.id.btnShare).performClick();
        Intent share = ReadingTest.sent(detail);
        // The share text is the hadith, a blank line, the chapter name, then each reference line
        // and the number, one per line.
        assertEquals(page[0] + "\n\n" + name + "\n" + page[1] + "\n" + page[2] + "\n" + page[3] + "\n" + number,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static BookmarkFragment showBookmarks(MainActivity main) {
        // Opens the bookmarks item as the drawer would and idles the main looper so the fragment
        // transaction runs. It then waits until the fragment's LiveData holds a result, so callers
        // get a loaded list.
        NavigationView navigation = main.findViewById(R.id.navigationView);
        assertTrue(navigation.getMenu().performIdentifierAction(R.id.item_bookmarks, 0));
        shadowOf(Looper.getMainLooper()).idle();
        BookmarkFragment bookmarks = (BookmarkFragment) ReadingTest.top(main);
        waitFor(main, "bookmarks loaded", () -> bookmarks.resultLiveData.getValue() != null);
        return bookmarks;
    }

    private static float sp(BookmarkDetailActivity activity, int size) {
        // Converts sp to pixels the same way getTextSize reports its value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }
}
