/*
 * Robolectric test helpers: waitFor alternates draining the main looper with polling a condition
 * until a deadline, and layout forces a fixed pixel size on a view that has no window.
 */
package com.evlador.shahialbukhariurduv2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * Waits for results that arrive through Rx io threads and the main looper, and lays views out.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks already queued on the main looper, so results posted there land
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed poll; fail throws AssertionError, which
            // ends the loop.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Measures and lays out a view at phone size, so that RecyclerViews bind their rows. */
    public static void layout(View view) {
        // EXACTLY specs give 1080 by 1920 pixels whatever the view's own layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
