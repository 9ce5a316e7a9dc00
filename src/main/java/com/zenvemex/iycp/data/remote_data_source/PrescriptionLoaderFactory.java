/*
 * Static creation hook that forwards its six dependencies, in the same order, to the
 * package-private PrescriptionLoader constructor.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.EventListener;
import app.events.LocalStore;
import app.repository.ListDataSource;
import app.usecase.StateSaver;

public abstract class PrescriptionLoaderFactory implements dagger.internal.Factory {
    public static PrescriptionLoader create(ListDataSource centerRepository,
                                            LocalStore userSession,
                                            EventListener analytics,
                                            StateSaver eventLogger,
                                            PatientParser patientMapper,
                                            DepartmentRouter alertRepository) {
        // patientMapper becomes the loader's PatientParser, the one buildPrescription uses to
        // parse each booking.
        return new PrescriptionLoader(centerRepository, userSession, analytics, eventLogger, patientMapper, alertRepository);
    }
}
