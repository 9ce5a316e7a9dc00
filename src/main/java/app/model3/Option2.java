package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;

/**
 * Key and text pair that can be parceled; both may be null.
 */
public class Option2 implements Parcelable {

    public static final Creator<Option2> CREATOR = new Creator<Option2>() {
        @Override
        public Option2 createFromParcel(Parcel source) {
            return new Option2(source);
        }

        @Override
        public Option2[] newArray(int size) {
            return new Option2[size];
        }
    };

    private String key;
    private String text;
    private String code;

    public Option2() {
    }

    /**
     * Fallback option with an empty key and the localized other-option text.
     */
    public static Option2 createDefault(ResourceProvider resourceProvider) {
        Option2 entry = new Option2();
        entry.setKey("");
        entry.setText(resourceProvider.getString(R.string.other_option));
        return entry;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Never returns null, so an option without text shows as empty.
     */
    @Override
    public String toString() {
        return (text == null) ? "" : text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.text);
    }

    protected Option2(Parcel in) {
        this.key = in.readString();
        this.text = in.readString();
    }


    public String getCode() {
        return code;
    }
}
