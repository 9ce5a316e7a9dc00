/*
 * Wraps a SelectOption so it can be passed in an Android Parcel, storing only its id and label as
 * two strings. KitParcelable nests two of these, one for a kit's type and one for its reference.
 */
package kit.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.SelectOption;

public class ReferenceParcelable implements Parcelable {

    private final SelectOption reference;

    public ReferenceParcelable(SelectOption reference) {
        this.reference = reference;
    }

    public SelectOption getReference() {
        return reference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The id goes before the label, matching the order in which the Parcel constructor reads
        // them.
        parcel.writeString(reference.getId());
        parcel.writeString(reference.getLabel());
    }

    public static final Creator<ReferenceParcelable> CREATOR = new Creator<ReferenceParcelable>() {

        @Override
        public ReferenceParcelable createFromParcel(Parcel in) {
            return new ReferenceParcelable(in);
        }

        @Override
        public ReferenceParcelable[] newArray(int size) {
            return new ReferenceParcelable[size];
        }
    };

    protected ReferenceParcelable(Parcel in) {
        // Arguments are evaluated left to right, so the first string read becomes the id and the
        // second the label.
        reference = new SelectOption(in.readString(), in.readString());
    }
}
