/*
 * Wraps ClinicalRemoteDataSource calls for patients, episodes, orders, companions and petitions.
 * Each fetch first asks remote for a ResultPage. It then passes executor.executeWithResponse a
 * lambda that casts the page's payload to JsonParams or JsonArrayWrapper and maps it, together
 * with the page and field.getId(). The mapped value is returned as the executor gives it. The
 * shared OrderMapper handles episode, patient and order-list payloads, while the other loaders
 * create a new mapper on each call. pushMainItem and sendUpdate call remote directly and return
 * nothing.
 */
package app.repository;

import app.data.mapper.OrderMapper;
import app.data.mapper.PrestationMapper;
import app.model3.ActionParams;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.ComponentGroup;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientName;
import app.model3.PatientSummary;
import app.model3.Worker;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.InformedConsentMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.OrdersDetailParser;
import com.zenvemex.iycp.data.remote_data_source.PatientMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ClinicalRepository {
    private final ClinicalRemoteDataSource remote;
    private final RemoteRequestSource executor;
    private final OrderMapper mapper;

    ClinicalRepository(ClinicalRemoteDataSource remote, RemoteRequestSource executor, OrderMapper mapper) {
        this.remote = remote;
        this.executor = executor;
        this.mapper = mapper;
    }

    /**
     * The payload must be a JsonArrayWrapper; any other type fails the cast with
     * ClassCastException inside the executor's callback.
     */
    private static List loadLocations(ResultPage request) throws DataSourceException {
        return new PatientMapper().mapList((JsonArrayWrapper) request.getPayload());
    }

    /**
     * Fetches informed consent templates from the remote source.
     */
    public List fetchProviders(FormField field, List codes, String centerId) throws DataSourceException {
        // The request is built before executeWithResponse runs. The lambda captures it and only
        // parses its payload when the executor invokes it.
        ResultPage request = remote.getInformedConsentTemplates(field, codes, centerId);
        return executor.executeWithResponse(() -> loadProviders(request), request, field.getId());
    }

    private static List loadProviders(ResultPage request) throws DataSourceException {
        return new PrestationMapper().mapList((JsonArrayWrapper) request.getPayload());
    }

    private ComponentGroup loadSingleRecord(ResultPage request) throws DataSourceException {
        // Expects a single JsonParams object, unlike the list loaders.
        return mapper.parseEpisode((JsonParams) request.getPayload());
    }

    /**
     * Fetches the orders of an episode subscribed by the device.
     */
    public ComponentGroup fetchSingleRecord(
            FormField field,
            String patientId,
            String episodeId,
            Booking booking,
            List profiles
    ) throws DataSourceException {
        ResultPage request = remote.getEpisodeOrdersSubscribedByDevice(field, patientId, booking, episodeId, profiles);
        return executor.executeWithResponse(() -> loadSingleRecord(request), request, field.getId());
    }

    private List loadRecordsWithFilter(ResultPage request, List filter) throws DataSourceException {
        // Maps the same way as loadDetailsWithFilter; the filter list is passed to parseOrderList
        // unchanged.
        return mapper.parseOrderList((JsonArrayWrapper) request.getPayload(), filter);
    }

    /**
     * Fetches a patient's generic prestation orders, filtered by the given list.
     */
    public List fetchRecordsWithFilter(
            FormField field,
            String patientId,
            String episodeId,
            String prestationId,
            List codes,
            List filter
    ) throws DataSourceException {
        ResultPage request = remote.getPatientGenericPrestationOrders(field, patientId, episodeId, prestationId, codes);
        return executor.executeWithResponse(() -> loadRecordsWithFilter(request, filter), request, field.getId());
    }

    private ComponentGroup loadSingleDetail(ResultPage request) throws DataSourceException {
        return mapper.parsePatient((JsonParams) request.getPayload());
    }

    /**
     * Fetches the patient's orders subscribed by the device.
     */
    public ComponentGroup fetchSingleDetail(
            FormField field,
            Booking booking,
            String patientId,
            List profiles
    ) throws DataSourceException {
        ResultPage request = remote.getPatientOrdersSubscribedByDevice(field, booking, patientId, profiles);
        return executor.executeWithResponse(() -> loadSingleDetail(request), request, field.getId());
    }

    private List loadDetailsWithFilter(ResultPage request, List filter) throws DataSourceException {
        return mapper.parseOrderList((JsonArrayWrapper) request.getPayload(), filter);
    }

    /**
     * Fetches generic prestation orders, filtered by the given list.
     */
    public List fetchDetailsWithFilter(
            FormField field,
            String patientId,
            String prestationId,
            List codes,
            List filter
    ) throws DataSourceException {
        ResultPage request = remote.getGenericPrestationOrders(field, patientId, prestationId, codes);
        return executor.executeWithResponse(() -> loadDetailsWithFilter(request, filter), request, field.getId());
    }

    private List loadAllDetails(ResultPage request) throws DataSourceException {
        // Passes null as the filter, so parseOrderList gets no filter list for package orders.
        return mapper.parseOrderList((JsonArrayWrapper) request.getPayload(), null);
    }

    /**
     * Fetches the orders of a package.
     */
    public List fetchAllDetails(FormField field, String patientId, String packageId) throws DataSourceException {
        ResultPage request = remote.getPackageOrders(field, patientId, packageId);
        return executor.executeWithResponse(() -> loadAllDetails(request), request, field.getId());
    }

    private static ClinicalRecord loadFormResult(
            ResultPage request,
            Worker worker,
            String code
    ) throws DataSourceException {
        // The same worker also supplies the unit for getDetailOrder, so the request and the parser
        // use one worker.
        ClinicalRecord detailedForm = new OrdersDetailParser().parseOrdersDetail((JsonParams) request.getPayload(), worker);
        // Sets the caller's value as the code. submitForm passes orderCode here, while its own
        // code parameter goes only into the remote request.
        detailedForm.setCode(code);
        return detailedForm;
    }

    /**
     * Fetches an order's detail and sorts its children.
     */
    public ClinicalRecord submitForm(
            Worker worker,
            FormField field,
            String patientId,
            String orderCode,
            String code
    ) throws DataSourceException {
        ResultPage request = remote.getDetailOrder(worker.getUnit(), field, patientId, orderCode, code);
        ClinicalRecord detailedForm = executor.executeWithResponse(
                () -> loadFormResult(request, worker, orderCode),
                request,
                field.getId());
        // Sorting runs after the executor returns and replaces the record's children with the list
        // CollectionUtils.sortByKind yields.
        detailedForm.setChildren(CollectionUtils.sortByKind(detailedForm.getChildren()));
        return detailedForm;
    }

    /**
     * Maps the patient companion from the response payload.
     */
    private static PatientName loadMainItem(ResultPage request) throws DataSourceException {
        // Reads one companion object, while fetchLocations maps a list with the same mapper class.
        return new PatientMapper().mapResponse((JsonParams) request.getPayload());
    }

    public PatientName fetchMainItem(
            FormField field,
            String patientId,
            String episodeId,
            String companionId,
            PatientName companion
    ) throws DataSourceException {
        ResultPage request = remote.getPatientCompanion(field, patientId, episodeId, companionId, companion);
        return executor.executeWithResponse(() -> loadMainItem(request), request, field.getId());
    }

    /**
     * Deletes the patient's companion.
     */
    public void pushMainItem(FormField field, String patientId, String episodeId, String companionId, PatientName companion) {
        // The remote call made is deletePatientCompanion; no executor is involved and nothing is
        // returned.
        remote.deletePatientCompanion(field, patientId, episodeId, companionId, companion);
    }

    private static List loadItemsA(ResultPage request) throws DataSourceException {
        // Uses the same mapper as loadItemsB, so both petition calls return a list mapped by
        // InformedConsentMapper.
        return new InformedConsentMapper().mapList((JsonArrayWrapper) request.getPayload());
    }

    /**
     * Adds a petition and returns the resulting list.
     */
    List fetchItemsA(
            FormField field,
            String patientId,
            ClinicalRecord record,
            PatientSummary summary,
            ValoratorService note,
            ValoratorUser option,
            List items,
            List codes,
            String text
    ) throws DataSourceException {
        // codes goes only to addPetition; fetchItemsB has no codes parameter and takes a
        // petitionId first.
        ResultPage request = remote.addPetition(field, patientId, record, summary, note, option, items, codes, text);
        return executor.executeWithResponse(() -> loadItemsA(request), request, field.getId());
    }

    private static List loadItemsB(ResultPage request) throws DataSourceException {
        return new InformedConsentMapper().mapList((JsonArrayWrapper) request.getPayload());
    }

    List fetchItemsB(
            String petitionId,
            FormField field,
            String patientId,
            ClinicalRecord record,
            PatientSummary summary,
            ValoratorService note,
            ValoratorUser option,
            List items,
            String text
    ) throws DataSourceException {
        ResultPage request = remote.updatePetition(petitionId, field, patientId, record, summary, note, option, items, text);
        return executor.executeWithResponse(() -> loadItemsB(request), request, field.getId());
    }

    void sendUpdate(String orderId, FormField field, String patientId, ActionParams params) {
        // Cancels the order through remote, with no executor and no result.
        remote.cancelOrder(orderId, field, patientId, params);
    }

    /**
     * Searches the patient's companions.
     */
    public List fetchLocations(FormField field, String patientId, String query) throws DataSourceException {
        ResultPage request = remote.findPatientCompanion(field, patientId, query);
        // Searches companions by the query text and maps the array payload with
        // PatientMapper.mapList.
        return executor.executeWithResponse(() -> loadLocations(request), request, field.getId());
    }
}
