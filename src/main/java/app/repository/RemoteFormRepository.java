package app.repository;

import app.form.parser.CodeValueParser;
import app.form.parser.EnabledParser;
import app.form.parser.EpisodeParser;
import app.form.parser.FormTemplateListParser;
import app.form.parser.MimeTypeParser;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.KeyValue;
import app.model3.ObjectEntry;
import app.model3.Patient;
import app.model3.FormulaRequest;
import app.model3.Submission;
import app.prescription.MedicalRouteFileStore;
import app.session2.Session;

import com.zenvemex.iycp.data.remote_data_source.ApiRequest;
import com.zenvemex.iycp.data.remote_data_source.ClinicalPathwayMapper;
import com.zenvemex.iycp.data.remote_data_source.CodeValueResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.FormRemoteService;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;
import com.zenvemex.iycp.data.remote_data_source.IndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.TabTitlesMapper;
import com.zenvemex.iycp.data.remote_data_source.TaskTypeParser;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.CollectionUtil;
import app.preview.PreviewResult;

/**
 * Remote calls for forms. Most methods build an ApiRequest with requestBuilder, then pass a
 * parsing lambda, the request and formField.getId() to executor.executeWithResponse.
 */
public class RemoteFormRepository {
    private final FormRemoteService requestBuilder;
    private final IndicatorMapper queryService;
    private final TabTitlesMapper associationSource;
    private final FormTemplateParser listSource;
    private final MedicalRouteFileStore pathwayService;
    private final RemoteRequestSource executor;

    /**
     * The parameter order is not the field order: listSource comes before associationSource.
     * RemoteFormRepositoryFactory passes its arguments in this order, so both must change together.
     */
    RemoteFormRepository(FormRemoteService requestBuilder, IndicatorMapper queryService, FormTemplateParser listSource, TabTitlesMapper associationSource, RemoteRequestSource executor, MedicalRouteFileStore pathwayService) {
        this.requestBuilder = requestBuilder;
        this.queryService = queryService;
        this.associationSource = associationSource;
        this.listSource = listSource;
        this.pathwayService = pathwayService;
        this.executor = executor;
    }

    /**
     * The templates payload is parsed by listSource inside the executor.
     */
    List loadQueue(FormField formField, Encounter appointment2, String episodeId) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.getTemplatesForm(formField, appointment2, episodeId);
        RemoteFormRepository remoteDataRepository2 = this;
        // The lambda only parses a payload that is already built. The request and the field id are
        // passed next to it.
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.fetchIds(request);
        }, request, formField.getId());
    }

    private List fetchIds(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return this.listSource.mapList(request.getPayload());
    }

    /**
     * The attachments payload is read through queryService.readAttachments.
     */
    public List loadItems(FormField formField, String orderFormId) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.getDetailVideo(formField, orderFormId);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.parseAttachments(request);
        }, request, formField.getId());
    }

    private List parseAttachments(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return this.queryService.readAttachments(request.getPayload());
    }

    /**
     * Both flags passed to parseForm are false here. loadFetchedDocument uses parseFormWithEvents
     * with true instead.
     */
    Patient loadDetail(FormField formField, String responseId) throws DataSourceException {
        ApiRequest<JsonParams> request = this.requestBuilder.getDetailForm(formField, responseId);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.fetchDetail(responseId, request);
        }, request, formField.getId());
    }

    private Patient fetchDetail(String responseId, ApiRequest<JsonParams> request) throws DataSourceException {
        return this.queryService.parseForm(responseId, request.getPayload(), false, false);
    }

    /**
     * The detail is read with the session that was also used to build the request.
     */
    ObjectEntry loadByDescriptor(FormField formField, Session session) throws DataSourceException {
        ApiRequest<JsonParams> request = this.requestBuilder.getPatientDetailForm(formField, session);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.fetchByDescriptor(session, request);
        }, request, formField.getId());
    }

    private ObjectEntry fetchByDescriptor(Session session, ApiRequest<JsonParams> request) throws DataSourceException {
        return this.queryService.getFormDetail(session, request.getPayload(), false);
    }

    /**
     * The result is unboxed with booleanValue(), so a null Boolean from the executor throws
     * NullPointerException.
     */
    public boolean isScribeEnabled(FormField formField) throws DataSourceException {
        ApiRequest<JsonParams> request = this.requestBuilder.getScribeSettings(formField);
        return this.executor.executeWithResponse(() -> {
            return readScribeFlag(request);
        }, request, formField.getId()).booleanValue();
    }

    /**
     * Reads only the "scribeIA" key of the payload.
     */
    private static Boolean readScribeFlag(ApiRequest<JsonParams> request) throws DataSourceException {
        return request.getPayload().getBoolean("scribeIA");
    }

    public List loadStatuses(FormField formField, String recordId) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.getSnpFormTemplate(formField, recordId);
        return this.executor.executeWithResponse(() -> {
            return parseStatuses(request);
        }, request, formField.getId());
    }

    /**
     * A new FormTemplateListParser is created for each call. The listSource field is not used
     * here.
     */
    private static List parseStatuses(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return new FormTemplateListParser().parseTemplates(request.getPayload());
    }

    /**
     * The checklist state is parsed with associationSource.parseTitles.
     */
    ChecklistProgress loadAssociation(FormField formField, String recordId) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.getStateChecklist(formField, recordId);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.fetchAssociation(request);
        }, request, formField.getId());
    }

    private ChecklistProgress fetchAssociation(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return this.associationSource.parseTitles(request.getPayload());
    }

    public List loadCategories(FormField formField) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.getAllowedExtensions(formField);
        return this.executor.executeWithResponse(() -> {
            return parseCategories(request);
        }, request, formField.getId());
    }

    private static List parseCategories(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return new MimeTypeParser().mapList(request.getPayload());
    }

    /**
     * Returns true when allowTakeForm completes and false only for a 400 error code. Any other
     * error is rethrown. This call does not go through the executor.
     */
    boolean tryUpdate(FormField formField, String responseId, String episodeId) throws DataSourceException {
        try {
            this.requestBuilder.allowTakeForm(formField, responseId, episodeId);
            return true;
        } catch (DataSourceException e) {
            if (e.getSourceError().getErrorCode() != ErrorCode.BAD_REQUEST_400) {
                throw e;
            }
            return false;
        }
    }

    /**
     * All four strings are forwarded unchanged to contextualSearch.
     */
    List loadSections(FormField formField, String page, String questiontypeField, String episodeId, String filterField) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.requestBuilder.contextualSearch(formField, page, questiontypeField, episodeId, filterField);
        return this.executor.executeWithResponse(() -> {
            return parseSections(request);
        }, request, formField.getId());
    }

    private static List parseSections(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return new TaskTypeParser().mapList(request.getPayload());
    }

    /**
     * The answer is the justification message, or null when none is needed.
     */
    public String loadJustificationMessage(FormField formField, Encounter appointment2, Patient patient, List list, String str, boolean z) throws DataSourceException {
        ApiRequest<JsonParams> apiRequest = this.requestBuilder.takeFormPreviousValidation(formField, appointment2, patient, list, str, z);
        return this.executor.executeWithResponse(() -> {
            return parseJustificationMessage(apiRequest);
        }, apiRequest, formField.getId());
    }

    /**
     * Returns the message only when justificationReason.isNeeded is true. Otherwise it returns
     * null, which callers get as "no justification needed".
     */
    private static String parseJustificationMessage(ApiRequest<JsonParams> request) throws DataSourceException {
        JsonParams justificationReason = request.getPayload().getObject("justificationReason");
        if (justificationReason.getBoolean("isNeeded")) {
            return justificationReason.getString("message");
        }
        return null;
    }

    /**
     * An empty array is reported as DATA_NOT_FOUND before the executor runs, so callers never get
     * an empty list from this method.
     */
    List loadListOrThrow(FormField formField, FormulaRequest section2) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> apiRequest = this.requestBuilder.calculateFormula(formField, section2);
        if (apiRequest.getPayload().isEmpty()) {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        return this.executor.executeWithResponse(() -> {
            return parseList(apiRequest);
        }, apiRequest, formField.getId());
    }

    private static List parseList(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return new CodeValueResponseMapper().mapList(request.getPayload());
    }

    /**
     * A null request or an empty JSON object fails with PARSE_ERROR "Empty json" before any
     * parsing or route saving.
     */
    ItemGroup loadObservationBundle(FormField formField, Encounter appointment2, Patient patient, List list, String str, String str2, Map map, boolean z) throws DataSourceException {
        ApiRequest<JsonParams> apiRequest = this.requestBuilder.takeForm(formField, appointment2, patient, list, str, str2, map, z);
        if (apiRequest == null || apiRequest.getPayload().isEmpty()) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "Empty json");
        }
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.parseObservationBundle(apiRequest, list);
        }, apiRequest, formField.getId());
    }

    /**
     * Saves the route first when clinicalPathwayInfo is present. It then builds one answer per
     * returned observation, as its id plus the code of its first value. After those come the
     * caller's responses that no observation matched, each with an empty code. Example: responses
     * A, B, C with observations for A and C give [A=codeA, C=codeC, B=""].
     */
    private ItemGroup parseObservationBundle(ApiRequest<JsonParams> request, List list) throws DataSourceException {
        if (request.getPayload().hasKey("clinicalPathwayInfo")) {
            this.pathwayService.saveRoute(request.getPayload());
        }
        // The input is copied so that removals do not change the caller's list.
        List updatedList = new ArrayList(list);
        JsonParams mapParams = request.getPayload();
        JsonArrayWrapper observations = mapParams.getArray("observations");
        List respuestas = new ArrayList();
        for (int i = 0; i < observations.size(); i++) {
            JsonParams observation = observations.getObject(i);
            JsonArrayWrapper values = observation.getArray("values");
            // Only the first entry of "values" is read.
            KeyValue keyValue = new KeyValue(observation.getString("id"), values.getObject(0).getString("code"));
            respuestas.add(keyValue);
            ActionResponse existing = (ActionResponse) CollectionUtil.find(updatedList, candidate -> {
                return isSameObservation(keyValue, (ActionResponse) candidate);
            });
            // A matched response is dropped from the copy so that it is not added again as an
            // empty answer below.
            if (existing != null) {
                updatedList.remove(existing);
            }
        }
        // Responses the server did not return are kept with an empty code
        for (ActionResponse response : (List<ActionResponse>) updatedList) {
            respuestas.add(new KeyValue(response.getResponseText(), ""));
        }
        // The pathway is mapped only when clinicalPathwayInfo is present, using takeformId.
        // reportId becomes null when the key is absent.
        return new ItemGroup(respuestas, request.getPayload().hasKey("clinicalPathwayInfo") ? new ClinicalPathwayMapper().mapPathway(request.getPayload().getString("takeformId"), request.getPayload().getObject("clinicalPathwayInfo")) : null, request.getPayload().hasKey("reportId") ? request.getPayload().getString("reportId") : null);
    }

    /**
     * A match is exact string equality between the response text and the observation id.
     */
    private static boolean isSameObservation(KeyValue resource, ActionResponse observation) {
        return observation.getResponseText().equals(resource.getKey());
    }

    public List loadDocuments(FormField formField, String query, String formTemplateCode) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> apiRequest = this.requestBuilder.getAssociatedProcess(formField, query, formTemplateCode);
        return this.executor.executeWithResponse(() -> {
            return parseDocuments(apiRequest);
        }, apiRequest, formField.getId());
    }

    private static List parseDocuments(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return new EpisodeParser().mapList(request.getPayload());
    }

    /**
     * favouriteUser and recordCall are not sent to newForm; they are used only when parsing. Note
     * that newForm takes fabTileSearch before medicalServiceSectionCode.
     */
    Patient loadFetchedDocument(FormField formField, String orgCode, Booking booking, Encounter appointment2, String medicalServiceSectionCode, boolean favouriteUser, String fabTileSearch, boolean favouritesFirst, boolean recordCall) throws DataSourceException {
        ApiRequest<JsonParams> apiRequest = this.requestBuilder.newForm(formField, orgCode, booking, appointment2, fabTileSearch, medicalServiceSectionCode, favouritesFirst);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.fetchDocument(orgCode, apiRequest, favouriteUser, recordCall);
        }, apiRequest, formField.getId());
    }

    /**
     * Arguments bind by position. loadFetchedDocument passes orgCode, favouriteUser and recordCall
     * to responseId, scrollableExam and favouriteUsers.
     */
    private Patient fetchDocument(String responseId, ApiRequest<JsonParams> request, boolean scrollableExam, boolean favouriteUsers) throws DataSourceException {
        return this.queryService.parseFormWithEvents(responseId, request.getPayload(), true, scrollableExam, favouriteUsers);
    }

    PreviewResult loadFile(FormField formField, Patient patient, ActionResponse actionResponse) throws DataSourceException {
        ApiRequest<JsonParams> apiRequest = this.requestBuilder.getFileForm(formField, patient, actionResponse);
        RemoteFormRepository remoteDataRepository2 = this;
        return this.executor.executeWithResponse(() -> {
            return remoteDataRepository2.parseFileUpload(apiRequest);
        }, apiRequest, formField.getId());
    }

    /**
     * With a "token" key the payload is read as an attachment. Otherwise the "file" string is
     * turned into UTF-8 bytes under "fileName".
     */
    private PreviewResult parseFileUpload(ApiRequest<JsonParams> request) throws DataSourceException {
        if (request.getPayload().hasKey("token")) {
            Submission submission = this.queryService.readAttachment(request.getPayload());
            return new PreviewResult(submission);
        }
        return new PreviewResult(request.getPayload().getString("fileName"), request.getPayload().getString("file").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * This method, loadMeasures and loadIndicatorCodes parse the payload directly, without
     * executor.executeWithResponse.
     */
    public List loadRelated(FormField formField, String resource) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> apiRequest = this.requestBuilder.getPredefinedTemplates(formField, resource);
        return new CodeValueParser().mapList(apiRequest.getPayload());
    }

    public List loadMeasures(FormField formField, String indicatorCode) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> apiRequest = this.requestBuilder.getPredefinedTemplatesByFormTemplate(formField, indicatorCode);
        return new KeyMapper().mapList(apiRequest.getPayload());
    }

    /**
     * Collects "codeIndicator" from each object in array order. An empty array gives an empty
     * list.
     */
    public List loadIndicatorCodes(FormField formField) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> apiRequest = this.requestBuilder.getChecklistIndicatorExcluded(formField);
        List names = new ArrayList();
        for (int i = 0; i < apiRequest.getPayload().size(); i++) {
            names.add(apiRequest.getPayload().getObject(i).getString("codeIndicator"));
        }
        return names;
    }

    /**
     * The same unboxing rule applies as in isScribeEnabled: a null result throws
     * NullPointerException.
     */
    public boolean loadFlag(FormField formField, String formId) throws DataSourceException {
        ApiRequest<JsonParams> apiRequest = this.requestBuilder.getTemplateEnabled(formField, formId);
        return this.executor.executeWithResponse(() -> {
            return parseBoolean(apiRequest);
        }, apiRequest, formField.getId()).booleanValue();
    }

    private static Boolean parseBoolean(ApiRequest<JsonParams> request) throws DataSourceException {
        return new EnabledParser().parseEnabled(request.getPayload());
    }
}
