package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is a Parcelable wrapper for a FormField object,
 * allowing it to be passed between Android components.
 * It serializes key properties of the FormField by implementing
 * writeToParcel and the Parcelable.Creator interface.
 */
public class ItemParcel implements Parcelable {

    private final FormField item;

    public ItemParcel(FormField item) {
        this.item = item;
    }

    public FormField getItem() {
        return item;
    }

    public static final Creator<ItemParcel> CREATOR = new Creator<ItemParcel>() {
        @Override
        public ItemParcel createFromParcel(Parcel in) {
            return new ItemParcel(in);
        }

        @Override
        public ItemParcel[] newArray(int size) {
            return new ItemParcel[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Six values in a fixed order. The Parcel constructor below must read them back in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(item.getId());
        parcel.writeString(item.getDescription());
        parcel.writeString(item.getName2());
        parcel.writeString(item.getTypeCode());
        // Required is stored as 1 or 0 and read back as a comparison with 1.
        parcel.writeInt(item.isRequired() ? 1 : 0);
        parcel.writeString(item.getMode().getName());
    }

    protected ItemParcel(Parcel in) {
        item = new FormField();
        item.setCode(in.readString());
        item.setDescription(in.readString());
        item.setName(in.readString());
        item.setTypeCode(in.readString());
        item.setRequired(in.readInt() == 1);
        item.setMode(in.readString());
    }

    public FormField getValue() {
        return item;
    }
}
