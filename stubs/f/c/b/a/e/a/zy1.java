// Stand-in for the ads SDK's callback wrapper: holds the app's VideoLifecycleCallbacks for the video controller.
package f.c.b.a.e.a;

import ads.loader.VideoController;

public class zy1 {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public zy1(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
