/*
 * Entries are keyed by a string plus a MedicalSection label. AppointmentMapper converts each item,
 * and ListConverter maps whole lists. Reads return null when the DAO returns null, and saveAll
 * replaces everything under a key in one DAO call.
 */
package app.repository;

import app.dao.ProtectedKeyedDao;
import app.mapper.AppointmentMapper;
import app.model.ItemHolderAlt;
import app.model.TaskItem;
import app.model3.MedicalRecord;
import app.model3.MedicalSection;
import app.util2.CollectionUtils;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes allergy and medical background records through the DAO. It converts between
 * stored holders and MedicalRecord models.
 */
class HistoryRecordRepository {
    private final ProtectedKeyedDao api;
    private final ListConverter transformer;
    private final AppointmentMapper converter;

    public HistoryRecordRepository(ProtectedKeyedDao api, ListConverter transformer, AppointmentMapper converter) {
        this.api = api;
        this.transformer = transformer;
        this.converter = converter;
    }

    MedicalRecord findAllergy(String field2) throws DataSourceException {
        // Looks up the single ALLERGY entry for field2; findBackground uses findByKeysOrdered
        // instead.
        ItemHolderAlt response = api.findByKeys(field2, MedicalSection.ALLERGY.getLabel());
        if(response == null) return null;
        return converter.toModel(response.getItem());
    }

    /**
     * Covers both ALLERGY and MEDICAL_BACKGROUND. When CollectionUtils reports the preselection
     * empty, every entry in those sections is read; otherwise only entries matching
     * field3Preselect are read.
     */
    public List findAllRecords(String field2, List field3Preselect) throws DataSourceException {
        List<ItemHolderAlt> response;
        if(CollectionUtils.isEmptyList(field3Preselect)){
            response = api.findAllIn(field2, Arrays.asList(MedicalSection.ALLERGY.getLabel(), MedicalSection.MEDICAL_BACKGROUND.getLabel()));
        } else {
            response = api.findAllMatching(field2, Arrays.asList(MedicalSection.ALLERGY.getLabel(), MedicalSection.MEDICAL_BACKGROUND.getLabel()), field3Preselect);
        }
        if(response == null) return null;
        // toRecord ignores the index that mapList supplies, and each holder's item goes through
        // converter.toModel.
        return  transformer.mapList(response, (index, obj) -> toRecord(index, (ItemHolderAlt) obj));
    }

    MedicalRecord findBackground(String field2) throws DataSourceException {
        ItemHolderAlt response = api.findByKeysOrdered(field2, MedicalSection.MEDICAL_BACKGROUND.getLabel());
        if(response == null) return null;
        return converter.toModel(response.getItem());
    }

    public MedicalRecord findByKey(String key) throws DataSourceException {
        ItemHolderAlt result = api.findByKey(key);
        if (result == null) return null;
        return converter.toModel(result.getItem());
    }

    /**
     * Two passes: each MedicalRecord becomes a TaskItem carrying the key and the index that
     * mapList supplies, then each TaskItem is wrapped in a new ItemHolderAlt before replace swaps
     * out the stored set for that key.
     */
    public void saveAll(String key, List records) throws DataSourceException {
        List<TaskItem> itemList = transformer.mapList(records, (index, obj) -> toView(key, index, (MedicalRecord)obj));
        List<ItemHolderAlt> entries = transformer.mapList(itemList, (index, obj) -> wrapEntry(index, (TaskItem) obj));
        api.replace(key, entries);
    }

    private MedicalRecord toRecord(int i, ItemHolderAlt entry) throws DataSourceException {
        return converter.toModel(entry.getItem());
    }

    private TaskItem toView(String key, int i, MedicalRecord dto) {
        return converter.toDto(dto, i, key);
    }

    /**
     * The index is unused, and each call builds a new holder, so no stored holder is reused.
     */
    private ItemHolderAlt wrapEntry(int i, TaskItem item) {
        return wrapNew(item);
    }

    private ItemHolderAlt wrapNew(TaskItem item) {
        ItemHolderAlt entry = new ItemHolderAlt();
        entry.setItem(item);
        return entry;
    }
}
