/*
 * Parcelable clinical record holding text fields, flags, a Calendar date, a VisitFilters detail,
 * Option attachments and TreatmentItem children. The lists are created lazily, and
 * retainAttachments swaps in a rebuilt attachment list. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, since a Parcel carries no field names. Static
 * helpers decide whether an option joins an attachment list by comparing its value with
 * ValidationRules rule ids through AttachmentMatchPredicate.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;
import app.util2.StringUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ClinicalRecord implements Parcelable {
    /**
     * Holds Option elements, since writeToParcel casts the list to Option[]; it stays null until
     * addAttachment, getAttachments or unparcelling creates it.
     */
    private List attachments;
    private Calendar date;
    private String comment;
    private String notes;
    private String code;
    private String subject;
    private String summary;
    private boolean active;
    private boolean printed;
    private boolean outpatient;
    private boolean hospitalized;
    private boolean confirmed;
    private boolean signed;
    private boolean urgent;
    private String location;
    private String room;
    private String conclusion;
    private String diagnosis;
    private VisitFilters detail;
    private String result;
    private String procedure;
    /**
     * Holds TreatmentItem elements, as allIdsPresent casts them, and hasChanged needs it set.
     * Neither children nor items is parcelled, so an unparcelled record starts with both null.
     */
    private List children;
    private List items;

    public ClinicalRecord() {
        detail = new VisitFilters();
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public void setDetail(VisitFilters detail) {
        this.detail = detail;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    /**
     * Joins text to the notes with one space, added only when StringUtils.isEmpty reports the
     * notes non-empty; a null notes starts from an empty string, and notes "a" plus "b" gives "a
     * b".
     */
    public void appendNotes(String text) {
        if (notes == null)
            notes = "";
        if (!StringUtils.isEmpty(notes))
            notes += " ";
        notes += text;
    }

    public String getSummary() {
        return summary;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setProcedure(String procedure) {
        this.procedure = procedure;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Creates the list on first call so callers get the record's own mutable list; after
     * retainAttachments replaces it, a list obtained earlier no longer belongs to the record.
     */
    public List getAttachments() {
        if (attachments == null)
            attachments = new ArrayList<>();
        return attachments;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getNotes() {
        return notes;
    }

    public List getChildren() {
        return children;
    }

    public VisitFilters getDetail() {
        return detail;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getComment() {
        return comment;
    }

    public void setUrgent(boolean b) {
        urgent = b;
    }

    public void setOutpatient(boolean b) {
        outpatient = b;
    }

    public String getProcedure() {
        return procedure;
    }

    public String getResult() {
        return result;
    }

    public String getRoom() {
        return room;
    }

    /**
     * True when sizes differ or some child's id is missing from identifiers: ids A, B against A, C
     * give true. Duplicates can hide a difference, since A, A against A, B have equal sizes and
     * every child id is found, giving false.
     */
    public boolean hasChanged(ArrayList identifiers) {
        return children.size() != identifiers.size()
                || !allIdsPresent(children, identifiers);
    }

    public String getLocation() {
        return location;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setHospitalized(boolean b) {
        this.hospitalized = b;
    }

    /**
     * The outer loop stops at the first child whose id matches nothing in identifiers, and each
     * inner loop stops at its first match. Empty children yields true; child ids must be non-null
     * because equals is called on them.
     */
    private boolean allIdsPresent(List children, List identifiers) {
        boolean result = true;
        for (int i = 0; i < children.size() && result; i++) {
            TreatmentItem item = (TreatmentItem) children.get(i);
            result = false;
            for (int j = 0; j < identifiers.size() && !result; j++) {
                result = item.getId().equals(identifiers.get(j));
            }
        }
        return result;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null or empty attachments are written as a zero-length array, so the reader always gets
        // an array and builds an empty list rather than leaving the field null.
        if (!CollectionUtils.isEmptyList(attachments)) {
            Option[] myArray = new Option[attachments.size()];
            dest.writeParcelableArray((Option[]) attachments.toArray(myArray), flags);
        } else {
            dest.writeParcelableArray(new Parcelable[0], flags);
        }
        dest.writeLong(date.getTimeInMillis());
        // Each boolean takes one byte, 1 or 0, and the write order from here down must match the
        // reads in the Parcel constructor.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(comment);
        dest.writeByte((byte) (signed ? 1 : 0));
        dest.writeString(notes);
        dest.writeByte((byte) (urgent ? 1 : 0));
        dest.writeByte((byte) (printed ? 1 : 0));
        dest.writeByte((byte) (outpatient ? 1 : 0));
        dest.writeByte((byte) (hospitalized ? 1 : 0));
        dest.writeString(code);
        dest.writeString(subject);
        dest.writeString(summary);
        dest.writeParcelable(detail, flags);
        dest.writeByte((byte) (confirmed ? 1 : 0));
        dest.writeString(room);
        dest.writeString(location);
        dest.writeString(diagnosis);
        dest.writeString(procedure);
        dest.writeString(result);
        dest.writeString(conclusion);
    }

    public static final Creator<ClinicalRecord> CREATOR = new Creator<ClinicalRecord>() {
        @Override
        public ClinicalRecord createFromParcel(Parcel in) {
            return new ClinicalRecord(in);
        }

        @Override
        public ClinicalRecord[] newArray(int size) {
            return new ClinicalRecord[size];
        }
    };

    /**
     * Calls equals on the rule id, so a rule with a null id throws instead of returning false.
     */
    private static boolean matchesAttachment(Option attachment, ValidationRules rule) {
        return rule.getRuleId().equals(attachment.getValue());
    }

    /**
     * Adds the attachment only when some element of validators, cast to ValidationRules, has a
     * rule id equal to the option's value; it is added even if already present, and otherwise the
     * list is untouched.
     */
    public static void collectMatching(List validators, List attachments, final Option attachment) {
        addIfMatching(validators, attachments, attachment);
    }

    public static boolean attachmentMatches(Option attachment, ValidationRules rule) {
        return matchesAttachment(attachment, rule);
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setConfirmed(boolean b) {
        confirmed = b;
    }

    private static void addIfMatching(List validators, List attachments, Option attachment) {
        // anyMatch stops at the first match, and an empty validators list never matches, so
        // nothing is added.
        if (!validators.stream().anyMatch(new AttachmentMatchPredicate(attachment)))
            return;
        attachments.add(attachment);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPrinted(boolean b) {
        this.printed = b;
    }

    public void addChild(MedicalNode child) {
        if (children == null)
            children = new ArrayList();
        children.add(child);
    }

    public void addAttachment(Option item) {
        if (attachments == null)
            attachments = new ArrayList();
        attachments.add(item);
    }

    protected ClinicalRecord(Parcel in) {
        Parcelable[] tmpAttachments = in.readParcelableArray(Option.class.getClassLoader());
        if (tmpAttachments != null) {
            // a modifiable copy, so attachments can still be added or removed
            attachments = new ArrayList<>(Arrays.asList(tmpAttachments));
        }
        date = Calendar.getInstance();
        date.setTimeInMillis(in.readLong());
        active = in.readByte() != 0;
        comment = in.readString();
        signed = in.readByte() != 0;
        notes = in.readString();
        urgent = in.readByte() != 0;
        printed = in.readByte() != 0;
        outpatient = in.readByte() != 0;
        hospitalized = in.readByte() != 0;
        code = in.readString();
        subject = in.readString();
        summary = in.readString();
        detail = in.readParcelable(app.model3.VisitFilters.class.getClassLoader());
        confirmed = in.readByte() != 0;
        room = in.readString();
        location = in.readString();
        diagnosis = in.readString();
        procedure = in.readString();
        result = in.readString();
        conclusion = in.readString();
    }

    /**
     * When either list is empty the record ends with a new empty list. Otherwise each old
     * attachment is handed to an ItemAdder built over items and the new list, so ItemAdder decides
     * what the new list holds.
     */
    public void retainAttachments(List items) {
        if (CollectionUtils.isEmptyList(items) || CollectionUtils.isEmptyList(attachments)) {
            attachments = new ArrayList<>();
        } else {
            final List oldList = attachments;
            attachments = new ArrayList<>();
            oldList.forEach(new ItemAdder(items, attachments));
        }
    }

    /**
     * No-op when no list exists yet; otherwise List.remove drops only the first element equal to
     * item.
     */
    public void removeAttachment(Option item) {
        if (attachments == null)
            return;
        attachments.remove(item);
    }

    public void setItems(List items) {
        this.items = items;
    }
}
