/*
 * A plain holder that is not Parcelable. ReferenceLoader replaces its three text fields after
 * reading the row, and ReferencesConsumer shows them, using referenceId to build the international
 * hadith number.
 */
package app.core.data.model;

/**
 * One row of the refrences table: the three reference lines of a hadith.
 */
public final class References {
    public int referenceId;
    public int chapterId;
    public String reference;
    public String hadeesType;
    public String hadeesDetailReference;

    public References(int referenceId, int chapterId, String reference, String hadeesType, String hadeesDetailReference) {
        this.referenceId = referenceId;
        this.chapterId = chapterId;
        this.reference = reference;
        this.hadeesType = hadeesType;
        this.hadeesDetailReference = hadeesDetailReference;
    }
}
