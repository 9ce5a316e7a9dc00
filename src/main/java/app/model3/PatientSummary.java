/*
 * Carries a patient summary between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must handle the six fields in the same order, because a Parcel has
 * no field names. The two booleans travel as single bytes. The framework recreates instances
 * through CREATOR, which calls that constructor.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientSummary implements Parcelable {
    private boolean discharged;
    private boolean active;
    private String name;
    private String surname;
    private String id;
    private String notes;

    public PatientSummary() {
    }

    /**
     * Tests the name field, not the notes or id, against "Urgencias" case-insensitively, and
     * returns false when name is null.
     */
    public boolean isUrgencias() {
        return Department.isEmergencyRoom(name);
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDischarged() {
        return discharged;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDischarged(boolean discharged) {
        this.discharged = discharged;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The order is id, name, surname, active, discharged, notes. Changing it here without changing
     * the constructor to match would shift every later field on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.discharged ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
    }

    /**
     * Any non-zero byte reads back as true, which matches the 1 or 0 written above.
     */
    protected PatientSummary(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.active = in.readByte() != 0;
        this.discharged = in.readByte() != 0;
        this.notes = in.readString();
    }

    /**
     * Required by the Parcelable contract. newArray only allocates the array, and createFromParcel
     * does the actual reading.
     */
    public static final Parcelable.Creator<PatientSummary> CREATOR = new Parcelable.Creator<PatientSummary>() {
        @Override
        public PatientSummary createFromParcel(Parcel source) {
            return new PatientSummary(source);
        }

        @Override
        public PatientSummary[] newArray(int size) {
            return new PatientSummary[size];
        }
    };
}
