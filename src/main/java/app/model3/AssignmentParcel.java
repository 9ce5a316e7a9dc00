package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignmentParcel implements Parcelable {

    public static final Creator<AssignmentParcel> CREATOR = new Creator<AssignmentParcel>() {
        @Override
        public AssignmentParcel createFromParcel(Parcel source) {
            return new AssignmentParcel(source);
        }

        @Override
        public AssignmentParcel[] newArray(int size) {
            return new AssignmentParcel[size];
        }
    };

    private final Item item;

    public AssignmentParcel(Item item) {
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

    protected AssignmentParcel(Parcel in) {
        // Arguments are evaluated left to right, so reads follow the write order: id, name,
        // description, selected flag, value. The flag travels as 1 or 0.
        this.item = new Item(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString());
    }
}
