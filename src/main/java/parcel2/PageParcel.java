/*
 * Carries a Page through an Android Parcel as four id strings, a string, an int, four more strings
 * and a tagged price. writeToParcel writes them in that order, and the protected constructor,
 * reached via CREATOR, reads them back by position into a new Page.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Page;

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
        // Reading is by position, so each setter in the constructor takes the value from the
        // getter at the same place here, whatever their names. For example, the fifth string, from
        // getDescription, goes to setReference.
        parcel.writeString(this.data.getId());
        parcel.writeString(this.data.getIdKit());
        parcel.writeString(this.data.getIdArticulo());
        parcel.writeString(this.data.getIdReference());
        parcel.writeString(this.data.getDescription());
        // Units go as a plain int, so after reading they are a number and never null.
        parcel.writeInt(this.data.getAmount());
        parcel.writeString(this.data.getTitle());
        parcel.writeString(this.data.getArticleCode());
        parcel.writeString(this.data.getCatalogCode());
        parcel.writeString(this.data.getCode());
        // writeValue writes a type tag before the value.
        parcel.writeValue(this.data.getPrice());
    }

    /**
     * This constructor must consume exactly what writeToParcel wrote, in the same order; one read
     * too many or too few shifts every later field.
     */
    protected PageParcel(Parcel in) {
        this.data = new Page();
        this.data.setId(in.readString());
        this.data.setIdKit(in.readString());
        this.data.setIdArticulo(in.readString());
        this.data.setIdReference(in.readString());
        this.data.setReference(in.readString());
        this.data.setUnits(in.readInt());
        this.data.setArticleName(in.readString());
        this.data.setArticleCode(in.readString());
        this.data.setCatalogCode(in.readString());
        this.data.setFamilyCode(in.readString());
        // the price is written with writeValue, so it is read back the same way
        this.data.setPrice((Double) in.readValue(Double.class.getClassLoader()));
    }
}
