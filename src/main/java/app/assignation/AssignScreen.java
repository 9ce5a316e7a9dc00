/*
 * Contract a host uses to start an assignment dialog and hear its outcome: bindAssignment passes
 * in the inputs and callbacks, and showPatientInfo pushes a patient into the dialog.
 */
package app.assignation;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.Worker;

public interface AssignScreen {

    void showPatientInfo(GroupedItem patient);

    void bindAssignment(Worker request,
                        FormField episodeInfo,
                        Booking assignParams,
                        Encounter filter,
                        AssignCallbacks callbacks);


    interface AssignCallbacks {

        /**
         * AssignDialogView fills selectedDoctor and passes null as secondDoctor;
         * AssignSimpleDialogView does the reverse.
         */
        void onAssignConfirmed(EpisodeReference selectedPatient,
                               SelectOption selectedDoctor,
                               SelectOption secondDoctor);

        void onDoctorAssigned(Booking params);

    }

}
