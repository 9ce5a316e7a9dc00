/*
 * Carries one Case across Android components by flattening it into a Parcel field by field and
 * then rebuilding a new Case from the same sequence. The write method and the Parcel constructor
 * form a pair: each value must be read back in the same position and with the same type, so adding
 * or moving a field means changing both together. The doctor, treatment and responsible objects
 * are rebuilt by hand, and the responsible is restored only when it has a role.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.StringUtils;

import java.util.Calendar;

/**
 * Parcel wrapper for transmitting a case instance between components.
 * Holds a single Case object and supports serialization
 * through the Parcelable interface.
 */
public class TaskParcel implements Parcelable {

    private final Case task;

    public TaskParcel(Case task) {
        this.task = task;
    }

    public Case getTask() {
        return task;
    }

    public static final Creator<TaskParcel> CREATOR = new Creator<TaskParcel>() {
        @Override
        public TaskParcel createFromParcel(Parcel in) {
            return new TaskParcel(in);
        }

        @Override
        public TaskParcel[] newArray(int size) {
            return new TaskParcel[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The task, its doctor, its treatment and the treatment kind must all be non-null here.
        // Calendars travel as Serializable values.
        parcel.writeString(task.getCode());
        parcel.writeInt(task.getDuration());
        parcel.writeSerializable(task.getDate());
        parcel.writeString(task.getStatus());
        parcel.writeSerializable(task.getStartDate());
        parcel.writeSerializable(task.getEndDate());
        parcel.writeInt(task.getSequence());
        parcel.writeString(task.getObservations());

        Case.Doctor doctor = task.getDoctor();
        parcel.writeString(doctor.getFirstName());
        parcel.writeString(doctor.getLastName());

        Case.Treatment treatment = task.getTreatment();
        parcel.writeString(treatment.getTitle());
        parcel.writeString(treatment.getNotes());
        parcel.writeString(treatment.getDescription());
        // The kind goes out as its toString text and comes back through Sex.fromLabel, so that
        // text must be one that fromLabel recognises for the kind to survive the round trip.
        parcel.writeString(treatment.getKind().toString());
        parcel.writeSerializable(treatment.getStartDate());
        Case.Responsible mainResponsible = task.getResponsible();
        if (mainResponsible == null) {
            // A missing responsible is replaced by an empty one, so the role slot is still written
            // and the reader stays aligned.
            mainResponsible = new Case.Responsible();
        }
        parcel.writeString(mainResponsible.getRole());
    }

    protected TaskParcel(Parcel in) {
        task = new Case();
        task.setCode(in.readString());
        task.setDuration(in.readInt());
        task.setDate((Calendar) in.readSerializable());
        task.setStatus(in.readString());
        task.setStartDate((Calendar) in.readSerializable());
        task.setEndDate((Calendar) in.readSerializable());
        task.setSequence(in.readInt());
        task.setObservations(in.readString());

        Case.Doctor doctor = new Case.Doctor(in.readString(), in.readString());
        task.setDoctor(doctor);

        Case.Treatment treatment = new Case.Treatment();
        treatment.setTitle(in.readString());
        treatment.setNotes(in.readString());
        treatment.setDescription(in.readString());
        treatment.setKind(Sex.fromLabel(in.readString()));
        treatment.setStartDate((Calendar) in.readSerializable());

        task.setTreatment(treatment);

        Case.Responsible mainResponsible = new Case.Responsible();
        mainResponsible.setRole(in.readString());
        // The responsible is attached only when its role is non-empty, so a Case with no
        // responsible, or with one that has no role, comes back with no responsible set.
        if (!StringUtils.isEmpty(mainResponsible.getRole())) {
            task.setResponsible(mainResponsible);
        }

    }

    public Case getValue() {
        return task;
    }
}
