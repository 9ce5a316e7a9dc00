/*
 * Assembles a BookingEntry by calling the repositories directly rather than through a
 * TaskExecutor. It requires the Booking from CachedPatientRepository and resolves the Encounter
 * for that booking and code3 through RecordCoordinator. It then finds the MedicalRecord for
 * reportId in CombinedItemRepository. A null booking becomes a DataSourceException with
 * DATA_NOT_FOUND, so callers see a missing document as an error.
 */
package app.usecase;

import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.BookingEntry;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CombinedItemRepository;
import app.repository.CachedPatientRepository;
import app.repository.RecordCoordinator;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordLoader {

    private final CachedPatientRepository docRepo;
    private final RecordCoordinator coordinator;
    private final CombinedItemRepository combinedRepo;

    public RecordLoader(CachedPatientRepository repo, RecordCoordinator patientResolver, CombinedItemRepository combinedRepo) {
        this.docRepo = repo;
        this.coordinator = patientResolver;
        this.combinedRepo = combinedRepo;
    }

    public BookingEntry loadRecord(Worker location, FormField form, String itemId, String code2, String code3, String reportId) throws DataSourceException {
        Booking booking = docRepo.requireDocument(location, form, itemId, code2, code3, false);
        if (booking == null) {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        Encounter patient = coordinator.resolvePatient(booking, code3);
        MedicalRecord courseModule = combinedRepo.findItem(booking, reportId);
        return new BookingEntry(booking, patient, courseModule);
    }

}
