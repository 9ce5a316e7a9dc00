package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.mapper.AppointmentMapper;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.util2.CollectionUtils;
import app.util2.ItemVisibilityChecker;
import app.util2.ListConverter;

import java.util.List;

/**
 * The type Combined item repository.
 */
public class CombinedItemRepository {


    private final RemoteListDataSource remoteList;

    private final MedicalRecordRepository medicalRecords;

    private final HistoryRecordRepository historyRecords;

    /**
     * Instantiates a new Combined item repository.
     *
     * @param remoteList          the remote list data source
     * @param database            the database
     * @param converter           the converter
     * @param appointmentMapper   the appointment mapper
     */
    CombinedItemRepository(RemoteListDataSource remoteList,
                           CasiopeaRoomDatabase database,
                           ListConverter converter,
                           AppointmentMapper appointmentMapper) {
        this.remoteList = remoteList;
        // Both repositories use DAOs from the same database and share the converter and mapper.
        this.medicalRecords = new MedicalRecordRepository(database.getMedicalRecordDao(), converter, appointmentMapper);
        this.historyRecords = new HistoryRecordRepository(database.getHistoryRecordDao(), converter, appointmentMapper);
    }

    /**
     * The local copy is returned unless force is set, the list is empty, or its first record
     * reports fresh. Only the first record is checked.
     */
    private List resolveRemoteItems(boolean force, String code, FormField itemId, String itemId1, List stubList) throws DataSourceException {
        List stubs = medicalRecords.getAllergies(itemId1, stubList);
        if(!force && !CollectionUtils.isEmptyList(stubs) && !((MedicalRecord) stubs.get(0)).isFresh()) {
            return stubs;
        }
        // The category id is always 0 here.
        List complete = remoteList.fetchItems(code, itemId, itemId1, 0);
        // The records are saved and then read back, so callers get the stored, stub-filtered list,
        // not the remote one.
        medicalRecords.saveRecords(itemId1, complete);
        return medicalRecords.getAllergies(itemId1, stubList);
    }

    /**
     * Same rule as resolveRemoteItems, but records are keyed by the booking id.
     */
    private List resolveItemsByParent(boolean force, String code, Booking itemId, String itemId1, FormField type, List stubList) throws DataSourceException {
        List stubs = historyRecords.findAllRecords(itemId.getId(), stubList);
        if(!force && !CollectionUtils.isEmptyList(stubs) && !((MedicalRecord) stubs.get(0)).isFresh()) {
            return stubs;
        }
        // The category id is always 0 here.
        List complete = remoteList.fetchItemsForParent(code, itemId, itemId1, type, 0);
        historyRecords.saveAll(itemId.getId(), complete);
        return historyRecords.findAllRecords(itemId.getId(), stubList);
    }

    /**
     * Find note.
     *
     * @param itemId the item id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    public MedicalRecord findNote(String itemId) throws DataSourceException {
        return medicalRecords.getAllergy(itemId);
    }

    /**
     * Find form.
     *
     * @param itemId the item id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    public MedicalRecord findForm(String itemId) throws DataSourceException {
        return historyRecords.findAllergy(itemId);
    }

    /**
     * Load items.
     *
     * @param force     the force
     * @param code      the code
     * @param field     the field
     * @param itemId    the booking
     * @param itemId1   the appointment
     * @param itemId2   the item id
     * @param stubList   the stub list
     * @return the items
     * @throws DataSourceException the data source exception
     */
    public List loadItems(boolean force, String code, FormField field, Booking itemId, Encounter itemId1, String itemId2, List stubList) throws DataSourceException {
        // The checker chooses the store. Records go by booking id or by appointment code, and
        // itemId1 is dereferenced only in the second case.
        if (new ItemVisibilityChecker().isVisible(itemId, itemId1)) {
            return resolveItemsByParent(force, code, itemId, itemId2, field, stubList);
        } else {
            return resolveRemoteItems(force, code, field, itemId1.getCode(), stubList);
        }
    }

    /**
     * Find remote note.
     *
     * @param itemId the item id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    public MedicalRecord findRemoteNote(String itemId) throws DataSourceException {
        return medicalRecords.getMedicalBackground(itemId);
    }

    /**
     * Find remote form.
     *
     * @param itemId the item id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    public MedicalRecord findRemoteForm(String itemId) throws DataSourceException {
        return historyRecords.findBackground(itemId);
    }

    /**
     * Find item by key.
     *
     * @param itemId    the booking
     * @param itemId1      the item id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    public MedicalRecord findItem(Booking itemId, String itemId1) throws DataSourceException {
        // Uses the booking's own appointment for the same check as loadItems.
        if (new ItemVisibilityChecker().isVisible(itemId, itemId.getAppointment())) {
            return historyRecords.findByKey(itemId1);
        } else {
            return medicalRecords.getRecord(itemId1);
        }
    }

    /**
     * Fetch related items, without the given one.
     *
     * @param field   the field
     * @param itemId    the booking
     * @param allergy  the item
     * @param itemId1  the item id 1
     * @param categoryId  the category id
     * @return the list
     * @throws DataSourceException the data source exception
     */
    public List fetchRelated(FormField field, Booking itemId, MedicalRecord allergy, String itemId1, int categoryId) throws DataSourceException {
        // The item's section selects the fetcher, and its tag and note become the title and note.
        List itemes = remoteList.fetchByType(allergy.getSection(), itemId1, field, itemId.getId(), allergy.getTag(), allergy.getNote(), categoryId);
        // Removes the first element equal to the given item. A non-empty result must be mutable.
        itemes.remove(allergy);
        return itemes;
    }
}
