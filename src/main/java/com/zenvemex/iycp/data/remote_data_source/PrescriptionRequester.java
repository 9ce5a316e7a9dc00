package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Appointment2;

/**
 * Remote request returning an {@link Appointment2}.
 */
public interface PrescriptionRequester {

    /**
     * Declares DataSourceException, so remote failures must be handled by callers; both boolean
     * flags are supplied per call.
     */
    Appointment2 request(
            String centerId,
            String patientId,
            JsonParams body,
            String episodeId,
            boolean filterByGender,
            boolean isOutpatient) throws DataSourceException;
}
