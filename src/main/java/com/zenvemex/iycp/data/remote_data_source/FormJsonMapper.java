/*
 * Converts a Patient and its nested form tree to and from JsonParams: TabNode elements, Question
 * fields, answer values, relation rules and indicator events. toJson and fromJson are the entry
 * points, and they walk the tree from the top down. Each to-JSON helper has a parse counterpart
 * that uses the same keys. Optional keys are written only when the value is non-null and read only
 * when has() reports them. Answers are polymorphic: an encoder picked by the answer's runtime
 * class tags it with a numeric "type", and a decoder picked by that number rebuilds it. Enums
 * travel as ordinals.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CatalogProvider;
import app.model3.Category;
import app.model3.QuestionFieldType;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Question;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.TabNode;
import app.util2.CalendarUtils;
import app.util2.DefaultValueMap;
import app.util2.FormFileItem;
import app.util2.FormValue;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormJsonMapper {

    /**
     * Turns one answer into JSON that carries the "type" number the matching decoder dispatches
     * on.
     */
    private interface QuestionEncoder {
        JsonParams encode(CatalogProvider value);
    }

    /**
     * Rebuilds one answer from its JSON and receives the enclosing Question so the answer can be
     * tied to it.
     */
    interface QuestionDecoder {
        CatalogProvider decode(JsonParams json, Question f)
                throws DataSourceException;
    }

    /**
     * Keyed by exact runtime class, not by supertype, so a subclass of FormValue or FormFileItem
     * misses the lookup and gets the default ResponseWrapper encoder.
     */
    private final Map encodersByClass;
    /**
     * Keyed by the "type" number. Only 0 and 1 are registered, so every other number, including
     * the 2 written by NameEncoder, reaches NamedDecoder as the lookup default.
     */
    private final Map decodersByType;

    FormJsonMapper() {
        encodersByClass = new HashMap<Class, QuestionEncoder>();
        encodersByClass.put(FormValue.class, new PlainResponseEncoder());
        encodersByClass.put(FormFileItem.class, new NameEncoder());
        decodersByType = new HashMap<Integer, QuestionDecoder>();
        decodersByType.put(0, new ResponseDecoder());
        decodersByType.put(1, new ServiceResponseDecoder());
    }

    /**
     * The label is written under "name", and parseValue passes it back as the second SelectOption
     * constructor argument.
     */
    private JsonParams valueToJson(SelectOption value) {
        JsonParams json = new JsonParams();
        json.put("id", value.getId());
        json.put("name", value.getLabel());
        return json;
    }

    /**
     * The relation type is an ordinal index, so a number outside VisibilityMode's range makes
     * values()[...] throw ArrayIndexOutOfBoundsException rather than DataSourceException.
     */
    private Question.ConditionRule parseRelation(JsonParams json) throws DataSourceException {
        return new Question.ConditionRule(
                Question.VisibilityMode.values()[json.getInt("tipoRelacion")],
                json.getString("codigoIndicadorRelacionado"),
                json.getString("valorIndicadorRelacionado")
        );
    }

    private JsonArrayWrapper valuesToJson(List<SelectOption> values) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (SelectOption value : values) {
            json.addObject(valueToJson(value));
        }
        return json;
    }

    private List<Question.ConditionRule> parseRelations(JsonArrayWrapper json) throws DataSourceException {
        List<Question.ConditionRule> relations = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            relations.add(parseRelation(json.getObject(i)));
        }
        return relations;
    }

    private JsonArrayWrapper stringsToJson(List<String> values) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (String value : values) {
            json.addString(value);
        }
        return json;
    }

    private JsonParams elementToJson(TabNode e) {
        JsonParams json = new JsonParams();
        json.putNumber("elementType", e.getElementType().ordinal());
        // getTitle returns a boolean, so "title" is written only when it is true. When the key is
        // absent, parseElement leaves the flag at its default.
        if (e.getTitle()) {
            json.put("title", e.getTitle());
        }
        if (e.getField() != null) {
            json.putObject("formKeyValues", fieldToJson(e.getField()));
        }
        return json;
    }

    private JsonArrayWrapper elementsToJson(List<TabNode> elements) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (TabNode e : elements) {
            json.addObject(elementToJson(e));
        }
        return json;
    }

    /**
     * Every key here has a mirror read in parseField, including the pairings that differ from the
     * getter names. For example, getUpperLimit goes to "minErrorValue", getMinValue to
     * "maxErrorValue" and isHidden to "editable". Changing one side without the other breaks round
     * trips.
     */
    private JsonParams fieldToJson(Question f) {
        JsonParams json = new JsonParams();
        json.put("id", f.getId());
        if (!StringUtils.isEmpty(f.getText())) {
            json.put("title", f.getText());
        }
        // Written unconditionally, so getAnswers must not be null; parseField also reads "values"
        // without a has() check.
        json.putArray("values", questionsToJson(f.getAnswers()));
        // parseField reads this ordinal back by index into QuestionFieldType.values().
        json.putNumber("formValueType", f.getAnswerType().ordinal());
        if (f.getMaxValue() != null) {
            json.putNumber("maxNormalValue", f.getMaxValue());
        }
        if (f.getLowerLimit() != null) {
            json.putNumber("minNormalValue", f.getLowerLimit());
        }
        if (f.getUpperLimit() != null) {
            json.putNumber("minErrorValue", f.getUpperLimit());
        }
        if (f.getMinValue() != null) {
            json.putNumber("maxErrorValue", f.getMinValue());
        }
        if (f.getDependents() != null) {
            json.putArray("valores", valuesToJson(f.getDependents()));
        }
        json.putBoolean("indicadorObligatorio", f.isMandatory());
        // Written even when the unit code is null, and parseField reads it back without a has()
        // check.
        json.put("codigoPlantillaRelacionada", f.getUnitCode());
        if (f.getUnitLabel() != null) {
            json.put("codigoIndicadorPlantillaRelacionada", f.getUnitLabel());
        }
        json.putBoolean("editable", f.isHidden());
        if (f.getChoices() != null) {
            json.putArray("composicionFormula", stringsToJson(f.getChoices()));
        }
        json.put("tabla", f.getFormat());
        if (f.getOptions() != null) {
            json.putArray("relaciones", relationsToJson(f.getOptions()));
        }
        json.putBoolean("visible", f.isValidFlag());
        json.putBoolean("valueImportantCreation", f.isEnabled());
        json.putBoolean("ocultarTextoToma", f.isAnswered());
        return json;
    }

    /**
     * Example: a FormValue maps to PlainResponseEncoder and yields {"response": message, "type":
     * 0}. A class with no entry gets a fresh ServiceResponseEncoder, which casts to
     * ResponseWrapper, so any other unregistered class throws ClassCastException here.
     */
    private JsonParams questionToJson(CatalogProvider value) {
        return ((QuestionEncoder) new DefaultValueMap(encodersByClass)
                .getOrDefaultValue(value.getClass(), new ServiceResponseEncoder()))
                .encode(value);
    }

    private JsonArrayWrapper questionsToJson(List<CatalogProvider> questions) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (CatalogProvider question : questions) {
            json.addObject(questionToJson(question));
        }
        return json;
    }

    /**
     * The code goes to "id", the description to "code" and the name to "action", and
     * parseIndicatorEvent reverses exactly this mapping. "relaciones" here holds SelectOption
     * id/name pairs, not the relation rules used by fields.
     */
    private JsonParams indicatorEventToJson(Category event) {
        JsonParams json = new JsonParams();
        json.put("id", event.getCode());
        json.put("code", event.getDescription());
        json.put("action", event.getName());
        json.putArray("relaciones", valuesToJson(event.getItems()));
        return json;
    }

    private JsonArrayWrapper indicatorEventsToJson(List<Category> events) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (Category event : events) {
            json.addObject(indicatorEventToJson(event));
        }
        return json;
    }

    private JsonArrayWrapper relationsToJson(List<Question.ConditionRule> relations) {
        JsonArrayWrapper json = new JsonArrayWrapper();
        for (Question.ConditionRule relation : relations) {
            json.addObject(relationToJson(relation));
        }
        return json;
    }

    private JsonParams relationToJson(Question.ConditionRule relation) {
        JsonParams json = new JsonParams();
        json.putNumber("tipoRelacion", relation.getMode().ordinal());
        json.put("codigoIndicadorRelacionado", relation.getQuestionId());
        json.put("valorIndicadorRelacionado", relation.getValue());
        return json;
    }

    private SelectOption parseValue(JsonParams json) throws DataSourceException {
        return new SelectOption(
                json.getString("id"),
                json.getString("name")
        );
    }

    private List<SelectOption> parseValues(JsonArrayWrapper json) throws DataSourceException {
        List<SelectOption> values = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            values.add(parseValue(json.getObject(i)));
        }
        return values;
    }

    private List<String> parseStrings(JsonArrayWrapper json) throws DataSourceException {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            strings.add(json.getString(i));
        }
        return strings;
    }

    private TabNode parseElement(JsonParams json) throws DataSourceException {
        TabNode element = new TabNode();
        // Same ordinal contract as parseRelation: the number must be a valid index into
        // NodeKind.values().
        element.setElementType(NodeKind.values()[json.getInt("elementType")]);
        if (json.has("title")) {
            element.setTitle(json.getBoolean("title"));
        }
        // Every parsed element is marked loaded, whether or not it carries a field.
        element.setLoaded(true);
        if (json.has("formKeyValues")) {
            element.setField(parseField(json.getObject("formKeyValues")));
        }
        return element;
    }

    private List<TabNode> parseElements(JsonArrayWrapper json) throws DataSourceException {
        List<TabNode> elements = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            elements.add(parseElement(json.getObject(i)));
        }
        return elements;
    }

    private List<Category> parseIndicatorEvents(JsonArrayWrapper json) throws DataSourceException {
        List<Category> events = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            events.add(parseIndicatorEvent(json.getObject(i)));
        }
        return events;
    }

    private Question parseField(JsonParams json) throws DataSourceException {
        Question field = new Question();
        field.setId(json.getString("id"));
        if (json.has("title")) {
            field.setText(json.getString("title"));
        }
        // Example: "formValueType": 2 selects the third declared QuestionFieldType constant, so
        // reordering the enum changes how stored numbers are read.
        field.setAnswerType(QuestionFieldType.values()[json.getInt("formValueType")]);
        if (json.has("maxNormalValue")) {
            field.setMaxValue(json.getDouble("maxNormalValue"));
        }
        if (json.has("minNormalValue")) {
            field.setLowerLimit(json.getDouble("minNormalValue"));
        }
        if (json.has("minErrorValue")) {
            field.setUpperLimit(json.getDouble("minErrorValue"));
        }
        if (json.has("maxErrorValue")) {
            field.setMinValue(json.getDouble("maxErrorValue"));
        }
        if (json.has("valores")) {
            field.setDependents(parseValues(json.getArray("valores")));
        }
        field.setMandatory(json.getBoolean("indicadorObligatorio"));
        field.setUnitCode(json.getString("codigoPlantillaRelacionada"));
        if (json.has("codigoIndicadorPlantillaRelacionada")) {
            field.setUnitLabel(json.getString("codigoIndicadorPlantillaRelacionada"));
        }
        field.setHidden(json.getBoolean("editable"));
        if (json.has("composicionFormula")) {
            field.setChoices(parseStrings(json.getArray("composicionFormula")));
        }
        field.setFormat(json.getString("tabla"));
        if (json.has("relaciones")) {
            field.setOptions(parseRelations(json.getArray("relaciones")));
        }
        field.setValidFlag(json.getBoolean("visible"));
        field.setEnabled(json.getBoolean("valueImportantCreation"));
        // Answers are parsed after every other property except "answered" has been set, so
        // decoders get a mostly filled Question. That same field instance is handed to every
        // answer built from this array.
        field.setAnswers(parseQuestions(json.getArray("values"), field));
        field.setAnswered(json.getBoolean("ocultarTextoToma"));
        return field;
    }

    /**
     * Example: {"type": 1, "response": {"id": "a", "name": "A"}} goes to ServiceResponseDecoder
     * and becomes a ResponseWrapper. {"type": 2, "name": "f"} falls through to NamedDecoder and
     * becomes a FormFileItem.
     */
    private CatalogProvider parseQuestion(JsonParams json, Question field) throws DataSourceException {
        return ((QuestionDecoder) new DefaultValueMap(decodersByType)
                .getOrDefaultValue(json.getInt("type"), new NamedDecoder()))
                .decode(json, field);
    }

    private List<CatalogProvider> parseQuestions(JsonArrayWrapper json, Question field) throws DataSourceException {
        List<CatalogProvider> questions = new ArrayList<CatalogProvider>();
        for (int i = 0; i < json.size(); i++) {
            questions.add(parseQuestion(json.getObject(i), field));
        }
        return questions;
    }

    private Category parseIndicatorEvent(JsonParams json) throws DataSourceException {
        Category event = new Category();
        event.setCode(json.getString("id"));
        event.setDescription(json.getString("code"));
        event.setName(json.getString("action"));
        event.setItems(parseValues(json.getArray("relaciones")));
        return event;
    }

    /**
     * The version is always sent as 1. fromJson never reads it; readVersion is its only reader.
     * The birth date travels as epoch milliseconds under "takeDate".
     */
    public JsonParams toJson(Patient request) {
        JsonParams json = new JsonParams();
        json.putArray("composicionRaiz", elementsToJson(request.getContacts()));
        json.put("nombre", request.getFirstName());
        json.put("descripcion", request.getLastName());
        json.put("codigo", request.getPage());
        json.put("prestationExternalId", request.getPhone());
        json.putBoolean("isEnabled", request.isActive());
        json.putBoolean("isPreviousValidationNeeded", request.isDeceased());
        json.put("episodeId", request.getEmail());
        json.put("userNameCreator", request.getPhotoUrl());
        json.put("userCreator", request.getSex());
        json.putBoolean("hasAssociatedProcess", request.hasInsurance());
        if (request.getBirthDate() != null) {
            json.putNumber("takeDate", request.getBirthDate().getTimeInMillis());
        }
        json.put("plantillaFormularioId", request.getNotes());
        if (request.getInsurance() != null) {
            // A new EpisodeMapper is created per call, and fromJson uses its toEpisode counterpart
            // for the same key.
            json.putObject("externalEpisode", new EpisodeMapper().toParams(request.getInsurance()));
        }
        json.put("id", request.getId());
        json.putNumber("version", 1);
        json.putBoolean("device", request.isConfirmed());
        json.putBoolean("files", request.isVerified());
        if (request.getAllergies() != null) {
            json.putArray("indicatorEvents", indicatorEventsToJson(request.getAllergies()));
        }
        return json;
    }

    /**
     * Parses the body independently of fromJson, so a caller that needs both the version and the
     * Patient parses the text twice.
     */
    public int readVersion(String body) throws DataSourceException {
        return new JsonParams(body).getInt("version");
    }

    /**
     * Keys such as "nombre", "isEnabled", "device" and "id" are read without has() checks. Only
     * "takeDate", "externalEpisode" and "indicatorEvents" are treated as optional.
     */
    public Patient fromJson(String body) throws DataSourceException {
        Patient request = new Patient();
        JsonParams json = new JsonParams(body);
        request.setContacts(parseElements(json.getArray("composicionRaiz")));
        request.setFirstName(json.getString("nombre"));
        request.setLastName(json.getString("descripcion"));
        request.setPage(json.getString("codigo"));
        request.setPhone(json.getString("prestationExternalId"));
        request.setActive(json.getBoolean("isEnabled"));
        request.setDeceased(json.getBoolean("isPreviousValidationNeeded"));
        request.setEmail(json.getString("episodeId"));
        request.setPhotoUrl(json.getString("userNameCreator"));
        request.setSex(json.getString("userCreator"));
        request.setHasInsurance(json.getBoolean("hasAssociatedProcess"));
        if (json.has("takeDate")) {
            // Turns the epoch milliseconds written by toJson back into a Calendar.
            request.setBirthDate(CalendarUtils.calendarOf(json.getLong("takeDate")));
        }
        request.setNotes(json.getString("plantillaFormularioId"));
        if (json.has("externalEpisode")) {
            request.setInsurance(new EpisodeMapper().toEpisode(json.getObject("externalEpisode")));
        }
        request.setId(json.getString("id"));
        request.setConfirmed(json.getBoolean("device"));
        request.setVerified(json.getBoolean("files"));
        if (json.has("indicatorEvents")) {
            request.setAllergies(parseIndicatorEvents(json.getArray("indicatorEvents")));
        }
        return request;
    }

    private static class PlainResponseEncoder implements QuestionEncoder {
        @Override
        public JsonParams encode(CatalogProvider value) {
            JsonParams json = new JsonParams();
            // Stores the answer's message as a plain string under type 0, which ResponseDecoder
            // reads back as a FormValue.
            json.put("response", value.getMessage());
            json.putNumber("type", 0);
            return json;
        }
    }

    private static class NameEncoder implements QuestionEncoder {
        @Override
        public JsonParams encode(CatalogProvider value) {
            JsonParams json = new JsonParams();
            FormFileItem v = (FormFileItem) value;
            json.put("name", v.getFieldName());
            // Only the field name is kept, which is why NamedDecoder can restore nothing more than
            // the name.
            json.putNumber("type", 2);
            return json;
        }
    }

    /**
     * Not static because it calls the outer valueToJson. It also serves as the encoder for any
     * class absent from encodersByClass.
     */
    private class ServiceResponseEncoder implements QuestionEncoder {
        @Override
        public JsonParams encode(CatalogProvider value) {
            JsonParams json = new JsonParams();
            ResponseWrapper v = (ResponseWrapper) value;
            json.putObject("response", valueToJson(v.getItem()));
            json.putNumber("type", 1);
            return json;
        }
    }

    private static class ResponseDecoder implements QuestionDecoder {
        @Override
        public CatalogProvider decode(JsonParams json, Question f)
                throws DataSourceException {
            // Each decoder passes its result through ResultFlagClearer.clearFlag, with itself as
            // the first argument, before returning it.
            return wrap(new FormValue(f, json.getString("response")));
        }

        public CatalogProvider wrap(CatalogProvider item) {
            return ResultFlagClearer.clearFlag(this, item);
        }
    }

    /**
     * Not static because it uses the outer parseValue to rebuild the SelectOption stored under
     * "response".
     */
    private class ServiceResponseDecoder implements QuestionDecoder {
        @Override
        public CatalogProvider decode(JsonParams json, Question f)
                throws DataSourceException {
            return wrap(new ResponseWrapper(f, parseValue(json.getObject("response"))));
        }

        public CatalogProvider wrap(CatalogProvider item) {
            return ResultFlagClearer.clearFlag(this, item);
        }
    }

    private static class NamedDecoder implements QuestionDecoder {
        @Override
        public CatalogProvider decode(JsonParams json, Question f)
                throws DataSourceException {
            // The JSON carries only the name, so the third FormFileItem argument is null.
            return wrap(new FormFileItem(f, json.getString("name"), null));
        }

        public CatalogProvider wrap(CatalogProvider item) {
            return ResultFlagClearer.clearFlag(this, item);
        }
    }

}
