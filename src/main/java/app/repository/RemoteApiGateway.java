/*
 * Turns clinical remote calls into model objects. Most fetch methods get a ResultPage from
 * ClinicalDataApi (syncItems uses ClinicalRemoteDataSource instead). They then pass the executor
 * that page, the form field's id and a lambda that casts the payload to JsonParams or
 * JsonArrayWrapper and runs the matching mapper. What the executor does with the response before
 * invoking the reader is left to it. fetchSummary, fetchConfig, fetchPending, fetchFiltered and
 * fetchBySearch skip the executor and map the payload directly. The submit, remove and upload
 * methods forward their arguments and return nothing.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.AdmissionResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.CenterMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalDataApi;
import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.DeviceAdministrationMapper;
import com.zenvemex.iycp.data.remote_data_source.DiagnosisResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.DischargeResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.DischargeTypeMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.OrganizationMapper;
import com.zenvemex.iycp.data.remote_data_source.PatientResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.ReportMapper;
import com.zenvemex.iycp.data.remote_data_source.ReportTemplateMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.SectionMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.InterceptorFactory;
import app.model3.ReportResult;
import app.model3.SelectOption;
import app.model3.Worker;

import java.util.List;

/**
 * Remote API gateway.
 *
 */
public class RemoteApiGateway {

    /**
     * requestBuilder issues most requests, executor runs the reader lambdas against their
     * responses, and syncService handles the pending-order calls.
     */
    private final ClinicalDataApi  requestBuilder;
    private final RemoteRequestSource executor;
    private final ClinicalRemoteDataSource syncService;

    /**
     * One mapper per payload shape. detailReader serves both readGroups and readDetailList, and
     * sectionReader is also given discharge and booking data by syncItems.
     */
    private final DiagnosisResponseMapper detailReader;
    private final OrganizationMapper summaryReader;
    private final DischargeTypeMapper entryReader;
    private final ReportTemplateMapper templateParser;
    private final DischargeResponseMapper templateReader;
    private final SectionMapper sectionReader;
    private final DeviceAdministrationMapper optionReader;
    private final ReportMapper itemParser;

    /**
     * The parameter order puts DeviceAdministrationMapper ninth and SectionMapper tenth, unlike
     * the field order. Assignment is by name, so each mapper still lands in its own field.
     */
    public RemoteApiGateway(ClinicalDataApi requestBuilder,
                            RemoteRequestSource executor,
                            ClinicalRemoteDataSource syncService,
                            DiagnosisResponseMapper detailReader,
                            OrganizationMapper summaryReader,
                            DischargeTypeMapper entryReader,
                            ReportTemplateMapper templateParser,
                            DischargeResponseMapper templateReader,
                            DeviceAdministrationMapper optionReader,
                            SectionMapper sectionReader,
                            ReportMapper itemParser) {
        this.requestBuilder = requestBuilder;
        this.executor = executor;
        this.syncService = syncService;
        this.detailReader = detailReader;
        this.summaryReader = summaryReader;
        this.entryReader = entryReader;
        this.templateParser = templateParser;
        this.templateReader = templateReader;
        this.sectionReader = sectionReader;
        this.optionReader = optionReader;
        this.itemParser = itemParser;
    }

    private ReportResult readItem(ResultPage page){
        // The payload must be a JsonParams object, or the cast throws ClassCastException before
        // itemParser runs.
        return itemParser.toReport((JsonParams) page.getPayload());
    }

    private ReportResult readItemDetail(ResultPage page){
        // Maps exactly as readItem does; it serves the report-content request in fetchItemDetail.
        return itemParser.toReport((JsonParams) page.getPayload());
    }

    private List readItemList(ResultPage page) throws DataSourceException {
        // Array payloads are cast to JsonArrayWrapper; an object payload would throw
        // ClassCastException here.
        return optionReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private static List readKeyValues(ResultPage page) throws DataSourceException {
        // Builds a new KeyMapper set to KEY_VALUE fields for each call. readDefaultList,
        // readRecords and readHistory use the default KeyMapper instead.
        return new KeyMapper(KeyMapper.FieldKeys.KEY_VALUE).mapList((JsonArrayWrapper) page.getPayload());
    }

    private List readSectionList(ResultPage page) throws DataSourceException {
        return sectionReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private List readDetailList(ResultPage page) throws DataSourceException {
        return detailReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private EpisodeDetails readTemplate(ResultPage page) throws DataSourceException {
        // Object payload mapped into a single EpisodeDetails rather than a list.
        return templateReader.mapResponse((JsonParams) page.getPayload());
    }

    private List readEntries(ResultPage page) throws DataSourceException {
        return entryReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private static List readDefaultList(ResultPage page) throws DataSourceException {
        // A fresh default KeyMapper per call; readRecords and readHistory perform the identical
        // mapping.
        return new KeyMapper().mapList((JsonArrayWrapper) page.getPayload());
    }

    private List readTemplateList(ResultPage page) throws DataSourceException {
        try {
            // The list is read from the "templates" field of an object payload, not from an array
            // payload.
            return templateParser.mapList(((JsonParams) page.getPayload()).getArray("templates"));
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DataSourceException) {
                throw (DataSourceException) e;
            }
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }

    private List readGroups(ResultPage page) throws DataSourceException {
        return detailReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private List readOptions(ResultPage page) throws DataSourceException {
        return summaryReader.mapList((JsonArrayWrapper) page.getPayload());
    }

    private static List readRecords(ResultPage page) throws DataSourceException {
        return new KeyMapper().mapList((JsonArrayWrapper) page.getPayload());
    }

    private static List readHistory(ResultPage page) throws DataSourceException {
        return new KeyMapper().mapList((JsonArrayWrapper) page.getPayload());
    }

    public EpisodeDetails fetchTemplate(FormField formField, String key, String value) throws DataSourceException {
        // The request completes here, before executeWithResponse is called, and formField.getId()
        // goes along as the third argument.
        final ResultPage dataSourceResponse = requestBuilder.fetchEpisodeReport(formField, key, value);
        // The reader is passed as a lambda over the response already received.
        return executor.executeWithResponse(() -> readTemplate(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchEntries(FormField formField, String key, SelectOption selectOption) throws DataSourceException {
        // Same request-then-execute steps as fetchTemplate, with the discharge-type mapper
        // producing a list.
        final ResultPage dataSourceResponse = requestBuilder.fetchDischargeReasons(formField, key, selectOption);
        return executor.executeWithResponse(() -> readEntries(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchAll(FormField formField) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchDischargeMoveReasons(formField);
        // Takes only the form field; the payload is mapped with a default KeyMapper.
        return executor.executeWithResponse(() -> readDefaultList(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchTemplates(FormField formField, Encounter model) throws DataSourceException {
        // Uses readTemplateList, the only reader here that converts every mapping failure into
        // DataSourceException.
        final ResultPage dataSourceResponse = requestBuilder.fetchDischargeTemplate(formField, model);
        return executor.executeWithResponse(() -> readTemplateList(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchGroups(FormField formField, String key) throws DataSourceException {
        // Read with detailReader, the mapper fetchSections also uses, so both methods map their
        // payloads the same way.
        final ResultPage dataSourceResponse = requestBuilder.fetchSecondaryDiagnoses(formField, key);
        return executor.executeWithResponse(() -> readGroups(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchOptions(FormField formField, String key) throws DataSourceException {
        // Mapped with summaryReader, the OrganizationMapper.
        final ResultPage dataSourceResponse = requestBuilder.fetchTransferCenter(formField, key);
        return executor.executeWithResponse(() -> readOptions(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchRecords(FormField formField, String key, String param) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.moveSections(formField, key, param);
        // The key and param strings go to moveSections, and the array is read with a default
        // KeyMapper.
        return executor.executeWithResponse(() -> readRecords(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchHistory(FormField formField, InterceptorFactory bag) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchServicesByCenterId(formField, bag);
        // The InterceptorFactory is passed through to the request unchanged.
        return executor.executeWithResponse(() -> readHistory(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public void submitUpdate(FormField formField, String key, String value, Worker worker, CaseFile map, EpisodeDetails detailModel) {
        // Returns nothing and declares no checked exception, so no response from this call is read
        // here.
        requestBuilder.submitHospitalization(formField, key, value, worker, map, detailModel);
    }

    public void removeEntry(FormField fetchRequest, String data1, String data2) {
        // Forwards to submitReportContent; no response is read.
        requestBuilder.submitReportContent(fetchRequest, data1, data2);
    }

    public void uploadList(FormField formField, String key, String value, List models) {
        // Goes through syncService rather than requestBuilder, the same source syncItems queries.
        syncService.savePendingOrder(formField, key, value, models);
    }

    public ReportResult requestItem(Worker worker, FormField formField, String key, String data1, String data2, String data3, String data4) throws DataSourceException {
        // The worker and four strings are passed to fetchReport, and the object payload becomes a
        // ReportResult.
        final ResultPage dataSourceResponse = requestBuilder.fetchReport(worker,formField, key, data1, data2, data3, data4);
        return executor.executeWithResponse(() -> readItem(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public void sendReport(Worker worker, FormField formField, String key, EpisodeDetails detailModel) throws DataSourceException {
        // Declares DataSourceException but returns nothing; no response is read.
        requestBuilder.submitDischarge(worker, formField, key, detailModel);
    }

    public ReportResult fetchItemDetail(FormField formField, String param) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchReportContent(formField, param);
        return executor.executeWithResponse(() -> readItemDetail(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchItemList(FormField formField, final String data1) throws DataSourceException {
        // data1 is declared final, but only the request uses it; the lambda reads just the
        // response.
        final ResultPage dataSourceResponse = requestBuilder.fetchDevices(formField, data1);
        return executor.executeWithResponse(() -> readItemList(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchSummary(FormField formField, String data) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchUserSections(formField, data);
        // Skips the executor: the payload is cast and mapped directly with a new
        // PatientResponseMapper, so this response never passes through executeWithResponse.
        return new PatientResponseMapper().mapList((JsonArrayWrapper) dataSourceResponse.getPayload());
    }

    public CaseFile fetchConfig(FormField formField, String key, String s) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchHospitalization(formField, key, s);
        // Also skips the executor, mapping the object payload with a new AdmissionResponseMapper.
        return new AdmissionResponseMapper().mapResponse((JsonParams) dataSourceResponse.getPayload());
    }

    public List fetchKeyValues(FormField formField) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchDischargeConditions(formField);
        // The only executor-based reader that uses the KEY_VALUE KeyMapper.
        return executor.executeWithResponse(() -> readKeyValues(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchPending(FormField formField, String data) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchNursingUnits(formField, data);
        // Mapped directly with a default KeyMapper, without the executor.
        return new KeyMapper().mapList((JsonArrayWrapper) dataSourceResponse.getPayload());
    }

    public List fetchFiltered(FormField formField, String data, String beginDate, String endDate) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchSections(formField, data, beginDate, endDate);
        // The begin and end date strings are passed unchanged to the request, and the result is
        // mapped directly with a new CenterMapper.
        return new CenterMapper().mapList((JsonArrayWrapper) dataSourceResponse.getPayload());
    }

    public List fetchBySearch(FormField formField, String data1) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchServicesByCenter(formField, data1);
        // Direct default KeyMapper mapping, without the executor.
        return new KeyMapper().mapList((JsonArrayWrapper) dataSourceResponse.getPayload());
    }

    public List syncItems(FormField formField, String data1, Booking admissionProposal, DischargeInfo detailModel) throws DataSourceException {
        // The appointment code is read from the booking while the arguments are evaluated, so a
        // booking whose getAppointment() is null throws NullPointerException before any request is
        // made.
        final ResultPage dataSourceResponse = syncService.findPendingOrder(formField, data1, admissionProposal.getAppointment().getCode(), admissionProposal, detailModel.getDestinationCode());
        // The section mapper receives the discharge and booking before the executor runs
        // readSectionList, which uses that same mapper.
        sectionReader.recordDischarge(detailModel);
        sectionReader.recordBooking(admissionProposal);
        return executor.executeWithResponse(() -> readSectionList(dataSourceResponse), dataSourceResponse, formField.getId());
    }

    public List fetchSections(FormField formField, String data) throws DataSourceException {
        final ResultPage dataSourceResponse = requestBuilder.fetchEmergencyDiagnoses(formField, data);
        // Same mapper as fetchGroups, applied to the emergency-diagnoses response.
        return executor.executeWithResponse(() -> readDetailList(dataSourceResponse), dataSourceResponse, formField.getId());
    }
}
