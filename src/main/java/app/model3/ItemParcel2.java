package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemParcel2 implements Parcelable {

    public static final Creator<ItemParcel2> CREATOR = new Creator<ItemParcel2>() {
        @Override
        public ItemParcel2 createFromParcel(Parcel source) {
            return new ItemParcel2(source);
        }

        @Override
        public ItemParcel2[] newArray(int size) {
            return new ItemParcel2[size];
        }
    };

    private final Item item;

    public ItemParcel2(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item.getId());
        dest.writeString(item.getName());
        dest.writeString(item.getDescription());
        dest.writeInt(item.isSelected() ? 1 : 0);
        dest.writeString(item.getValue());
    }

    protected ItemParcel2(Parcel in) {
        // Arguments are evaluated left to right, so reads follow the write order: id, name,
        // description, selected flag, value. The flag travels as 1 or 0.
        this.item = new Item(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString());
    }
}
