/*
 * Rebuilds a StringLongInfo from a safe-parcel. It reads field headers up to the object's end and
 * keeps field 1 as a string, 2 as an int and 3 as a long. Any other id is skipped, and the values
 * are then passed to the constructor.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringLongInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // All bits are set, so a parcel without field 3 yields -1.
        long longValue = 0xffffffffffffffffL;
        // Defaults to 0 when field 2 is absent, and name stays null without field 1.
        int intValue = 0;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order is name, int, long, matching field ids 1, 2 and 3.
        return new StringLongInfo(name, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringLongInfo[size];
    }
}
