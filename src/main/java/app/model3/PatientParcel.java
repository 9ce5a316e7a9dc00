/*
 * Carries a NursingTask across Android Parcel boundaries through the standard CREATOR pattern.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, because
 * Parcel reads are positional. The receiver gets a fresh NursingTask rather than the sender's
 * object.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * Parcelable wrapper that flattens a NursingTask one field at a time and builds a new instance when
 * read back.
 */
public class PatientParcel implements Parcelable {

    public static final Creator<PatientParcel> CREATOR = new Creator<PatientParcel>() {
        @Override
        public PatientParcel createFromParcel(Parcel in) {
            return new PatientParcel(in);
        }

        @Override
        public PatientParcel[] newArray(int size) {
            return new PatientParcel[size];
        }
    };
    private final NursingTask patient;

    public PatientParcel(NursingTask patient) {
        this.patient = patient;
    }

    public NursingTask getPatient() {
        return patient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven strings come first, then the date as a Serializable, then the options and choices
        // lists. Any field added here needs a matching read at the same position in the
        // constructor.
        dest.writeString(patient.getKey());
        dest.writeString(patient.getName());
        dest.writeString(patient.getType());
        dest.writeString(patient.getLabel());
        dest.writeString(patient.getHint());
        dest.writeString(patient.getUnit());
        dest.writeString(patient.getGroup());
        dest.writeString(patient.getDescription());
        dest.writeString(patient.getPlaceholder());
        dest.writeString(patient.getDefaultValue());
        dest.writeString(patient.getFormat());
        // Calendar is Serializable, so the date can travel with writeSerializable. The read side
        // casts it back to Calendar.
        dest.writeSerializable(patient.getDate());
        // writeList stores each element by its own type, so list elements must be types a Parcel
        // can write.
        dest.writeList(patient.getOptions());
        dest.writeList(patient.getChoices());
    }

    protected PatientParcel(Parcel in) {
        // Setters fill a new empty NursingTask in exactly the order the fields were written.
        // Reordering any single line shifts every later value into the wrong field.
        this.patient = new NursingTask();
        this.patient.setKey(in.readString());
        this.patient.setName(in.readString());
        this.patient.setType(in.readString());
        this.patient.setLabel(in.readString());
        this.patient.setHint(in.readString());
        this.patient.setUnit(in.readString());
        this.patient.setGroup(in.readString());
        this.patient.setDescription(in.readString());
        this.patient.setPlaceholder(in.readString());
        this.patient.setDefaultValue(in.readString());
        this.patient.setFormat(in.readString());
        this.patient.setDate((Calendar) in.readSerializable());
        // Each list is read with the class loader of its expected element type: KeyValuePair for
        // options and FilterCriteria for choices. This lets parcelable elements of those types be
        // rebuilt.
        this.patient.setOptions(in.readArrayList(KeyValuePair.class.getClassLoader()));
        this.patient.setChoices(in.readArrayList(FilterCriteria.class.getClassLoader()));
    }

    /**
     * Returns the same instance as getPatient.
     */
    public NursingTask getForm() {
        return patient;
    }
}
