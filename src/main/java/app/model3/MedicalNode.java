/*
 * TreatmentItem subclass for tree nodes that adds a date, a note, visibility and editability, with
 * sub-items held in children. Parcelling writes inherited state through TreatmentItem's fields and
 * accessors first, then its own fields, and the Parcel constructor reads back the same sequence.
 * Equality extends the inherited equals to any MedicalNode with the same identifier.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

public class MedicalNode extends TreatmentItem {
    private Calendar date;
    private boolean editable;
    private String note;
    private boolean visible;
    private List children;
    private boolean surgical;
    private String description;
    private boolean hasClinicalReason;
    private boolean favourite;
    private boolean ci;

    public MedicalNode() {
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isSuspended() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns note rather than the description field, which only getTitle exposes.
     */
    @Override
    public String getDescription() {
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Falls back to comparing identifiers when the inherited equals says no; this node's
        // identifier must be non-null, since equals is called on it.
        return super.equals(obj) || (obj instanceof MedicalNode && identifier.equals(((MedicalNode) obj).identifier));
    }

    @Override
    public List getChildren() {
        // Always null whatever was set; the node's sub-items come from getSubItems, which returns
        // children.
        return null;
    }

    public Calendar getDate() {
        return date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    @Override
    public List getSubItems() {
        return this.children;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    /**
     * Field order is a contract with MedicalNode(Parcel): each boolean is one byte, 1 or 0, and
     * any change must be made on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.identifier);
        parcel.writeString(this.name);
        parcel.writeByte((byte) (this.selected ? 1 : 0));
        parcel.writeByte((byte) (editable ? 1 : 0));
        parcel.writeByte((byte) (expanded ? 1 : 0));
        parcel.writeByte((byte) (this.isActive() ? 1 : 0));
        parcel.writeString(getNotes());
        parcel.writeByte((byte) (this.isSynced() ? 1 : 0));
        parcel.writeByte((byte) (isAvailable() ? 1 : 0));
        parcel.writeString(getTag());
        parcel.writeByte((byte) (isLocked() ? 1 : 0));
        // Sub-items go through writeList, so each element must be a type Parcel can write; they
        // come back as an ArrayList via the TreatmentItem class loader.
        parcel.writeList(getSubItems());

        parcel.writeByte((byte) (this.visible ? 1 : 0));
        parcel.writeString(this.note);
        // A null date is written as 0, which the reader turns back into null; a date at exactly
        // epoch millisecond 0 therefore also reads back as null.
        parcel.writeLong(this.date != null ? this.date.getTimeInMillis() : 0);
    }

    public static final Parcelable.Creator<MedicalNode> CREATOR = new Parcelable.Creator<MedicalNode>() {
        @Override
        public MedicalNode createFromParcel(Parcel in) {
            return new MedicalNode(in);
        }

        @Override
        public MedicalNode[] newArray(int size) {
            return new MedicalNode[size];
        }
    };

    /**
     * The given name serves as both identifier and name, so two nodes built from the same name are
     * equal.
     */
    public MedicalNode(String name) {
        this.identifier = name;
        this.name = name;
    }

    public MedicalNode(Parcel in) {
        this.identifier = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() == 1;
        editable = in.readByte() == 1;
        expanded = in.readByte() == 1;
        // Inherited state is restored through setters, mirroring the accessors writeToParcel
        // reads.
        setActive(in.readByte() == 1);
        setNotes(in.readString());
        setSynced(in.readByte() == 1);
        setAvailable(in.readByte() == 1);
        setTag(in.readString());
        setLocked(in.readByte() == 1);
        setChildren(in.readArrayList(app.model3.TreatmentItem.class.getClassLoader()));
        visible = in.readByte() == 1;
        String note = in.readString();
        this.note = note;
        // zero marks a missing date
        long timeMillis = in.readLong();
        if (timeMillis != 0) {
            this.date = Calendar.getInstance();
            this.date.setTimeInMillis(timeMillis);
        }
    }

    public String getTitle() {
        return description;
    }

    public boolean isSurgical() {
        return surgical;
    }

    public void setId(String id) {
        this.identifier = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasClinicalReason(boolean hasClinicalReason) {
        this.hasClinicalReason = hasClinicalReason;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setCi(boolean ci) {
        this.ci = ci;
    }
}
