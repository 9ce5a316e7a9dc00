package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;

public class Note2 implements Parcelable {

    public static final Creator<Note2> CREATOR = new Creator<Note2>() {
        @Override
        public Note2 createFromParcel(Parcel source) {
            return new Note2(source);
        }

        @Override
        public Note2[] newArray(int size) {
            return new Note2[size];
        }
    };

    private boolean pinned;
    private String title;
    private String body;
    private String tag;

    public Note2() {
    }

    /**
     * Default note with an empty title and the localized other-option text as its body.
     */
    public static Note2 createDefault(ResourceProvider resourceProvider) {
        Note2 entry = new Note2();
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

    protected Note2(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.pinned = in.readByte() != 0;
        this.tag = in.readString();
    }

}
