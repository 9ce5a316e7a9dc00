package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Detail;

/**
 * A Detail is passed to the base constructor as a Digest, so the base writes its Digest fields
 * before the fields below.
 */
public class DetailParcel extends SummaryParcel implements Parcelable {
    /**
     * Having its own CREATOR means a Parcel holding this class rebuilds a DetailParcel, not a
     * SummaryParcel.
     */
    public static final Creator<DetailParcel> CREATOR = new Creator<DetailParcel>() {
        @Override
        public DetailParcel createFromParcel(Parcel in) {
            return new DetailParcel(in);
        }

        @Override
        public DetailParcel[] newArray(int size) {
            return new DetailParcel[size];
        }
    };
    private final Detail data2;

    public DetailParcel(Detail d) {
        super(d);
        this.data2 = d;
    }

    public Detail getData() {
        return this.data2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        // base fields come first, written by SummaryParcel
        super.writeToParcel(p, i);
        // These Detail values follow the base's title and amount. The name and quantity come from
        // the same object the base wrote, so they appear twice, and the reader consumes both
        // copies in this order.
        p.writeInt(this.data2.getId());
        p.writeInt(this.data2.getTemplateId());
        p.writeInt(this.data2.getParentKitId());
        p.writeString(this.data2.getCenterCode());
        p.writeString(this.data2.getTitle());
        p.writeString(this.data2.getKitId());
        p.writeByte((byte) (this.data2.isCustom() ? 1 : 0));
        p.writeByte((byte) (this.data2.isProtesis() ? 1 : 0));
        p.writeByte((byte) (this.data2.isEnabled() ? 1 : 0));
        p.writeDouble(this.data2.getAmount());
        p.writeList(this.data2.getArticles());
    }

    protected DetailParcel(Parcel in) {
        // The base constructor reads its fields into a separate Digest. After reading, getData
        // returns only the new Detail built below, not that Digest.
        super(in);
        this.data2 = new Detail();
        this.data2.setId(in.readInt());
        this.data2.setTemplateId(in.readInt());
        this.data2.setParentKitId(in.readInt());
        this.data2.setCenterCode(in.readString());
        this.data2.setKitName(in.readString());
        this.data2.setKitId(in.readString());
        this.data2.setCustom(in.readByte() != 0);
        this.data2.setProtesis(in.readByte() != 0);
        this.data2.setEnabled(in.readByte() != 0);
        this.data2.setQuantity(in.readDouble());
        // Articles are read with PageParcel's class loader, so the list written by writeList is
        // expected to hold PageParcel elements.
        this.data2.setArticles(in.readArrayList(PageParcel.class.getClassLoader()));
    }
}
