/*
 * Wraps a ReferenceKey so it can cross an Android Parcel by writing its three strings and
 * rebuilding the key from them. Parcel.readParcelable uses CREATOR to rebuild instances, and
 * ParcelableEpisode nests one of these for its key.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.ReferenceKey;

public class ParcelableContact implements Parcelable {
    public static final Creator<ParcelableContact> CREATOR = new Creator<ParcelableContact>() {
        @Override
        public ParcelableContact createFromParcel(Parcel parcel) {
            return new ParcelableContact(parcel);
        }

        @Override
        public ParcelableContact[] newArray(int size) {
            return new ParcelableContact[size];
        }
    };
    private final ReferenceKey contact;

    public ParcelableContact(ReferenceKey contact) {
        this.contact = contact;
    }

    public ReferenceKey getContact() {
        return this.contact;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // First, second, third: this order must match the reads in the Parcel constructor.
        parcel.writeString(this.contact.getFirst());
        parcel.writeString(this.contact.getSecond());
        parcel.writeString(this.contact.getThird());
    }

    protected ParcelableContact(Parcel in) {
        // Each readString consumes the next string, and Java evaluates arguments left to right, so
        // they map to first, second and third.
        this.contact = new ReferenceKey(in.readString(), in.readString(), in.readString());
    }
}
