package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Digest;

/**
 * Wraps a Digest. The field is private with no getter, so a subclass reaches its data through its
 * own reference.
 */
public class SummaryParcel implements Parcelable {

    public static final Creator<SummaryParcel> CREATOR = new Creator<SummaryParcel>() {
        @Override
        public SummaryParcel createFromParcel(Parcel in) {
            return new SummaryParcel(in);
        }

        @Override
        public SummaryParcel[] newArray(int size) {
            return new SummaryParcel[size];
        }
    };
    private final Digest data;

    public SummaryParcel(Digest d) {
        this.data = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(this.data.getId());
        p.writeString(this.data.getCode());
        p.writeString(this.data.getName());
        p.writeInt(this.data.getCount());
        p.writeDouble(this.data.getValue());
        // The enabled flag is one byte, and the reader treats any nonzero value as true.
        p.writeByte((byte) (this.data.isEnabled() ? 1 : 0));
    }

    protected SummaryParcel(Parcel in) {
        this.data = new Digest();
        this.data.setId(in.readInt());
        this.data.setCode(in.readString());
        this.data.setName(in.readString());
        this.data.setCount(in.readInt());
        this.data.setValue(in.readDouble());
        this.data.setEnabled(in.readByte() != 0);
    }
}
