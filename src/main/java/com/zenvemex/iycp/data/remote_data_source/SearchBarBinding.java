/*
 * Turns a search response JSON into a QueryResult. The episode reason, detail form, AI summary and
 * last-value evolutions each append entries to the patient's contacts in that order. The
 * consultation type becomes the query and the AI form templates become the items.
 * buildTitleSection builds every text section as a title marker followed by a large-text indicator
 * node, with titles taken from string resources.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;

import app.model3.ErrorCode;
import app.model3.QuestionFieldType;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Question;
import app.model3.QueryResult;
import app.model3.TabNode;

import app.util2.FormValue;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SearchBarBinding {
    private final FormTemplateParser templateParser;
    private final IndicatorMapper translator;
    private final ResourceProvider resources;

    public QueryResult buildQueryResult(JsonParams response)
            throws DataSourceException {
        QueryResult result = new QueryResult();
        Patient card = new Patient();
        // The contacts list must exist before any section helper runs, because each one appends to
        // it with addAll.
        card.setContacts(new ArrayList());
        if (response.has("episode")) {
            JsonParams episode = response.getObject("episode");
            // Both the presence check and the non-empty check are needed, and an empty reason adds
            // no section.
            if (episode.has("reason")
                    && !StringUtils.isEmpty(episode.getString("reason"))) {
                // KeyMapper with ID_REASON maps the whole episode object, and its toString becomes
                // the section text.
                KeyMapper mapper = new KeyMapper(
                        KeyMapper.FieldKeys.ID_REASON);
                this.addTextSection(card, mapper.mapResponse(episode).toString());
            }
            if (episode.has("consultationType")
                    && !StringUtils.isEmpty(
                    episode.getString("consultationType"))) {
                // The query stays unset when consultationType is absent or empty.
                result.setQuery(episode.getString("consultationType"));
            }
        }
        if (response.has("detailForm")) {
            this.appendDetailForm(card, response.getObject("detailForm"));
        }
        if (response.has("templatesFormAI")) {
            JsonArrayWrapper templates = response.getArray("templatesFormAI");
            result.setItems(
                    this.templateParser.parseTemplatesArray(templates));
        }
        if (response.has("summaryAI")) {
            JsonParams summary = response.getObject("summaryAI");
            if (summary.has("respuesta")
                    && !StringUtils.isEmpty(summary.getString("respuesta"))) {
                this.addAiSummarySection(card, summary.getString("respuesta"));
            }
        }
        if (response.has("sectionLastValue")) {
            // Any other exception while building this section, such as a runtime one, is turned
            // into PARSE_ERROR. DataSourceExceptions are rethrown as they are.
            try {
                this.addLastValueSection(card,
                        response.getArray("sectionLastValue"));
            } catch (Exception exception) {
                if (exception instanceof DataSourceException) {
                    throw (DataSourceException) exception;
                }
                throw new DataSourceException(ErrorCode.PARSE_ERROR);
            }
        }
        // The birth date is always set to the current moment.
        card.setBirthDate(Calendar.getInstance());
        result.setPatient(card);
        return result;
    }

    public SearchBarBinding(IndicatorMapper translator,
            ResourceProvider resources, FormTemplateParser templateParser) {
        this.translator = translator;
        this.resources = resources;
        this.templateParser = templateParser;
    }

    private void appendDetailForm(Patient patient, JsonParams form)
            throws DataSourceException {
        // Only the contacts of the parsed form are kept, and the rest of that Patient is
        // discarded.
        Patient result = this.translator.parseForm("", form,
                false, false);
        patient.getContacts().addAll(result.getContacts());
    }

    private void addTextSection(Patient patient, String content) {
        List children = this.buildTitleSection(
                this.resources.getString(R.string.search_bar_binding), content);
        patient.getContacts().addAll(children);
    }

    private void addLastValueSection(Patient patient,
            JsonArrayWrapper evolutions)
            throws DataSourceException {
        String content = this.collectEvolutionText(evolutions);
        List children = this.buildTitleSection(
                this.resources.getString(R.string.search_bar_binding_2), content);
        patient.getContacts().addAll(children);
    }

    private void addAiSummarySection(Patient patient, String summary) {
        List children = this.buildTitleSection(
                this.resources.getString(R.string.search_bar_binding_3), summary);
        patient.getContacts().addAll(children);
    }

    /**
     * Returns exactly two entries: a TITLE_EXTERNAL_LEVEL marker, then an INDICATOR node. That
     * node's question has an empty id, is valid and visible, and holds the text as its single
     * answer.
     */
    private List buildTitleSection(String title, String text) {
        List section = new ArrayList();
        Question question = new Question();
        question.setId("");
        question.setAnswerType(QuestionFieldType.LARGE_TEXT);
        question.setValid(true);
        question.setHidden(false);
        question.setAnswers(
                Collections.singletonList(new FormValue(question, text)));
        TabNode node = new TabNode();
        node.setQuestion(question);
        node.setKind(NodeKind.INDICATOR);
        section.add(this.translator
                .newTitleMarker(NodeKind.TITLE_EXTERNAL_LEVEL, title));
        section.add(node);
        return section;
    }

    private String collectEvolutionText(JsonArrayWrapper entries)
            throws DataSourceException {
        StringBuilder text = new StringBuilder();
        // Only entries whose evolutional flag is true contribute, and all others are skipped.
        for (int index = 0; index < entries.size(); ++index) {
            if (entries.getObject(index).getBoolean("evolutional")) {
                JsonArrayWrapper takes = entries.getObject(index)
                        .getArray("takes");
                for (int tIndex = 0; tIndex < takes.size(); ++tIndex) {
                    // The separator goes before every value except the first, so takes A, B and C
                    // give A, a blank line, B, a blank line, then C.
                    if (text.length() != 0) {
                        text.append("\n\n");
                    }
                    text.append(takes.getObject(tIndex).getString("value"));
                }
            }
        }
        // With no evolutional takes the result is empty, and the caller still adds the section
        // with empty text.
        return text.toString();
    }
}
