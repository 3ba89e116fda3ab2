/*
 * Deprecated final class with an empty body; it holds no state and adds no behavior.
 */
package ads.loader;

@Deprecated
public final class LegacyMarker {
}
