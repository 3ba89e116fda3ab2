/*
 * Keeps a plain int counter in one static instance, and onInteraction adds one to it. Tests read
 * count before and after running a handler to see whether it moved.
 */
package org.project.app;

/**
 * Counts user interactions in the one shared instance that Companion.getInstance() returns.
 */
public final class Interactions {

    public static final Companion Companion = new Companion();
    private static final Interactions instance = new Interactions();

    public int count;

    /**
     * Callers reach the counter through Interactions.Companion.getInstance(), which always returns
     * the same object.
     */
    public static final class Companion {

        public final Interactions getInstance() {
            return instance;
        }
    }

    public final void onInteraction() {
        count++;
    }
}
