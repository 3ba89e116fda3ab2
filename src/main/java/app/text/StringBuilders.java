/*
 * A static helper only; the private constructor keeps it from being instantiated.
 */
package app.text;

/**
 * Starts a StringBuilder with the given text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
