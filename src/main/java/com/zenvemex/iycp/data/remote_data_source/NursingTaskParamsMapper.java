/*
 * Builds JsonParams bodies for nursing task requests: confirmations, takes, filters and full task
 * records. Full task records go through mapByType, which reads the treatment type from the
 * procedure's comment and picks one of three TaskMapper implementations. The petition and
 * pharmacological mappers first run BaseTaskMapper and then add their own keys to its result.
 * BaseTaskMapper's put helpers leave out blank strings and zero numbers, so absent values are
 * omitted rather than sent empty. The map of mappers is filled once in the constructor and only
 * read afterwards.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ActionResponse;
import app.model3.Appointment;
import app.model3.ExamRecord;
import app.model3.ExtendedExamRecord;
import app.model3.QuestionFieldType;
import app.model3.FilterCriteria;
import app.model3.NursingTask;
import app.model3.ItemPosition;
import app.model3.Procedure;
import app.model3.ResponseWrapper;
import app.model3.ScheduleEntry;
import app.model3.TreatmentType;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;

public class NursingTaskParamsMapper {

    /**
     * Turns an appointment, its procedure record and optional form responses into a task body.
     */
    interface TaskMapper {
        JsonParams map(Appointment appointment, ExamRecord procedure, List<ActionResponse> form);
    }

    /**
     * Maps the fields common to every task type; PharmacologicalTaskMapper also reuses its put
     * helpers.
     */
    static class BaseTaskMapper implements TaskMapper {
        @Override
        public JsonParams map(Appointment appointment, ExamRecord procedure, List<ActionResponse> form) {
            var params = new JsonParams();
            // id and cancelTake are sent only for an editable appointment, and cancelTake is true
            // when the status is exactly Confirmada.
            if (appointment.isEditable()) {
                params.putString("id", appointment.getId());
                params.putBoolean("cancelTake", appointment.getStatus().equals("Confirmada"));
            }
            putIfNotBlank(params, "processId", procedure.getName());
            putIfNotBlank(params, "episodeId", procedure.getCode());
            putIfNotBlank(params, "taskPatientId", procedure.getType());
            // The comment value sent as taskType is the same value mapByType uses to choose the
            // mapper.
            putIfNotBlank(params, "taskType", procedure.getComment());
            putIfNotBlank(params, "categoryTaskType", procedure.getLabel());
            putIfNotBlank(params, "name", procedure.getSource());
            putIfNotBlank(params, "description", procedure.getReference());
            params.putBoolean("isScheduled", procedure.isDone());
            addConfirmationDate(procedure, params);
            addScheduledDate(procedure, params);
            // state is sent even when empty, unlike the optional fields around it.
            params.putString("state", procedure.getNotes());
            putIfNotBlank(params, "producerId", procedure.getStatus());
            putIfNotBlank(params, "producerName", procedure.getResult());
            putIfNotBlank(params, "observations", procedure.getRequirement());
            // frequency needs a non-null, non-zero count, while frequencyType needs only a
            // non-null count. A count of 0 therefore sends frequencyType without frequency.
            if (procedure.getCount() != null) {
                putIntIfNonZero(params, "frequency", procedure.getCount());
            }
            if (procedure.getCount() != null) {
                putIfNotBlank(params, "frequencyType", procedure.getFormCode());
            }
            putIfNotBlank(params, "relationTake", procedure.getCategory());
            putIfNotBlank(params, "templateTakeId", procedure.getProviderName());
            putIfNotBlank(params, "formId", procedure.getOrderCode());
            putIfNotBlank(params, "formTakeId", procedure.getOrderName());
            putIfNotBlank(params, "reason", procedure.getObservation());
            addFormData(form, params);
            return params;
        }

        /**
         * The end date must be set, because it is formatted unconditionally as an ISO 8601 date
         * without zone.
         */
        private void addConfirmationDate(ExamRecord procedure, JsonParams params) {
            params.putString("confirmationDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, procedure.getEndDate().getTime()));
        }
       
        /**
         * scheduledDate is omitted when there is no start date.
         */
        private void addScheduledDate(ExamRecord procedure, JsonParams params) {
            if (procedure.getStartDate() != null) {
                params.putString("scheduledDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, procedure.getStartDate().getTime()));
            }
        }

        /**
         * A null form leaves takeFormData out, while an empty form sends an empty array.
         */
        private void addFormData(List<ActionResponse> form, JsonParams outer) {
            if (form != null) {
                outer.putArray("takeFormData", buildFormDataList(form));
            }
        }

        /**
         * Each response becomes an object with code from the response text and value from the
         * message. An id is added only for a ResponseWrapper whose field type is
         * CONTEXTUAL_SEARCH_MULTIPLE and whose response code is non-empty.
         */
        private JsonArrayWrapper buildFormDataList(List<ActionResponse> form) {
            var items = new JsonArrayWrapper();
            for (var response : form) {
                var item = new JsonParams();
                item.putString("code", response.getResponseText());
                item.putString("value", response.getMessage());
                if (response instanceof ResponseWrapper && ((ResponseWrapper) response).getCatalog().getFieldType() == QuestionFieldType.CONTEXTUAL_SEARCH_MULTIPLE) {
                    if (!StringUtils.isEmpty(response.getResponseCode())) {
                        item.putString("id", response.getResponseCode());
                    }
                }
                items.addObject(item);
            }
            return items;
        }

        private void putIfNotBlank(JsonParams params, String key, String value) {
            if (StringUtils.isEmpty(value)) {
                return;
            }
            params.putString(key, value);
        }

        /**
         * Zero means absent for these numeric fields, so a real value of 0 is never sent.
         */
        private void putDoubleIfNonZero(JsonParams params, String key, double value) {
            if (value != 0.0D) {
                params.putDouble(key, value);
            }
        }

        private void putIntIfNonZero(JsonParams params, String key, int value) {
            if (value != 0) {
                params.putInt(key, value);
            }
        }
    }

    /**
     * The procedure must be an ExtendedExamRecord; this mapper adds sampleCode from its extra name
     * to the base body.
     */
    static class PetitionTaskMapper implements TaskMapper {
        @Override
        public JsonParams map(Appointment appointment, ExamRecord procedure, List<ActionResponse> form) {
            var petition = (ExtendedExamRecord) procedure;
            var root = new BaseTaskMapper();
            var params = root.map(appointment, procedure, form);
            params.putString("sampleCode", petition.getExtraName());
            return params;
        }
    }

    /**
     * The procedure must be a Procedure. dose, isInsulin and isAntidiabetic are always sent,
     * prescribedDose and velocity only when non-zero, and bloodGlucose and inrValue only when
     * non-null.
     */
    static class PharmacologicalTaskMapper implements TaskMapper {
        @Override
        public JsonParams map(Appointment appointment, ExamRecord procedure, List<ActionResponse> form) {
            var pharmaRecord = (Procedure) procedure;
            var root = new BaseTaskMapper();
            var params = root.map(appointment, procedure, form);
            root.putIfNotBlank(params, "medicalObservations", pharmaRecord.getCategory2());
            params.putInt("dose", pharmaRecord.getDose());
            root.putDoubleIfNonZero(params, "prescribedDose", pharmaRecord.getDuration());
            root.putIfNotBlank(params, "unit", pharmaRecord.getNotes2());
            root.putDoubleIfNonZero(params, "velocity", pharmaRecord.getRate());
            params.putBoolean("isInsulin", pharmaRecord.isUrgent());
            params.putBoolean("isAntidiabetic", pharmaRecord.isCompleted());
            if (pharmaRecord.getSequence() != null) {
                params.putInt("bloodGlucose", pharmaRecord.getSequence());
            }
            root.putIfNotBlank(params, "determinationType", pharmaRecord.getCode3());
            root.putIfNotBlank(params, "profile", pharmaRecord.getStatus2());
            root.putIfNotBlank(params, "inrIndicatorId", pharmaRecord.getLocation());
            if (pharmaRecord.getScore() != null) {
                params.putInt("inrValue", pharmaRecord.getScore());
            }
            root.putIfNotBlank(params, "inrInformation", pharmaRecord.getSummary());
            // A missing secondary plan passes null to putIfNotBlank instead of dereferencing it.
            root.putIfNotBlank(params, "selectedWarehouseId", pharmaRecord.getSecondaryPlan() == null ? null : pharmaRecord.getSecondaryPlan().getId());
            return params;
        }
    }

    /**
     * Keyed by TreatmentType; only PETITIONS, PHARMACOLOGICAL and NON_PHARMACOLOGICAL have a
     * mapper.
     */
    private final HashMap<TreatmentType, TaskMapper> mappersByType = new HashMap<>();

    public NursingTaskParamsMapper() {
        mappersByType.put(TreatmentType.PETITIONS, new PetitionTaskMapper());
        mappersByType.put(TreatmentType.PHARMACOLOGICAL, new PharmacologicalTaskMapper());
        mappersByType.put(TreatmentType.NON_PHARMACOLOGICAL, new BaseTaskMapper());
    }

    /**
     * The start date must be set and becomes confirmationDate. scheduledDate is sent when the
     * entry is active or has an end date. An active entry without an end date uses the current
     * time, and an inactive entry without one sends no scheduledDate.
     */
    public JsonParams buildConfirmParams(String centerId, ScheduleEntry task) {
        var params = new JsonParams();
        params.putString("centerId", centerId);
        params.putString("taskPatientId", task.getNote());
        params.putString("sampleCode", task.getName());
        params.putInt("state", task.getCount());
        params.putString("confirmationDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, task.getStartDate().getTime()));
        if (task.isActive() || task.getEndDate() != null) {
            var date = task.getEndDate();
            if (date == null) {
                date = CalendarUtils.now();
            }
            params.putString("scheduledDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, date.getTime()));
        }
        params.putString("observation", task.getLocation());
        return params;
    }

    /**
     * Produces one take object per entry, in list order, using the child as the filter and the
     * parent as the base take.
     */
    public JsonArrayWrapper buildTakesParams(List<ItemPosition> entries) {
        var items = new JsonArrayWrapper();
        for (var entry : entries) {
            var item = buildTakeParams(entry.getChild(), entry.getParent());
            items.addObject(item);
        }
        return items;
    }

    /**
     * The filter's first item must exist and be an Appointment. id, confirmationDate and
     * scheduledDate are each left out when missing.
     */
    public JsonParams buildTakeParams(FilterCriteria filter, NursingTask baseTake) {
        var params = new JsonParams();
        var take = (Appointment) filter.getItems().get(0);
        if (!StringUtils.isEmpty(take.getId())) {
            params.putString("id", take.getId());
        }
        params.putString("taskPatientId", baseTake.getKey());
        params.putBoolean("isScheduled", take.isSigned());
        if (take.getEndDate() != null) {
            params.putString("confirmationDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, take.getEndDate()));
        }
        if (take.getStartDate() != null) {
            params.putString("scheduledDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, take.getStartDate()));
        }
        return params;
    }

    public JsonParams buildFilterParams(String centerId, String nhc, String department) {
        var params = new JsonParams();
        params.putString("centerId", centerId);
        params.putString("nhc", nhc);
        params.putString("category", department);
        return params;
    }

    /**
     * The treatment type comes from the procedure's comment through TreatmentType.fromName, and
     * the chosen mapper's body is returned unchanged.
     */
    public JsonParams mapByType(Appointment take, ExamRecord procedure, List<ActionResponse> responses) throws DataSourceException {
        var mapper = mappersByType.get(TreatmentType.fromName(procedure.getComment()));
        return mapper.map(take, procedure, responses);
    }
}
