/*
 * Wraps a GroupedItem so it can be passed in an Android Parcel. writeToParcel stores the id,
 * category and name as three strings. The Parcel constructor reads them back in the same order and
 * builds a new GroupedItem, with null as its fourth argument.
 */
package kit.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.GroupedItem;

public class CatalogItemParcelable implements Parcelable {

    private final GroupedItem catalogItem;

    public CatalogItemParcelable(GroupedItem catalogItem) {
        this.catalogItem = catalogItem;
    }

    public GroupedItem getCatalogItem() {
        return catalogItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // here would swap the item's fields on the reading side.
        parcel.writeString(catalogItem.getId());
        parcel.writeString(catalogItem.getCategory());
        parcel.writeString(catalogItem.getName());
    }

    public static final Creator<CatalogItemParcelable> CREATOR = new Creator<CatalogItemParcelable>() {

        @Override
        public CatalogItemParcelable createFromParcel(Parcel in) {
            return new CatalogItemParcelable(in);
        }

        @Override
        public CatalogItemParcelable[] newArray(int size) {
            return new CatalogItemParcelable[size];
        }
    };

    protected CatalogItemParcelable(Parcel in) {
        // Java evaluates arguments left to right, so the strings are passed in the order they were
        // written. The fourth argument is not stored, so it always comes back null.
        catalogItem = new GroupedItem(in.readString(), in.readString(), in.readString(), null);
    }
}
