/*
 * Carries a hadith row between screens as a Parcelable. writeToParcel writes the five fields in
 * declaration order, and CREATOR reads them back through the five-argument constructor, so the
 * bookmark flag survives the trip. The four-argument constructor starts a row unbookmarked.
 * Loaders overwrite detailText in place after reading it.
 */
package app.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the details table: a hadith text, its chapter, its reference row and the bookmark
 * flag (1 bookmarked, 0 not).
 */
public final class Details implements Parcelable {
    public int detailId;
    public int chapterId;
    public int referenceId;
    public String detailText;
    /**
     * PageChangeListener treats any non-zero value as ticked, so only 0 means unbookmarked.
     */
    public int bookmarked;

    public Details(int detailId, int chapterId, int referenceId, String detailText, int bookmarked) {
        this.detailId = detailId;
        this.chapterId = chapterId;
        this.referenceId = referenceId;
        this.detailText = detailText;
        this.bookmarked = bookmarked;
    }

    public Details(int detailId, int chapterId, int referenceId, String detailText) {
        this(detailId, chapterId, referenceId, detailText, 0);
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(detailId);
        dest.writeInt(chapterId);
        dest.writeInt(referenceId);
        dest.writeString(detailText);
        dest.writeInt(bookmarked);
    }

    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the same order
            // writeToParcel wrote them.
            return new Details(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
