package app.appointment;

import app.model3.PatientSummary;

/**
 * Looks up slots for a patient case and reports them to a callback.
 */
public interface SlotSearch {

    /**
     * Implementations name these parameters differently. Their position, not their name, fixes
     * their meaning.
     */
    void lookup(String surname, String firstname, String middlename, String serverId,
                String centerId, String planId, PatientSummary summary, SlotSearchCallback callback);
}
