/*
 * Moves stored drafts out to the other repositories and clears them, running on the caller's
 * thread with no executor. sync first pulls the daily records, then pushes the recent ones, and
 * then purges old entries. syncAndClose does the same and then clears the record store. A
 * DataSourceException from pushRecords or purgeOldEntries ends the sequence early, so the steps
 * after it are skipped.
 */
package app.clinical;

import app.mapper.FormDraft;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Use case for moving stored records into the repositories and cleaning them up
 * 
 * @see RecordSyncerFactory
 * @see RecordSyncerInjector
 */
public class RecordSyncer {

    RepositoryFacade reportRepository;
    PetitionListRepository pathwayService;
    ClinicalDataRepository backgroundService;
    ScribeDataRepository recordRepository;

    RecordSyncer() {
        // Prevents instantiation outside of package
    }

    private void pushRecords() throws DataSourceException {
        // Each record from listRecent gets both removeEntry and deleteEntry, in that order.
        List<FormDraft> uploadedRecords = recordRepository.listRecent();

        for (FormDraft record : uploadedRecords) {
            recordRepository.removeEntry(record);
            recordRepository.deleteEntry(record);
        }
    }

    private void pullRecords() {
        // For every daily record, the report is saved from pending before the background records,
        // key and pathway setting for the same phone, zip code and city are updated. clearKey
        // takes only phone and city.
        List<FormDraft> offlineRecords = recordRepository.listDaily();

        for (FormDraft record : offlineRecords) {
            reportRepository.saveFromPending(record);
            backgroundService.removeRecords(record.getPhone(), record.getZipCode(), record.getCity());
            reportRepository.clearKey(record.getPhone(), record.getCity());
            pathwayService.saveSetting(record.getPhone(), record.getZipCode(),record.getCity());
        }

    }

    /**
     * Fixed order: pull, push, then purge.
     */
    public void sync() throws DataSourceException {
        pullRecords();
        pushRecords();

        recordRepository.purgeOldEntries();
    }

    /**
     * clearAll is reached only if sync finishes without throwing.
     */
    public void syncAndClose() throws DataSourceException {
        sync();
        recordRepository.clearAll();
    }
}
