/*
 * Wraps a TaskData so it can be passed in an Android Parcel. Two ReferenceParcelables go in first,
 * then the scalar fields. The Parcel constructor reads them back in exactly that order and feeds
 * them into the TaskData constructor. Any change to the write sequence must be made to the read
 * sequence as well.
 */
package kit.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

import app.model3.TaskData;

public class KitParcelable implements Parcelable {

    private final TaskData kit;

    public KitParcelable(TaskData kit) {
        this.kit = kit;
    }

    public TaskData getKit() {
        return kit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The type is written first and the reference second; the reader relies on that position,
        // not on a name.
        ReferenceParcelable lineDetailTypeParcelable = new ReferenceParcelable(kit.getType());
        ReferenceParcelable referenceParcelable = new ReferenceParcelable(kit.getReference());
        parcel.writeParcelable(lineDetailTypeParcelable, 1);
        parcel.writeParcelable(referenceParcelable, 1);
        // The boolean travels as an int: 1 for selected, 0 otherwise. The reader treats only 1 as
        // true.
        parcel.writeInt(kit.isSelected() ? 1 : 0);
        parcel.writeString(kit.getName());
        parcel.writeInt(kit.getQuantity());
        parcel.writeInt(kit.getPosition());
        parcel.writeString(kit.getCode());
        // A missing date is written as 0. It therefore reads back as 0 milliseconds rather than as
        // null.
        parcel.writeLong(null != kit.getDate() ? kit.getDate().getTimeInMillis() : 0);
        parcel.writeString(kit.getNotes());
    }

    public static final Creator<KitParcelable> CREATOR = new Creator<KitParcelable>() {

        @Override
        public KitParcelable createFromParcel(Parcel in) {
            return new KitParcelable(in);
        }

        @Override
        public KitParcelable[] newArray(int size) {
            return new KitParcelable[size];
        }
    };

    protected KitParcelable(Parcel in) {
        // Both nested objects are ReferenceParcelable, so one class loader serves both reads.
        ClassLoader lineDetailTypeCl = ReferenceParcelable.class.getClassLoader();
        ReferenceParcelable referenceParcelable = in.readParcelable(lineDetailTypeCl);
        ReferenceParcelable articleParcelable = in.readParcelable(lineDetailTypeCl);
        // Reads follow the write order: selected, name, quantity, position, code, then the date
        // and notes. The first ReferenceParcelable read (the type) is passed in the sixth
        // position, and the second (the reference) is passed last. A null nested parcelable
        // becomes null through the Optional chains.
        kit = new TaskData(in.readInt() == 1,
            in.readString(),
            in.readInt(),
            in.readInt(),
            in.readString(),
            Optional.ofNullable(referenceParcelable).map(ReferenceParcelable::getReference).orElse(null),
            in.readLong(),
            in.readString(),
            Optional.ofNullable(articleParcelable).map(ReferenceParcelable::getReference).orElse(null));
    }
}
