/*
 * Pairs an ox1 video controller with app-supplied lifecycle callbacks, which may arrive in either
 * order. Whichever of setVideoController and setVideoLifecycleCallbacks runs second does the
 * registration: it wraps the callbacks in a zy1 and passes that to the controller. Both fields are
 * read and written under one lock. A RemoteException from the controller is caught and not
 * rethrown, so callers never see the failure.
 */
package ads.loader;

import android.os.RemoteException;

import e.w.y;

import f.c.b.a.e.a.ox1;
import f.c.b.a.e.a.zy1;

public final class VideoController {

    /**
     * Guards videoController and callbacks; every method here touches them only while holding it.
     */
    public final Object lock = new Object();
    public ox1 videoController;
    public VideoLifecycleCallbacks callbacks;

    /**
     * Every method is an empty no-op, so subclasses override only the events they need.
     */
    public static class VideoLifecycleCallbacks {

        public void onVideoStart() {}

        public void onVideoEnd() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoMute() {}
    }

    public final ox1 getVideoController() {
        synchronized (lock) {
            return videoController;
        }
    }

    /**
     * Stores the callbacks and passes them on to the underlying controller if one is set.
     */
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        y.a((Object) callbacks, (Object) "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.callbacks = callbacks;
            // With no controller yet, the callbacks are only stored; setVideoController registers
            // them once a controller arrives.
            if (videoController == null) {
                return;
            }
            try {
                videoController.a(new zy1(callbacks));
            } catch (RemoteException ex) {
                y.c("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
            }
        }
    }

    /**
     * Sets the underlying {@link ox1} and hands it any callbacks stored before.
     */
    public final void setVideoController(ox1 videoController) {
        synchronized (lock) {
            this.videoController = videoController;
            if (callbacks != null) {
                // This re-enters the lock already held, which Java monitors allow, so the nested
                // synchronized block does not deadlock.
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }
}
