/*
 * Robolectric tests that drive the main activity's navigation drawer and check what each item
 * leads to. pick lays out the window, opens the drawer without animation, fires the item through
 * the NavigationView menu, then steps the main looper in 16 ms frames, laying out and drawing
 * until the drawer is fully off screen. shown returns the fragment in the rlDetailView container,
 * and viewed takes the next started activity and checks that it is ACTION_VIEW. resolvable turns
 * activity checking on and registers the only intents that may start, and the @After hook turns
 * checking off again. Preferences and resolve registrations have to be in place before start()
 * builds the activity.
 */
package com.evlador.shahialbukhariurduv2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.hadith.ui.BookmarkFragment;
import app.hadith.ui.IntroductionFragment;
import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drawer items other than Settings: each closes the drawer, then shows its screen, dialog or app. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Runs after every test, so a test that called resolvable or turned checking on cannot leave
     * unregistered intents throwing for the tests that follow.
     */
    @After
    public void stopCheckingActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    /**
     * setup() runs the activity through create, start, resume and visible. It does not wait for
     * anything the activity loads in the background.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the drawer, picks the item as a tap does, draws frames until the drawer has closed. */
    static MainActivity pick(MainActivity activity, int itemId) {
        // The window is laid out before the drawer is opened, so the drawer has a size to open and
        // close over. Opening with animate false makes the open state true at once, which the
        // assert checks.
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View root = activity.getWindow().getDecorView();
        TestSupport.layout(root);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Drawing target for the loop below. Drawing the decor view is what drives DrawerLayout's
        // settling through computeScroll, so without draw calls the close animation would not
        // advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TestSupport.waitFor("the drawer to close", () -> {
            // Each round advances the looper clock by 16 ms, about one frame at 60 Hz, then lays
            // out and draws once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            TestSupport.layout(root);
            root.draw(canvas);
            // isDrawerVisible stays true while any part of the drawer is on screen, unlike
            // isDrawerOpen, so the loop ends only when the close has finished.
            return !drawer.isDrawerVisible(GravityCompat.START);
        });
        return activity;
    }

    /**
     * Idling first commits pending fragment transactions; findFragmentById returns null when the
     * container holds nothing.
     */
    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rlDetailView);
    }

    /**
     * Throws ClassCastException when the view is not a TextView, which fails the test.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Checking on, only intents added here resolve: starting others throws ActivityNotFoundException. */
    private static void resolvable(String uri, String pkg) {
        // With checking on, every startActivity whose intent matches no registered ResolveInfo
        // throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // With pkg null the intent stays implicit and the resolving activity gets a placeholder
        // package name. With a pkg the match is only for the intent aimed at that package.
        info.activityInfo.packageName = pkg == null ? "some.browser" : pkg;
        // The registered intent has to match the one the app builds in action, data and package.
        // For example, an ACTION_VIEW for the website URI without the browser package does not
        // match the registration made with that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg), info);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so consecutive calls return
     * consecutive starts. With none left it returns null and the assert fails on it.
     */
    private static String viewed(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void introductionShowsHeadingAndTextInTheChosenTypeface() {
        // Committed synchronously before start(), so the introduction fragment reads style 3 when
        // it is created. SettingsTest shows that code 3 is the radio whose preview uses
        // getIslamicTypeface(), the face checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences("SettingPref", 0).edit().putInt("key_font_style", 3).commit();
        MainActivity activity = pick(start(), R.id.item_intro);
        IntroductionFragment intro = (IntroductionFragment) shown(activity);
        assertEquals("تعارف", text(intro.txtHeading));
        assertEquals(activity.getString(R.string.str_intro_detail), text(intro.txtDetails));
        assertEquals(intro.getIslamicTypeface(), intro.txtDetails.getTypeface());
    }

    @Test
    public void aboutShowsIconNameCopyrightAndWebsite() {
        MainActivity activity = pick(start(), R.id.item_about_us);
        // The about screen is a fragment, so its views are found under the shown fragment's root.
        View about = shown(activity).getView();
        assertNotNull(((ImageView) about.findViewById(R.id.imgIcon)).getDrawable());
        assertEquals(activity.getString(R.string.app_name), text(about.findViewById(R.id.txtAppName)));
        assertTrue(text(about.findViewById(R.id.txtCopyrights)).startsWith("©"));
        // getUrls only returns entries when the text carries URL spans, so this also checks that
        // the website text was linkified.
        assertEquals("http://publisher.example/", ((TextView) about.findViewById(R.id.txtWebsite)).getUrls()[0].getURL());
    }

    @Test
    public void disclaimerAndRemoveAdsShowTheirDialogs() {
        MainActivity activity = pick(start(), R.id.item_disclaimer);
        // getLatestDialog returns the dialog shown last, which is the one the disclaimer item
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_disclaimer_detail), text(dialog.findViewById(android.R.id.message)));
        assertEquals("Ok", text(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper, so it has to be idled before isShowing reports
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The same activity is reused, which also shows that pick can open the drawer a second
        // time after an item has closed it.
        pick(activity, R.id.item_remove_ads);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.findViewById(android.R.id.message)).startsWith("Please donate"));
        // On this dialog the positive button reads Cancel and the negative button carries the
        // removal action.
        assertEquals("Cancel", text(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals("Remove Ads", text(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
    }

    @Test
    public void licencesStartAboutLibrariesThroughTheAppsBuilder() {
        // The licences item starts LibsActivity, and its title and style travel as string extras
        // under the ABOUT_LIBRARIES_ keys.
        Intent intent = shadowOf(pick(start(), R.id.item_copyrights_licence)).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Open Source", intent.getStringExtra("ABOUT_LIBRARIES_TITLE"));
        assertEquals("LIGHT_DARK_TOOLBAR", intent.getStringExtra("ABOUT_LIBRARIES_STYLE"));
        // Building LibsActivity from the captured intent shows the extras are read: its action bar
        // takes the title extra.
        LibsActivity libs = Robolectric.buildActivity(LibsActivity.class, intent).setup().get();
        assertEquals("Open Source", libs.getSupportActionBar().getTitle());
    }

    @Test
    public void theShownScreenStaysWhenTheActivityIsRecreated() {
        // The controller is kept so that recreate() can be called on the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        pick(controller.get(), R.id.item_bookmarks);
        assertTrue(shown(controller.get()) instanceof BookmarkFragment);
        // recreate() destroys the activity and builds it again from saved state. The bookmark
        // fragment must come back rather than the default screen.
        controller.recreate();
        assertTrue(shown(controller.get()) instanceof BookmarkFragment);
    }

    @Test
    public void rateShareMoreAppsAndWebsiteStartTheirAppsDownloadOfflineNothing() {
        // The details query, shared by the market URI here and the web fallback in the next test.
        String play = "details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        // Only these three intents resolve once checking is on. The website one resolves only when
        // it is aimed at the given browser package.
        resolvable("market://" + play, null);
        resolvable("market://search?q=pub:Sample Publisher", null);
        resolvable("http://publisher.example/", "com.android.chrome");
        MainActivity activity = start();
        assertEquals("market://" + play, viewed(pick(activity, R.id.item_rate_us)));
        assertEquals("market://search?q=pub:Sample Publisher", viewed(pick(activity, R.id.item_more_apps)));
        // peek leaves the intent queued, so viewed() can still consume it and check its action and
        // URI.
        assertEquals("com.android.chrome", shadowOf(pick(activity, R.id.item_website)).peekNextStartedActivity().getPackage());
        assertEquals("http://publisher.example/", viewed(activity));

        // Checking off, because the chooser intent is not registered and would otherwise throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent chooser = shadowOf(pick(activity, R.id.item_share_app)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        // The shared text is the web store address built from the same details query.
        assertEquals("https://play.google.com/store/apps/" + play, send.getStringExtra(Intent.EXTRA_TEXT));

        Fragment before = shown(activity);
        pick(activity, R.id.item_download_offline);
        // Download offline changes nothing visible: the same fragment instance stays, no activity
        // starts and no dialog appears.
        assertSame(before, shown(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAMarketAppOrChromeRateUsMoreAppsAndWebsiteFallBackToAnyBrowser() {
        // No market URI is registered here, so those starts throw and the app has to fall back to
        // these web addresses.
        String web = "https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        String search = "https://play.google.com/store/search?q=pub:Sample Publisher";
        resolvable(web, null);
        resolvable(search, null);
        resolvable("http://publisher.example/", null);
        MainActivity activity = start();
        assertEquals(web, viewed(pick(activity, R.id.item_rate_us)));
        assertEquals(search, viewed(pick(activity, R.id.item_more_apps)));
        // Without a registration for the browser package, the website intent is sent with no
        // package and with FLAG_ACTIVITY_NEW_TASK set.
        Intent any = shadowOf(pick(activity, R.id.item_website)).peekNextStartedActivity();
        assertNull(any.getPackage());
        assertTrue((any.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("http://publisher.example/", viewed(activity));
    }
}
