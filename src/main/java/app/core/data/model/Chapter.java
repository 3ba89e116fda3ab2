/*
 * Holds a chapter's id, name and hadith count and flattens them into a Parcel so it can travel in
 * an Intent extra. writeToParcel writes them in a fixed order and CREATOR reads them back in that
 * same order through the constructor.
 */
package app.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the chapters table; travels between screens as a Parcelable.
 */
public final class Chapter implements Parcelable {
    public int chapterId;
    public String name;
    public Integer hadeesCount;

    public Chapter(int chapterId, String name, Integer hadeesCount) {
        this.chapterId = chapterId;
        this.name = name;
        this.hadeesCount = hadeesCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chapterId);
        dest.writeString(name);
        // writeValue records the type along with the value, so a null count survives and readValue
        // returns null or the Integer.
        dest.writeValue(hadeesCount);
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            // The reads must mirror writeToParcel exactly: int, then string, then the boxed count.
            // Swapping any of them corrupts every chapter passed between screens.
            return new Chapter(in.readInt(), in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
