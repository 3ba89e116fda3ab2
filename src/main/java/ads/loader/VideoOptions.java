/*
 * Copies the three boolean flags b, c and d of a bz1 into final fields at construction, so later
 * changes to that bz1 are not seen.
 */
package ads.loader;

import f.c.b.a.e.a.bz1;

/**
 * An object containing immutable video options.
 *
 */
public final class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean requestMultipleImages;

    public VideoOptions(bz1 options) {
        this.startMuted = options.b;
        this.customControlsRequested = options.c;
        this.requestMultipleImages = options.d;
    }
}
