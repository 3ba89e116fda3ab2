/*
 * Declares no fields or methods, so it holds no state and adds no behavior.
 */
package ads.loader;

public final class AdsConstants {
}
