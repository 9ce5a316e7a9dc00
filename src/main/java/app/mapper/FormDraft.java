/*
 * Holds a mutable form draft made of contact fields, a timestamp, a label, an optional priority,
 * flags and a raw list of FormItem objects. Plain setters and getters carry the scalar fields.
 * setItemValue, getFormType and hasMedicalForm instead read or write the position stored in a
 * FormItem inside items. items starts as null, so setItems must run before any of those three
 * calls, or List.get on null throws NullPointerException.
 */
package app.mapper;

import java.util.List;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.model3.FormItem;

public class FormDraft {
    private String name;
    private String phone;
    private String address;
    private String city;
    private String zipCode;
    private long timestamp;
    /**
     * Raw list whose entries are cast to FormItem when read; the medical form entry is found at
     * ScribeSection.MEDICAL_FORM's ordinal.
     */
    private List items;
    private String reference;
    private String label;
    /**
     * Boxed, so a draft can carry no priority at all (null).
     */
    private Integer priority;
    private boolean urgent;
    private boolean active;
    private String notes;

    public FormDraft() {
    }

    /**
     * The first argument is a list index and the second becomes that item's position. An index
     * outside 0..size-1 throws IndexOutOfBoundsException, and a non-FormItem entry throws
     * ClassCastException.
     */
    public void setItemValue(int position, int value) {
        FormItem formItem = (FormItem) items.get(position);
        formItem.setPosition(value);
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getReference() {
        return reference;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The list needs at least MEDICAL_FORM.ordinal()+1 entries; for example, ordinal 2 needs three
     * items or List.get throws.
     */
    public int getFormType() {
        FormItem formItem = (FormItem) items.get(ScribeSection.MEDICAL_FORM.ordinal());
        return formItem.getPosition();
    }

    public String getZipCode() {
        return city;
    }

    public String getNotes() {
        return notes;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Uses the same lookup as getFormType, then lets MedicalStatus decide whether that stored
     * position counts as confirmed.
     */
    public boolean hasMedicalForm() {
        FormItem formItem = (FormItem) items.get(ScribeSection.MEDICAL_FORM.ordinal());
        return MedicalStatus.isConfirmedStatus(formItem.getPosition());
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * items, reference, active and notes keep their defaults (null, null, false, null), so the
     * item-based methods still need setItems afterwards.
     */
    public FormDraft(String name, String phone, String address, String city, String zipCode, String label,
                     long timestamp, Integer priority, boolean urgent) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.city = city;
        this.zipCode = zipCode;
        this.timestamp = timestamp;
        this.label = label;
        this.priority = priority;
        this.urgent = urgent;
    }
}
