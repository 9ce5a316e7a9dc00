/*
 * Rebuilds a PendingIntentInfo from a parcel written in the safe-parcel format. createFromParcel
 * reads the object header to learn where the object ends. It then reads field headers until it
 * reaches that end, storing each known field by its id and skipping the rest. Finally it builds
 * the object from whatever was read.
 */
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Fields absent from the parcel keep these defaults: 0 for the two ints and null for the
        // intent and the message.
        int version = 0;
        int code = 0;
        String message = null;
        // Fields may arrive in any order, since each header carries the field id and size; a
        // repeated id overwrites the earlier value.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    code = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 4: {
                    message = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    // Unknown ids are skipped by their size, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingIntentInfo(version, code, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies the typed array the platform asks for when unparceling arrays of this type.
        return new PendingIntentInfo[size];
    }
}
