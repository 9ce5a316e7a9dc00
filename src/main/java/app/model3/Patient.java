/*
 * Holds one patient's identity, contact, insurance and status data as a mutable bean that is
 * filled through setters and read through getters. The insurance object and the hasInsurance flag
 * are stored independently, so neither is derived from the other. isAntecedentsPage is the only
 * method with logic: it compares the page field against a fixed form code.
 */
package app.model3;

import java.util.Calendar;
import java.util.List;

public class Patient {

    private String id, firstName, lastName, page, phone, email, notes, photoUrl;

    private Calendar birthDate;

    private TaskData insurance;

    private String sex;

    /**
     * Each flag stays false until its setter is called. The four flags are independent, and no
     * combination of them is checked.
     */
    private boolean active, deceased, confirmed, verified;

    private List contacts, allergies;

    /**
     * Set separately from insurance, so a patient holding an insurance object can still report
     * hasInsurance as false.
     */
    private boolean hasInsurance;
    private String analysisId;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setContacts(List contacts) {
        this.contacts = contacts;
    }

    public void setHasInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAllergies(List allergies) {
        this.allergies = allergies;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setDeceased(boolean deceased) {
        this.deceased = deceased;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPage() {
        return page;
    }

    public Calendar getBirthDate() {
        return birthDate;
    }

    public String getSex() {
        return sex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public List getContacts() {
        return contacts;
    }

    public String getId() {
        return id;
    }

    public List getAllergies() {
        return allergies;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasInsurance() {
        return hasInsurance;
    }

    public boolean isAntecedentsPage() {
        // page must be set before this call, because equals is invoked on it and a null page
        // throws NullPointerException. The literal is the same form code that the
        // SurgeryCase(String) doc gives as an example.
        return page.equals("Pta_Antecedentes");
    }

    public boolean isDeceased() {
        return deceased;
    }

    public void setInsurance(TaskData insurance) {
        this.insurance = insurance;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * The Calendar reference is stored as passed, so later changes the caller makes to it show
     * through getBirthDate.
     */
    public void setBirthDate(Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public TaskData getInsurance() {
        return insurance;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getAnalysisId() {
        return analysisId;
    }
}
