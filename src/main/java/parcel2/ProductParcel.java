package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import model.Item;

/**
 * Wraps an Item across a Parcel. The reading constructor mirrors writeToParcel line for line.
 * Adding, removing or reordering a field on only one side corrupts every value after it.
 */
public class ProductParcel implements Parcelable {

    public static final Parcelable.Creator<ProductParcel> CREATOR = new Parcelable.Creator<ProductParcel>() {
        @Override
        public ProductParcel createFromParcel(Parcel in) {
            return new ProductParcel(in);
        }

        @Override
        public ProductParcel[] newArray(int size) {
            return new ProductParcel[size];
        }
    };
    public final Item data;

    public ProductParcel(Item p) {
        this.data = p;
    }

    public Item getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The local name shadows the field, so the lines below read the same Item.
        Item data = this.data;
        parcel.writeInt(data.getItemId());
        parcel.writeString(data.getBuild());
        parcel.writeString(data.getBarcode());
        parcel.writeString(data.getBrand());
        parcel.writeString(data.getTitle());
        // writeValue is used for boxed fields that may be null. It writes a type tag first, so
        // null comes back as null and readValue returns the type that was written.
        parcel.writeValue(data.getParent());
        parcel.writeString(data.getSku());
        parcel.writeValue(data.getQuantity());
        parcel.writeValue(data.getVolShipping());
        parcel.writeValue(data.getVolCrate());
        parcel.writeValue(data.getVolWeight());
        parcel.writeString(data.getRemovalDate());
        parcel.writeString(data.getReleaseDate());
        parcel.writeString(data.getWeightStr());
        parcel.writeString(data.getConformity());
        parcel.writeString(data.getSize());
        parcel.writeString(data.getTs());
        parcel.writeString(data.getColor());
        parcel.writeString(data.getMaterial());
        parcel.writeString(data.getManufacturer());
        parcel.writeValue(data.getOnShelf());
        parcel.writeValue(data.getVolume());
        // Booleans are one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (data.isDiscontinued()? 1 : 0));
        parcel.writeString(data.getUnit());
        parcel.writeValue(data.getMinQuantity());
        parcel.writeString(data.getOrigin());
        parcel.writeByte((byte) (data.isAvailable()? 1: 0));
        parcel.writeValue(data.getPosition());
        parcel.writeByte((byte)(data.isFeatured()? 1: 0));
        parcel.writeByte((byte) (data.isTaxable() ? 1 : 0));
        parcel.writeValue(data.getCid());
        parcel.writeString(data.getSupplier());
        parcel.writeString(data.getCreatedAt());
        parcel.writeString(data.getUpdatedAt());
        // Stock goes as a plain int, so it is never null after reading.
        parcel.writeInt(data.getStock());
        parcel.writeString(data.getModel());
        parcel.writeString(data.getModelCode());
        parcel.writeByte((byte) (data.isVisible() ? 1 : 0));
        parcel.writeByte((byte) (data.isArchived()? 1 : 0));
        parcel.writeValue(data.getRating());
        parcel.writeString(data.getVariant());
        parcel.writeString(data.getNotes());
        parcel.writeValue(data.getPackSize());
        parcel.writeByte((byte) (data.isFragile() ? 1 : 0));
        parcel.writeByte((byte) (data.isOnSale()? 1 : 0));
        parcel.writeByte((byte) (data.isRefrigerated()? 1 : 0));
        parcel.writeValue(data.getOrdered());
        parcel.writeByte((byte) (data.isSelected()? 1 : 0));
        parcel.writeString(data.getRemark());
        // writeList writes each element with writeValue. Each element must be a type writeValue
        // supports, such as a Parcelable or a Serializable, or writing throws.
        parcel.writeList(data.getRelatedItems());
    }

    protected ProductParcel(Parcel in) {
        this.data = new Item();
        this.data.setItemId(in.readInt());
        this.data.setBuild(in.readString());
        this.data.setBarcode(in.readString());
        this.data.setBrand(in.readString());
        this.data.setTitle(in.readString());

        // Each cast must match the type written here; a mismatch throws ClassCastException on
        // read.
        this.data.setParent((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setSku(in.readString());
        this.data.setQuantity((Integer)in.readValue(Integer.class.getClassLoader()));

        this.data.setVolShipping((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setVolCrate((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setVolWeight((Double)in.readValue(Double.class.getClassLoader()));

        this.data.setRemovalDate(in.readString());
        this.data.setReleaseDate(in.readString());
        this.data.setWeightStr(in.readString());
        this.data.setConformity(in.readString());
        this.data.setSize(in.readString());
        this.data.setTs(in.readString());
        this.data.setColor(in.readString());
        this.data.setMaterial(in.readString());
        this.data.setManufacturer(in.readString());

        this.data.setOnShelf((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setVolume((Double)in.readValue(Double.class.getClassLoader()));
        this.data.setDiscontinued(in.readByte() != 0);
        this.data.setUnit(in.readString());
        this.data.setMinQuantity((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setOrigin(in.readString());
        this.data.setAvailable(in.readByte() != 0);
        this.data.setPosition((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setFeatured(in.readByte() != 0);
        this.data.setTaxable(in.readByte()!= 0);
        this.data.setCid((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setSupplier(in.readString());
        this.data.setCreatedAt(in.readString());
        this.data.setUpdatedAt(in.readString());
        this.data.setStock(in.readInt());
        this.data.setModel(in.readString());
        this.data.setModelCode(in.readString());
        this.data.setVisible(in.readByte() != 0);
        this.data.setArchived(in.readByte() != 0);
        // Rating is read back as an Integer, so getRating must yield an Integer or null.
        this.data.setRating((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setVariant(in.readString());
        this.data.setNotes(in.readString());
        this.data.setPackSize((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setFragile(in.readByte() != 0);
        this.data.setOnSale(in.readByte() !=0);
        this.data.setRefrigerated(in.readByte() != 0);
        this.data.setOrdered((Integer)in.readValue(Integer.class.getClassLoader()));
        this.data.setSelected(in.readByte() != 0);
        this.data.setRemark(in.readString());
        // readArrayList rebuilds the list that writeList wrote, using Item's class loader to
        // resolve element classes.
        this.data.setRelatedItems(in.readArrayList(Item.class.getClassLoader()));
    }
}
