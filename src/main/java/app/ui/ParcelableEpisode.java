package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.EpisodeReference;

public class ParcelableEpisode implements Parcelable {
    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<ParcelableEpisode> CREATOR = new Creator<ParcelableEpisode>() {
        @Override
        public ParcelableEpisode createFromParcel(Parcel parcel) {
            return new ParcelableEpisode(parcel);
        }

        @Override
        public ParcelableEpisode[] newArray(int size) {
            return new ParcelableEpisode[size];
        }
    };
    private final EpisodeReference episode;

    public ParcelableEpisode(EpisodeReference episode) {
        this.episode = episode;
    }

    public EpisodeReference getEpisode() {
        return this.episode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The write order is key, then value; the Parcel constructor must read in that same
        // order.
        parcel.writeParcelable(new ParcelableContact(this.episode.getKey()), 1);
        parcel.writeString(this.episode.getValue());
    }

    protected ParcelableEpisode(Parcel in) {
        ParcelableContact contact = (ParcelableContact) in.readParcelable(ParcelableContact.class.getClassLoader());
        // A null contact read back gives an EpisodeReference without a contact rather than failing.
        this.episode = new EpisodeReference(contact == null ? null : contact.getContact(), in.readString());
    }
}
