/*
 * Parcelable string pair with public fields, rebuilt on the receiving side through CREATOR and the
 * protected Parcel constructor.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pair that can be parceled. Both fields may be null; the key is written and read before the value.
 */
public class KeyValue implements Parcelable {

    public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel source) {
            return new KeyValue(source);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };

    public String key;
    public String value;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Stores the decimal text of the int, so setKey(42) leaves key as "42". There is no String
     * overload, so string keys go through the constructor or the public field.
     */
    public void setKey(int key) {
        this.key = String.valueOf(key);
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Reads must mirror the order used by writeToParcel, or key and value swap.
     */
    protected KeyValue(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

}
