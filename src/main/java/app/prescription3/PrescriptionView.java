/*
 * Screen contract for the prescription detail page, driven by PrescriptionPresenter. The presenter
 * decides which value each setter receives: setDosage gets the formatted validity date,
 * setFrequency the creation date, setDoctor the dose and setPharmacy the frequency.
 */
package app.prescription3;

import java.util.List;

import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EmptyPrescription;
import app.model3.FormField;
import app.model3.Worker;

import app.consultation.DetailView;

public interface PrescriptionView extends BaseView, DetailView
{
    void clearView();
    
    void hideAlert();
    
    void hideInfo();
    
    void hideNote();
    
    void finishView();
    
    /**
     * Arguments are, in order, department code, patient code, episode code, session key and
     * prescription id.
     */
    void openDetails(final String p0, final String p1, final String p2, final String p3, final String p4);
    
    void setDosage(final String p0);
    
    void setDoctor(final String p0);
    
    void setFrequency(final String p0);
    
    void setInstructions(final String p0);
    
    void setNote(final String p0);
    
    void setPeriod(final String p0);
    
    void setPharmacy(final String p0);
    
    void setStatus(final FormField.FieldCategory p0, final String p1);
    
    void setTitle(final String p0);
    
    void showCheckmark();
    
    void showDetails(final EmptyPrescription p0);
    
    void showDuration(final String p0);
    
    void showNotes(final List p0);
    
    void showPlaceholder();
    
    void showPrescription(final FormField p0, final Booking p1, final Encounter p2, final Worker p3);
    
    void showRefresh();
    
    void showWarning();
}
