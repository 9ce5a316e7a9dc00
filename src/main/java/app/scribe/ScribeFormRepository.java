/*
 * Wraps the remote calls behind the scribe forms and evaluates text formulas on a patient's nodes.
 * Most fetch methods get a ResultPage from ScribeRequests and pass it to the RemoteRequestSource
 * together with a parsing lambda and the center id; the lambda casts the payload to a JSON type
 * and delegates to one of the injected parsers. Formula evaluation picks formula indicators from
 * the patient's contacts and sends up to two FormulaRequest calls through the RepositoryFacade. It
 * appends FormValues to the caller's list and falls back to stored answers where the server gives
 * no result. pairBuilder is set outside the constructor and is needed by fetchGdpForm.
 */
package app.scribe;

import android.util.Pair;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CatalogProvider;
import app.model3.DefaultMedicalItem;
import app.model3.ErrorCode;
import app.model3.QuestionFieldType;
import app.model3.FormField;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.PetitionSnapshot;
import app.model3.QueryResult;
import app.model3.FormulaRequest;
import app.model3.TabNode;
import app.util2.CollectionUtils;
import app.util2.FormValue;
import app.util2.ListConverter;
import app.util2.SectionRepository;
import app.repository.ListRepository;
import app.repository.RepositoryFacade;

import com.zenvemex.iycp.data.remote_data_source.DocumentRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.OrderItemMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.SearchBarBinding;
import com.zenvemex.iycp.data.remote_data_source.TaskJsonParser;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScribeFormRepository {

    private final ScribeRequests requests;
    /**
     * Receives each ResultPage with a parsing lambda and the center id; its return value is what
     * the public fetch methods return.
     */
    private final RemoteRequestSource executor;
    /**
     * Sends the FormulaRequest sections in processFormulas; any exception from it switches that
     * round to fallback values.
     */
    private final RepositoryFacade updater;

    private final DocumentRemoteSource idParser;
    private final OrderItemMapper prescriptionParser;

    private final SearchBarBinding sessionParser;
    private final TaskJsonParser sessionResultParser;

    /**
     * Package-private and left unset by the constructor; ScribeFormRepositoryBinder assigns it,
     * and fetchGdpForm dereferences it without a null check.
     */
    ListRepository pairBuilder;

    public ScribeFormRepository(ScribeRequests requests, RemoteRequestSource executor,
                                RepositoryFacade updater, DocumentRemoteSource idParser,
                                OrderItemMapper prescriptionParser, SearchBarBinding sessionParser,
                                TaskJsonParser sessionResultParser) {
        this.requests = requests;
        this.executor = executor;
        this.updater = updater;
        this.idParser = idParser;
        this.prescriptionParser = prescriptionParser;
        this.sessionParser = sessionParser;
        this.sessionResultParser = sessionResultParser;
    }

    /**
     * Requests patient info for the episode and optional take, and hands parseSession to the
     * executor to turn the response into a QueryResult.
     */
    public QueryResult fetchPatientInfo(FormField selectedCenter, String nhc, Encounter episode,
                                        String takeId) throws DataSourceException {
        ResultPage httpResult = requests.getPatientInfo(selectedCenter, nhc, episode, takeId);
        return executor.executeWithResponse(() -> parseSession(httpResult),
                httpResult, selectedCenter.getId());
    }

    /**
     * The response payload must be a JSON array; it is mapped to items by prescriptionParser.
     */
    public List<DefaultMedicalItem> fetchPrestations(FormField field, String sessionId, String scopeRef, List<String> prestCodes)
            throws DataSourceException {

        ResultPage httpResult = requests.getPrestations (field, sessionId, scopeRef, prestCodes);
        return executor.executeWithResponse(() -> parsePrescriptions(httpResult), httpResult,
                field.getId());
    }

    /**
     * The response payload must be a JSON array; it is turned into items by idParser.
     */
    public List<DefaultMedicalItem> fetchPrescriptionInfo(FormField selectedCenter,
                                                          List<String> prescIds, String sessionId)
            throws DataSourceException {
        ResultPage httpResult = requests.getPrescriptionInfo(selectedCenter, prescIds, sessionId);
        return executor.executeWithResponse(() -> parseIds(httpResult), httpResult,
                selectedCenter.getId());
    }

    /**
     * Reads the formPresc response directly, without the executor. Each object's id in the
     * formPresc array is lowercased, so "AB12" becomes "ab12"; an empty array gives an empty list.
     */
    public List<String> fetchPrescIds(FormField selectedCenter, String idSession)
            throws DataSourceException {

        List<String> prescriptionIds = new ArrayList<>();

        ResultPage pageResult = requests.getPrescForm(selectedCenter, idSession);

        JsonParams formPresc=(JsonParams) pageResult.getPayload();

        for (int i=0; i<formPresc.getArray("formPresc").size(); i++) {
            prescriptionIds.add(formPresc.getArray("formPresc").getObject(i).getString("id").toLowerCase());
        }

        return prescriptionIds;
    }

    /**
     * Returns the raw ResultPage; no executor or parser is involved, so the caller reads the
     * payload itself.
     */
    public ResultPage fetchAnteForm(FormField selectedCenter, String sessionId) {
        return requests.getAnteForm(selectedCenter, sessionId);
    }

    public ResultPage fetchUserForm(FormField selectedCenter, String sessionId, String code) {
        return requests.getUserForm(selectedCenter, sessionId, code);
    }

    /**
     * The consultation pair is fetched before the request; its second element is cast to a List
     * and given to the session result parser along with the GDP response.
     */
    public PetitionSnapshot fetchGdpForm(SectionRepository repository, FormField selectedCenter,
                                        Encounter selectedAppointment, String idSession)
            throws DataSourceException {
        Pair consultationData =
                pairBuilder.fetchConsultationPair(repository, selectedCenter, selectedAppointment);
        ResultPage httpResult = requests.getGdpForm(selectedCenter, idSession);
        return executor.executeWithResponse(() -> parseSessionResult(httpResult, consultationData),
                httpResult, selectedCenter.getId());
    }

    /**
     * Returns the idSesion string from the upload response. Any NullPointerException from the
     * executor call is rethrown as a DataSourceException with UNKNOWN_ERROR.
     */
    public String uploadAudio(FormField selectedCenter, Booking patient,
                              Encounter selectedAppointment, File currentFile, String lang,
                              String sessionId, boolean isLast, String operationCode) throws DataSourceException {
        ResultPage httpResult = requests.uploadAudio(selectedCenter, patient,
                selectedAppointment, currentFile, lang, sessionId, isLast, operationCode);

        try {
            return executor.executeWithResponse(() -> extractSessionId(httpResult), httpResult,
                    selectedCenter.getId());
        } catch (NullPointerException ex) {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
    }

    /**
     * Each parse helper casts the payload to the JSON type its parser expects; a payload of
     * another type fails with a ClassCastException.
     */
    private QueryResult parseSession(ResultPage result) throws DataSourceException {
        return sessionParser.buildQueryResult((JsonParams) result.getPayload());
    }

    private List<DefaultMedicalItem> parsePrescriptions(ResultPage result) throws DataSourceException {
        return prescriptionParser.mapList((JsonArrayWrapper) result.getPayload());
    }

    private List<DefaultMedicalItem> parseIds(ResultPage result) throws DataSourceException {
        return idParser.parseIds((JsonArrayWrapper) result.getPayload());
    }

    private PetitionSnapshot parseSessionResult(ResultPage result,
                                               Pair consultationData)
            throws DataSourceException {
        JsonParams responseBody = (JsonParams) result.getPayload();
        // Raw casts: the pair's second element is passed on as an unchecked List.
        return sessionResultParser.parse(responseBody, (List) consultationData.second);
    }

    private static String extractSessionId(ResultPage httpResult) throws DataSourceException {
        JsonParams formApteRoot = (JsonParams) httpResult.getPayload();
        return formApteRoot.getString("idSesion");
    }

    /**
     * Keeps, in order, the contacts that are INDICATOR nodes with a TEXT_FORMULA field, and
     * evaluates them only when at least one exists; all results are appended to values.
     */
    public void evaluateFormulas(FormField selectedCenter, Patient patient, List<FormValue> values) {
        List<TabNode> formulaNodes = new ArrayList<>();

        // The contacts list is cast unchecked, so a contact of another type fails when it is
        // assigned to node.
        for (TabNode node : (List<TabNode>) patient.getContacts()) {
            if (node.getKind() == NodeKind.INDICATOR &&
                    node.getField().getFieldType() == QuestionFieldType.TEXT_FORMULA) {
                formulaNodes.add(node);
            }
        }

        if (!formulaNodes.isEmpty()) {
            processFormulas(selectedCenter, patient, formulaNodes, values);
        }
    }

    /**
     * Runs up to two server rounds. Round one asks for every formula code as a column, with rows
     * taken from values whose catalog code is a child of any formula. Round two repeats this for
     * the codes the first answer lacked, using only those formulas' children. A failed request, or
     * codes still unresolved, fall back to each node's stored answer.
     */
    private void processFormulas(FormField selectedCenter, Patient patient, List<TabNode> nodes,
                                 List<FormValue> values) {
        // The section identifies the request by center id, patient phone and patient page.
        FormulaRequest section=new FormulaRequest();
        section.setSubtitle(selectedCenter.getId());
        section.setFooter(patient.getPhone());
        section.setCode(patient.getPage());

        List<TabNode> formulas = nodes;

        List<String> columns;
        try {
            // Maps each formula node to its field code via codeOf. If the mapping throws, columns
            // is empty, so no code is left for the fallback pass.
            columns = new ListConverter().mapList(
                    new ArrayList<>(formulas), ScribeFormRepository::codeOf);
        } catch (Exception ex) {
            columns = new ArrayList<>();
        }
        section.setColumns(columns);

        // Rows are the values whose catalog code is a child of some formula; for example, a
        // formula with children WEIGHT and HEIGHT keeps only those two values.
        List<CatalogProvider> filtered = filterByCodes(values, collectItems(formulas));

        // With no matching inputs the method returns before any request, and no value at all is
        // appended, not even a fallback.
        if (filtered.isEmpty()) {
            return;
        }

        section.setRows(filtered);

        List<DefaultMedicalItem> result;
        try {
            // On any exception, every pending formula code gets a fallback value from its stored
            // answer.
            result = updater.fetchList(selectedCenter, section);
        } catch (Exception ex) {
            addFallbackResults(patient, formulas, values, columns);
            return;
        }

        // values is both the source of rows and the output, so values appended here can match the
        // second round's filter.
        addResults(patient, formulas, values, result);

        // After this, columns holds only the codes the first response did not return.
        removeProcessed(columns, result);
        if (columns.isEmpty()) return;

        // Second request for the formulas the first one did not resolve
        section.setColumns(columns);

        // Rows now come only from the children of formulas whose codes are still unresolved.
        filtered = filterByCodes(values, collectItemsFor(columns, formulas));

        if (filtered.isEmpty()) {
            return;
        }

        section.setRows(filtered);

        try {
            result = updater.fetchList(selectedCenter, section);
        } catch (Exception ex) {
            addFallbackResults(patient, formulas, values, columns);
            return;
        }

        addResults(patient, formulas, values, result);

        removeProcessed(columns, result);
        // Codes the second response still lacks get fallback values.
        addFallbackResults(patient, formulas, values, columns);
    }

    /**
     * Drops returned ids from the pending codes. When the counts differ, each item id removes its
     * first match, so [A, B, C] with results [A] leaves [B, C]. When the counts are equal the list
     * is cleared without comparing ids, so [A, B] with results [A, X] becomes empty.
     */
    private void removeProcessed(List<String> columns, List<DefaultMedicalItem> items) {
        if (items.size() != columns.size()) {
            for (DefaultMedicalItem item : items) {
                columns.remove(item.getId());
            }
        } else {
            columns.clear();
        }
    }

    /**
     * For each pending code, appends one value per formula node with that code, holding the node's
     * first answer message or an empty string. responded is true only when that answer exists and
     * resolveValue returned something else, which happens when no contact shares the code and the
     * message is non-empty.
     */
    private void addFallbackResults(Patient patient, List<TabNode> formulas,
                                    List<FormValue> values, List<String> columns) {
        for (String col : columns) {
            for (TabNode cc : formulas) {
                if (col.equals(cc.getField().getCode())) {
                    FormValue value = new FormValue(cc.getField(), cc.getField().getFirstAnswer() == null
                            ? "" : cc.getField().getFirstAnswer().getMessage());
                    String modifiedValue = resolveValue(patient, cc);
                    value.setResponded(cc.getField().getFirstAnswer() != null && !modifiedValue.equals(cc.getField().getFirstAnswer().getMessage()));
                    values.add(value);
                }
            }
        }
    }

    /**
     * Appends one value for each pair of returned item and formula node with equal codes, holding
     * the server text. responded marks text that differs from resolveValue: text 12 against a
     * stored answer 10 gives true, and with no stored answer any non-null, non-empty text gives
     * true.
     */
    private void addResults(Patient patient, List<TabNode> formulas,
                            List<FormValue> values, List<DefaultMedicalItem> result) {
        for (DefaultMedicalItem item : result) {
            for (TabNode cc : formulas) {
                if (item.getId().equals(cc.getField().getCode())) {
                    FormValue value = new FormValue(cc.getField(), item.getText());
                    String modifiedValue = resolveValue(patient, cc);
                    value.setResponded(item.getText() != null && !modifiedValue.equals(item.getText()));
                    values.add(value);
                }
            }
        }
    }

    /**
     * Returns the node's first answer message when some contact has a field with the same code and
     * the node has a first answer; otherwise it returns an empty string.
     */
    private static String resolveValue(Patient patient, TabNode cc) {
        TabNode dep = (TabNode) CollectionUtils.findFirstMatch(patient.getContacts(), new FormulaMatchPredicate(cc));

        String modifiedValue = "";
        if (dep != null && cc.getField().getFirstAnswer() != null) modifiedValue = cc.getField().getFirstAnswer().getMessage();
        return modifiedValue;
    }

    /**
     * Keeps values in their original order; a value is added at most once even if its code appears
     * several times in codes.
     */
    private List<CatalogProvider> filterByCodes(List<FormValue> values, List<String> codes) {
        List<CatalogProvider> filtered = new ArrayList<>();
        for (CatalogProvider candidate : values) {
            if (codes.contains(candidate.getCatalog().getCode())) {
                filtered.add(candidate);
            }
        }
        return filtered;
    }

    /**
     * Used as the mapper in processFormulas; index is not read, and the element is cast to
     * TabNode.
     */
    private static String codeOf(int index, Object c) {
        return ((TabNode) c).getField().getCode();
    }

    /**
     * Concatenates the child codes of every formula; duplicates are kept, which filterByCodes
     * tolerates because it only uses contains.
     */
    private List<String> collectItems(List<TabNode> formulas) {
        List<String> columns = new ArrayList<>();
        for (TabNode cc : formulas) {
            columns.addAll(cc.getField().getChildren());
        }
        return columns;
    }

    /**
     * Like collectItems, but only for formulas whose own code is still in columns.
     */
    private List<String> collectItemsFor(List<String> columns, List<TabNode> formulas) {
        List<String> result = new ArrayList<>();

        for (TabNode cc : formulas) {
            if (columns.contains(cc.getField().getCode())) {
                result.addAll(cc.getField().getChildren());
            }
        }
        return result;
    }

    /**
     * Public entry used by FormulaMatchPredicate. It is true when dc has a field and that field's
     * code equals c's; c's field is not null-checked, and a null code on dc throws a
     * NullPointerException.
     */
    public static boolean matchesCode(TabNode c,TabNode dc) {
        return sameCode(c, dc);
    }

    private static boolean sameCode(TabNode c, TabNode dc) {
        return dc.getField()!=null && dc.getField().getCode().equals(c.getField().getCode());
    }
}
