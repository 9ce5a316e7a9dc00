package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;

public class ValoratorService implements Parcelable {

    public static final Creator<ValoratorService> CREATOR = new Creator<ValoratorService>() {
        @Override
        public ValoratorService createFromParcel(Parcel source) {
            return new ValoratorService(source);
        }

        @Override
        public ValoratorService[] newArray(int size) {
            return new ValoratorService[size];
        }
    };

    private boolean pinned;
    private String title;
    private String body;
    private String tag;

    public ValoratorService() {
    }

    /**
     * Default service with an empty title and the localized other-option text as its body.
     */
    public static ValoratorService createDefault(ResourceProvider resourceProvider) {
        ValoratorService entry = new ValoratorService();
        entry.setTitle("");
        entry.setBody(resourceProvider.getString(R.string.other_option));
        return entry;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return body;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
    }

    protected ValoratorService(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.pinned = in.readByte() != 0;
        this.tag = in.readString();
    }

}
