/*
 * Every field is final, so an Entry never changes after construction. An empty primaryText is not
 * null, so handleItem shows it as empty instead of falling back.
 */
package org.project.app.model;

/**
 * One item: its link value and its text, with fallbackText used when primaryText is null.
 */
public final class Entry {

    public final String value;
    public final String primaryText;
    public final String fallbackText;

    public Entry(String value, String primaryText, String fallbackText) {
        this.value = value;
        this.primaryText = primaryText;
        this.fallbackText = fallbackText;
    }
}
