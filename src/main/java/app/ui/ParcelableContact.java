package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import model.ContactInfo;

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
    private final ContactInfo contact;

    public ParcelableContact(ContactInfo contact) {
        this.contact = contact;
    }

    public ContactInfo getContact() {
        return this.contact;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Id, name, description: this order must match the reads in the Parcel constructor.
        parcel.writeString(this.contact.getId());
        parcel.writeString(this.contact.getName());
        parcel.writeString(this.contact.getDescription());
    }

    protected ParcelableContact(Parcel in) {
        // Arguments are evaluated left to right, so the three reads arrive in write order.
        this.contact = new ContactInfo(in.readString(), in.readString(), in.readString());
    }
}
