/*
 * Robolectric tests for reading: the chapter list, a chapter's hadith list, and DetailActivity's
 * pages and actions, all checked against the database the app itself opens. query and exec reach
 * that shared database through DatabaseFactory on a separate thread. The static helpers repeat the
 * app's own taps: startMain waits for chapter rows, hadithRows taps a chapter, hadithIntent taps a
 * hadith row and returns the intent that tap started, and showDetail waits for the pager adapter.
 * Every change a test makes to data is recorded (renamedChapter, hidden, bookmarks), so restore
 * puts the database back for the next test. waitFor lays the window out on every round because
 * rows are only bound during layout.
 */
package com.evlador.shahialbukhariurduv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity;
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity;
import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.core.data.DatabaseFactory;
import app.core.data.model.Chapter;
import app.core.data.model.Details;
import app.hadith.ui.ChapterFragment;
import app.hadith.ui.HadeesFragment;
import app.hadith.ui.HadithDetailFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Reading a chapter, from the chapter list to the paged hadith details. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /** Per page: detail text, the three reference lines, reference id. */
    static final String PAGE_SQL = "SELECT d.detail, r.refrence, r.hadees_type, r.hadees_detail_refrence,"
            + " r.id FROM details d JOIN refrences r ON r.id = d.reference_id"
            + " WHERE d.chapter_id = ? ORDER BY d.id";

    /**
     * Chapter 1's name from before any rename; restore writes it back. Null means no rename
     * happened.
     */
    private String renamedChapter;
    /**
     * Tables renamed to hidden_<name>, each renamed back by restore unless show already did.
     */
    private final List<String> hidden = new ArrayList<>();
    /** Rx errors that no subscriber took: on a device they crash the app. */
    private final List<Throwable> unhandled = Collections.synchronizedList(new ArrayList<>());
    /** Logged failures of queries on a hidden table. */
    private final List<LogRecord> failures = Collections.synchronizedList(new ArrayList<>());
    /**
     * Added to the root logger only in the error test. String.valueOf turns a null message into
     * "null", so records without a message are simply not counted.
     */
    private final Handler log = new Handler() {
        @Override public void publish(LogRecord record) {
            if (record.getThrown() != null && String.valueOf(record.getThrown().getMessage()).contains("no such table")) {
                failures.add(record);
            }
        }
        @Override public void flush() {
        }
        @Override public void close() {
        }
    };

    @After
    public void restore() throws Exception {
        // Drops the error handler and io scheduler handler that tests set, so later tests run on
        // real schedulers again.
        RxJavaPlugins.reset();
        Logger.getLogger("").removeHandler(log);
        // Tables must get their names back before the UPDATE below can reach details.
        for (String table : hidden) {
            exec("ALTER TABLE hidden_" + table + " RENAME TO " + table);
        }
        // Clears every bookmark a test stored, including the one the error test sets directly.
        exec("UPDATE details SET is_bookmarked = 0");
        if (renamedChapter != null) {
            exec("UPDATE chapters SET name = ? WHERE id = 1", renamedChapter);
        }
    }

    @Test
    public void chapterListShowsNamesAndCountsAndRefreshReloads() throws Exception {
        MainActivity main = startMain();
        Fragment chapters = top(main);
        RecyclerView list = list(chapters);
        // Expected rows come from the database in id order, and row i of the list has to match row
        // i here.
        List<String[]> rows = query("SELECT name, num_of_hadees FROM chapters ORDER BY id");
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i)[0], text(row(list, i), R.id.txtTitle));
            // The count line is the label string followed by the count, inside parentheses.
            assertEquals("(" + main.getString(R.string.txtTotalHadithes) + rows.get(i)[1] + ")",
                    text(row(list, i), R.id.txtTotalHadithIndex));
        }
        // lvRingp must be gone once the rows have loaded.
        assertEquals(View.GONE, chapters.getView().findViewById(R.id.lvRingp).getVisibility());

        // Kept before the first rename, so restore writes the real name back even if the loop
        // fails halfway.
        renamedChapter = rows.get(0)[0];
        // Both refresh controls are tried. The name includes the control id, so the second round
        // cannot pass on the first round's value.
        for (int control : new int[] {R.id.imgRefresh, R.id.txtRefresh}) {
            String name = "renamed " + control;
            exec("UPDATE chapters SET name = ? WHERE id = 1", name);
            chapters.getView().findViewById(control).performClick();
            waitFor(main, "reloaded name", () -> name.equals(text(row(list, 0), R.id.txtTitle)));
        }
    }

    @Test
    public void chapterTapAddsItsHadithListOnTheBackStack() throws Exception {
        MainActivity main = startMain();
        // Chapter row 2 is the chapter with id 3, the one queried below.
        row(list(top(main)), 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(top(main) instanceof HadeesFragment);
        // the hadith list hides the chapter list beneath it
        assertEquals(PixelFormat.OPAQUE, top(main).getView().getBackground().getOpacity());
        // The chapter fragment stays added underneath, and the hadith list is a single back-stack
        // entry.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof ChapterFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        RecyclerView hadiths = list(top(main));
        int count = Integer.parseInt(query("SELECT num_of_hadees FROM chapters WHERE id = 3").get(0)[0]);
        // getChildCount counts only laid-out rows, so this waits until all rows of the chapter are
        // bound.
        waitRows(main, hadiths, count);
        for (int i = 0; i < count; i++) {
            // Each row title is the label followed by its 1-based position, for example position 0
            // shows the label plus 1.
            assertEquals(main.getString(R.string.txtChapterHadeesNo) + (i + 1), text(row(hadiths, i), R.id.txtTitle));
        }

        // Back pops the single entry, which brings the chapter list back to the top.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(main) instanceof ChapterFragment);
    }

    @Test
    public void hadithTapOpensDetailPagesAtThatRow() throws Exception {
        // Hadith row 1 of chapter row 2: the intent carries list_index 1 and the Chapter with id
        // 3.
        Intent intent = hadithIntent(2, 1);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("list_index", -1));
        Chapter chapter = intent.getParcelableExtra("chapters");
        assertEquals(3, chapter.chapterId);

        DetailActivity detail = showDetail(intent);
        assertEquals(query("SELECT name FROM chapters WHERE id = 3").get(0)[0],
                text(detail.findViewById(R.id.toolbar), R.id.txtHeading));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        LinearLayout tabs = ((RecyclerTabLayout) detail.findViewById(R.id.recyclerTabLayout)).tabs;
        // One row per page, in detail id order, so the query index equals the pager position.
        List<String[]> pages = query(PAGE_SQL, 3);
        assertEquals(pages.size(), pager.getAdapter().getCount());
        assertEquals(pages.size(), tabs.getChildCount());
        // The pager opens at the tapped row's index.
        assertEquals(1, pager.getCurrentItem());

        // Jumps forward and back across four pages, so chapter 3 needs at least four.
        for (int position : new int[] {1, 3, 0, 2}) {
            pager.setCurrentItem(position);
            shadowOf(Looper.getMainLooper()).idle();
            // getCurrentPosition of the activity has to follow the pager after idling.
            assertEquals(position, detail.getCurrentPosition());
            String[] page = pages.get(position);
            // page() returns the fragment the adapter keeps for that position.
            View shown = page(pager, position).getView();
            assertEquals(page[0], text(shown, R.id.txtHeading));
            assertEquals(page[1], text(shown, R.id.txtHadeesRef1));
            assertEquals(page[2], text(shown, R.id.txtHadeesRef2));
            assertEquals(page[3], text(shown, R.id.txtHadeesRef3));
            // Only digits are compared, because the tab and the fourth reference line wrap the
            // number in different labels.
            assertEquals(number(((TextView) tabs.getChildAt(position)).getText()), number(text(shown, R.id.txtHadeesRef4)));
            // Exactly one tab, the current one, is selected.
            for (int t = 0; t < tabs.getChildCount(); t++) {
                assertEquals(t == position, tabs.getChildAt(t).isSelected());
            }
        }

        // the first and last hadith of two chapters: the number on its row is its tab's and its international number
        for (int chapterRow : new int[] {0, 2}) {
            // A fresh main activity per chapter, since the previous one has a hadith list on top.
            MainActivity main = startMain();
            RecyclerView hadiths = hadithRows(main, chapterRow);
            int count = hadiths.getAdapter().getItemCount();
            waitRows(main, hadiths, count);
            // First and last row. With a single row both indexes are 0 and the same hadith is
            // checked twice.
            for (int r : new int[] {0, count - 1}) {
                String shownNumber = number(text(row(hadiths, r), R.id.txtTotalHadithIndex));
                row(hadiths, r).performClick();
                DetailActivity opened = showDetail(shadowOf(main).getNextStartedActivity());
                ViewPager openedPager = opened.findViewById(R.id.viewPager);
                // The test moves to page r itself, showing that row index r and page r are the
                // same hadith.
                openedPager.setCurrentItem(r);
                shadowOf(Looper.getMainLooper()).idle();
                TextView tab = (TextView) ((RecyclerTabLayout) opened.findViewById(R.id.recyclerTabLayout)).tabs.getChildAt(r);
                assertEquals(shownNumber, number(tab.getText()));
                assertEquals(shownNumber, number(text(page(openedPager, r).getView(), R.id.txtHadeesRef4)));
            }
        }
    }

    @Test
    public void bookmarkBoxStoresTheShownHadithAndFollowsThePage() throws Exception {
        // Chapter row 1, hadith row 0: page 0 is detail 3 and page 1 is detail 4.
        Intent intent = hadithIntent(1, 0);
        DetailActivity detail = showDetail(intent);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        CheckBox box = detail.findViewById(R.id.cbBookmark);
        assertFalse(box.isChecked());

        // the second page of chapter 2 is detail 4: bookmark it there, not detail 3
        pager.setCurrentItem(1);
        // The click writes the bookmark off the main thread, so the database is polled until it
        // holds the value.
        box.performClick();
        waitFor(detail, "detail 4 stored", () -> bookmarked(4) == 1);
        assertEquals(0, bookmarked(3));
        // The box reflects the current page's stored state: unchecked on page 0, checked again on
        // page 1.
        pager.setCurrentItem(0);
        assertFalse(box.isChecked());
        pager.setCurrentItem(1);
        assertTrue(box.isChecked());

        // a new screen on that hadith reads the stored state back, and unchecking stores 0
        DetailActivity again = showDetail(hadithIntent(1, 1));
        CheckBox againBox = again.findViewById(R.id.cbBookmark);
        assertTrue(againBox.isChecked());
        againBox.performClick();
        // Unchecking writes 0 back; restore would also clear it.
        waitFor(again, "detail 4 cleared", () -> bookmarked(4) == 0);
    }

    @Test
    public void shareAndReportIssueSendTheShownHadith() throws Exception {
        // Opened on row 2, then moved to page 0, so the shared text must follow the current page,
        // not the tapped row.
        DetailActivity detail = showDetail(hadithIntent(0, 2));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        String[] page = query(PAGE_SQL, 1).get(0);
        String name = query("SELECT name FROM chapters WHERE id = 1").get(0)[0];
        // Detail, a blank line, the chapter name, then the three reference lines, each on its own
        // line.
        String body = page[0] + "\n\n" + name + "\n" + page[1] + "\n" + page[2] + "\n" + page[3];

        detail.findViewById(R.id.btnShare).performClick();
        Intent share = sent(detail);
        assertEquals("text/plain", share.getType());
        // Share adds the fourth reference line as shown on the page; the mail body below does not.
        assertEquals(body + "\n" + text(page(pager, 0).getView(), R.id.txtHadeesRef4), share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btnReportIssue).performClick();
        Intent mail = sent(detail);
        assertEquals("message/rfc822", mail.getType());
        // The mail intent is aimed at one fixed package and carries exactly one recipient.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT));

        // no activity can take the mail: the start throws and the app shows a toast instead
        shadowOf(detail.getApplication()).checkActivities(true);
        detail.findViewById(R.id.btnReportIssue).performClick();
        // With checking on and nothing registered, the start throws, so no activity is recorded.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsBeforeTheHadithsHaveLoadedDoNothing() throws Exception {
        Intent intent = hadithIntent(0, 1);
        // Every io scheduler becomes a TestScheduler that is never advanced, so the detail load
        // never finishes and the taps find no data.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        for (int control : new int[] {R.id.btnShare, R.id.btnReportIssue, R.id.cbBookmark}) {
            detail.findViewById(control).performClick();
        }
        // Nothing started and no exception: taps without loaded data are ignored.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aDatabaseErrorInALoadIsLoggedAndTheScreenStays() throws Exception {
        MainActivity main = startMain();
        Intent reading = hadithIntent(0, 0);
        DetailActivity reader = showDetail(reading);
        // A bookmark screen intent carrying a Details in the details extra, used later with tables
        // hidden.
        Intent bookmark = new Intent(main, BookmarkDetailActivity.class).putExtra("details", new Details(0, 1, 0, "text"));
        // Detail 0 is marked so that the bookmark list has a row to load.
        exec("UPDATE details SET is_bookmarked = 1 WHERE id = 0");
        // Rx errors that reach no subscriber are collected here instead of being rethrown.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        Logger.getLogger("").addHandler(log);

        // Renaming details makes every query on it fail with no such table.
        hide("details");
        // Opening a chapter's hadith list fails once; the hadith list screen still replaces the
        // chapter list.
        fails(1, () -> {
            hadithRows(main, 0);
            return main;
        });
        assertTrue(top(main) instanceof HadeesFragment);
        // Each of these loads reads details: the bookmark list, a new detail screen and a bookmark
        // write.
        fails(1, () -> menu(main, R.id.item_bookmarks));
        fails(1, () -> Robolectric.buildActivity(DetailActivity.class, reading).setup().get());
        fails(1, () -> {
            reader.findViewById(R.id.cbBookmark).performClick();
            return reader;
        });
        // details comes back first, so the following failures come only from refrences and
        // chapters.
        show("details");

        hide("refrences");
        // With refrences hidden, the detail screen's load fails once.
        fails(1, () -> Robolectric.buildActivity(DetailActivity.class, reading).setup().get());
        hide("chapters");
        // With chapters hidden as well, the bookmark detail screen fails on two loads.
        fails(2, () -> Robolectric.buildActivity(BookmarkDetailActivity.class, bookmark).setup().get());
        // The chapter list reload fails once, and the chapter fragment stays on top.
        fails(1, () -> menu(main, R.id.item_chapters));
        assertTrue(top(main) instanceof ChapterFragment);
        // the bookmark row's chapter title
        fails(1, () -> menu(main, R.id.item_bookmarks));
    }

    /**
     * Returns main so the call fits a Callable<Activity> for fails().
     */
    private MainActivity menu(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        return main;
    }

    private void hide(String table) throws Exception {
        exec("ALTER TABLE " + table + " RENAME TO hidden_" + table);
        hidden.add(table);
    }

    /**
     * Removed from the list so restore does not rename it a second time.
     */
    private void show(String table) throws Exception {
        exec("ALTER TABLE hidden_" + table + " RENAME TO " + table);
        hidden.remove(table);
    }

    /** Starts a screen whose loads fail {@code count} times, each to be logged, none unhandled. */
    private void fails(int count, Callable<Activity> start) throws Exception {
        // Only failures are cleared. unhandled is never cleared, so any unhandled error in the
        // test fails every later call.
        failures.clear();
        Activity activity = start.call();
        // Unhandled errors also end the wait, so they are reported by the assert below instead of
        // a timeout. Failures logged after the count is reached are not checked.
        waitFor(activity, count + " failed loads", () -> failures.size() + unhandled.size() >= count);
        assertEquals(Collections.emptyList(), unhandled);
    }

    // ---- the app's own paths, shared with BookmarkTest ----

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() returns before the chapters load, so this waits for the first chapter row.
        waitFor(main, "chapters", () -> list(top(main)).getChildCount() > 0);
        return main;
    }

    /** The intent that a tap on hadith row {@code row} of chapter row {@code chapter} starts. */
    static Intent hadithIntent(int chapter, int row) {
        MainActivity main = startMain();
        RecyclerView hadiths = hadithRows(main, chapter);
        // More than row children means the tapped row is bound.
        waitFor(main, "hadith rows", () -> hadiths.getChildCount() > row);
        row(hadiths, row).performClick();
        // Takes the intent off the queue, so a later getNextStartedActivity sees only newer
        // starts.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The hadith list that a tap on chapter row {@code chapter} shows. */
    static RecyclerView hadithRows(MainActivity main, int chapter) {
        // Requires the chapter row to be bound; row() fails on rows that are not.
        row(list(top(main)), chapter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list(top(main));
    }

    /** The digits of a shown hadith number, without its label. */
    static String number(CharSequence shown) {
        // Removes every non-digit, so "(7)" becomes "7" and labels of any language drop out.
        return shown.toString().replaceAll("\\D", "");
    }

    static DetailActivity showDetail(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The adapter is set only after the pages load, so a null adapter means loading is not
        // finished.
        waitFor(detail, "pages", () -> ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter() != null);
        return detail;
    }

    static Fragment page(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // For a position the adapter already holds, instantiateItem returns that existing
        // fragment. The cast fails if the page is something else.
        return (HadithDetailFragment) adapter.instantiateItem(pager, position);
    }

    /** The ACTION_SEND intent inside the chooser that the activity started last. */
    static Intent sent(Activity activity) {
        // Consumes the started intent, so calling again returns the next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    static Fragment top(FragmentActivity activity) {
        // The fragment shown in the rlDetailView container, which is the top one once transactions
        // have run.
        return activity.getSupportFragmentManager().findFragmentById(R.id.rlDetailView);
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.listview);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so this throws
        // unless the row is bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void waitRows(Activity activity, RecyclerView list, int count) {
        // Waits for exactly count rows.
        waitFor(activity, count + " rows", () -> list.getChildCount() == count);
    }

    /** Lays the window out on every round, so that RecyclerViews bind rows that have arrived. */
    static void waitFor(Activity activity, String what, Callable<Boolean> condition) {
        // Exceptions from the condition become AssertionError, so a failing check inside the wait
        // fails the test.
        View root = activity.getWindow().getDecorView();
        TestSupport.waitFor(what, () -> {
            TestSupport.layout(root);
            try {
                return condition.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ---- the database the app opens, read and written off the main thread ----

    static int bookmarked(int detailId) throws Exception {
        // Cursor values come back as strings, so the flag is parsed. get(0) fails when no detail
        // has that id.
        return Integer.parseInt(query("SELECT is_bookmarked FROM details WHERE id = ?", detailId).get(0)[0]);
    }

    /**
     * Runs the query on the helper thread and reads every column with getString, one String[] per
     * row. No rows gives an empty list.
     */
    static List<String[]> query(String sql, Object... args) throws Exception {
        return offMain(() -> {
            List<String[]> rows = new ArrayList<>();
            // try-with-resources closes the cursor before the rows are handed back.
            try (Cursor c = DatabaseFactory.InstanceHolder.instance.database.getOpenHelper()
                    .getReadableDatabase().query(sql, args)) {
                while (c.moveToNext()) {
                    String[] row = new String[c.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = c.getString(i);
                    }
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    static void exec(String sql, Object... args) throws Exception {
        offMain(() -> {
            DatabaseFactory.InstanceHolder.instance.database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            return null;
        });
    }

    private static <T> T offMain(Callable<T> task) throws Exception {
        // Sets the factory's context when it is still null, before the instance is reached.
        if (DatabaseFactory.appContext == null) {
            DatabaseFactory.appContext = RuntimeEnvironment.getApplication();
        }
        // A new single-thread executor per call, shut down afterwards. get waits at most 10
        // seconds, then throws TimeoutException. Errors in the task arrive wrapped in
        // ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }
}
