/*
 * Receives a slot lookup's result in one call, or its DataSourceException.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.ClinicalRecord;
import app.model3.GroupedItem;
import app.model3.PatientSummary;

public interface SlotSearchCallback {

    /**
     * The third argument carries newly loaded doctors in the filtered lookup and null in the plain
     * one; both lookup services in this package pass true as the last argument.
     */
    void onSlotsFound(AdmissionWithUnit caseInfo, ClinicalRecord context, List slotRanges,
                      List filteredSlotRanges, List sections, PatientSummary summary,
                      List sectionsByPlan, List centers, Integer defaultPlanId,
                      Integer defaultCenterId, GroupedItem defaultDoctorId, boolean isAppointment);

    void onError(DataSourceException exception);
}
