/*
 * Pass-through over SessionRepository: each method forwards its arguments unchanged and returns
 * the repository's result. Mapping and errors therefore come from there, including the
 * DataSourceException that the two getters may throw.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CodeLabel;
import app.model3.FormField;
import app.model3.ValueHolder;

public class TreatmentSource {

    private final SessionRepository sessionRepository;

    public TreatmentSource(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public CodeLabel getSession(FormField field) throws DataSourceException{
        return sessionRepository.fetchSession(field);
    }

    public ValueHolder getTreatment(FormField field, String patientID, String subAggregateId, String encounterId) throws DataSourceException{
        return sessionRepository.fetchTreatment(field, patientID,subAggregateId,encounterId);
    }

    public void sendTreatment(FormField field, String patientID, String subAggregateId, String encounterId) {
        sessionRepository.sendTreatment(field,patientID,subAggregateId,encounterId);
    }
}
