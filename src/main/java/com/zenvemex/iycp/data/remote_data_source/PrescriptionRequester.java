/*
 * Declares one remote call that sends a JSON body for a center, patient and episode and returns an
 * Encounter, reporting failures as DataSourceException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Encounter;

/**
 * Remote request returning an {@link Encounter}.
 */
public interface PrescriptionRequester {

    Encounter request(
            String centerId,
            String patientId,
            JsonParams body,
            String episodeId,
            boolean filterByGender,
            boolean isOutpatient) throws DataSourceException;
}
