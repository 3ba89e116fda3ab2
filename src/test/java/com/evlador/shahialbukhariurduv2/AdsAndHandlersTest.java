/*
 * Runs under Robolectric and checks three groups: the banner ad on each drawer screen, the ad
 * listener and video controller wiring, and the handlers that open links or show dialogs. Screens
 * come from DrawerTest.start and DrawerTest.pick. Dialogs are read back through ShadowDialog and
 * started intents through shadowOf(activity). Handler checks compare the shared Interactions count
 * before and after, because that counter is one static instance that carries over between tests.
 */
package com.evlador.shahialbukhariurduv2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import ads.loader.*;
import ads.mediation.AdViewListener;
import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import f.c.b.a.e.a.*;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.project.app.Interactions;
import org.project.app.model.Entry;
import org.project.app.ui.holders.InfoBinder;
import org.project.app.ui.holders.ItemBinder;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.*;

/** Banner ads and the ads SDK glue on the stand-ins in stubs/, and the handlers in unnamed/. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndHandlersTest {

    /**
     * The counter persists across tests, so callers compare against a value they read just before
     * acting.
     */
    private static int interactions() {
        return Interactions.Companion.getInstance().count;
    }

    /**
     * Reads the standard android.R.id.message view of a dialog through DrawerTest.text.
     */
    private static String message(Dialog dialog) {
        return DrawerTest.text(dialog.findViewById(android.R.id.message));
    }

    @Test
    public void theAppInitialisesTheAdsAndEachScreenSendsOneBannerRequest() {
        // Checked before any screen starts: the appId read through ay1.a() must equal the
        // ad_app_id string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ad_app_id), ay1.a().appId);
        MainActivity activity = DrawerTest.start();
        // Each of the four drawer items shows a fragment whose banner must hold exactly one
        // request, so a screen that loads its ad twice or never fails.
        for (int item : new int[] {R.id.item_chapters, R.id.item_bookmarks, R.id.item_intro, R.id.item_about_us}) {
            AdView banner = DrawerTest.shown(DrawerTest.pick(activity, item)).getView().findViewById(R.id.adView);
            assertEquals(1, banner.adService.requests.size());
            // The request must list exactly one test device, and the id is compared as written.
            assertEquals(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB"),
                    banner.adService.requests.get(0).request.testDevices);
        }
    }

    @Test
    public void aFailingAdServiceCallIsLoggedAndLoadAdReturns() {
        AdView banner = new AdView(RuntimeEnvironment.getApplication());
        // With fail set, the service call throws. loadAd must catch the exception, record no
        // request, and log "Failed to load ad." under the Ads tag with the RemoteException
        // attached.
        banner.adService.fail = true;
        banner.loadAd(new AdRequest.Builder().build());
        assertTrue(banner.adService.requests.isEmpty());
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("Failed to load ad.", logged.msg);
        assertTrue(logged.throwable instanceof RemoteException);
    }

    @Test
    public void managerListenerVideoControllerAndOptionsWork() {
        // An empty anonymous subclass is enough to reach the adapter's e_4 and f_4 fields.
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        adapter.e_4 = new AdManager(RuntimeEnvironment.getApplication());
        adapter.e_4.start();
        adapter.f_4 = new ee();
        // With both e_4 and f_4 set, AdViewListener.a() must leave "started" true in the bundle of
        // f_4; the half-set case in the next test expects the opposite.
        new AdViewListener(adapter).a();
        assertTrue(((ee) adapter.f_4).bundle.getBoolean("started"));

        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();
        VideoController controller = new VideoController();
        controller.setVideoLifecycleCallbacks(callbacks);
        ox1 remote = new ox1();
        // Callbacks set before a remote controller is attached must be handed to it on attachment.
        controller.setVideoController(remote);
        assertSame(callbacks, remote.callbacks.callbacks);

        bz1 flags = new bz1();
        flags.b = flags.d = true;
        // The flags change after the options are built, and the options must keep the values they
        // saw at construction.
        VideoOptions options = new VideoOptions(flags);
        flags.b = flags.c = false;
        assertTrue(options.startMuted && !options.customControlsRequested && options.requestMultipleImages);
    }

    @Test
    public void halfSetAdapterGetsNothingAndAFailingRemoteCallKeepsTheCallbacks() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        adapter.e_4 = new AdManager(RuntimeEnvironment.getApplication());
        // With only e_4 set the call must not fail; with only f_4 set, the bundle of f_4 must stay
        // null.
        new AdViewListener(adapter).a();
        adapter.e_4 = null;
        adapter.f_4 = new ee();
        new AdViewListener(adapter).a();
        assertNull(((ee) adapter.f_4).bundle);

        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();
        VideoController controller = new VideoController();
        // A remote controller whose a() throws makes setVideoLifecycleCallbacks log a message
        // under Ads instead of throwing.
        controller.setVideoController(new ox1() {
            @Override
            public void a(zy1 wrapped) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        controller.setVideoLifecycleCallbacks(callbacks);
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
        // The callbacks are kept despite that failure, so attaching a working controller
        // afterwards still hands them over.
        ox1 next = new ox1();
        controller.setVideoController(next);
        assertSame(callbacks, next.callbacks.callbacks);
        // Null callbacks are rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> controller.setVideoLifecycleCallbacks(null));
    }

    @Test
    public void htmlLinkDialogShowsTheChosenTextWithTappableLinks() {
        MainActivity activity = DrawerTest.start();
        InfoBinder owner = new InfoBinder(new InfoBinder.Info(
                "<a href='http://a/'>a</a>", "<a href='http://b/'>b</a>", "<a href='http://c/'>c</a>"));
        // Kinds 0, 1 and 2 pick the first, second and third HTML text. Each must show as plain
        // link text with its URL kept and with LinkMovementMethod so the link can be tapped.
        for (int kind = 0; kind < 3; kind++) {
            new HtmlLinkDialogListener(kind, owner, activity).onClick(null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog.findViewById(android.R.id.message);
            String name = String.valueOf((char) ('a' + kind));
            assertTrue(dialog.isShowing());
            assertEquals(name, text.getText().toString());
            assertEquals("http://" + name + "/", text.getUrls()[0].getURL());
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            dialog.dismiss();
        }
        Dialog last = ShadowDialog.getLatestDialog();
        int before = interactions();
        // An empty secondary text shows no new dialog, so the latest dialog stays the same object,
        // yet the interaction is still counted.
        new HtmlLinkDialogListener(1, new InfoBinder(new InfoBinder.Info("x", "", "z")), activity).onClick(null);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(before + 1, interactions());
    }

    @Test
    public void itemClickAndLongClickRunTheChosenAction() {
        MainActivity activity = DrawerTest.start();
        ItemBinder item = new ItemBinder(new Entry("http://value/", "http://primary/", "http://fallback/"), "Title");
        ItemBinder noPrimary = new ItemBinder(new Entry("v", null, "http://fallback/"), "T");
        ItemBinder emptyPrimary = new ItemBinder(new Entry("v", "", "http://fallback/"), "T");
        // Tap and long press must behave alike. Each pass runs five handlers and so adds five to
        // the counter.
        for (boolean longClick : new boolean[] {false, true}) {
            int before = interactions();
            // Kind 0 opens the value and kind 1 opens the primary text, or the fallback when
            // primary is null. An empty primary opens nothing, and kind 2 opens nothing but shows
            // the item dialog.
            assertEquals("http://value/", run(longClick, 0, item, activity));
            assertEquals("http://primary/", run(longClick, 1, item, activity));
            assertEquals("http://fallback/", run(longClick, 1, noPrimary, activity));
            assertNull(run(longClick, 1, emptyPrimary, activity));
            assertNull(run(longClick, 2, item, activity));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Title", DrawerTest.text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
            // The dialog shows the primary text, a blank line, then the value.
            assertEquals("http://primary/\n\nhttp://value/", message(dialog));
            dialog.dismiss();
            assertEquals(before + 5, interactions());
        }
    }

    /** Runs the handler on a row view as a tap does; returns the link it opened, or null. */
    private static String run(boolean longClick, int kind, ItemBinder owner, MainActivity activity) {
        View row = new View(activity);
        if (longClick) {
            row.setOnLongClickListener(new ItemLongClickListener(kind, owner, activity));
            // The listener must report the long press as consumed, or performLongClick returns
            // false.
            assertTrue(row.performLongClick());
        } else {
            row.setOnClickListener(new ItemClickListener(kind, owner, activity));
            assertTrue(row.performClick());
        }
        // getNextStartedActivity removes the intent it returns, so each run sees only what its own
        // tap started, and any such intent must be ACTION_VIEW.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started == null || Intent.ACTION_VIEW.equals(started.getAction()));
        return started == null ? null : started.getDataString();
    }
}
