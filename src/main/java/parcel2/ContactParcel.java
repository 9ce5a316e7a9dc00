package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import model.Article;
import model.Cover;
import model.Image2;
import model.PersonInfo;
import model.PriceEdit;

/**
 * Wraps an Article. The read order in the Parcel constructor must match the write order exactly,
 * or every later field is read from the wrong bytes.
 */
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
        parcel.writeString(this.data.getHeading());
        parcel.writeString(this.data.getBody());
        parcel.writeString(this.data.getCategory());
        parcel.writeString(this.data.getAuthor());
        parcel.writeString(this.data.getTitle());
        // writeParcelable records the class name before the contents and accepts null. So image,
        // priceEdit, cover and personInfo may each be null here.
        parcel.writeParcelable(this.data.getImage(), flags);
        parcel.writeString(this.data.getDate());
        parcel.writeString(this.data.getDescription());
        parcel.writeString(this.data.getLanguage());
        // Booleans are written as one byte each, and the reader treats any nonzero byte as true.
        parcel.writeByte((byte) (this.data.isPublished() ? 1 : 0));
        parcel.writeString(this.data.getSummary());

        parcel.writeParcelable(this.data.getPriceEdit(), flags);
        parcel.writeParcelable(this.data.getCover(), flags);
        parcel.writeParcelable(this.data.getPersonInfo(), flags);
        parcel.writeByte((byte) (this.data.isFeatured()? 1 : 0));
        parcel.writeString(this.data.getSource());
    }

    protected ContactParcel(Parcel in) {
        this.data = new Article();
        this.data.setId(in.readInt());
        this.data.setHeading(in.readString());
        this.data.setBody(in.readString());
        this.data.setCategory(in.readString());
        this.data.setAuthor(in.readString());
        this.data.setTitle(in.readString());
        // The class loader lets readParcelable find the concrete class named in the stream. The
        // cast assumes that class is the one written.
        this.data.setImage((Image2) in.readParcelable(Image2.class.getClassLoader()));
        this.data.setDate(in.readString());
        this.data.setDescription(in.readString());
        this.data.setLanguage(in.readString());
        this.data.setPublished(in.readByte() != 0);
        this.data.setSummary(in.readString());
        this.data.setPriceEdit((PriceEdit) in.readParcelable(PriceEdit.class.getClassLoader()));
        this.data.setCover((Cover) in.readParcelable(Cover.class.getClassLoader()));
        this.data.setPersonInfo((PersonInfo) in.readParcelable(PersonInfo.class.getClassLoader()));
        this.data.setFeatured(in.readByte() != 0);
        this.data.setSource(in.readString());
    }
}
