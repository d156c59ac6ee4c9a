/*
 * Writes type, id, title, subtitle and value in that order, and the Parcel constructor reads them
 * back in the same order; changing one side means changing the other. The type travels as its enum
 * name.
 */
package com.calvevan.major.business.shortcut;

import android.os.Parcel;
import android.os.Parcelable;

/** A shortcut's launch data, handed to the page it opens: its type, id, title and subtitle. */
public class ShortcutParcel implements Parcelable {

    private final ShortcutType type;
    private final String id;
    private final String title;
    private final String subtitle;
    /**
     * Only ever set when the parcel is read back. The public constructor leaves it null.
     */
    private String value;

    public ShortcutParcel(ShortcutType type, String id, String title, String subtitle) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    protected ShortcutParcel(Parcel in) {
        // valueOf throws IllegalArgumentException for a name that is not a constant, so renaming a
        // ShortcutType breaks parcels written under the old name.
        type = ShortcutType.valueOf(in.readString());
        id = in.readString();
        title = in.readString();
        subtitle = in.readString();
        value = in.readString();
    }

    public ShortcutType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type must not be null here, or name() throws.
        dest.writeString(type.name());
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static field, named CREATOR, for the class to be read back from a
     * Parcel.
     */
    public static final Creator<ShortcutParcel> CREATOR = new Creator<ShortcutParcel>() {
        @Override
        public ShortcutParcel createFromParcel(Parcel in) {
            return new ShortcutParcel(in);
        }

        @Override
        public ShortcutParcel[] newArray(int size) {
            return new ShortcutParcel[size];
        }
    };
}
