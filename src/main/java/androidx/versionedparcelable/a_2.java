/*
 * Writes and reads versioned fields in an Android Parcel. Each field is stored as a size slot,
 * then its integer key, then its value. w opens a field by reserving the size slot and recording
 * where that slot sits in offsets. a back-patches the slot once the field's data is written, so a
 * must run after the last field. On read, m walks these records to position the parcel at a key,
 * and b opens a nested instance over the same parcel for sub-objects.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

/**
 * Serialize to a Parcel
 */
class a_2 extends VersionedParcel {

    /**
     * Maps each field key to the parcel position of its size slot; writing the same key twice
     * overwrites the earlier position.
     */
    private final SparseIntArray offsets = new SparseIntArray();
    private final Parcel parcel;
    private final int startOffset;
    private final int endOffset;
    /**
     * Position of the next record header that m will read; it starts at startOffset and grows by
     * each record's stored size.
     */
    private int readOffset;
    /**
     * Key of the field whose size slot is still unpatched, or -1 while no field is open, in which
     * case a does nothing.
     */
    private int pendingKey = -1;
    /**
     * Key of the record m last stepped onto; -1 until m has read a header.
     */
    private int currentKey = -1;
    private final String indent;


    /**
     * Covers the parcel from its current position up to its data size, with an empty indent and
     * three fresh caches.
     */
    a_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new cache.MethodCache(), new cache.MethodCache(),
                new cache.MethodCache());
    }

    private a_2(Parcel parcel,
                int startOffset,
                int endOffset,
                String indent,
                cache.MethodCache parcelableMap,
                cache.MethodCache readParcelableMap,
                cache.MethodCache writeParcelableMap) {
        super(parcelableMap, readParcelableMap, writeParcelableMap);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.readOffset = this.startOffset;
        this.indent = indent;
    }

    @Override
    public void a() {
        // The stored size spans from the slot to the current end, slot and key included. A field
        // opened at 100 holding one int ends at 112, so 12 is written at 100 and the write
        // position returns to 112.
        if (pendingKey >= 0) {
            int index = offsets.get(pendingKey);
            int currentPosition = parcel.dataPosition();
            parcel.setDataPosition(index);
            parcel.writeInt(currentPosition - index);
            parcel.setDataPosition(currentPosition);
        }
    }

    @Override
    protected VersionedParcel b() {
        // The child starts at the current position and ends at readOffset, the end of the record m
        // last stepped onto. While nothing has been skipped it ends at the parent's end instead;
        // its indent is two spaces deeper.
        return new a_2(parcel, parcel.dataPosition(),
                readOffset == startOffset ? endOffset : readOffset,
                indent + "  ", a, b, c);
    }

    @Override
    public boolean g() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] i() {
        // A length of -1, which A writes for null, gives null; any other negative length also
        // gives null.
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int o() {
        return parcel.readInt();
    }

    @Override
    public Parcelable q() {
        // Parcelable classes are resolved with the class loader of this class.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String s() {
        return parcel.readString();
    }

    // Skips forward through the written fields until the given key is found or passed
    @Override
    public boolean m(int key) {
        // Using the 100/112 example: reading at 100 yields delta 12 and key 3 and moves readOffset
        // to 112. The parcel is left at 108, just past the key, so the caller reads the value
        // next, and the next pass returns true for key 3.
        while (this.readOffset < this.endOffset) {
            int currentKey = this.currentKey;
            if (currentKey == key) {
                return true;
            }
            // Keys are compared as decimal text, not as numbers: with current key 2 and requested
            // key 10, "2" sorts after "10", so the scan stops.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                break;
            }
            parcel.setDataPosition(readOffset);
            int delta = parcel.readInt();
            int newKey = parcel.readInt();
            readOffset += delta;
            this.currentKey = newKey;
        }
        // Outside the loop, currentKey here is the field again, not the loop's local copy.
        return currentKey == key;
    }

    @Override
    public void y(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void A(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        } else {
            // -1 marks null so that i returns null for it.
            parcel.writeInt(-1);
        }
    }

    @Override
    protected void C(CharSequence s) {
        TextUtils.writeToParcel(s, parcel, 0);
    }

    @Override
    public void w(int fieldId) {
        // Closes the previous field first, so each field's slot is patched when the next one
        // opens.
        a();
        this.pendingKey = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        // The 0 is a placeholder that a overwrites with the field's size.
        E(0);
        E(fieldId);
    }

    @Override
    public void E(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void G(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void I(String val) {
        parcel.writeString(val);
    }
}
