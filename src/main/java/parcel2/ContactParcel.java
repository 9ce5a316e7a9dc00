/*
 * Carries an Article through an Android Parcel. writeToParcel flattens the Article's fields in one
 * fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order into a new Article. A Parcel holds no field names and each read takes the next slot,
 * so the two methods must change together. Strings and ints go as they are, booleans as single
 * bytes, the price as a tagged value and the object-typed fields as Serializable.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Article;
import app.model2.Cover;
import app.model.Image2;
import app.model2.PersonInfo;
import app.model.PriceEdit;

public class ContactParcel implements Parcelable {
    /**
     * Android rebuilds instances through this field; createFromParcel hands the Parcel to the
     * protected constructor.
     */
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
    /**
     * The wrapped Article. writeToParcel dereferences it, so it must be non-null when writing.
     */
    public final Article data;

    public ContactParcel(Article contact) {
        this.data = contact;
    }

    public Article getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.data.getId());
        parcel.writeString(this.data.getName());
        parcel.writeString(this.data.getCode());
        parcel.writeString(this.data.getUnit());
        // writeValue tags the price with its type, so a null price round-trips as null and is read
        // back with readValue.
        parcel.writeValue(this.data.getPrice());
        parcel.writeString(this.data.getTitle());
        // writeSerializable records the class name before the contents and accepts null. So image,
        // secondaryDetail, company and lot may each be null here.
        parcel.writeSerializable(this.data.getImage());
        parcel.writeString(this.data.getOrder());
        parcel.writeString(this.data.getDescription());
        parcel.writeString(this.data.getKeywords());
        // The kit flag is one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (this.data.isKit() ? 1 : 0));
        parcel.writeString(this.data.getReference());

        parcel.writeSerializable(this.data.getSecondaryDetail());
        parcel.writeSerializable(this.data.getCompany());
        parcel.writeSerializable(this.data.getLot());
        parcel.writeByte((byte) (this.data.isActive()? 1 : 0));
        parcel.writeString(this.data.getUrl());
        parcel.writeInt(this.data.getType());
        parcel.writeSerializable(this.data.getBrand());
        parcel.writeSerializable(this.data.getPrimaryDetail());
    }

    protected ContactParcel(Parcel in) {
        this.data = new Article();
        this.data.setId(in.readInt());
        this.data.setName(in.readString());
        this.data.setCode(in.readString());
        this.data.setUnit(in.readString());
        // The Double's type tag lets readValue rebuild it without a class loader, so null is
        // passed here.
        this.data.setPrice((Double) in.readValue(null));
        this.data.setTitle(in.readString());
        // The cast assumes the class named in the stream is the one written.
        this.data.setImage((Image2) in.readSerializable());
        this.data.setOrder(in.readString());
        this.data.setDescription(in.readString());
        this.data.setKeywords(in.readString());
        this.data.setKit(in.readByte() != 0);
        this.data.setReference(in.readString());
        this.data.setSecondaryDetail((PriceEdit) in.readSerializable());
        this.data.setCompany((Cover) in.readSerializable());
        this.data.setLot((PersonInfo) in.readSerializable());
        this.data.setActive(in.readByte() != 0);
        this.data.setUrl(in.readString());
        this.data.setType(in.readInt());
        this.data.setBrand((Cover) in.readSerializable());
        this.data.setPrimaryDetail((Cover) in.readSerializable());
    }
}
