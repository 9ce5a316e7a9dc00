/*
 * Defines a Parcelable model holding case flags, notes, a procedures list and template ids, keyed
 * by id, with key and label inherited from BaseModel. Several setters write shared fields under
 * other names: setName writes label, setFolder writes patientName, setEnabled writes active and
 * setFormTemplateId writes id. equals and hashCode use key, label, id and patientName. Only part
 * of the fields survive a Parcel round trip.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.events.ResourceProvider;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurgeryCase extends BaseModel implements LabeledNode, Parcelable {

    private boolean urgent;

    private boolean active, reviewed;

    private String notes, patientName;

    private List procedures;

    /**
     * Procedures are matched against these terms by exact, case-sensitive string equality.
     */
    private static final List SURGERY_TERMS = Arrays.asList("Quirofanos", "Cirugia");
    private String id;
    private String code;
    private boolean surgeryTerms;
    private boolean saveFormData;
    private boolean aiEnabled;
    private String surgeryEpisodeId;
    private List episodeTypes;
    private String description;
    private String reportTemplateId;
    private String prestationSnpId;

    public static final Parcelable.Creator<SurgeryCase> CREATOR = new Parcelable.Creator<SurgeryCase>() {
        @Override
        public SurgeryCase createFromParcel(Parcel in) {
            return new SurgeryCase(in);
        }

        @Override
        public SurgeryCase[] newArray(int size) {
            return new SurgeryCase[size];
        }
    };

    public boolean isActive() {
        return active;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean hasSurgeryTerm() {
        // procedures must be set first, because a null list throws here; an empty list gives
        // false. For example, ["Cirugia", "Consulta"] gives true, while ["cirugia"] gives false.
        return procedures.stream().anyMatch(new ValueInListPredicate(SURGERY_TERMS));
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProcedures(List procedures) {
        this.procedures = procedures;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // A plain string is treated as equal when it matches the id.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // This branch runs before the null and class checks, so equals("42") returns true for a
        // case whose id is "42".
        if (obj instanceof String) {
            return obj.equals(this.id);
        }

        if (obj == null || getClass() != obj.getClass()) return false;

        SurgeryCase surgeryCase = (SurgeryCase) obj;

        // key, label, id and patientName are compared with Objects.equals, which accepts nulls.
        return Objects.equals(key, surgeryCase.key) && Objects.equals(label, surgeryCase.label)
                && Objects.equals(id, surgeryCase.id)
                && Objects.equals(patientName, surgeryCase.patientName);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so two cases that are equal by fields
        // also share a hash.
        return Objects.hash(key, label, id, patientName);
    }

    public boolean isReviewed() {
        return reviewed;
    }

    @Override
    public String describe(ResourceProvider resources) {
        return label;
    }

    public String getNotes() {
        return notes;
    }

    public String getPatientName() {
        return patientName;
    }

    @Override
    public String getLocalizedText(ResourceProvider resources) {
        return describe(resources);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, field for field. urgent,
        // reviewed, surgeryTerms, saveFormData, aiEnabled, surgeryEpisodeId and episodeTypes are
        // not written, so they come back at their default values.
        dest.writeString(key);
        dest.writeString(label);
        dest.writeString(id);
        dest.writeString(patientName);
        // active travels as a single byte, 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(notes);
        dest.writeList(procedures);
        // The template fields that the form screens read after the trip.
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(reportTemplateId);
        dest.writeString(prestationSnpId);
    }

    public SurgeryCase() {
    }

    protected SurgeryCase(Parcel in) {
        key = in.readString();
        label = in.readString();
        id = in.readString();
        patientName = in.readString();
        active = in.readByte() != 0;
        notes = in.readString();
        // The list is created here, so readList only has to fill it with the parcelled strings.
        procedures = new ArrayList();
        in.readList(procedures, String.class.getClassLoader());
        code = in.readString();
        description = in.readString();
        reportTemplateId = in.readString();
        prestationSnpId = in.readString();
    }

    /**
     * Callers pass a form code ("Pta_Antecedentes", "ENF_EVOLUCION"), which the form screens read
     * back through getCode.
     */
    public SurgeryCase(String id) {
        this.id = id;
        // id and code both start as the passed string, for example "ENF_EVOLUCION" for each. setId
        // and setCode later change them independently.
        this.code = id;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public boolean getSurgeryTerms() {
        return surgeryTerms;
    }

    /**
     * Returns surgeryEpisodeId, which is set through setSurgeryEpisodeId and is a separate field
     * from id.
     */
    public String getReference() {
        return surgeryEpisodeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSaveFormData() {
        return saveFormData;
    }

    public void setSaveFormData(boolean saveFormData) {
        this.saveFormData = saveFormData;
    }

    /**
     * The name is stored in the inherited label, so getName, getTitle, describe and
     * getLocalizedText all return it.
     */
    public void setName(String name) {
        this.label = name;
    }

    /**
     * Stores into patientName, so getPatientName returns the folder and the folder takes part in
     * equals and hashCode.
     */
    public void setFolder(String folder) {
        this.patientName = folder;
    }

    /**
     * Writes the same field as setActive, so isActive reflects whichever of the two was called
     * last.
     */
    public void setEnabled(boolean enabled) {
        this.active = enabled;
    }

    public void setAiEnabled(boolean aiEnabled) {
        this.aiEnabled = aiEnabled;
    }

    public void setSurgeryEpisodeId(String surgeryEpisodeId) {
        this.surgeryEpisodeId = surgeryEpisodeId;
    }

    public void setEpisodeTypes(List episodeTypes) {
        this.episodeTypes = episodeTypes;
    }

    public String getName() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public String getSubtitle() {
        return description;
    }

    public String getPrestationSnpId() {
        return prestationSnpId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    /**
     * Writes the same field as setId and the String constructor, so it also changes equality and
     * the hash.
     */
    public void setFormTemplateId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setPrestationId(String prestationSnpId) {
        this.prestationSnpId = prestationSnpId;
    }
}
