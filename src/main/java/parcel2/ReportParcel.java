/*
 * Carries a QisEpisode through an Android Parcel as thirty-three numbered columns. writeToParcel
 * writes them in ascending order, and the protected constructor, reached via CREATOR, reads them
 * back in the same order into a new QisEpisode. Most columns are strings. column5 and column27 are
 * nullable numbers sent behind a one-byte presence flag, column16 and column32 are plain ints, and
 * column33 is a boolean byte.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.QisEpisode;

public class ReportParcel implements Parcelable {
    public static final Creator<ReportParcel> CREATOR = new Creator<ReportParcel>() {
        @Override
        public ReportParcel createFromParcel(Parcel in) {
            return new ReportParcel(in);
        }

        @Override
        public ReportParcel[] newArray(int size) {
            return new ReportParcel[size];
        }
    };
    /**
     * This field is package-private and final, and either constructor sets it once.
     */
    final QisEpisode data;
    public ReportParcel(QisEpisode r) {
        this.data = r;
    }
    public QisEpisode getData() {
        return this.data;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.data.getColumn1());
        p.writeString(this.data.getColumn2());
        p.writeString(this.data.getColumn3());
        p.writeString(this.data.getColumn4());
        // nullable values are preceded by a presence flag
        if (this.data.getColumn5() == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            // This branch runs only when column5 is non-null, so unboxing it here cannot fail; a
            // null writes the single flag byte and nothing else.
            p.writeInt(this.data.getColumn5());
        }
        p.writeString(this.data.getColumn6());
        p.writeString(this.data.getColumn7());
        p.writeString(this.data.getColumn8());
        p.writeString(this.data.getColumn9());
        p.writeString(this.data.getColumn10());
        p.writeString(this.data.getColumn11());
        p.writeString(this.data.getColumn12());
        p.writeString(this.data.getColumn13());
        p.writeString(this.data.getColumn14());
        p.writeString(this.data.getColumn15());
        // column16 goes as a plain int with no presence flag, unlike column5 and column27.
        p.writeInt(this.data.getColumn16());
        p.writeString(this.data.getColumn17());
        p.writeString(this.data.getColumn18());
        p.writeString(this.data.getColumn19());
        p.writeString(this.data.getColumn20());

        p.writeString(this.data.getColumn21());
        p.writeString(this.data.getColumn22());
        p.writeString(this.data.getColumn23());
        p.writeString(this.data.getColumn24());
        p.writeString(this.data.getColumn25());
        p.writeString(this.data.getColumn26());
        // Same pattern as column5: 0 means null with no double following, and 1 means a double
        // follows.
        if (this.data.getColumn27() == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeDouble(this.data.getColumn27());
        }
        p.writeString(this.data.getColumn28());
        p.writeString(this.data.getColumn29());
        p.writeString(this.data.getColumn30());
        p.writeString(this.data.getColumn31());
        // column32, like column16, is a plain int with no presence flag, so it takes exactly one
        // int slot.
        p.writeInt(this.data.getColumn32());
        // column33 travels as one byte, 1 for true and 0 for false.
        p.writeByte((byte) (this.data.getColumn33() ? 1 : 0));
    }
    protected ReportParcel(Parcel in) {
        this.data = new QisEpisode();
        // A null column1 becomes an empty string on read, so a null written here comes back as ""
        // rather than null.
        String work = in.readString();
        // The empty-string default applies to column1 alone; every other string read keeps a null
        // as null.
        this.data.setColumn1(work == null? "" :work);
        this.data.setColumn2(in.readString());
        this.data.setColumn3(in.readString());
        this.data.setColumn4(in.readString());
        // The flag byte is read first, and the int is read only when the flag is non-zero, so a 0
        // flag leaves the next slot for column6. The conditional's type is Integer, so the null is
        // passed to the setter as is. Example: a flag of 1 followed by 42 gives 42, while a lone 0
        // gives null.
        this.data.setColumn5(in.readByte() == 0? null : in.readInt());
        this.data.setColumn6(in.readString());
        this.data.setColumn7(in.readString());
        this.data.setColumn8(in.readString());
        this.data.setColumn9(in.readString());
        this.data.setColumn10(in.readString());
        this.data.setColumn11(in.readString());
        this.data.setColumn12(in.readString());
        this.data.setColumn13(in.readString());
        this.data.setColumn14(in.readString());
        this.data.setColumn15(in.readString());
        // column16 carries no flag, so exactly one int is read here.
        this.data.setColumn16(in.readInt());
        this.data.setColumn17(in.readString());
        this.data.setColumn18(in.readString());
        this.data.setColumn19(in.readString());
        this.data.setColumn20(in.readString());
        this.data.setColumn21(in.readString());
        this.data.setColumn22(in.readString());
        this.data.setColumn23(in.readString());
        this.data.setColumn24(in.readString());
        this.data.setColumn25(in.readString());
        this.data.setColumn26(in.readString());
        // The order matches column5: the flag comes first, then a double only when the flag is
        // non-zero. A null column27 consumes just the one byte.
        this.data.setColumn27(in.readByte() == 0? null : in.readDouble());
        this.data.setColumn28(in.readString());
        this.data.setColumn29(in.readString());
        this.data.setColumn30(in.readString());
        this.data.setColumn31(in.readString());
        this.data.setColumn32(in.readInt());
        // This is the last field, and any non-zero byte reads back as true.
        this.data.setColumn33(in.readByte() != 0);
    }


}
