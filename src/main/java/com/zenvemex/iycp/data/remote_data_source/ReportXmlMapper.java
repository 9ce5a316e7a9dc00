/*
 * Pulls report text out of JSON, and turns a report XML response into an ObjectEntry by mapping
 * the booking through an AdmissionMapper.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.ObjectEntry;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ReportXmlMapper {
    private final AdmissionMapper service;

    public ReportXmlMapper(AdmissionMapper mapper) {
        this.service = mapper;
    }

    public String extractReportContent(JsonParams json) throws DataSourceException {
        // documentContent takes priority when present; otherwise the text is read from the report
        // key.
        if (json.has("documentContent")) {
            return json.getString("documentContent");
        }
        String reportKey = "report";
        return json.getString(reportKey);
    }

    public ObjectEntry toReportXml(String patientId, JsonParams json) throws DataSourceException {
        // The patient id is stored on the shared mapper before mapping, so that mapper keeps the
        // last patient id after each call.
        service.setPatientId(patientId);
        Booking booking = service.mapResponse(json);
        return new ObjectEntry(booking, booking.getAppointment(), json.getString("Get_ReportXml"));
    }
}
