/*
 * Turns admission API responses into Booking objects. PatientParser parses patient data using the
 * patientId stored by setPatientId. Episode data becomes an appointment through the handler that
 * DepartmentRouter.route picks for the episode's area. mapResponse and toRehabEpisode accept
 * either a wrapped patient object or patient fields at the top level, while toEpisodes builds bare
 * bookings for each element of a list.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class AdmissionMapper extends ResponseMapper {
    private final PatientParser patientProvider;
    private final DepartmentRouter areaFactory;
    /**
     * Read by mapResponse and toRehabEpisode, so setPatientId must be called first; until then the
     * parser receives null.
     */
    private String patientId;

    public AdmissionMapper(PatientParser patientProvider, DepartmentRouter areaFactory) {
        this.patientProvider = patientProvider;
        this.areaFactory = areaFactory;
    }

    @Override
    public Booking mapResponse(JsonParams json) throws DataSourceException {
        JsonParams patientParams = json.hasKey("patient") ? json.getObject("patient") : json;
        Booking booking = patientProvider.parsePatient(patientId, patientParams);
        // An activeEpisode key whose object renders to an empty string counts as no episode, and
        // the booking is left without an appointment.
        if (json.hasKey("activeEpisode") && !StringUtils.isEmpty(json.getObject("activeEpisode").toString())) {
            JsonParams episode = json.getObject("activeEpisode");
            booking.setAppointment(areaFactory.route(episode.getOptionalString("area")).request(booking.getKey2(), booking.getId(), episode, null, false, false));
        }

        return booking;
    }

    /**
     * Each element becomes a new Booking with the given nhc as patient id. The patient parser is
     * not used here, so getKey2 and getId are read from a freshly constructed Booking.
     */
    public List toEpisodes(String nhc, JsonArrayWrapper json) throws DataSourceException {
        List bookings = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            JsonParams params = json.getObject(i);
            Booking booking = new Booking();
            booking.setPatientId(nhc);
            booking.setNhc(params.getString("nhc"));
            booking.setAppointment(areaFactory.route(params.getOptionalString("area")).request(booking.getKey2(), booking.getId(), params, null, false, false));
            bookings.add(booking);
        }

        return bookings;
    }

    public Booking toRehabEpisode(JsonParams json) throws DataSourceException {
        JsonParams patientParams = json.hasKey("patient") ? json.getObject("patient") : json;
        Booking booking = patientProvider.parsePatient(patientId, patientParams);
        // The area is fixed instead of read from the JSON, and the whole response, not the patient
        // sub-object, is passed as the episode data.
        booking.setAppointment(areaFactory.route("Pase de Rehabilitacion")
                .request(booking.getKey2(), booking.getId(), json, null, false, false));

        return booking;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

}
