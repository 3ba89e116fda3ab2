/*
 * Runs the app inside Robolectric and prints the texts the main screen shows. It builds
 * MainActivity, then polls for up to 500 rounds of 10 ms: real sleep lets background loads
 * progress, idling runs what they posted, and a 1080 by 1920 layout makes the list bind rows. It
 * stops once a view with id txtTotalHadithIndex exists, then walks the view tree depth first and
 * prints every visible, non-empty text.
 */
package com.evlador.shahialbukhariurduv2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlador.shahialbukhariurduv2.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: Robolectric as the Android host starts the App from the manifest, then the
 * launcher MainActivity, and this prints the texts that its screen shows once the chapters load.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // At most 500 × 10 ms, about five seconds. On timeout nothing fails; whatever is on screen
        // is printed.
        for (int i = 0; i < 500 && activity.findViewById(R.id.txtTotalHadithIndex) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Without measure and layout, the RecyclerView creates no row views, so the id
            // searched for would never be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        print(root);
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so texts hidden under
        // gone containers are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
