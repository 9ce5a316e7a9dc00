/*
 * Carries an Item and its child list through an Android Parcel. writeToParcel writes the
 * forty-nine numbered columns in ascending order and then the children, and the protected
 * constructor, reached via CREATOR, reads them back in exactly that order into a new Item. Each
 * column's encoding follows its type: plain ints and strings as they are, nullable Integer and
 * Double columns through writeValue's type tag, and booleans as one byte. Changing any column's
 * encoding or place means changing both methods together.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Item;

public class ProductParcel implements Parcelable {

    public static final Parcelable.Creator<ProductParcel> CREATOR = new Parcelable.Creator<ProductParcel>() {
        @Override
        public ProductParcel createFromParcel(Parcel in) {
            return new ProductParcel(in);
        }

        @Override
        public ProductParcel[] newArray(int size) {
            return new ProductParcel[size];
        }
    };
    public final Item data;

    public ProductParcel(Item p) {
        this.data = p;
    }

    public Item getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This local alias keeps the long run of calls short; it refers to the same Item as the
        // field.
        Item data = this.data;
        parcel.writeInt(data.getColumn1());
        parcel.writeString(data.getColumn2());
        parcel.writeString(data.getColumn3());
        parcel.writeString(data.getColumn4());
        parcel.writeString(data.getColumn5());
        // writeValue writes a type tag before the number, so a null column6 comes back as null.
        // The reader casts it to Integer, so the getter must return an Integer or null here.
        parcel.writeValue(data.getColumn6());
        parcel.writeString(data.getColumn7());
        parcel.writeValue(data.getColumn8());
        // Columns 9 to 11 are read back as Double, so each must be a Double or null when written.
        parcel.writeValue(data.getColumn9());
        parcel.writeValue(data.getColumn10());
        parcel.writeValue(data.getColumn11());
        parcel.writeString(data.getColumn12());
        parcel.writeString(data.getColumn13());
        parcel.writeString(data.getColumn14());
        parcel.writeString(data.getColumn15());
        parcel.writeString(data.getColumn16());
        parcel.writeString(data.getColumn17());
        parcel.writeString(data.getColumn18());
        parcel.writeString(data.getColumn19());
        parcel.writeString(data.getColumn20());
        parcel.writeValue(data.getColumn21());
        parcel.writeValue(data.getColumn22());
        // Booleans go as one byte each, 1 or 0, and the reader maps any non-zero byte back to
        // true.
        parcel.writeByte((byte) (data.getColumn23()? 1 : 0));
        parcel.writeString(data.getColumn24());
        parcel.writeValue(data.getColumn25());
        parcel.writeString(data.getColumn26());
        parcel.writeByte((byte) (data.getColumn27()? 1: 0));
        parcel.writeValue(data.getColumn28());
        parcel.writeByte((byte)(data.getColumn29()? 1: 0));
        parcel.writeByte((byte) (data.getColumn30() ? 1 : 0));
        parcel.writeValue(data.getColumn31());
        parcel.writeString(data.getColumn32());
        parcel.writeString(data.getColumn33());
        parcel.writeString(data.getColumn34());
        // column35 goes as a plain int, so it is never null after reading.
        parcel.writeInt(data.getColumn35());
        parcel.writeString(data.getColumn36());
        parcel.writeString(data.getColumn37());
        parcel.writeByte((byte) (data.getColumn38() ? 1 : 0));
        parcel.writeByte((byte) (data.getColumn39()? 1 : 0));
        parcel.writeValue(data.getColumn40());
        parcel.writeString(data.getColumn41());
        parcel.writeString(data.getColumn42());
        parcel.writeValue(data.getColumn43());
        parcel.writeByte((byte) (data.getColumn44() ? 1 : 0));
        parcel.writeByte((byte) (data.getColumn45()? 1 : 0));
        parcel.writeByte((byte) (data.getColumn46()? 1 : 0));
        parcel.writeValue(data.getColumn47());
        parcel.writeByte((byte) (data.getColumn48()? 1 : 0));
        parcel.writeString(data.getColumn49());
        // The children go last, after column49. writeList writes each element with writeValue, so
        // the element types must be ones Parcel can write.
        parcel.writeList(data.getChildren());
    }

    protected ProductParcel(Parcel in) {
        this.data = new Item();
        // Each read below consumes the slot the matching writer call produced, and the setter
        // numbers follow the getter numbers one to one.
        this.data.setColumn1(in.readInt());
        this.data.setColumn2(in.readString());
        this.data.setColumn3(in.readString());
        this.data.setColumn4(in.readString());
        this.data.setColumn5(in.readString());

        // readValue returns an Object whose type comes from the written tag, so this cast must
        // match what getColumn6 wrote.
        this.data.setColumn6((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn7(in.readString());
        this.data.setColumn8((Integer)in.readValue(Integer.class.getClassLoader()));

        this.data.setColumn9((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setColumn10((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setColumn11((Double)in.readValue(Double.class.getClassLoader()));

        this.data.setColumn12(in.readString());
        this.data.setColumn13(in.readString());
        this.data.setColumn14(in.readString());
        this.data.setColumn15(in.readString());
        this.data.setColumn16(in.readString());
        this.data.setColumn17(in.readString());
        this.data.setColumn18(in.readString());
        this.data.setColumn19(in.readString());
        this.data.setColumn20(in.readString());

        // column21 is read as an Integer and column22 as a Double, matching the writeValue calls
        // at the same positions.
        this.data.setColumn21((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn22((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setColumn23(in.readByte() != 0);
        this.data.setColumn24(in.readString());
        this.data.setColumn25((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn26(in.readString());
        this.data.setColumn27(in.readByte() != 0);
        this.data.setColumn28((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn29(in.readByte() != 0);
        this.data.setColumn30(in.readByte()!= 0);
        this.data.setColumn31((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn32(in.readString());
        this.data.setColumn33(in.readString());
        this.data.setColumn34(in.readString());
        // column35 was written with writeInt, so it is read with readInt and not readValue; mixing
        // the two would misread every later field.
        this.data.setColumn35(in.readInt());
        this.data.setColumn36(in.readString());
        this.data.setColumn37(in.readString());
        this.data.setColumn38(in.readByte() != 0);
        this.data.setColumn39(in.readByte() != 0);
        // column40 is read back as an Integer, so it must hold an Integer or null.
        this.data.setColumn40((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn41(in.readString());
        this.data.setColumn42(in.readString());
        this.data.setColumn43((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn44(in.readByte() != 0);
        this.data.setColumn45(in.readByte() !=0);
        this.data.setColumn46(in.readByte() != 0);
        this.data.setColumn47((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setColumn48(in.readByte() != 0);
        this.data.setColumn49(in.readString());
        // readArrayList rebuilds the child list and uses Item's class loader to resolve the
        // classes of its elements; it yields an untyped ArrayList.
        this.data.setChildren(in.readArrayList(Item.class.getClassLoader()));
    }
}
