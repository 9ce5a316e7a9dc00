package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a numeric measurement value with an associated count,
 * quantity amount, and optional unit of measure, plus an optional flag field.
 * Supports construction in multiple ways and implements Parcelable for use in Android components.
 */
public class Measurement implements Parcelable {

    private int count;
    private float amount;
    /**
     * Boxed, so it is null until setFlag is called. setFlag takes a primitive, so after that it is
     * never null.
     */
    private Boolean flag;
    private String unit;

    public Measurement() {

    }

    /**
     * Argument order is count, amount, unit.
     */
    public Measurement(int count, float amount, String unit) {
        this.amount = amount;
        this.unit = unit;
        this.count = count;
    }

    public float getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public Boolean getFlag() {
        return flag;
    }

    /**
     * Leaves unit null and flag unset.
     */
    public Measurement(int count, float amount) {
        this.count = count;
        this.amount = amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    /**
     * Count, amount, unit and flag go through the parcel, in this order. The Parcel constructor
     * reads the same values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeFloat(this.amount);
        dest.writeString(this.unit);
        dest.writeValue(this.flag);
    }

    protected Measurement(Parcel in) {
        this.count = in.readInt();
        this.amount = in.readFloat();
        this.unit = in.readString();
        this.flag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Measurement> CREATOR = new Parcelable.Creator<Measurement>() {
        @Override
        public Measurement createFromParcel(Parcel source) {
            return new Measurement(source);
        }

        @Override
        public Measurement[] newArray(int size) {
            return new Measurement[size];
        }
    };
}
