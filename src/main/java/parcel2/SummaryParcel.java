/*
 * Sends a Digest's title and amount through an Android Parcel, and CREATOR rebuilds it with the
 * protected constructor.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.templates.Digest;

public class SummaryParcel implements Parcelable {

    public static final Creator<SummaryParcel> CREATOR = new Creator<SummaryParcel>() {
        @Override
        public SummaryParcel createFromParcel(Parcel in) {
            return new SummaryParcel(in);
        }

        @Override
        public SummaryParcel[] newArray(int size) {
            return new SummaryParcel[size];
        }
    };
    private final Digest data;

    public SummaryParcel(Digest d) {
        this.data = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DetailParcel calls this first and appends its own fields, so changing what is written here
     * shifts every read in its constructor.
     */
    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.data.getTitle());
        p.writeDouble(this.data.getAmount());
    }

    /**
     * Only the Digest's title and amount travel, so the rebuilt Digest answers just those two.
     */
    protected SummaryParcel(Parcel in) {
        // The title must be read before the amount to match the write order. Both are read into
        // final locals so the anonymous Digest can capture them.
        final String title = in.readString();
        final double amount = in.readDouble();
        this.data = new Digest() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public double getAmount() {
                return amount;
            }
        };
    }
}
