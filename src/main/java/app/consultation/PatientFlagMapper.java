/*
 * Turns a SurgeryEpisode's boolean states into an ordered list of PatientFlag values. Emergency
 * and archived exclude each other: emergency gives HOSPITALIZED, or else archived gives AMBULANT.
 * Four checks always apply, and isScheduler chooses between the ALLERGIES check and seven others.
 * Example: an emergency episode seen by the scheduler with isLocked2 true and nothing else set
 * gives [HOSPITALIZED, ALLERGIES].
 */
package app.consultation;

import app.model3.SurgeryEpisode;

import java.util.ArrayList;
import java.util.List;

public class PatientFlagMapper {
    public List mapFlags(SurgeryEpisode episode, boolean isScheduler) {
        List values = new ArrayList();
        if (episode.isEmergency()) {
            values.add(PatientFlag.HOSPITALIZED);
        } else if (episode.isArchived2()) {
            values.add(PatientFlag.AMBULANT);
        }
        if (episode.isAnesthesiaDone()) {
            values.add(PatientFlag.ANTICOAGULANT);
        }
        if (episode.isClosed2()) {
            values.add(PatientFlag.DIABETIC);
        }
        if (episode.isPreopDone()) {
            values.add(PatientFlag.LATEX_ALLERGY);
        }
        // The scheduler branch never adds the seven flags below, and the other branch never adds
        // ALLERGIES.
        if (isScheduler) {
            if (episode.isLocked2()) {
                values.add(PatientFlag.ALLERGIES);
            }
        } else {
            if (episode.isCancelledFlag()) {
                values.add(PatientFlag.IN_EMERGENCY_ROOM);
            }
            if (episode.isReviewed3()) {
                values.add(PatientFlag.APPROVED_FOR_ANASTASIA);
            }
            if (episode.isSigned()) {
                values.add(PatientFlag.WITH_CANCER);
            }
            if (episode.isNeedsReview()) {
                values.add(PatientFlag.PATIENT_PORTAL);
            }
            if (episode.isValidated()) {
                values.add(PatientFlag.ASA);
            }
            if (episode.isPrinted2()) {
                values.add(PatientFlag.PRIVATE);
            }
            if (episode.isTransferred()) {
                values.add(PatientFlag.PATIENT_BY_CHOICE);
            }
        }
        return values;
    }
}
