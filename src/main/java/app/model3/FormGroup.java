/*
 * Tree node, built on TreatmentItem, that groups member items and travels between Android
 * components as a Parcelable. Only the identifier, the name and five booleans (expanded, flagL,
 * flagN, selected, flagM) go through the parcel. writeToParcel writes them and the Parcel
 * constructor reads them back in the same order; members, description and the other flags come
 * back at their defaults. isRequired and isSuspended report flagN and flagM, while isReadOnly and
 * isEditable return false.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FormGroup extends TreatmentItem {

    /**
     * CREATOR is the static field Android looks up to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<FormGroup> CREATOR = new Creator<FormGroup>() {
        @Override
        public FormGroup createFromParcel(Parcel source) {
            return new FormGroup(source);
        }

        @Override
        public FormGroup[] newArray(int size) {
            return new FormGroup[size];
        }
    };

    private List members;
    private boolean flagL;
    private boolean flagN;
    private boolean flagM;
    private boolean folder;
    private boolean selectionLocked;
    private boolean profile;
    private boolean editable;
    private boolean hasClinicalReason;
    private String description;
    private boolean enabled;
    private boolean image;

    public FormGroup() {
    }

    /**
     * Uses the identifier as the name as well.
     */
    public FormGroup(String identifier) {
        this.identifier = identifier;
        this.name = identifier;
    }

    /**
     * Reads must follow writeToParcel field for field; reordering either side shifts every later
     * value.
     */
    public FormGroup(Parcel in) {
        this.identifier = in.readString();
        this.name = in.readString();
        this.expanded = in.readByte() == 1;
        this.flagL = in.readByte() == 1;;
        this.flagN = in.readByte() == 1;
        this.selected = in.readByte() == 1;
        this.flagM = in.readByte() == 1;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }


    @Override
    public boolean isRequired() {
        return flagN;
    }

    @Override
    public boolean isSuspended() {
        return flagM;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Equal when the parent's equals holds, or when the other object is a FormGroup with the same
     * identifier. This group's identifier must be non-null for the second check.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o) || o instanceof  FormGroup
                &&  identifier.equals(((FormGroup) o).identifier);
    }

    /**
     * Returns the list given to setMembers; it is null until then and is not restored from a
     * parcel.
     */
    @Override
    public List getChildren() {
        return members;
    }

    @Override
    public List getSubItems() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public boolean isFlagL() {
        return flagL;
    }

    public void setFlagL(boolean flagL) {
        this.flagL = flagL;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    public void setFlagN(boolean flagN) {
        this.flagN = flagN;
    }

    public void setFlagM(boolean flagM) {
        this.flagM = flagM;
    }


    /**
     * Each boolean becomes one byte, 1 for true and 0 for false, in the order the Parcel
     * constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (flagL ? 1 : 0));
        dest.writeByte((byte) (flagN ? 1 :0));
        dest.writeByte((byte)(selected ? 1 : 0));
        dest.writeByte((byte)(flagM ? 1 : 0));
    }


    public boolean isFolder() {
        return folder;
    }

    public boolean isSelectionLocked() {
        return selectionLocked;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setId(String id) {
        this.identifier = id;
    }

    public void setHasClinicalReason(boolean hasClinicalReason) {
        this.hasClinicalReason = hasClinicalReason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setImage(boolean image) {
        this.image = image;
    }
}
