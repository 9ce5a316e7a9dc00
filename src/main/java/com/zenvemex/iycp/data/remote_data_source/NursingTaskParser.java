package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.ExamRecord;
import app.model3.ExtendedExamRecord;
import app.model3.Procedure;
import app.model3.ScheduleEntry;
import app.model3.SelectOption;
import app.model3.TreatmentType;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** Parses tasks from json, choosing a parser by task type. */
public class NursingTaskParser {


    /**
     * Strategy for non-pharmacological tasks. Its parseCommonFields also fills the shared fields
     * for the other two strategies.
     */
    static class NonPharmacologicalParser implements TaskParserStrategy {

        private void parseConfirmationDate(JsonParams json, ExamRecord result) throws DataSourceException {
            if(json.has("confirmationDate")) {
                Calendar confirmationDate = CalendarUtils.parseWithFallback(DateFormatPattern.ISO8601_NO_ZONE_DATE, json, "confirmationDate");
                result.setConfirmationDate(confirmationDate);
            }
        }

        @Override
        public ExamRecord parse(JsonParams json, ResourceProvider res) throws DataSourceException {
            ExamRecord result = new ExamRecord();

            return parseCommonFields(json, result, res);
        }

        /**
         * Fills the fields shared by all task types into a record supplied by the caller, so
         * Procedure and ExtendedExamRecord reuse it. Missing strings become empty and missing
         * booleans become false.
         */
        public ExamRecord parseCommonFields(JsonParams json, ExamRecord result,
                ResourceProvider res)
                throws DataSourceException {
            result.setId(json.getStringOrEmpty("id"));
            result.setProcessId(json.getStringOrEmpty("processId"));
            result.setEpisodeId(json.getStringOrEmpty("episodeId"));
            result.setTaskPatientId(json.getStringOrEmpty("taskPatientId"));
            result.setTaskType(json.getStringOrEmpty("taskType"));
            result.setCategoryTaskType(json.getStringOrEmpty("categoryTaskType"));
            result.setSource(json.getStringOrEmpty("name"));
            result.setScheduled(json.getBooleanOrFalse("isScheduled"));
            result.setScheduledDate(json.optDate("scheduledDate"));
            parseConfirmationDate(json, result);
            result.setConfirmationDate(json.optDate("confirmationDate"));
            result.setProducerId(json.getStringOrEmpty("producerId"));
            result.setProducerName(json.getStringOrEmpty("producerName"));
            result.setObservations(json.getStringOrEmpty("observations"));
            // frequency is set only when the key exists. Otherwise the record keeps its own
            // default.
            if(json.has("frequency")) {
                result.setFrequency(json.getIntOr("frequency", 0));
            }
            result.setFrequencyType(json.getStringOrEmpty("frequencyType"));
            result.setRelationTake(json.getStringOrEmpty("relationTake"));
            result.setTemplateTakeId(json.getStringOrEmpty("templateTakeId"));
            result.setFormId(json.getStringOrEmpty("formId"));
            result.setFormTakeId(json.getStringOrEmpty("formTakeId"));
            result.setTemplateCode(json.getStringOrEmpty("templateCode"));
            result.setVideoAvailable(json.getBooleanOrFalse("videoAvaliable"));

            // When isValid holds, the description comes from the resource string and the json
            // description is ignored.
            if (result.isValid()) {
                result.setDescription(res.getString(R.string.ml_noTreatment_description));
            } else {
                result.setDescription(json.getStringOrEmpty("description"));
            }
            return result;
        }
    }

    /**
     * Fills the common fields, then the pharmacological extras, into a Procedure.
     */
    static class PharmacologicalParser implements TaskParserStrategy {
        @Override
        public ExamRecord parse(JsonParams json, ResourceProvider res) throws DataSourceException {
            Procedure result = new Procedure();
            new NonPharmacologicalParser().parseCommonFields(json, result, res);
            result.setCategory(json.getStringOrEmpty("medicalObservations"));
            result.setDose(json.getDouble("dose"));
            result.setDuration(json.getDouble("prescribedDose"));
            result.setNotes(json.getStringOrEmpty("unit"));
            result.setRate(json.getDouble("velocity"));
            result.setUrgent(json.getBooleanOrFalse("isInsulin"));
            result.setCompleted(json.getBooleanOrFalse("isAntidiabetic"));
            // bloodGlucose and inrValue are set only when present, so an absent key leaves the
            // record's default untouched.
            if (json.has("bloodGlucose")) {
                result.setSequence(json.getInteger("bloodGlucose"));
            }
            result.setCode(json.getStringOrEmpty("determinationType"));
            result.setStatus(json.getStringOrEmpty("profile"));
            result.setLocation(json.getStringOrEmpty("inrIndicatorId"));
            if (json.has("inrValue")) {
                result.setScore(json.getDoubleOrNull("inrValue"));
            }
            result.setSummary(json.getStringOrEmpty("inrInformation"));
            // Warehouses are read only when multipleWarehouse is true and the array is non-empty.
            // Otherwise items and plan are left unset.
            if (json.getBooleanOrFalse("multipleWarehouse")) {
                JsonArrayWrapper plans = json.getNamedArray("warehouses");
                final String planId = json.getStringOrEmpty("selectedWarehouseId");
                if (!plans.isEmpty()) {
                    List<SelectOption> warehouses = new ArrayList<>();
                    KeyMapper id = new KeyMapper();
                    // If no warehouse matches, selected stays null. If several match, the last one
                    // wins.
                    SelectOption selected = null;
                    for (int i = 0; i < plans.size(); i++) {
                        JsonParams warehouseJson = plans.getObject(i);
                        final SelectOption warehouse = id.mapResponse(warehouseJson);
                        warehouses.add(warehouse);
                        // Without a selected id, the warehouse flagged as selected is used
                        if (StringUtils.isEmpty(planId)
                                ? warehouseJson.getBooleanOrFalse("selected")
                                : warehouse.getId().equals(planId)) {
                            selected = warehouse;
                        }
                    }
                    result.setItems(warehouses);
                    result.setPlan(selected);
                }
            }
            return result;
        }
    }

    /**
     * Petition tasks add sample-code fields on top of the common ones. sampleCodeLength defaults
     * to 0.
     */
    static class PetitionParser implements TaskParserStrategy {

        @Override
        public ExamRecord parse(JsonParams json, ResourceProvider res) throws DataSourceException {
            ExtendedExamRecord result = new ExtendedExamRecord();
            new NonPharmacologicalParser().parseCommonFields(json, result, res);
            result.setExtraCode(json.getStringOrEmpty("tubes"));
            result.setExtraName(json.getStringOrEmpty("sampleCode"));
            result.setOrder(json.getIntOr("sampleCodeLength", 0));
            result.setFlag(json.getBooleanOrFalse("sampleCodeMandatory"));
            result.setNote(json.getStringOrEmpty("sampleCodeRegexValidation"));
            return result;
        }
    }

    interface TaskParserStrategy {
        ExamRecord parse(JsonParams json, ResourceProvider res) throws DataSourceException;
    }

    /**
     * Keyed by TreatmentType with one parser instance per type. The instances are reused across
     * calls, so strategies must keep no per-call state.
     */
    private final HashMap taskParsers;

    public NursingTaskParser() {
        this.taskParsers = new HashMap();
        this.taskParsers.put(TreatmentType.PETITIONS, new PetitionParser());
        this.taskParsers.put(TreatmentType.PHARMACOLOGICAL, new PharmacologicalParser());
        this.taskParsers.put(TreatmentType.NON_PHARMACOLOGICAL, new NonPharmacologicalParser());
    }

    /**
     * Unlike the other fields, taskPatientId and isScheduled are read without a default.
     */
    public ScheduleEntry parseSample(JsonParams json) throws DataSourceException {
        ScheduleEntry result = new ScheduleEntry();
        result.setName(json.getStringOrEmpty("sampleCode"));
        result.setCategory(json.getStringOrEmpty("tube"));
        result.setStartDate(json.getDate("confirmationDate"));
        result.setEndDate(json.getDate("scheduledDate"));
        result.setLocation(json.getStringOrEmpty("observation"));
        result.setNote(json.getString("taskPatientId"));
        result.setActive(json.getBoolean("isScheduled"));
        result.setReminder(json.getDate("initialTaskDate"));
        result.setReference(json.getStringOrEmpty("sampleCodeRegexValidation"));
        result.setPriority(json.getIntOr("sampleCodeLength", 0));
        return result;
    }

    /**
     * Collects the erroneousTasks strings in array order.
     */
    public List parseErroneousTasks(JsonParams json) throws DataSourceException {
        JsonArrayWrapper arr = json.getArray("erroneousTasks");
        List errorList = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            errorList.add(arr.getString(i));
        }
        return errorList;
    }

    /**
     * Categorizes the incoming json and parses it with the appropriate
     * TaskParserStrategy.
     */
    public ExamRecord parseTask(JsonParams json, ResourceProvider res) throws DataSourceException {
        // A taskType with no registered parser, including a missing one, ends in PARSE_ERROR.
        TreatmentType type = TreatmentType.fromName(json.getStringOrEmpty("taskType"));
        NursingTaskParser.TaskParserStrategy parser = (NursingTaskParser.TaskParserStrategy) (this.taskParsers
                .containsKey(type)
                ? this.taskParsers.get(type)
                : null);
        if (parser != null) {
            return parser.parse(json, res);
        } else {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }


}
