/*
 * Decides which photo actions apply to an encounter and a form field. collectAll returns every
 * matching action, while collectItems only reports whether at least one applies. Both entry points
 * reset the shared items field, and each add method appends to it.
 */
package app.util2;

import java.util.Objects;

import app.model3.Encounter;
import app.model3.Department;
import app.model3.FormField;
import app.model3.PhotoAction;

import java.util.ArrayList;
import java.util.List;

public class ReportItemCollector {
    /**
     * Null until collectAll or collectItems runs, so an add method called earlier throws
     * NullPointerException.
     */
    List items;

    public boolean addCreatePhoto(boolean hasPhoto) {
        if (hasPhoto) {
            items.add(PhotoAction.CREATE_PHOTO);
            return true;
        }
        return false;
    }

    public boolean addCreateVideo(FormField field) {
        if (field.isRequired()) {
            items.add(PhotoAction.CREATE_VIDEO);
            return true;
        }
        return false;
    }

    public List collectAll(FormField field, Encounter appointment, boolean hasPhoto) {
        // Rehabilitation encounters get no actions. A null encounter is still checked against the
        // field and photo flag.
        if (appointment == null || !Department.isRehabilitation(appointment.getName())) {
            items = new ArrayList();
            // All four checks run, so the list keeps the order video, photo, hematuria,
            // chemotherapy.
            addCreateVideo(field);
            addCreatePhoto(hasPhoto);
            addHematuria(field);
            addChemotherapy(appointment, field);
            return items;
        }
        return new ArrayList();
    }

    public boolean addChemotherapy(Encounter appointment, FormField field) {
        if (appointment == null || !Objects.equals(appointment.getName(), "Hospital De Dia") || !field.isRequired()) {
            return false;
        }
        items.add(PhotoAction.CHEMOTHERAPY);
        return true;
    }

    public boolean addHematuria(FormField field) {
        if (field.isRequired()) {
            items.add(PhotoAction.HEMATURIA);
            return true;
        }
        return false;
    }

    public boolean collectItems(FormField postField, Encounter generatedPatient, boolean hasPhoto, Department.PatientType type) {
        items = new ArrayList();
        // Rehabilitation encounters and remote patient types never qualify.
        if (generatedPatient != null && Department.isRehabilitation(generatedPatient.getName()) || Department.PatientType.isRemote(type)) {
            return false;
        }
        // Stops at the first check that adds an item, so items holds at most one entry after this
        // method.
        if (addCreateVideo(postField) || addCreatePhoto(hasPhoto) || addHematuria(postField) || addChemotherapy(generatedPatient, postField)) {
            return true;
        }
        return false;
    }
}
