/*
 * Loads and saves a patient's allergy and medical background records through a keyed store,
 * turning stored ItemHolder wrappers into MedicalRecord models with the mapper. Reads look records
 * up by patient id plus a section label, or by a single key, and return null when nothing is
 * found. Saving maps each record to a TaskItem, wraps it, and hands the whole list to the store in
 * one replace call.
 */
package app.repository;

import app.dao.KeyedDao;
import app.mapper.AppointmentMapper;
import app.model.ItemHolder;
import app.model.TaskItem;
import app.model3.MedicalRecord;
import app.model3.MedicalSection;
import app.util2.CollectionUtils;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes allergy and medical background records.
 */
class MedicalRecordRepository {
    private final KeyedDao api;
    private final ListConverter scheduler;
    private final AppointmentMapper mapper;

    MedicalRecordRepository(KeyedDao api, ListConverter scheduler,
                                   AppointmentMapper mapper) {
        this.api = api;
        this.scheduler = scheduler;
        this.mapper = mapper;
    }

    /**
     * The index supplied by mapList is ignored, and only the wrapped item is mapped.
     */
    private MedicalRecord toModel(int index, ItemHolder dto) throws DataSourceException {
        return mapper.toModel(dto.getItem());
    }

    /**
     * The index is the record's position in the list being saved and is passed into the TaskItem.
     */
    private TaskItem toRequest(String patientId, int index, MedicalRecord taskItem) {
        return mapper.toDto(taskItem, index, patientId);
    }

    private ItemHolder wrapRequest(int index, TaskItem dto) {
         return wrapPayload(dto);
    }

    private ItemHolder wrapPayload(TaskItem dto) {
        ItemHolder request = new ItemHolder();
        request.setItem(dto);
        return request;
    }

    MedicalRecord getAllergy(String id) throws DataSourceException {
        ItemHolder result = api.findByKeys(id, MedicalSection.ALLERGY.getLabel());
        if (result == null) {
            return null;
        }
        return mapper.toModel(result.getItem());
    }

    /**
     * With an empty filter list, both sections are fetched whole. Otherwise the store narrows the
     * same two sections by the given list. Results keep the store's order.
     */
    public List getAllergies(String id, List list) throws DataSourceException {
        List results;
        if (CollectionUtils.isEmptyList(list)) {
            results = api.findAllIn(id, Arrays.asList(
                    MedicalSection.ALLERGY.getLabel(), MedicalSection.MEDICAL_BACKGROUND.getLabel()));
        } else {
            results = api.findAllMatching(id, Arrays.asList(
                    MedicalSection.ALLERGY.getLabel(), MedicalSection.MEDICAL_BACKGROUND.getLabel()), list);
        }
        return scheduler.mapList(results, (i, dto) -> toModel(i, (ItemHolder) dto));
    }

    MedicalRecord getMedicalBackground(String id) throws DataSourceException {
        // Unlike getAllergy, this uses the ordered lookup for its single result.
        ItemHolder result = api.findByKeysOrdered(id, MedicalSection.MEDICAL_BACKGROUND.getLabel());
        if (result == null) {
            return null;
        }
        return mapper.toModel(result.getItem());
    }

    public MedicalRecord getRecord(String key) throws DataSourceException {
        ItemHolder result = api.findByKey(key);
        if (result == null) {
            return null;
        }
        return mapper.toModel(result.getItem());
    }


    /**
     * Runs two mapping passes, records to TaskItems and then each TaskItem into an ItemHolder. The
     * wrapped list then goes to replace under the patient id.
     */
    public void saveRecords(String id, List list) throws DataSourceException {
        List containers = scheduler.mapList(list, (i, activity) -> toRequest(id, i, (MedicalRecord) activity));
        List models = scheduler.mapList(containers, (i, dto) -> wrapRequest(i, (TaskItem) dto));
        api.replace(id, models);
    }

}
