package app.appointment;

import java.util.ArrayList;
import java.util.List;

import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.FormField;
import app.model3.Note2;
import app.model3.Option2;
import app.model3.PatientSummary;
import app.model3.VisitFilters;
import app.model3.Worker2;

import app.usecase.ErrorListener;

public interface PetitionCreator {

    /**
     * In PetitionCreatorImpl, onPartialSuccess means the schedule list was fetched but the
     * follow-up item sync failed. Both methods receive the same doctors and results lists.
     */
    interface PetitionCallback extends ErrorListener {
        void onPartialSuccess(List doctors, List results);

        void onSuccess(List doctors, List results);
    }

    void createPetition(FormField unit, Booking request, String centerId, Appointment2 appointment, Worker2 state, PatientSummary session, Note2 timeSlot, Option2 filter, ClinicalRecord area, VisitFilters center, String sectionId, String intervalId, ArrayList department, List doctorId, PetitionCallback callback);
}
