/*
 * Turns the "prescription" object of a remote JSON entry into one of four domain node types.
 * parsePrescription first picks a class by checking which keys the object holds. It then looks
 * that class up in a map the constructor fills and hands the object to the matching inner parser.
 * Each inner parser reads its own fields and calls the shared applyTiming for the start interval
 * and dates; the medication and isolation parsers also share newBaseItem. Errors surface as
 * DataSourceException, from the JsonParams getters or from explicit PARSE_ERROR and DATA_SET_ERROR
 * throws.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Choice;
import app.model3.CodedItem;
import app.model3.Diet;
import app.model3.DurationUnit;
import app.model3.EmptyPrescription;
import app.model3.ErrorCode;
import app.model3.FilterType;
import app.model3.Measurement;
import app.model3.MixtureTreatment;
import app.model3.NonDrugItem;
import app.model3.Prescription;
import app.model3.ScheduledNode;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dispatches a remote "prescription" JSON object to a typed {@link ItemParser}
 * based on the keys it contains:
 * <ul>
 *   <li>{@code "diet"} -> {@link EmptyPrescription}</li>
 *   <li>{@code "isolation"} -> {@link NonDrugItem}</li>
 *   <li>{@code "type"} of {@link FilterType#MIXTURE} -> {@link MixtureTreatment}</li>
 *   <li>otherwise -> {@link Prescription}</li>
 * </ul>
 */
public class PrescriptionJsonParser {

    /**
     * The constructor registers a parser for each of the four classes that selectParserType can
     * return.
     */
    private final Map<Class, ItemParser> parsersByType = new HashMap<>();

    public PrescriptionJsonParser() {
        parsersByType.put(EmptyPrescription.class, new DietParser());
        parsersByType.put(NonDrugItem.class, new IsolationParser());
        parsersByType.put(MixtureTreatment.class, new MixParser());
        parsersByType.put(Prescription.class, new MedicationParser());
    }

    /**
     * Parses a single prescription entry from the supplied JSON map and
     * returns the corresponding domain node. The entry is expected to
     * contain a {@code "prescription"} sub-object.
     *
     * @throws DataSourceException when the payload cannot be dispatched or parsed
     */
    public TreeNode parsePrescription(JsonParams body) throws DataSourceException {
        // Only the nested "prescription" object is passed on; every parser works on that inner
        // object, not on the outer body.
        JsonParams prescription = body.getObject("prescription");
        Class type = selectParserType(prescription);
        ItemParser parser = parsersByType.get(type);
        // A class with no registered parser is reported as PARSE_ERROR instead of failing with a
        // NullPointerException on the call below.
        if (parser == null) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
        return parser.parse(prescription);
    }

    // ------------------------------------------------------------------
    // Shared parsing helpers
    // ------------------------------------------------------------------

    private Class selectParserType(JsonParams prescription) throws DataSourceException {
        // The order of checks decides precedence. An object with both "diet" and "isolation" is
        // parsed as a diet. "type" is read only when neither key is present, so diet and isolation
        // objects need no "type" key.
        if (prescription.has("diet")) {
            return EmptyPrescription.class;
        } else if (prescription.has("isolation")) {
            return NonDrugItem.class;
        } else if (FilterType.fromCode(prescription.getString("type")) == FilterType.MIXTURE) {
            return MixtureTreatment.class;
        }
        return Prescription.class;
    }

    /** Base drug item shared by the isolation and medication variants. */
    private Diet newBaseItem(JsonParams prescription) throws DataSourceException {
        // Only the identifier and name are set here. MedicationParser adds the FilterType through
        // createItem, while IsolationParser wraps the item as it is in a NonDrugItem.
        Diet item = new Diet();
        item.setIdentifier(prescription.getString("drugId"));
        item.setName(prescription.getString("drugDescription"));
        return item;
    }

    /** Start interval and start/end dates shared by all parsers. */
    private void applyTiming(JsonParams prescription, ScheduledNode node) throws DataSourceException {
        // A missing "start" gives an interval of 0 rather than an error.
        node.setInterval(prescription.getIntOrDefault("start", 0));

        // The hour unit's string is the fallback for "startTime", and the same string becomes both
        // the value and the label of the option. For example, with no "startTime" the option is
        // built from DurationUnit.HOUR.toString() twice.
        DurationUnit unit = DurationUnit.HOUR;
        node.setFromType(new SelectOption(
                prescription.getStringOrDefault("startTime", unit.toString()),
                prescription.getStringOrDefault("startTime", unit.toString())
        ));

        // Both dates are optional: "starDate" (spelled as here) and "endingDate" are parsed with
        // the TYPICAL_EUROPEAN_DATE_TIME pattern only when present, and the node's dates are
        // otherwise left untouched. Calendar.getInstance starts at the current time, which setTime
        // then replaces with the parsed date.
        if (prescription.has("starDate")) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(CalendarUtils.parseDate(
                    DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME,
                    prescription.getString("starDate")));
            node.setStartDate(cal);
        }
        if (prescription.has("endingDate")) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(CalendarUtils.parseDate(
                    DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME,
                    prescription.getString("endingDate")));
            node.setEndDate(cal);
        }
    }

    // ------------------------------------------------------------------
    // Strategy abstraction for the four prescription variants
    // ------------------------------------------------------------------

    /** Strategy: convert one prescription JSON object into a domain node. */
    private interface ItemParser {
        /**
         * Receives the inner prescription object, not the outer body. A missing or malformed field
         * ends in DataSourceException.
         */
        TreeNode parse(JsonParams prescription) throws DataSourceException;
    }

    /** Drug/medication treatment parser (the default variant). */
    private class MedicationParser implements ItemParser {

        @Override
        public TreeNode parse(JsonParams prescription) throws DataSourceException {
            // The order of the steps below matters. createItem sets the FilterType that applyRoute
            // later reads through parent.getType(), and applyFrequency sets the period that
            // applyDoseSchedules checks at its end.
            Prescription parent = new Prescription(
                    createItem(prescription),
                    prescription.getString("id"));

            // The JSON keys map to differently named setters: "byPatient" sets confirmed,
            // "ifNeeded" sets active and "singleDose" sets onlyOne.
            parent.setConfirmed(prescription.isTrue("byPatient"));
            parent.setActive(prescription.isTrue("ifNeeded"));
            parent.setOnlyOne(prescription.isTrue("singleDose"));
            applyFrequency(prescription, parent);
            // A missing "every" becomes 0. "everyTime" falls back to the hour unit name and, as
            // with "startTime", fills both value and label.
            parent.setPeriodCount(prescription.getIntOrDefault("every", 0));

            DurationUnit unit = DurationUnit.HOUR;
            parent.setPeriodUnit(new SelectOption(
                    prescription.getStringOrDefault("everyTime", unit.toString()),
                    prescription.getStringOrDefault("everyTime", unit.toString())));
            parent.setDuration(prescription.getIntOrDefault("duration", 0));
            parent.setFromType(new SelectOption(
                    prescription.getStringOrDefault("startTime", unit.toString()),
                    prescription.getStringOrDefault("startTime", unit.toString())));
            // The "durationTime" text goes through DurationUnit.fromText and back to a string, so
            // the option holds the enum's string form rather than the raw JSON text.
            parent.setDurationTime(new SelectOption(
                    DurationUnit.fromText(prescription.getStringOrDefault("durationTime", unit.toString())).toString(),
                    DurationUnit.fromText(prescription.getStringOrDefault("durationTime", unit.toString())).toString()));

            PrescriptionJsonParser.this.applyTiming(prescription, parent);
            applyRoute(prescription, parent);
            // The setters do not follow the key names: "observation" becomes the frequency name,
            // "annotations" the hint and "prescriptionType" the observations.
            parent.setFrequencyName(prescription.getOptionalString("observation"));
            parent.setHint(prescription.getOptionalString("annotations"));
            parent.setObservations(prescription.getOptionalString("prescriptionType"));
            applyDoseSchedules(prescription, parent);
            applyFlags(prescription, parent);

            return parent;
        }

        private Diet createItem(JsonParams prescription) throws DataSourceException {
            Diet item = PrescriptionJsonParser.this.newBaseItem(prescription);
            item.setType(parseType(prescription));
            return item;
        }

        /**
         * Only the exact strings "NoPharma" and "Pharma" are accepted. Because String.equals is
         * case-sensitive, any other value, including "pharma", throws DATA_SET_ERROR.
         */
        private FilterType parseType(JsonParams prescription) throws DataSourceException {
            String value = prescription.getString("type");
            if (value.equals("NoPharma")) {
                return FilterType.NON_PHARMACOLOGICAL;
            } else if (value.equals("Pharma")) {
                return FilterType.PHARMACOLOGICAL;
            } else {
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
        }

        private void applyFrequency(JsonParams prescription, Prescription parent)
                throws DataSourceException {
            // A period and its hour values are built only when "frequencyId" is present; otherwise
            // this step does not read "schedules" at all.
            if (prescription.has("frequencyId")) {
                StepInfo step = new StepInfo();
                step.setCode(prescription.getString("frequencyId"));
                step.setLabel(prescription.getString("frequency"));
                parent.setPeriod(step);
                applySchedules(prescription, step);
            }
        }

        private void applySchedules(JsonParams prescription, StepInfo step)
                throws DataSourceException {
            // A continued step gets the single hour 0 and ignores "schedules". For any other step,
            // a missing or empty "schedules" array is a DATA_SET_ERROR.
            if (step.isContinued()) {
                step.setValues(Collections.singletonList(0));
                return;
            }
            JsonArrayWrapper schedules = prescription.getArray("schedules");
            if (schedules == null || schedules.isEmpty()) {
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
            step.setValues(parseHours(schedules));
        }

        /**
         * Collects the "hour" int of each schedule object in array order and keeps duplicates. For
         * example, [{hour:8},{hour:20}] gives [8, 20].
         */
        private List parseHours(JsonArrayWrapper schedules) throws DataSourceException {
            List hours = new ArrayList();
            for (int i = 0; i < schedules.size(); i++) {
                hours.add(schedules.getObject(i).getInt("hour"));
            }
            return hours;
        }

        private void applyRoute(JsonParams prescription, Prescription parent)
                throws DataSourceException {
            // Only pharmacological items read "via" and "dose". The dose double passes through
            // BigDecimal.valueOf before floatValue, so 2.5 becomes 2.5f. A unit option, with
            // "defaultUnitId" as value and "unit" as label, is set only when "defaultUnitId"
            // exists. Non-pharmacological items get a fixed amount of 1.
            if (parent.getType() == FilterType.PHARMACOLOGICAL) {
                parent.setNote(prescription.getString("via"));
                parent.setAmount(BigDecimal.valueOf(prescription.getDouble("dose")).floatValue());
                if (prescription.has("defaultUnitId")) {
                    parent.setUnit(new SelectOption(
                            prescription.getOptionalString("defaultUnitId"),
                            prescription.getOptionalString("unit")));
                }
            } else {
                parent.setAmount(1F);
            }
        }

        private void applyDoseSchedules(JsonParams prescription, Prescription parent)
                throws DataSourceException {
            // Each schedule object becomes a Measurement with "hour" as count and "quantity" as
            // amount; for example, {hour:8, quantity:0.5} gives count 8 and amount 0.5. With no
            // schedules the hours are not set here.
            List hours = new ArrayList();
            JsonArrayWrapper schedules = prescription.getArray("schedules");
            if (schedules == null || schedules.isEmpty()) {
                // do nothing
            } else {
                for (int i = 0; i < schedules.size(); i++) {
                    JsonParams schedule = schedules.getObject(i);
                    Measurement measurement = new Measurement();
                    measurement.setCount(schedule.getInt("hour"));
                    measurement.setAmount((float) schedule.getDouble("quantity"));
                    hours.add(measurement);
                }
                parent.setHours(hours);
            }
            // This check runs after the loop, so for a continued period any list built from
            // "schedules" is replaced by a single Measurement(0, 1f).
            StepInfo period = parent.getPeriod();
            if (period != null && period.isContinued()) {
                parent.setHours(Collections.singletonList(new Measurement(0, 1f)));
            }
        }

        private void applyFlags(JsonParams prescription, Prescription parent)
                throws DataSourceException {
            // Each Weekday constant is looked up under its lowercased enum name, so the JSON keys
            // must match those names. Each flag found true adds that weekday to the prescription.
            for (Weekday weekday : Weekday.values()) {
                if (prescription.isTrue(weekday.name().toLowerCase())) {
                    parent.addType(weekday);
                }
            }
        }
    }

    /** "Mixture" prescription variant (solution composition). */
    private class MixParser implements ItemParser {

        @Override
        public TreeNode parse(JsonParams prescription) throws DataSourceException {
            MixtureTreatment item = new MixtureTreatment(prescription.getString("id"));
            applyAdministration(prescription, item);
            PrescriptionJsonParser.this.applyTiming(prescription, item);
            applyMixEntries(prescription, item);
            return item;
        }

        private void applyAdministration(JsonParams prescription, MixtureTreatment item)
                throws DataSourceException {
            // The mixture fields map as follows: "via" sets the unit, "singleDose" sets active,
            // "observation" sets the route, "mixVolumen" sets the amount and "mixDuration" sets
            // the minimum amount.
            item.setUnit(prescription.getString("via"));
            item.setActive(prescription.isTrue("singleDose"));
            item.setRoute(prescription.getNullableString("observation"));
            item.setAmount(prescription.getFloat("mixVolumen"));
            item.setMinAmount(prescription.getFloat("mixDuration"));
        }

        private void applyMixEntries(JsonParams prescription, MixtureTreatment item)
                throws DataSourceException {
            JsonArrayWrapper array = prescription.getArray("mix");
            // A TreeMap with natural ordering needs the Choice keys to be Comparable, otherwise
            // put throws ClassCastException. Entries equal as keys keep only the last quantity.
            Map components = new TreeMap();
            for (int i = 0; i < array.size(); i++) {
                JsonParams entry = array.getObject(i);
                // Each "mix" entry either joins the components map or, when "isDissolution" is
                // true, becomes the primary component with its dosage. If several entries are
                // flagged, the last one wins.
                if (!entry.isTrue("isDissolution")) {
                    putMixEntry(entry, components);
                } else {
                    applyDissolution(entry, item);
                }
            }
            item.setComponents(components);
        }

        private void putMixEntry(JsonParams entry, Map components)
                throws DataSourceException {
            components.put(createSolutionItem(entry), createQuantity(entry));
        }

        private void applyDissolution(JsonParams entry, MixtureTreatment item)
                throws DataSourceException {
            item.setPrimaryComponent(createSolutionItem(entry));
            item.setDosage(createQuantity(entry));
        }

        /**
         * The Choice and its Dosage read the same "unitId" and "unit" fields, so a component and
         * its quantity always share one unit.
         */
        private Choice createSolutionItem(JsonParams entry) throws DataSourceException {
            return new Choice(
                    entry.getString("specialityId"),
                    entry.getString("name"),
                    entry.getString("unitId"),
                    entry.getString("unit")
            );
        }

        private Choice.Dosage createQuantity(JsonParams entry) throws DataSourceException {
            return new Choice.Dosage(
                    (float) entry.getDouble("quantity"),
                    entry.getString("unitId"),
                    entry.getString("unit")
            );
        }
    }

    /** "Empty prescription" (dietary order) variant. */
    private class DietParser implements ItemParser {

        @Override
        public TreeNode parse(JsonParams prescription) throws DataSourceException {
            // "drugId" and "drugDescription" are the same keys the drug items use, but here they
            // fill a CodedItem. The diet flags come from the nested "diet" object.
            EmptyPrescription item = new EmptyPrescription(prescription.getString("id"));
            item.setDetail(createCode(prescription));
            applyDietFlags(prescription, item);
            PrescriptionJsonParser.this.applyTiming(prescription, item);
            return item;
        }

        private CodedItem createCode(JsonParams prescription) throws DataSourceException {
            CodedItem item = new CodedItem();
            item.setCode(prescription.getString("drugId"));
            item.setDescription(prescription.getString("drugDescription"));
            return item;
        }

        private void applyDietFlags(JsonParams prescription, EmptyPrescription item)
                throws DataSourceException {
            JsonParams diet = prescription.getObject("diet");
            // The mapping is "dietCompanion" to enabled, "noSal" to visible, "richFiber" to
            // richFiber and "observations" to text, the same setters PrescriptionMapper fills from
            // its own keys.
            item.setEnabled(diet.isTrue("dietCompanion"));
            item.setVisible(diet.isTrue("noSal"));
            item.setRichFiber(diet.isTrue("richFiber"));
            item.setText(diet.getOptionalString("observations"));
        }
    }

    /** "Non-drug" / isolation variant. */
    private class IsolationParser implements ItemParser {

        @Override
        public TreeNode parse(JsonParams prescription) throws DataSourceException {
            // Builds on newBaseItem, takes "observation" and "id" from the prescription itself and
            // all other fields from the nested "isolation" object.
            NonDrugItem item = new NonDrugItem(newBaseItem(prescription));
            applyObservation(prescription, item);
            applyIsolation(prescription, item);
            PrescriptionJsonParser.this.applyTiming(prescription, item);
            return item;
        }

        private void applyObservation(JsonParams prescription, NonDrugItem item)
                throws DataSourceException {
            item.setObservation(prescription.getNullableString("observation"));
            item.setId(prescription.getString("id"));
        }

        private void applyIsolation(JsonParams prescription, NonDrugItem item)
                throws DataSourceException {
            JsonParams isolation = prescription.getObject("isolation");
            item.setComment(isolation.getNullableString("comment"));
            // "typeIsolation" fills both value and label. "printReason" is read with getString,
            // unlike the optional and nullable reads of the other isolation fields.
            item.setIsolationType(new SelectOption(
                    isolation.getOptionalString("typeIsolation"),
                    isolation.getOptionalString("typeIsolation")));
            item.setPrintReason(new SelectOption(
                    isolation.getString("printReason"),
                    isolation.getString("printReason")));
        }
    }
}
