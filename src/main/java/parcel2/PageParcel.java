package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Page;

/**
 * Wraps a Page for passing through a Parcel. The reading constructor must read fields in exactly
 * the order writeToParcel writes them, because a Parcel carries no field names.
 */
public class PageParcel implements Parcelable {
    public static final Creator<PageParcel> CREATOR = new Creator<PageParcel>() {
        @Override
        public PageParcel createFromParcel(Parcel in) {
            return new PageParcel(in);
        }

        @Override
        public PageParcel[] newArray(int size) {
            return new PageParcel[size];
        }
    };
    public final Page data;

    public PageParcel(Page p) {
        this.data = p;
    }

    public Page getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These go as plain ints, so after reading each is a number and never null.
        parcel.writeInt(this.data.getChapter());
        parcel.writeInt(this.data.getIndex());
        parcel.writeInt(this.data.getOffset());
        parcel.writeString(this.data.getLabel());
        parcel.writeString(this.data.getTitle());
        parcel.writeInt(this.data.getWordCount());
        parcel.writeString(this.data.getLanguage());
        parcel.writeString(this.data.getAuthor());
        parcel.writeString(this.data.getBody());
        parcel.writeString(this.data.getCaption());
        // writeValue writes a type tag before the value, so a null rating survives the round trip.
        parcel.writeValue(this.data.getRating());
    }

    protected PageParcel(Parcel in) {
        this.data = new Page();
        this.data.setChapter(in.readInt());
        this.data.setIndex(in.readInt());
        this.data.setOffset(in.readInt());
        this.data.setLabel(in.readString());
        this.data.setTitle(in.readString());
        this.data.setWordCount(in.readInt());
        this.data.setLanguage(in.readString());
        this.data.setAuthor(in.readString());
        this.data.setBody(in.readString());
        this.data.setCaption(in.readString());
        // the rating is written with writeValue, so it is read back the same way
        this.data.setRating((Double) in.readValue(Double.class.getClassLoader()));
    }
}
