/*
 * Turns a backend form template record into a Patient whose contacts hold a flat, ordered list of
 * TabNode entries: title markers, tab and tab group open and close markers, and indicator nodes
 * that carry a Question. parseFormWithEvents reads the header fields, can gather "Concatenar"
 * indicator events, then walks each root composition depth-first through addChildCompositions.
 * Each indicator's answers are decoded by a ResponseHandler picked through ResponseType from the
 * question's answer type. The Patient is passed down the walk and gets flags set when DEVICES or
 * FILE indicators appear. getFormDetail pairs the parsed form with a Booking mapped by the
 * AdmissionMapper.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.common.CollectionUtil;
import app.common.Matcher;

import app.model3.Booking;
import app.model3.Category;
import app.model3.QuestionFieldType;
import app.model3.NodeKind;
import app.model3.ObjectEntry;
import app.model3.Patient;
import app.model3.Question;
import app.model3.ResponseWrapper;
import app.model3.Section;
import app.model3.SelectOption;
import app.model3.Submission;
import app.model3.TabNode;

import app.session2.Session;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.EntryGrouper;
import app.util2.FormValue;
import app.util2.ListConverter;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Translates backend data to domain objects.
 */
public class IndicatorMapper {

    /**
     * Picks how an indicator's stored answer is decoded. DEFAULT_RESPONSE has no entry in
     * RESPONSE_HANDLERS, so handleResponse builds a DefaultResponseHandler for it.
     */
    public static enum ResponseType {

        DEFAULT_RESPONSE,
        SINGLE_OPTION_RESPONSE,
        MULTIPLE_OPTION_RESPONSE,
        CONTEXTUAL_SEARCH_MULTIPLE_RESPONSE;

        /**
         * CONTEXTUAL_SEARCH_MULTIPLE always gets the contextual handler, and
         * EDITABLE_CONTEXTUAL_SEARCH gets it only when separate is true; with separate false it
         * falls through to the list-type check. List types split on isMultipleSelection, and every
         * other type stays DEFAULT_RESPONSE.
         */
        public static ResponseType resolveFor(Question question, boolean separate){

            ResponseType pos = DEFAULT_RESPONSE;

            if(question.getAnswerType() == QuestionFieldType.CONTEXTUAL_SEARCH_MULTIPLE ||
                    separate && question.getAnswerType() == QuestionFieldType.EDITABLE_CONTEXTUAL_SEARCH){

                pos = CONTEXTUAL_SEARCH_MULTIPLE_RESPONSE;

            }else if(question.getAnswerType().isListType()){

                pos = question.getAnswerType().isMultipleSelection() ? MULTIPLE_OPTION_RESPONSE : SINGLE_OPTION_RESPONSE;

            }

            return pos;

        }

    }

    /**
     * handle reads the answer from a backend indicator record; handleValue decodes an answer that
     * is already a plain string.
     */
    public static interface ResponseHandler {

        public List handle(Question question, JsonParams record) throws DataSourceException;

        public List handleValue(Question question, String value);

    }

    /**
     * Raw, shared static map from ResponseType to handler. It holds three entries, one instance
     * per handler, and none of those handler classes has fields.
     */
    public static final HashMap RESPONSE_HANDLERS = new HashMap<>();

    static {

        RESPONSE_HANDLERS.put(ResponseType.SINGLE_OPTION_RESPONSE, new SingleOptionResponseHandler());
        RESPONSE_HANDLERS.put(ResponseType.MULTIPLE_OPTION_RESPONSE, new MultipleOptionResponseHandler());
        RESPONSE_HANDLERS.put(ResponseType.CONTEXTUAL_SEARCH_MULTIPLE_RESPONSE, new ContextualSearchResponseHandler());

    }

    public static class SingleOptionResponseHandler implements ResponseHandler {

        /**
         * The value is trimmed and then run through two regex replacements. The text must not be
         * null, because trim is called on it directly.
         */
        private String cleanText(String text){

            return text.trim().replaceAll("(\" \"+)(\\n+)(\" \"*)", "$2").replaceAll("\" \"{3,}", "  ");

        }

        @Override
        public List handle(Question question, JsonParams record) {

            return handleValue(question, record.optString("valorIndicador"));

        }

        @Override
        public List handleValue(Question question, String value) {

            List answers = new ArrayList<>();

            String cleaned = cleanText(value);

            // An answer is kept only when the cleaned text equals the label of one of the
            // question's dependents, ignoring case and surrounding spaces. The SelectOption has a
            // null id and the cleaned text; if nothing matches, the list comes back empty.
            if(CollectionUtil.find(question.getDependents(), new CodeMatcher(cleaned)) != null){

                answers.add(new ResponseWrapper(question, new SelectOption(null, cleaned)));

            }

            return answers;

        }

    }

    /**
     * Compares the trimmed labels of dependents, ignoring case, with the trimmed code. For
     * example, " Si " matches a label "si". Every element it sees must be a SelectOption, or the
     * cast fails.
     */
    private static class CodeMatcher implements Matcher {

        private final String code;

        @Override
        public boolean matches(Object obj) {

            return matchesCode((SelectOption) obj);

        }

        public boolean matchesCode(SelectOption target) {

            return target.getLabel().trim().equalsIgnoreCase(code.trim());

        }

        private CodeMatcher(String setCode){

            code = setCode;

        }

    }

    public static class MultipleOptionResponseHandler implements ResponseHandler {

        private String cleanText(String text){

            return text.trim().replaceAll("(\" \"+)(\\n+)(\" \"*)", "$2").replaceAll("\" \"{3,}", "  ");

        }

        @Override
        public List handle(Question question, JsonParams record) {

            return handleValue(question, record.optString("valorIndicador"));

        }

        @Override
        public List handleValue(Question question, String value) {

            List answers = new ArrayList<>();

            // Each comma-separated part is matched on its own, and each part that matches adds one
            // answer. The stored text is not trimmed: "A, B" gives parts "A" and " B", " B" still
            // matches a label "b", and the option keeps its leading space.
            String[] parts = cleanText(value).split(",");

            for (String part : parts) {

                if(CollectionUtil.find(question.getDependents(), new CodeMatcher(part)) != null){

                    answers.add(new ResponseWrapper(question, new SelectOption(null, part)));

                }

            }

            return answers;

        }

    }

    /**
     * Reads answers from the valoresIndicador array of code and description objects instead of
     * from one string value. handleValue always returns an empty list.
     */
    public static class ContextualSearchResponseHandler implements ResponseHandler {

        private static ResponseWrapper buildOption(Question question, int i, JsonParams record) throws DataSourceException {

            return new ResponseWrapper(question,
                    new SelectOption(record.getString("valorColumnaCodigo"), record.getString("valorColumnaDescripcion")));

        }

        @Override
        public List handle(Question question, JsonParams record) throws DataSourceException {

            List answers = new ArrayList<>();

            JsonArrayWrapper options = record.getArray("valoresIndicador");

            // A missing or empty array gives an empty answer list, never null.
            if(options != null && !options.isEmpty()){

                answers.addAll(new ListConverter().mapToList(options, (i, option) -> buildOption(question, i, (JsonParams) option)));

            }

            return answers;

        }

        @Override
        public List handleValue(Question question, String value) {

            return new ArrayList<>();

        }

    }

    /**
     * Wraps the cleaned value in a single FormValue, so this handler always returns exactly one
     * answer, even for empty text.
     */
    public static class DefaultResponseHandler implements ResponseHandler {

        private String cleanText(String text){

            return text.trim().replaceAll("(\" \"+)(\\n+)(\" \"*)", "$2").replaceAll("\" \"{3,}", "  ");

        }

        @Override
        public List handle(Question question, JsonParams record) {

            return handleValue(question, record.optString("valorIndicador"));

        }

        @Override
        public List handleValue(Question question, String value) {

            List answers = new ArrayList<>();

            FormValue template = new FormValue(question, cleanText(value));

            answers.add(template);

            return answers;

        }

    }

    /**
     * Used only by getFormDetail, which sets the patient id on it before each mapping.
     */
    private final AdmissionMapper translator;

    IndicatorMapper(AdmissionMapper setTranslator){

        translator = setTranslator;

    }

    /** Appends the nodes of a form composition and, recursively, of its child compositions.
     */
    private void addChildCompositions(
            JsonParams section,
            List allergies,
            List elems,
            boolean indicatorText,
            boolean mandatoryDefault,
            Patient patient) throws DataSourceException {

        // Titles and the composition's own indicator are added first, then the children are added
        // recursively, then the close marker. This makes a tab enclose its descendants. For
        // example, a "Tab" composition with one plain child gives TAB, the child's nodes, then
        // TAB_CLOSE.
        addTitleAndIndicator(section, allergies, elems, indicatorText, mandatoryDefault, patient);

        if(section.has("composicionesFormularioHijo")){

            JsonArrayWrapper children = section.getArray("composicionesFormularioHijo");

            for (int i = 0; i < children.size(); i++) {

                addChildCompositions(children.getObject(i), allergies, elems, indicatorText, mandatoryDefault, patient);

            }

        }

        addTabClose(section, elems);

    }

    /**
     * Builds a structural marker with only a kind: no text and no title flag.
     */
    private TabNode newMarker(NodeKind kind){

        TabNode node = new TabNode();

        node.setKind(kind);

        return node;

    }

    /**
     * Level 0 gives an upper-cased external title; any other level gives an internal title with
     * the text as it is. Callers pass the size of the shared node list, so only a title that
     * starts the whole form is external. For example, "Vitals" into an empty list becomes
     * "VITALS".
     */
    private TabNode newTitle(JsonParams section, String column, int level) throws DataSourceException {

        String label = section.getString(column);

        return newTitleMarker(
                level == 0 ? NodeKind.TITLE_EXTERNAL_LEVEL : NodeKind.TITLE_INTERNAL_LEVEL,
                level == 0 ? label.toUpperCase() : label);

    }

    private void addTabClose(JsonParams section, List elems) throws DataSourceException {

        // "GrupoTab" and "Tab" are different values, so at most one close marker is added.
        // Compositions of any other control type add nothing.
        NodeKind kind = isTabGroupControl(section) ? NodeKind.TAB_GROUP_CLOSE :
                isTabControl(section) ? NodeKind.TAB_CLOSE : null;

        if(kind != null){

            elems.add(newMarker(kind));

        }

    }

    private QuestionFieldType resolveIndicatorType(JsonParams section, JsonParams indicator) throws DataSourceException {

        // The type is looked up from tipoIndicador first, and from categoria only if that gives
        // nothing. A null result makes buildIndicator skip the indicator. The long-text flag comes
        // from the template-level object, not from the indicator.
        QuestionFieldType type = QuestionFieldType.fromCodes(indicator.getString("tipoIndicador"), indicator.getStringOrNull("subtipo"),
                section.optBoolean("indicadorTextoLargo"), indicator.getString("codigo"));

        if(type == null && indicator.has("categoria")){

            type = QuestionFieldType.fromCodes(indicator.getString("categoria"), indicator.getStringOrNull("subtipo"),
                    section.optBoolean("indicadorTextoLargo"), indicator.getString("codigo"));

        }

        return type;

    }

    private List readFormulaComposition(JsonParams indicator) throws DataSourceException {

        // Copies the composicionFormula strings in order; a missing array gives an empty list.
        JsonArrayWrapper optionList = indicator.getArray("composicionFormula");

        List secondSteps = new ArrayList<>();

        if(optionList != null){

            for (int i = 0; i < optionList.size(); i++) {

                secondSteps.add(optionList.getString(i));

            }

        }

        return secondSteps;

    }

    /**
     * Each entry of valores becomes a SelectOption made from its id and description columns. If
     * valores is absent, the result is an empty list.
     */
    private List readValues(JsonParams indicator, QuestionFieldType type, boolean withOptions) throws DataSourceException {

        List options = new ArrayList<>();

        if(indicator.has("valores")){

            JsonArrayWrapper secondSteps = indicator.getArray("valores");

            JsonParams item;

            for (int i = 0; i < secondSteps.size(); i++) {

                item = secondSteps.getObject(i);

                options.add(new SelectOption(item.getString("valorColumnaId"), item.getString("valorColumnaDescripcion")));

            }

        }

        return (type == QuestionFieldType.SINGLE_SELECTION_LIST ||
                type == QuestionFieldType.MULTIPLE_SELECTION) && CollectionUtils.isEmptyList(options) && withOptions ?

                new ArrayList<>() : options;

    }

    /**
     * Linear scan that stops at the first event whose description, which holds the event's code,
     * equals the id. Every element must be a Category.
     */
    private boolean containsCode(List indicatorEvents, String id){

        boolean formerAnswersContains = false;

        for (int i = 0; !formerAnswersContains && i < indicatorEvents.size(); i++) {

            formerAnswersContains = ((Category) indicatorEvents.get(i)).getDescription().equals(id);

        }

        return formerAnswersContains;

    }

    /**
     * Returns null rather than an empty list when there is no relaciones array, so a question's
     * choices may be null.
     */
    private List readRelations(JsonParams indicator) throws DataSourceException {

        JsonArrayWrapper secondSteps = indicator.getArray("relaciones");

        if(secondSteps == null){

            return null;

        }

        return new ListConverter().mapToList(secondSteps, (i, item) -> buildRelation(i, (JsonParams) item));

    }

    /**
     * Builds the nodes of the composition's indicator, or returns null when it has no known type or is not shown.
     */
    private List buildIndicator(List indicatorEvents, JsonParams indicator, boolean indicatorText, boolean mandatoryDefault, Patient patient) throws DataSourceException {

        // The template-level object carries the text, the mandatory flag and the long-text flag.
        // The nested indicador carries the code, visibility, limits and values.
        JsonParams form = indicator.getObject("indicadorEnPlantilla");

        JsonParams data = form.getObject("indicador");

        QuestionFieldType type = resolveIndicatorType(form, data);

        // indicatorText makes invisible indicators get built too. Without it, only visible ones
        // with a known type get built.
        if(type != null && (indicatorText || data.getBoolean("visible"))){

            Question query = new Question();
            query.setText(readIndicatorText(form));
            query.setAnswered(form.optBoolean("ocultarTextoToma"));
            query.setAnswerType(type);

            // These flags on the shared Patient are only ever switched on: the first DEVICES or
            // FILE indicator sets them, and later indicators never clear them.
            if(!patient.isConfirmed() && type == QuestionFieldType.DEVICES){

                patient.setConfirmed(true);

            }

            if(!patient.isVerified() && type == QuestionFieldType.FILE){

                patient.setVerified(true);

            }

            query.setId(data.getString("codigo"));
            // With events present, an indicator is valid only if it is visible and its code is not
            // among the event codes. For example, a visible "X" with an event coded "X" becomes
            // invalid.
            query.setValid(!CollectionUtils.isEmptyList(indicatorEvents) ? !containsCode(indicatorEvents, query.getId()) && data.getBoolean("visible") : data.getBoolean("visible"));

            query.setHidden(data.optBoolean("editable"));
            query.setOptions(readFormulaComposition(data));
            query.setChoices(readRelations(data));
            // Only the indicator coded COVID19_Estado takes its mandatory flag from the caller;
            // all others use the template's indicadorObligatorio.
            query.setMandatory(query.getId().equals("COVID19_Estado") ? mandatoryDefault : form.optBoolean("indicadorObligatorio"));
            query.setUnitCode(data.getStringOrNull("codigoPlantillaRelacionada"));
            query.setUnitLabel(data.getStringOrNull("codigoIndicadorPlantillaRelacionada"));
            // Each limit is null when its key is absent, so a missing key never turns into zero.
            query.setLowerLimit(data.has("valorMinimoNormal") ? data.getDouble("valorMinimoNormal") : null);
            query.setMaxValue(data.has("valorMaximoNormal") ? data.getDouble("valorMaximoNormal") : null);
            query.setMinValue(data.has("valorMaximoErroneo") ? data.getDouble("valorMaximoErroneo") : null);
            query.setUpperLimit(data.has("valorMinimoErroneo") ? data.getDouble("valorMinimoErroneo") : null);
            query.setDependents(readValues(data, query.getAnswerType(), indicatorText));

            // The tabla key is read only for table-like answer types.
            if(query.getAnswerType().isTableLike()){

                query.setFormat(data.getString("tabla"));

            }

            // Must run after setDependents and setAnswerType: resolveFor reads the type, and the
            // option handlers match against the dependents set just above.
            query.setAnswers(handleResponse(query, data, indicatorText));

            TabNode node = new TabNode();

            node.setQuestion(query);

            node.setKind(NodeKind.INDICATOR);

            List elems = new ArrayList<>();

            elems.add(node);

            // The evolution node comes right after its indicator's node, so the two stay next to
            // each other in the list.
            if(hasEvolution(data)){

                elems.add(buildEvolutionIndicator(data, query));

            }

            return elems;

        }

        return null;

    }

    /** Builds a node linking to an external resource.
     */
    private TabNode buildLinkIndicator(JsonParams indicator) throws DataSourceException {

        Question query = new Question();

        query.setText(indicator.getString("textoTituloAmpliado"));
        query.setId("Link" + query.getText());
        query.setHidden(false);
        query.setValid(true);
        query.setEnabled(false);
        query.setAnswerType(QuestionFieldType.LINK);
        query.setAnswers(Collections.singletonList(new FormValue(query, indicator.getString("href"))));

        TabNode node = new TabNode();

        node.setQuestion(query);

        node.setKind(NodeKind.INDICATOR);

        return node;

    }

    /**
     * The id is "MedicalProgress" followed by the parent question's id. This keeps it distinct for
     * each indicator, and the value comes from valorEvolutivo.
     */
    private TabNode buildEvolutionIndicator(JsonParams indicator, Question query) {

        Question query2 = new Question();

        query2.setId("MedicalProgress"+query.getId());

        query2.setText("Evolutivo");
        query2.setHidden(false);
        query2.setValid(true);
        query2.setEnabled(false);
        query2.setAnswerType(QuestionFieldType.SMALL_TEXT);
        query2.setAnswers(Collections.singletonList(new FormValue(query2, indicator.optString("valorEvolutivo"))));

        TabNode node = new TabNode();

        node.setQuestion(query2);

        node.setKind(NodeKind.INDICATOR);

        return node;

    }

    private String readIndicatorText(JsonParams indicator) throws DataSourceException {

        // The two listed codes are turned into null, so indicators carrying them have no text.
        String title = indicator.has("textoIndicador") ? indicator.getString("textoIndicador") : null;

        if(title != null && (title.equals("URGEXFIS") || title.equals("URGEXNRL"))){

            title = null;

        }

        return title;

    }

    private List handleResponse(Question query, JsonParams indicator, boolean indicatorText) throws DataSourceException {

        // A new DefaultResponseHandler is created on each call that finds no map entry.
        ResponseHandler pos = (ResponseHandler) RESPONSE_HANDLERS.get(ResponseType.resolveFor(query, indicatorText));

        if(pos == null){

            pos = new DefaultResponseHandler();

        }

        return pos.handle(query, indicator);

    }

    private boolean hasEvolution(JsonParams indicator) throws DataSourceException {

        // The key must be present and true; if it is absent, the result is false.
        return indicator.has("mostrarEvolutivo") && indicator.getBoolean("mostrarEvolutivo");

    }

    private boolean isTabControl(JsonParams section) throws DataSourceException {

        return section.has("tipoControl") && section.getString("tipoControl").equals("Tab");

    }

    private boolean isTabGroupControl(JsonParams section) throws DataSourceException {

        return section.has("tipoControl") && section.getString("tipoControl").equals("GrupoTab");

    }

    /**
     * Builds one visibility condition from the relation type, the related indicator's code and the
     * value it is compared with.
     */
    private static Question.ConditionRule buildRelation(int i, JsonParams record) throws DataSourceException {

        return new Question.ConditionRule(
                Question.VisibilityMode.fromString(record.getString("tipoRelacion")),
                record.getString("codigoIndicadorRelacionado"),
                record.getString("valorIndicadorRelacionado"));

    }

    private void addTitleAndIndicator(
            JsonParams indicator,
            List allergies,
            List tabs,
            boolean indicatorText,
            boolean mandatoryDefault,
            Patient patient) throws DataSourceException {

        // True whenever the composition holds an indicadorEnPlantilla, and that is what decides
        // whether buildIndicator is called.
        boolean indicatorHidden = indicator.has("indicadorEnPlantilla");

        boolean separator = indicator.optBoolean("mostrarSeparador");
        boolean title = indicator.optBoolean("mostrarTitulo");

        // A short title needs mostrarTitulo, a textoTitulo key and text that is not blank after
        // trimming.
        boolean tabTitle = title && indicator.has("textoTitulo");

        if(tabTitle){

            if(StringUtils.isEmpty(indicator.getString("textoTitulo").trim())){

                tabTitle = false;

            }

        }

        boolean legendHidden = indicator.optBoolean("mostrarTituloAmpliado");

        boolean legendTab = tabTitle && !StringUtils.isEmpty(indicator.optString("textoTitulo").trim());
        // Short-circuit evaluation means textoTituloAmpliado is read only when
        // mostrarTituloAmpliado is set.
        boolean legend = legendHidden && !StringUtils.isEmpty(indicator.getString("textoTituloAmpliado").trim());

        String link = indicator.optString("href").trim();

        List content = null;

        // Only one heading branch runs, in this order: separator, extended title, short title,
        // tab, tab group. With a separator, its external title is followed by the extended title
        // if there is one, otherwise by the short title.
        if(separator){

            tabs.add(newTitleMarker(NodeKind.TITLE_EXTERNAL_LEVEL, indicator.getString("textoSeparador")));

            if(legend){

                tabs.add(newTitleMarker(NodeKind.TITLE_INTERNAL_LEVEL, indicator.getString("textoTituloAmpliado")));

            }else if(legendTab){

                tabs.add(newTitleMarker(NodeKind.TITLE_INTERNAL_LEVEL, indicator.getString("textoTitulo")));

            }

        }else if(legend){

            // An extended title with a non-blank href becomes a link indicator instead of a title.
            if(!StringUtils.isEmpty(link)){

                tabs.add(buildLinkIndicator(indicator));

            }else{

                // Passing the list size makes this external only when nothing has been added to
                // the form yet.
                tabs.add(newTitle(indicator, "textoTituloAmpliado", tabs.size()));

            }

        }else if(legendTab){

            tabs.add(newTitle(indicator, "textoTitulo", tabs.size()));

        }else if(isTabControl(indicator)){

            tabs.add(newTitleMarker(NodeKind.TAB, indicator.getString("texto")));

        }else if(isTabGroupControl(indicator)){

            tabs.add(newMarker(NodeKind.TAB_GROUP));

        }

        // The indicator nodes follow whatever heading was added above.
        if(indicatorHidden){

            content = buildIndicator(allergies, indicator, indicatorText, mandatoryDefault, patient);

            if(content != null){

                tabs.addAll(content);

            }

        }

    }

    /**
     * Only "Concatenar" events are kept. Each stores the event id as code, its code as
     * description, and its relations mapped through KeyMapper. The indicatorEvents array must be
     * present, and the caller checks that before calling.
     */
    private List readIndicatorEvents(JsonParams setSection) throws DataSourceException {

        List indicatorEvents = new ArrayList<>();

        JsonArrayWrapper events = setSection.getArray("indicatorEvents");

        Category ev;

        JsonParams event;

        for (int i = 0; i < events.size(); i++) {

            ev = new Category();

            event = events.getObject(i);

            if(event.getString("action").equals("Concatenar")){

                ev.setCode(event.getString("id"));
                ev.setDescription(event.getString("code"));
                ev.setName(event.getString("action"));
                ev.setItems(new KeyMapper(KeyMapper.FieldKeys.KEY_CODE).mapList(event.getArray("relations")));

                indicatorEvents.add(ev);

            }

        }

        return indicatorEvents;

    }

    /**
     * Marks the node as a title and gives it the text and level kind.
     */
    public TabNode newTitleMarker(NodeKind level, String text){

        TabNode node = new TabNode();

        node.setKind(level);
        node.setText(text);
        node.setTitle(true);

        return node;

    }

    /**
     * Produces one Submission for each object in the array, in array order.
     */
    public List readAttachments(JsonArrayWrapper array) throws DataSourceException {

        List triggers = new ArrayList<>();

        for (int i = 0; i < array.size(); i++) {

            triggers.add(readAttachment(array.getObject(i)));

        }

        return triggers;

    }

    /**
     * Same as parseFormWithEvents, without reading indicator events.
     */
    public Patient parseForm(String id, JsonParams record, boolean indicatorText, boolean mandatoryDefault) throws DataSourceException {

        return parseFormWithEvents(id, record, indicatorText, mandatoryDefault, false);

    }

    public Patient parseFormWithEvents(String id, JsonParams record, boolean indicatorText, boolean mandatoryDefault, boolean buildIndicatorEvents) throws DataSourceException {

        Patient pos = new Patient();

        pos.setId(id);
        pos.setFirstName(record.getString("nombre"));
        pos.setLastName(record.getString("descripcion"));
        pos.setPage(record.getString("codigo"));
        pos.setPhone(record.optString("prestationExternalId"));
        pos.setActive(record.optBoolean("isEnabled"));
        pos.setDeceased(record.optBoolean("isPreviousValidationNeeded"));
        pos.setEmail(record.getString("episodeId"));
        pos.setPhotoUrl(record.optString("userNameCreator"));
        pos.setSex(record.optString("userCreator"));
        pos.setHasInsurance(record.optBoolean("hasAssociatedProcess"));

        // takeDate is optional; if it is absent, the birth date is not set here.
        if(record.has("takeDate")){

            pos.setBirthDate(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, record.getString("takeDate")));

        }

        pos.setNotes(record.getString("plantillaFormularioId"));

        // composicionRaiz and its composicionesFormulario array are required.
        JsonArrayWrapper sections = record.getObject("composicionRaiz").getArray("composicionesFormulario");

        // Events are read only when the record has them and the caller asked for them.
        if(record.has("indicatorEvents") && buildIndicatorEvents){

            pos.setAllergies(readIndicatorEvents(record));

        }

        List contacts = new ArrayList<>();

        for (int i = 0; i < sections.size(); i++) {

            // All root compositions append to the one contacts list, and the Patient is passed
            // along so indicators can set its flags.
            addChildCompositions(sections.getObject(i), pos.getAllergies(), contacts, indicatorText, mandatoryDefault, pos);

        }

        pos.setContacts(contacts);

        // For this template code, the first and last nodes are dropped, the rest are grouped by
        // TAB, only the first group's items are kept, and their first and last nodes are dropped
        // as well. Each pair of removals needs at least two nodes in the list.
        if(pos.getPage().equals("Pta_URGConsUrg")){

            pos.getContacts().remove(0);
            pos.getContacts().remove(pos.getContacts().size() - 1);

            pos.setContacts(((Section) new EntryGrouper().groupByLevel(pos.getContacts(), Collections.singletonList(NodeKind.TAB)).get(0)).getItems());

            pos.getContacts().remove(0);
            pos.getContacts().remove(pos.getContacts().size() - 1);

        }

        return pos;

    }

    /**
     * Every field is optional, so a record with none of these keys still gives a Submission.
     */
    public Submission readAttachment(JsonParams record){

        Submission pos = new Submission();

        pos.setReference(record.optString("text"));
        pos.setAuthor(record.optString("url"));
        pos.setContent(record.optString("token"));
        pos.setComment(record.optString("mimeType"));
        pos.setState(record.optString("processStatus"));
        pos.setAttachment(record.optString("fileName"));

        return pos;

    }

    /**
     * The translator gets the session provider's id before it maps the booking. The form is parsed
     * with the session location's id and with mandatoryDefault false.
     */
    public ObjectEntry getFormDetail(Session session, JsonParams containerResponse, boolean indicatorText) throws DataSourceException {

        translator.setPatientId(session.getProvider().getId());

        Booking booking = translator.mapResponse(containerResponse);

        JsonParams record = containerResponse.getObject("Get_DetailForm");

        Patient patient = parseForm(session.getLocation().getId(), record, indicatorText, false);

        // The appointment is null when no booking was mapped.
        ObjectEntry pos = new ObjectEntry(

                booking,
                booking != null ? booking.getAppointment() : null,

                patient
        );

        return pos;

    }

}
