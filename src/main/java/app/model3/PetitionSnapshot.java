package app.model3;

import java.util.List;
import java.util.Calendar;

public class PetitionSnapshot {
    private List petitionIds;
    private List questions;
    private String priority;
    private Calendar dateOrder;
    private String reason;
    private String items;
    private String codes;
    private String comment;
    private String date;
    private String notes;
    private String doctors;

    public PetitionSnapshot(List petitionIds, List questions, String priority, Calendar dateOrder, String reason) {
        this.petitionIds = petitionIds;
        this.questions = questions;
        this.priority = priority;
        this.dateOrder = dateOrder;
        this.reason = reason;
    }

    public String getCodes() {
        return codes;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public Calendar getDateOrder() {
        return dateOrder;
    }

    public String getDoctors() {
        return doctors;
    }

    public String getItems() {
        return items;
    }

    public String getNotes() {
        return notes;
    }

    public List getPetitionIds() {
        return petitionIds;
    }

    public String getPriority() {
        return priority;
    }

    public List getQuestions() {
        return questions;
    }

    public String getReason() {
        return reason;
    }
}
