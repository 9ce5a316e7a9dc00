/*
 * Contract for starting petition creation from many booking, patient and filter inputs, reporting
 * through a PetitionCallback that adds full and partial success to ErrorListener's error path.
 */
package app.appointment;

import java.util.ArrayList;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.VisitFilters;
import app.model3.Worker;

import app.usecase.ErrorListener;

public interface PetitionCreator {

    interface PetitionCallback extends ErrorListener {
        /**
         * In PetitionCreatorImpl this receives the doctors and results when the schedule was
         * fetched but the following item sync threw.
         */
        void onPartialSuccess(List doctors, List results);

        void onSuccess(List doctors, List results);
    }

    void createPetition(FormField unit, Booking request, String centerId, Encounter appointment, Worker state, PatientSummary session, ValoratorService timeSlot, ValoratorUser filter, ClinicalRecord area, VisitFilters center, String sectionId, String intervalId, ArrayList department, List doctorId, PetitionCallback callback);
}
