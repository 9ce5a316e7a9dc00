package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;

/**
 * Key and text pair that can be parceled; both may be null.
 */
public class ValoratorUser implements Parcelable {

    public static final Creator<ValoratorUser> CREATOR = new Creator<ValoratorUser>() {
        @Override
        public ValoratorUser createFromParcel(Parcel source) {
            return new ValoratorUser(source);
        }

        @Override
        public ValoratorUser[] newArray(int size) {
            return new ValoratorUser[size];
        }
    };

    private String key;
    private String text;
    private String code;

    public ValoratorUser() {
    }

    /**
     * Fallback option with an empty key and the localized other-option text.
     */
    public static ValoratorUser createDefault(ResourceProvider resourceProvider) {
        ValoratorUser entry = new ValoratorUser();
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

    protected ValoratorUser(Parcel in) {
        this.key = in.readString();
        this.text = in.readString();
    }


    public String getCode() {
        return code;
    }
}
