/*
 * Wraps a Dimensions value so it can travel in a Parcel, storing only its width and height as two
 * ints.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Dimensions;

public final class PayloadParcelable implements Parcelable {

    private final Dimensions payload;

    public Dimensions getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Width is written before height, and the private Parcel constructor reads them in the
        // same order, so both sides must change together.
        out.writeInt(payload.getWidth());
        out.writeInt(payload.getHeight());
    }

    public static final Creator<PayloadParcelable> CREATOR = new Creator<PayloadParcelable>() {
        @Override
        public PayloadParcelable createFromParcel(Parcel in) {
            return new PayloadParcelable(in);
        }

        @Override
        public PayloadParcelable[] newArray(int size) {
            return new PayloadParcelable[size];
        }
    };

    public PayloadParcelable(Dimensions payload) {
        this.payload = payload;
    }

    private PayloadParcelable(Parcel in) {
        // Unpacking always builds a fresh Dimensions rather than sharing the sender's object.
        payload = new Dimensions();
        payload.setWidth(in.readInt());
        payload.setHeight(in.readInt());
    }
}
