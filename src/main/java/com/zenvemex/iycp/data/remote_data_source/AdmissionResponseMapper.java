/*
 * Converts one admission JSON object into a CaseFile by copying each named field one-to-one onto
 * its setter. The admission date is the only field that gets transformed, parsed from text into a
 * Calendar. As a ResponseMapper it supplies the per-object step, and the inherited machinery
 * decides when mapResponse runs.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CaseFile;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class AdmissionResponseMapper extends ResponseMapper<CaseFile> {

    @Override
    public CaseFile mapResponse(JsonParams params) throws DataSourceException {
        CaseFile admission = new CaseFile();
        admission.setPetitionerServiceId(params.getOptionalString("petitionerServiceId"));
        admission.setPetitionerService(params.getOptionalString("petitionerService"));
        admission.setPetitionerDoctor(params.getOptionalString("petitionerDoctor"));
        admission.setPetitionerDoctorId(params.getOptionalString("petitionerDoctorId"));
        admission.setIsolationReason(params.getOptionalString("isolationReason"));
        admission.setAccommodation(params.getOptionalString("accommodation"));
        admission.setProcedureType(params.getOptionalString("procedureType"));
        // The date is optional: when the admissionDate text is absent or empty the setter is never
        // called, so the CaseFile keeps whatever its constructor left there. A present value is
        // parsed with the ISO8601_NO_ZONE_DATE pattern.
        String dateText = params.getOptionalString("admissionDate");
        if (!StringUtils.isEmpty(dateText)) {
            Calendar calendar = CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, dateText);
            admission.setAdmissionDate(calendar);
        }
        admission.setArea(params.getOptionalString("area"));
        admission.setAreaType(params.getOptionalString("areaType"));
        admission.setAdmissionType(params.getOptionalString("admissionType"));
        admission.setReasonAdmissionId(params.getOptionalString("reasonAdmissionId"));
        // The four flags are read with getBoolean rather than through an optional getter like the
        // surrounding string fields.
        admission.setEditable(params.getBoolean("editable"));
        admission.setShowCancelButton(params.getBoolean("showCancelButton"));
        admission.setCancellableRequest(params.getBoolean("cancellableRequest"));
        admission.setShowSecondResponsible(params.getBoolean("showSecondResponsible"));
        admission.setSecondResponsible(params.getOptionalString("secondResponsible"));
        admission.setSecondResponsibleId(params.getOptionalString("secondResponsibleId"));
        admission.setSecondResponsibleSectionId(params.getOptionalString("secondResponsibleSectionId"));
        admission.setSecondResponsibleRole(params.getOptionalString("secondResponsibleRole"));
        admission.setNursingUnitId(params.getOptionalString("nursingUnitId"));
        return admission;
    }
}
