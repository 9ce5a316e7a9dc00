/*
 * Resolves a plan entry synchronously on the caller's thread. It fetches the worker for the
 * current token and form field and requires a booking for that worker from the patient repository.
 * When an admission id is given, it also resolves the encounter for it. A missing booking or
 * encounter raises DataSourceExceptionWithExtraData carrying DATA_NOT_FOUND and the worker.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.domain.model.DataSourceExceptionWithExtraData;

import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.PlanEntry;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RecordCoordinator;

public class ItemResolver {
    private final CachedPatientRepository tokenStore;
    private final RecordCoordinator store;
    private final LocalStore clientContext;
    private final CachedRepository itemStore;

    public ItemResolver(CachedPatientRepository tokenStore, RecordCoordinator store, LocalStore clientContext, CachedRepository itemStore) {
        this.tokenStore = tokenStore;
        this.store = store;
        this.clientContext = clientContext;
        this.itemStore = itemStore;
    }

    public PlanEntry resolve(FormField formField,
                             String key,
                             String anExternalCode,
                             String anAdmissionId,
                             boolean isCitizen) throws DataSourceException {
        Worker worker = itemStore.fetchDetail(clientContext.getToken(), formField);
        // requireDocument takes the worker, so the worker fetch must come first; a null result
        // means no matching booking.
        Booking booking = tokenStore.requireDocument(worker, formField, key, anExternalCode, anAdmissionId, isCitizen);
        if (booking == null)
            throw new DataSourceExceptionWithExtraData(new ErrorInfo(ErrorCode.DATA_NOT_FOUND), worker);
        // Without an admission id the entry is built with a null encounter, and the encounter
        // lookup is skipped.
        Encounter appointment = null;
        if (anAdmissionId != null) {
            appointment = store.resolvePatient(booking, anAdmissionId);
            if (appointment == null)
                throw new DataSourceExceptionWithExtraData(new ErrorInfo(ErrorCode.DATA_NOT_FOUND), worker);
        }
        return new PlanEntry(worker, booking, appointment);
    }

    /**
     * Maps the reference onto resolve: the first key as key, the third key as external code, the
     * value as admission id, and resolveReference as the isCitizen flag.
     */
    public PlanEntry resolveRequest(FormField formField, EpisodeReference ref, boolean resolveReference) throws DataSourceException {
        return resolve(formField, ref.getKey().getFirstKey(), ref.getKey().getThirdKey(), ref.getValue(), resolveReference);
    }
}
