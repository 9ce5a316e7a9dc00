/*
 * Builds the JSON parameters for an alert request from a treatment node. buildAlertParams picks a
 * builder by the node's exact runtime class: a prescription gets one flat object, and a mixture
 * gets an "alertMix" array with one entry per component. Both builders share the outer class's
 * private put and build helpers, which add episode, medication, time-range and take data. The
 * prescription id is added only when the caller passes conditional as true.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Choice;
import app.model3.ErrorCode;
import app.model3.Measurement;
import app.model3.MixtureTreatment;
import app.model3.Prescription;
import app.model3.ScheduledNode;
import app.model3.TreeNode;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AlertParamsMapper {

    /**
     * Maps a node class to its AlertParamsBuilder. It is filled once in the constructor with the
     * two supported types and read only by buildAlertParams.
     */
    private final Map handlers;

    public AlertParamsMapper() {
        this.handlers = new HashMap();
        this.handlers.put(Prescription.class, new DrugAlertParamsBuilder());
        this.handlers.put(MixtureTreatment.class, new MixAlertParamsBuilder());
    }

    private void putDurationTime(ScheduledNode node, JsonParams jsonParams) {

        // The whole time-range object from buildTimeRange is nested under "durationTime", and that
        // object can hold its own inner "durationTime" key.
        jsonParams.put("durationTime", this.buildTimeRange(node));
    }

    private void putEpisodeId(String episodeId, JsonParams jsonParams) {

        jsonParams.put("episodeId", episodeId);
    }

    private void putMedicationId(String medicationId, JsonParams jsonParams) {

        jsonParams.put("medicationId", medicationId);
    }

    private void putMedication(Prescription prescription, JsonParams jsonParams) {

        // The medication id is the id of the prescription's parent node, not of the prescription
        // itself.
        this.putMedicationId(prescription.getParent().getId(), jsonParams);
    }

    private void putPrescriptionId(TreeNode node, boolean conditional, JsonParams jsonParams) {

        if (conditional) {

            jsonParams.put("prescriptionId", node.getId());
        }
    }

    private void putPrescriptionTakes(Prescription prescription, JsonParams jsonParams) {

        jsonParams.put("prescriptionTakes", this.buildTakes(prescription));
    }

    private JsonParams buildTimeRange(ScheduledNode node) {

        JsonParams jsonParams = new JsonParams();

        // Each part of the range is optional: null dates and zero counts leave their keys out. A
        // node with none of them set yields an empty object.
        if (node.getStartDate() != null) {
            jsonParams.put("initialDate", CalendarUtils.format2(DateFormatPattern
                    .TYPICAL_EUROPEAN_DATE_TIME, node.getStartDate().getTime()));
        }

        if (node.getEndDate() != null) {
            jsonParams.put("finalDate", CalendarUtils.format2(DateFormatPattern
                    .TYPICAL_EUROPEAN_DATE_TIME, node.getEndDate().getTime()));
        }

        // The unit's name is read only when the count is non-zero, and convertDuration scales the
        // count by that name.
        if (node.getInterval() != 0) {
            jsonParams.put("startWithin", this.convertDuration(node.getInterval(),
                    node.getFromType().getName()));
        }

        if (node.getRepeatCount() != 0) {
            jsonParams.put("durationTime", this.convertDuration(node.getRepeatCount(),
                    node.getToType().getName()));
        }

        return jsonParams;
    }

    // Convierte la cantidad a horas según la unidad indicada
    public int convertDuration(int unit, String label) {
        // Labels other than these two leave the value unchanged. Integer division truncates, so 90
        // "Minutos" gives 1 and 2 "Dias" gives 48.
        switch (label) {
            case "Minutos":
                unit /= 60;
                break;
            case "Dias":
                unit *= 24;
        }

        return unit;
    }

    private JsonParams buildUniformTake(Choice.Dosage dosage) {

        JsonParams jsonParams = new JsonParams();

        // Every mixture entry uses the fixed frequency "Continua", with the dosage amount as the
        // uniform dose.
        jsonParams.put("frequencyTake", "Continua");
        jsonParams.put("uniformalDose", dosage.getAmount());

        return jsonParams;
    }

    private JsonParams buildTakes(Prescription prescription) {
        JsonParams jsonParams = new JsonParams();

        // A period with no hours produces a single "SpecialTakes" object. In every other case the
        // takes are described by the list of hours.
        if (prescription.getPeriod() != null && CollectionUtils.isEmptyList(prescription.getHours
                ())) {
            JsonParams specialTakes = new JsonParams();
            specialTakes.put("frequencyTake", prescription.getPeriod().getFrequency());
            specialTakes.put("uniformalDose", prescription.getDose());
            jsonParams.put("SpecialTakes", specialTakes);
        }
        else {
            JsonArrayWrapper takesByHours = new JsonArrayWrapper();

            for (Object hour : prescription.getHours())
            {
                JsonParams jsonHour = new JsonParams();

                // A Measurement with count 8 and amount 2 becomes {"hour":"8:00","doseperday":2};
                // the minutes are always "00".
                jsonHour.put("hour", ((Measurement) hour).getCount() + ":" + "00");
                jsonHour.put("doseperday", ((Measurement) hour).getAmount());

                takesByHours.addObject(jsonHour);
            }

            jsonParams.put("takesByHours", takesByHours);
        }

        return jsonParams;
    }

    public JsonParams buildAlertParams(String episodeId, TreeNode node, boolean conditional)
            throws DataSourceException {

        // The lookup uses getClass(), so only the exact registered classes match. A subclass or
        // any other node type gets a DataSourceException with DATA_SET_ERROR.
        AlertParamsBuilder builder = (AlertParamsBuilder) this.handlers.get(node.getClass());
        if (builder == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }

        return builder.build(episodeId, node, conditional);
    }

    private interface AlertParamsBuilder {

        JsonParams build(String episodeId, TreeNode node, boolean conditional);
    }

    private class DrugAlertParamsBuilder implements AlertParamsBuilder {

        @Override
        public JsonParams build(String episodeId, TreeNode node, boolean conditional) {

            Prescription prescription = (Prescription) node;
            JsonParams jsonParams = new JsonParams();

            putEpisodeId(episodeId, jsonParams);
            putMedication(prescription, jsonParams);
            putDurationTime(prescription, jsonParams);
            putPrescriptionTakes(prescription, jsonParams);
            putPrescriptionId(prescription, conditional, jsonParams);

            return jsonParams;
        }
    }

    private class MixAlertParamsBuilder implements AlertParamsBuilder {

        /**
         * Builds one "alertMix" entry. The mixture supplies the episode, time range and
         * prescription id; the choice supplies the medication id; the dosage supplies the uniform
         * take.
         */
        private JsonParams buildAlertEntry(String episodeId, MixtureTreatment mixture, Choice choice,
                                           Choice.Dosage dosage, boolean conditional) {

            JsonParams jsonParams = new JsonParams();

            AlertParamsMapper.this.putEpisodeId(episodeId, jsonParams);
            AlertParamsMapper.this.putDurationTime(mixture, jsonParams);
            AlertParamsMapper.this.putPrescriptionId(mixture, conditional, jsonParams);
            jsonParams.put("prescriptionTakes", AlertParamsMapper.this.buildUniformTake(dosage));
            AlertParamsMapper.this.putMedicationId(choice.getId(), jsonParams);

            return jsonParams;
        }

        @Override
        public JsonParams build(String episodeId, TreeNode node, boolean conditional) {

            MixtureTreatment mixture = (MixtureTreatment) node;
            JsonParams jsonParams = new JsonParams();

            // Añadimos la primera entrada primaryComponent
            JsonArrayWrapper alertsArray = new JsonArrayWrapper();
            // The primary component goes first and is paired with the mixture's own dosage, not an
            // entry from the components map.
            JsonParams alertEntry = this.buildAlertEntry(episodeId, mixture, mixture
                    .getPrimaryComponent(), mixture.getDosage(), conditional);
            alertsArray.addObject(alertEntry);

            // Añadimos todas la entradas
            Set choices = mixture.getComponents().keySet();

            // Each map component adds a further entry with its mapped dosage, so the array length
            // is one plus the map's size; three components give four entries.
            for (Object choice : choices)
            {
                alertsArray.addObject(this.buildAlertEntry(episodeId, mixture, (Choice) choice,
                        (Choice.Dosage) mixture.getComponents().get(choice), conditional));
            }

            // Recopilamos los parámetros
            jsonParams.put("alertMix", alertsArray);

            return jsonParams;
        }
    }
}
