/*
 * Builds a LabeledEpisode from one response object. The booking is mapped by the injected
 * AdmissionMapper, and the detail is the "value" of the first element of the Get_DetailIndicator
 * array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Booking;
import app.model3.LabeledEpisode;
import app.model3.NamedValue;

public class DetailIndicatorMapper {
    private final AdmissionMapper service;

    DetailIndicatorMapper(AdmissionMapper service) {
        this.service = service;
    }

    public NamedValue mapDetailIndicator(JsonArrayWrapper array) throws DataSourceException {
        NamedValue response = new NamedValue();
        // Only element 0 is read, and any further elements of the array are ignored.
        response.setValue(array.getObject(0).getString("value"));
        return response;
    }

    public LabeledEpisode getIndicatorDetail(String patientSummary, JsonParams object) throws DataSourceException {
        // The patient id is set on the shared mapper before mapResponse runs, so this order must
        // be kept.
        this.service.setPatientId(patientSummary);
        Booking episode = this.service.mapResponse(object);
        NamedValue detail = mapDetailIndicator(object.getArray("Get_DetailIndicator"));
        return new LabeledEpisode(episode, episode.getAppointment(), detail);
    }
}
