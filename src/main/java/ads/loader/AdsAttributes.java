package ads.loader;

/**
 * Indexes into {@link #AdsAttrs} for the ad view attributes.
 */
public final class AdsAttributes {

    /**
     * Each index constant must match the position of its id in AdsAttrs.
     */
    public static final int AdsAttrs_adSize = 0;

    public static final int AdsAttrs_adSizes = 1;

    public static final int AdsAttrs_adUnitId = 2;

    /**
     * Attribute resource ids for adSize, adSizes and adUnitId.
     */
    public static final int[] AdsAttrs = {
            2130903085, 2130903086, 2130903087 };
}
