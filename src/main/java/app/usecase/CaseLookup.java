/*
 * Looks up a case synchronously on the caller's thread: it resolves the form field for the
 * reference key's code, fails with DATA_NOT_FOUND when there is none, and hands the field to the
 * inherited resolveRequest, returning the field and the resulting plan entry together as one
 * AdmissionWithUnit.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.LocalStore;
import app.model3.AdmissionWithUnit;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.PlanEntry;
import app.model3.EpisodeReference;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RecordCoordinator;
import app.util2.DataFetcher;

public class CaseLookup extends ItemResolver {
    private final DataFetcher userProvider;

    public CaseLookup(CachedPatientRepository documentRepository,
                      RecordCoordinator recordCoordinator,
                      LocalStore localStore,
                      CachedRepository cachedRepository,
                      DataFetcher userProvider) {
        // The first four dependencies belong to ItemResolver; only the DataFetcher is kept here,
        // for the code lookup.
        super(documentRepository, recordCoordinator,
            localStore, cachedRepository);

        this.userProvider = userProvider;
    }

    public AdmissionWithUnit fetchCase(EpisodeReference reference, boolean toggleView)
        throws DataSourceException {

        FormField formField = userProvider
            .fetchByCode(reference.getKey().getCode());
        // A missing field is reported as a DataSourceException rather than passed as null into
        // resolveRequest.
        if (formField == null) {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }

        PlanEntry planEntry = super.resolveRequest(formField, reference, toggleView);
        return new AdmissionWithUnit(formField, planEntry);
    }
}
