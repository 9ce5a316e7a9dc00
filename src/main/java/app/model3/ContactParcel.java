/*
 * Lets a Contact travel through an Android Parcel by writing its four string fields. The CREATOR
 * rebuilds a new Contact from those fields on the receiving side. The wrapped contact must be
 * non-null when it is written.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactParcel implements Parcelable {

    public static final Creator<ContactParcel> CREATOR = new Creator<ContactParcel>() {
        @Override
        public ContactParcel createFromParcel(Parcel in) {
            return new ContactParcel(in);
        }

        @Override
        public ContactParcel[] newArray(int size) {
            return new ContactParcel[size];
        }
    };
    private final Contact contact;

    public ContactParcel(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, phone, email is the contract the reading constructor depends
        // on, so both sides must change together.
        dest.writeString(contact.getId());
        dest.writeString(contact.getName());
        dest.writeString(contact.getPhone());
        dest.writeString(contact.getEmail());
    }

    protected ContactParcel(Parcel in) {
        // Java evaluates these arguments left to right, so the four reads arrive in the same order
        // writeToParcel wrote them.
        this.contact = new Contact(in.readString(), in.readString(), in.readString(), in.readString());
    }
}
