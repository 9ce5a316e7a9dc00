/*
 * Sends nursing task and shift report requests through NursingTaskRemoteDataSource and maps the
 * replies to lists, ShiftReport, ExamRecord or ResultLists values. Most methods make the remote
 * call and then return what queryRunner.executeWithResponse yields for a lambda over the response,
 * along with the response and the step's id. fetchBySection maps its reply directly, and
 * saveRecord and deleteRecord only send. Array replies go through a KeyMapper, FormResponseMapper
 * or HistoryValueDataSource. JsonParams replies go through the ShiftReportMapper or FormMapper
 * made in the constructor, or through NursingTaskParser.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.FormResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.FormMapper;
import com.zenvemex.iycp.data.remote_data_source.HistoryValueDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.ShiftReportMapper;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskParser;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;

import java.util.List;

import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.ExamRecord;
import app.model3.FilterCriteria;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.ResultLists;
import app.model3.ShiftReport;

public class ResponseRepository {
    private final NursingTaskRemoteDataSource remoteSource;
    private final NursingTaskParser localSource;
    private final RemoteRequestSource queryRunner;
    /**
     * One instance, built in the constructor and reused by parseRecord, parseSummary and
     * parseDetail.
     */
    private final ShiftReportMapper resultMapper;
    private final FormMapper formMapper;
    /**
     * Used only as the second argument to parseTask in parseEntries.
     */
    private final ResourceProvider parser;

    /**
     * Only four dependencies come in; both mappers are created here rather than injected.
     */
    public ResponseRepository(NursingTaskRemoteDataSource remoteService, RemoteRequestSource runner,
                              NursingTaskParser localService, ResourceProvider resources) {
        remoteSource = remoteService;
        localSource = localService;
        queryRunner = runner;
        resultMapper = new ShiftReportMapper();
        formMapper = new FormMapper();
        parser = resources;
    }

    public List fetchNames(FormField field) throws DataSourceException {
        ResultPage response = remoteSource.getProfileTypes(field);
        return queryRunner.executeWithResponse(
                () -> loadDescriptions(response),
                response, field.getId());
    }

    /**
     * Identical to loadIdDescriptions: both map with ID_DESCRIPTION keys.
     */
    private static List loadDescriptions(ResultPage responses)
            throws DataSourceException {
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.ID_DESCRIPTION);
        JsonArrayWrapper array = (JsonArrayWrapper) responses.getData();
        return mapper.mapList(array);
    }

    public ShiftReport fetchUpdated(FormField step, ShiftReport subject)
            throws DataSourceException {
        ResultPage response = remoteSource.getNextWorkplan(step, subject);
        return queryRunner.executeWithResponse(
                () -> parseRecord(response),
                response, step.getId());
    }

    /**
     * parseRecord, parseSummary and parseDetail have the same body and differ only in which fetch
     * method uses them.
     */
    private ShiftReport parseRecord(ResultPage responses)
            throws DataSourceException {
        // The cast needs the reply data to be a JsonParams object; an array reply would throw
        // ClassCastException.
        return resultMapper.mapShiftReport((JsonParams) responses.getData());
    }

    public ExamRecord fetchEntries(FormField step, FilterCriteria filter, NursingTask subject)
            throws DataSourceException {
        ResultPage response = remoteSource.loadTasks(step, filter, subject);
        return queryRunner.executeWithResponse(
                () -> parseEntries(response),
                response, step.getId());
    }

    private ExamRecord parseEntries(ResultPage responses)
            throws DataSourceException {
        // The injected ResourceProvider goes to the parser alongside the reply data.
        return localSource.parseTask(
                (JsonParams) responses.getData(), parser);
    }

    public ShiftReport fetchDetail(FormField step, ShiftReport subject)
            throws DataSourceException {
        ResultPage response = remoteSource.getPreviousWorkplan(step, subject);
        return queryRunner.executeWithResponse(
                () -> parseSummary(response),
                response, step.getId());
    }

    private ShiftReport parseSummary(ResultPage responses)
            throws DataSourceException {
        return resultMapper.mapShiftReport((JsonParams) responses.getData());
    }

    public List fetchKeyValues(FormField patient) throws DataSourceException {
        ResultPage response = remoteSource.getConfirmationFrequency(patient);
        return queryRunner.executeWithResponse(
                () -> loadKeyValues(response),
                response, patient.getId());
    }

    private static List loadKeyValues(ResultPage response)
            throws DataSourceException {
        // KEY_VALUE keys, where the other KeyMapper loaders use ID_DESCRIPTION.
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.KEY_VALUE);
        JsonArrayWrapper array = (JsonArrayWrapper) response.getData();
        return mapper.mapList(array);
    }

    /**
     * tasks and corrections are not sent; they reach only FormMapper, together with the reply.
     */
    public ResultLists submitForm(FormField step, String doctorId,
                                  String formId, ShiftReport subject, Encounter appointment,
                                  boolean offline, String uuid, List tasks, List corrections)
            throws DataSourceException {
        ResultPage response = remoteSource.postWorkplan(step, doctorId, formId,
                subject, appointment, offline, uuid);
        return queryRunner.executeWithResponse(
                () -> mapForm(response, tasks, corrections),
                response, step.getId());
    }

    private ResultLists mapForm(ResultPage responses, List tasks, List corrections)
            throws DataSourceException {
        return formMapper.mapForm((JsonParams) responses.getData(), tasks, corrections);
    }

    public List fetchCatalog(FormField step, ExamRecord subject) throws DataSourceException {
        ResultPage response = remoteSource.getLastTakes(step, subject);
        return queryRunner.executeWithResponse(
                () -> loadCatalog(response),
                response, step.getId());
    }

    /**
     * Creates a new FormResponseMapper on each call.
     */
    private static List loadCatalog(ResultPage responses) throws DataSourceException {
        return new FormResponseMapper().mapList((JsonArrayWrapper) responses.getData());
    }

    /**
     * The responses list goes out with the request; the reply is read back through
     * parseErroneousTasks.
     */
    public List fetchRecord(FormField step, String doctorId, String caseId,
                            ShiftReport subject, Encounter appointment,
                            List responses) throws DataSourceException {
        ResultPage response = remoteSource.postMultiplePrescriptions(step, doctorId, caseId,
                subject, appointment, responses);
        return queryRunner.executeWithResponse(
                () -> loadItems(response),
                response, step.getId());
    }

    private List loadItems(ResultPage responses) throws DataSourceException {
        return localSource.parseErroneousTasks((JsonParams) responses.getData());
    }

    /**
     * Sends only: the reply is not mapped, nothing is returned and the runner is not called. The
     * Appointment parameter is named response.
     */
    public void saveRecord(FormField step, Appointment response,
                           ExamRecord subject, List responses)
            throws DataSourceException {
        remoteSource.submitConfirmation(step, response, subject, responses);
    }

    /**
     * Declares no checked exception, unlike the other methods, and returns nothing.
     */
    public void deleteRecord(FormField step, String compoundId,
                             String dateStr, String reason) {
        remoteSource.cancelWarnings(step, compoundId, dateStr, reason);
    }

    public ShiftReport fetchCurrent(FormField step) throws DataSourceException {
        ResultPage response = remoteSource.getWorkplanFilter(step);
        return queryRunner.executeWithResponse(
                () -> parseDetail(response),
                response, step.getId());
    }

    private ShiftReport parseDetail(ResultPage responses)
            throws DataSourceException {
        return resultMapper.mapShiftReport((JsonParams) responses.getData());
    }

    /**
     * The reply is mapped here directly, so the runner never receives this response or the step
     * id; the cast requires JsonArrayWrapper data.
     */
    public List fetchBySection(FormField step, String analysisId)
            throws DataSourceException {
        ResultPage response = remoteSource.getInrLastValue(step, analysisId);
        HistoryValueDataSource mapper = new HistoryValueDataSource();
        return mapper.mapList((JsonArrayWrapper) response.getData());
    }

    public List fetchDescriptions(FormField step) throws DataSourceException {
        ResultPage response = remoteSource.getDeterminationTypes(step);
        return queryRunner.executeWithResponse(
                () -> loadIdDescriptions(response),
                response, step.getId());
    }

    private static List loadIdDescriptions(ResultPage responses)
            throws DataSourceException {
        // Creates a new KeyMapper on each call, as loadDescriptions does.
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.ID_DESCRIPTION);
        return mapper.mapList((JsonArrayWrapper) responses.getData());
    }
}
