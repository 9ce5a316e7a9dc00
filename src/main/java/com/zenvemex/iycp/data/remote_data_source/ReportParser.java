/*
 * Builds ReportFilter objects from report JSON and pairs them with the patient booking for
 * laboratory and detail responses. parseReport fills the included items from at most one action
 * kind, the excluded items from the reportsUrl entries and the title from htmlReport. It rejects a
 * report where all three are empty. Each action kind is handled by an ActionParser subclass,
 * chosen through the ActionType enum and the map filled in the constructor. The two public entry
 * points first map the patient through the shared AdmissionMapper and then parse the report part
 * of the same response.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.ObjectEntry;
import app.model3.ReportFilter;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses {@link ReportFilter} reports from json.
 */
public class ReportParser {

    private final AdmissionMapper patientParser;
    private final Map actionParsers;

    /**
     * Every ActionType constant is registered here. parseActions looks a parser up by type and
     * calls it directly, so any new constant needs a matching entry.
     */
    ReportParser(AdmissionMapper patientParser) {
        this.patientParser = patientParser;
        this.actionParsers = new HashMap();
        this.actionParsers.put(ActionType.IMAGES_ACTION, new ReportParser.ImagesActionParser());
        this.actionParsers.put(ActionType.DOCUMENT_ACTION, new ReportParser.DocumentActionParser());
        this.actionParsers.put(ActionType.PDF_ACTION, new ReportParser.PdfActionParser());
    }

    /**
     * Only the first action type found by ActionType.fromRequest is parsed, so a request holding
     * both images and pdfReport yields image entries only. With no action key the list stays
     * empty.
     */
    private List parseActions(JsonParams request) throws DataSourceException {
        ArrayList actions = new ArrayList();

        ActionType actionType = ActionType.fromRequest(request);
        if (actionType != null) {
            ActionParser parser = (ReportParser.ActionParser) this.actionParsers.get(actionType);
            parser.parseInto(actions, request);
        }

        return actions;
    }

    /**
     * Each reportsUrl element becomes one Comment, with its text as author and its html as body;
     * without the key the list is empty.
     */
    private List parseReports(JsonParams request) throws DataSourceException {
        List comments = new ArrayList();
        if (request.has("reportsUrl")) {
            JsonArrayWrapper entries = request.getNestedArray("reportsUrl");

            for (int index = 0; index < entries.size(); ++index) {
                JsonParams comment = entries.getObject(index);
                ReportFilter.Comment report = new ReportFilter.Comment();
                report.setAuthor(comment.getString("text"));
                report.setBody(comment.getString("html"));
                comments.add(report);
            }
        }

        return comments;
    }

    public ReportFilter parseReport(JsonParams request) throws DataSourceException {
        ReportFilter report = new ReportFilter();
        report.setIncludedItems(this.parseActions(request));
        report.setExcludedItems(this.parseReports(request));
        report.setTitle(request.getStringOrNull("htmlReport"));
        // Fails only when there are no action items, no report comments and no htmlReport title at
        // once; any one of the three is enough for a valid report.
        if (CollectionUtils.isEmptyList(report.getIncludedItems()) && CollectionUtils
                .isEmptyList(report.getExcludedItems()) && report.getTitle() == null) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        } else {
            // The whole request is kept as the data source, and medicalService is copied as search
            // text only when present.
            report.setDataSource(request);
            if (request.has("medicalService")) {
                report.setSearchText(request.getString("medicalService"));
            }

            return report;
        }
    }

    /**
     * The id is set on the shared mapper before mapResponse reads the response. laboratoryResult
     * must be present, or requireObject throws PARSE_ERROR tagged with that key.
     */
    public ObjectEntry parseLaboratoryReport(String identifier, JsonParams response) throws DataSourceException {
        this.patientParser.setPatientId(identifier);
        Booking admission = this.patientParser.mapResponse(response);
        return new ObjectEntry(admission,
                admission.getAppointment(),
                this.parseReport(this.requireObject(response, "laboratoryResult")));
    }

    /**
     * Follows the same flow as parseLaboratoryReport, but reads the Get_DetailUrl object through
     * getObject directly rather than through requireObject.
     */
    public ObjectEntry parseDetailReport(String identifier, JsonParams response) throws DataSourceException {
        this.patientParser.setPatientId(identifier);
        Booking admission = this.patientParser.mapResponse(response);
        return new ObjectEntry(admission,
                admission.getAppointment(),
                this.parseReport(response.getObject("Get_DetailUrl")));
    }

    public JsonParams requireObject(JsonParams request, String key) throws DataSourceException {
        if (!request.has(key)) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, key);
        } else {
            return request.getObject(key);
        }
    }

    /**
     * Declaration order sets the precedence used by fromRequest: images, then documentContent,
     * then pdfReport.
     */
    private enum ActionType {
        IMAGES_ACTION("images"),
        DOCUMENT_ACTION("documentContent"),
        PDF_ACTION("pdfReport");

        private final String key;

        ActionType(String key) {
            this.key = key;
        }

        /** Returns the first action whose key is present in the request, or null if none is. */
        public static ActionType fromRequest(JsonParams request) {
            for (ActionType type : values()) {
                if (request.has(type.getKey())) {
                    return type;
                }
            }
            return null;
        }

        public String getKey() {
            return key;
        }
    }

    private static class ImagesActionParser extends ReportParser.ActionParser {

        private ImagesActionParser() {
        }

        public void parseInto(List collection, JsonParams request) throws DataSourceException {
            JsonArrayWrapper entries = request.getNestedArray("images");

            for (int index = 0; index < entries.size(); ++index) {
                JsonParams image = entries.getObject(index);
                ReportFilter.RequiredFields attachment = new ReportFilter.RequiredFields();
                attachment.setFirst(image.getString("text"));
                attachment.setSecond(image.getString("url"));
                // imageByte is optional per entry. When it is missing, requireNonEmpty still
                // accepts the image as long as its url is non-empty, and the error it raises is
                // tagged imageByte.
                if (image.has("imageByte")) {
                    attachment.setThird(image.getString("imageByte"));
                }

                super.requireNonEmpty(attachment, "imageByte");
                collection.add(attachment);
            }
        }
    }

    private static class DocumentActionParser extends ReportParser.ActionParser {

        private DocumentActionParser() {
        }

        /**
         * The second field is never set here, so the non-empty check rests on the documentContent
         * value alone.
         */
        public void parseInto(List collection, JsonParams request) throws DataSourceException {
            ReportFilter.RequiredFields document = new ReportFilter.RequiredFields();
            document.setThird(request.getString("documentContent"));
            super.requireNonEmpty(document, "documentContent");
            collection.add(document);
        }
    }

    private static class PdfActionParser extends ReportParser.ActionParser {

        private PdfActionParser() {
        }

        /**
         * Works the same way as the document parser, keyed on pdfReport.
         */
        public void parseInto(List collection, JsonParams request) throws DataSourceException {
            ReportFilter.RequiredFields pdf = new ReportFilter.RequiredFields();
            pdf.setThird(request.getString("pdfReport"));
            super.requireNonEmpty(pdf, "pdfReport");
            collection.add(pdf);
        }
    }

    private abstract static class ActionParser {

        abstract void parseInto(List collection, JsonParams response) throws DataSourceException;

        /**
         * Throws PARSE_ERROR tagged with key when the entry has neither its content nor its url.
         */
        void requireNonEmpty(ReportFilter.RequiredFields field, String key) throws DataSourceException {
            if (StringUtils.isEmpty(field.getThird()) && StringUtils.isEmpty(field.getSecond())) {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, key);
            }
        }
    }
}
