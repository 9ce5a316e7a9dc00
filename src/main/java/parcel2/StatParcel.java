/*
 * Carries a Stat through an Android Parcel as five strings and one double. writeToParcel writes
 * them, and the protected constructor, reached via CREATOR, reads them back by position into a new
 * Stat.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Stat;

public class StatParcel implements Parcelable  {
    public static final Parcelable.Creator<StatParcel> CREATOR = new Parcelable.Creator<StatParcel>() {
        @Override
        public StatParcel createFromParcel(Parcel in) {
            return new StatParcel(in);
        }

        @Override
        public StatParcel[] newArray(int size) {
            return new StatParcel[size];
        }
    };
    /**
     * The wrapped Stat. writeToParcel dereferences it, so it must not be null.
     */
    public final Stat data;

    public StatParcel(Stat s) {
        this.data = s;
    }

    public Stat getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.data.getId());
        p.writeString(this.data.getTitle());
        // The quantity goes as a primitive double, so it is never null after reading. The order of these
        // six fields must stay the same on both sides.
        p.writeDouble(this.data.getAmount());
        p.writeString(this.data.getUnitCode());
        p.writeString(this.data.getUnitName());
        p.writeString(this.data.getCode());
    }

    /**
     * Each setter takes the slot of the getter at the same position, whatever its name: getTitle
     * feeds setName, getAmount feeds setQuantity and getCode feeds setFamilyCode.
     */
    protected StatParcel(Parcel in) {
        this.data = new Stat();
        this.data.setId(in.readString());
        this.data.setName(in.readString());
        this.data.setQuantity(in.readDouble());
        this.data.setUnitCode(in.readString());
        this.data.setUnitName(in.readString());
        this.data.setFamilyCode(in.readString());
    }

}
