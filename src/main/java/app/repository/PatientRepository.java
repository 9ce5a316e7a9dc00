/*
 * Fetches patients, bookings, operating-room entries and allergy descriptions from a clinical
 * query source and maps the JSON payloads into domain models. Each read asks patientApi for a
 * ResultPage, then runs the mapping through executor.executeWithResponse together with that result
 * and the form field id. Paged lists choose a fetcher by exact category string. The category and
 * patient type also decide which JSON array holds the items. orderApi keeps a patient id between
 * calls, so every method that maps with it first sets that id from the form field description.
 */
package app.repository;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CountedList;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.RehabilitationPass;
import app.model3.SearchFilter;
import app.model3.Worker;

import app.util2.CollectionUtils;

import com.zenvemex.iycp.data.remote_data_source.AdmissionMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalQueryDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientRepository {

    private final ClinicalQueryDataSource patientApi;
    private final RemoteRequestSource executor;
    private final PrescriptionLoader packageApi;
    private final AdmissionMapper orderApi;

    /**
     * Maps a category name to the fetcher that getPage uses; categories not listed here go to
     * filterPatients.
     */
    private final Map fetchers = new HashMap();
    {
        // The inner fetchers read patientApi from this repository only when fetch runs. Building
        // them here, before the constructor has assigned that field, therefore does not leave them
        // with a null source.
        fetchers.put("Quirofanos", new OperatingRoomFetcher());
        fetchers.put("Consultas Externas", new ConsultFetcher());
        fetchers.put("Pase de Rehabilitacion", new RehabFetcher());
    }

    PatientRepository(ClinicalQueryDataSource patientApi,
                      RemoteRequestSource executor,
                      PrescriptionLoader packageApi,
                      AdmissionMapper orderApi) {

        this.patientApi = patientApi;
        this.executor = executor;
        this.packageApi = packageApi;
        this.orderApi = orderApi;
    }

    private boolean isAppointmentCategory(String category) {
        return Department.isExternalConsultation(category) || Department.isRehabilitation(category);
    }

    /**
     * The remote case applies only to external consultation. Any other category with that patient
     * type falls through to the regular arrays.
     */
    private boolean isRemotePatientsCategory(String category, Department.PatientType patientType) {
        return Department.isExternalConsultation(category)
                && patientType == Department.PatientType.REMOTE_PATIENTS;
    }

    /**
     * Reads the payload as a JSON array and collects each element's "description" string in order.
     */
    private static List extractDescriptions(ResultPage result) throws DataSourceException {
        List descriptions = new ArrayList();
        for (int i = 0; i < ((JsonArrayWrapper) result.getPayload()).size(); i++) {
            descriptions.add(((JsonArrayWrapper) result.getPayload()).getObject(i).getString("description"));
        }
        return descriptions;
    }

    /**
     * The count comes from the payload's "rowCount" field, read separately from the item list.
     */
    private CountedList buildResultPage(ResultPage result, FormField formField, String category,
                                        Department.PatientType patientType) throws DataSourceException {
        List list = selectItemsByCategory((JsonParams) result.getPayload(),
                formField.getDescription(), category, patientType);

        return new CountedList(((JsonParams) result.getPayload()).getInt("rowCount"), list);
    }

    /**
     * Attendants get operating-room entries from the payload. Other workers get bookings from the
     * grouped patients array, whose active episodes are then looked up by joined keys and merged
     * in.
     */
    private List loadPatients(Worker worker, ResultPage result, FormField formField, JsonArrayWrapper groupedPatients)
            throws DataSourceException {

        List list;

        if (worker.hasAttendantRole()) {
            list = selectItemsByCategory((JsonParams) result.getPayload(),
                    formField.getDescription(), "Quirofanos", null);
        } else {
            list = packageApi.loadPrescriptions(formField.getDescription(), null, groupedPatients);

            // Joins display keys with commas and no trailing comma, so keys 11, 22 and 33 give
            // "11,22,33".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(((Booking) list.get(i)).getDisplayKey());
                if (i < list.size() - 1) {
                    builder.append(",");
                }
            }

            List orders;
            try {
                orders = getOrderList(formField, builder.toString());
            } catch (DataSourceException ex) {
                // A 404 means no active episodes, so the merge below runs over an empty list. Any
                // other error propagates.
                if (ex.getSourceError().getType() != ErrorCode.NOT_FOUNT_404) {
                    throw ex;
                } else {
                    orders = new ArrayList();
                }
            }

            // Each order must equal one of the listed bookings, located with indexOf and therefore
            // Booking.equals. The order's appointment takes that booking's id, and a booking
            // without an appointment adopts it.
            for (Booking order : (List<Booking>) orders) {
                Booking patient = (Booking) list.get(list.indexOf(order));
                order.getAppointment().setId(patient.getId());
                if (patient.getAppointment() == null) {
                    patient.setAppointment(order.getAppointment());
                }
            }
        }
        return list;
    }

    /**
     * Maps the rehabilitation response into a booking. It then copies session text, session count,
     * confirmation and schedule from the submitted pass onto the mapped pass, so the result
     * carries the submitted values for those four fields.
     */
    private Booking updateOrderFields(FormField formField, ResultPage result, RehabilitationPass appointment)
            throws DataSourceException {

        orderApi.setPatientId(formField.getDescription());
        Booking model = orderApi.toRehabEpisode((JsonParams) result.getPayload());

        if (model.getAppointment() != null) {
            ((RehabilitationPass) model.getAppointment()).setSessionText(appointment.getSessionText());
            ((RehabilitationPass) model.getAppointment()).setSessionCount(appointment.getSessionCount());
            ((RehabilitationPass) model.getAppointment()).setConfirmed(appointment.getConfirmed());
            ((RehabilitationPass) model.getAppointment()).setSchedule(appointment.getSchedule());
        }

        return model;
    }

    private Booking fetchOperatingRoom(FormField formField, ResultPage result) throws DataSourceException {
        return packageApi.loadPrescription(formField.getDescription(),
                "Quirofanos", (JsonParams) result.getPayload());
    }

    private List fetchOrderList(FormField formField, ResultPage result) throws DataSourceException {
        return orderApi.toEpisodes(formField.getDescription(),
                (JsonArrayWrapper) result.getPayload());
    }

    private Booking fetchSingleOrder(Worker worker, ResultPage result, FormField formField)
            throws DataSourceException {

        // Attendants get the first operating-room entry, and an empty selection throws a 404
        // error.
        if (worker.hasAttendantRole()) {
            List order = selectItemsByCategory((JsonParams) result.getPayload(),
                    formField.getDescription(), "Quirofanos", null);

            if (CollectionUtils.isEmptyList(order)) {
                throw new DataSourceException(ErrorCode.NOT_FOUNT_404);
            }

            return (Booking) order.get(0);
        } else {
            return orderApi.mapResponse((JsonParams) result.getPayload());
        }
    }

    private Booking fetchOrderFromResponse(ResultPage result) throws DataSourceException {
        return orderApi.mapResponse((JsonParams) result.getPayload());
    }

    /**
     * The remote test must come first because a remote external consultation also passes the
     * appointment test. For example, an external consultation with REMOTE_PATIENTS reads
     * "packages", one without it reads "appointments", and an unlisted category reads "patients".
     */
    private List selectItemsByCategory(JsonParams params, String patientId, String category,
                                       Department.PatientType patientType) throws DataSourceException {
        if (isRemotePatientsCategory(category, patientType)) {
            return packageApi.loadPrescriptions(patientId, category, params.getArray("packages"));
        } else if (isAppointmentCategory(category)) {
            return packageApi.loadPrescriptions(patientId, category, params.getArray("appointments"));
        } else {
            return packageApi.loadPrescriptions(patientId, category, params.getArray("patients"));
        }
    }

    /**
     * orderKeys is a comma-joined key list, such as the one loadPatients builds.
     */
    public List getOrderList(FormField formField, String orderKeys) throws DataSourceException {
        orderApi.setPatientId(formField.getDescription());
        ResultPage result = patientApi.activeEpisodesByNhcs(formField, orderKeys);

        return executor.executeWithResponse(() -> fetchOrderList(formField, result), result, formField.getId());
    }

    /**
     * How the payload is mapped depends on the worker's attendant role, as decided in
     * fetchSingleOrder.
     */
    public Booking getOrder(Worker worker, FormField formField, String id) throws DataSourceException {
        ResultPage result = patientApi.patientAggregation(worker, formField, id);

        orderApi.setPatientId(formField.getDescription());
        return executor.executeWithResponse(() -> fetchSingleOrder(worker, result, formField),
                result, formField.getId());
    }

    public Booking getOrderById(FormField formField, String key) throws DataSourceException {
        orderApi.setPatientId(formField.getDescription());
        ResultPage result = patientApi.patientsByNhc(formField, key);

        return executor.executeWithResponse(() -> fetchOrderFromResponse(result), result, formField.getId());
    }

    /**
     * Forwards the call request and returns nothing; no checked exception reaches the caller.
     */
    public void saveOrderRecord(FormField formField, Encounter appointment, String appointmentDate) {
        patientApi.callPatient(formField, appointment, appointmentDate);
    }

    /**
     * Returns the allergy descriptions for the given id as plain strings.
     */
    List getDescriptions(FormField formField, String id) throws DataSourceException {
        ResultPage result = patientApi.allergies(formField, id);

        return executor.executeWithResponse(() -> extractDescriptions(result), result, formField.getId());
    }

    /**
     * A 404 from either the search or the mapping yields an empty list, and other errors
     * propagate. The grouped patients array is read before mapping but is only used for
     * non-attendants.
     */
    List getPatients(Worker worker, FormField formField, String query, int offset) throws DataSourceException {
        List patients;
        try {
            ResultPage result = patientApi.patientsByName(worker, formField, query, offset);
            JsonArrayWrapper groupedPatients = ((JsonParams) result.getPayload()).getArray("patients");

            patients = executor.executeWithResponse(() -> loadPatients(worker, result, formField, groupedPatients),
                    result, formField.getId());
        } catch (DataSourceException ex) {
            if (ex.getSourceError().getType() != ErrorCode.NOT_FOUNT_404) {
                throw ex;
            }
            patients = new ArrayList();
        }

        return patients;
    }

    /**
     * page is passed on as the fetchers' offset. An empty payload gives a zero-count empty page
     * without calling the executor.
     */
    CountedList getPage(Worker worker, FormField formField, String category,
                        Department.PatientType patientType, int page, SearchFilter filter) throws DataSourceException {

        ResultPage result;
        if (fetchers.containsKey(category)) {
            result = ((PageFetcher) fetchers.get(category)).fetch(worker, formField, category, patientType, page, filter);
        } else {
            result = patientApi.filterPatients(worker, formField, category, page, filter);
        }

        if (((JsonParams) result.getPayload()).isEmpty()) {
            return new CountedList(0, new ArrayList());
        } else {
            return executor.executeWithResponse(
                    () -> buildResultPage(result, formField, category, patientType), result, formField.getId());
        }
    }

    /**
     * Requests a rehabilitation appointment and returns the booking built from the response plus
     * the submitted pass fields.
     */
    public Booking createOrder(FormField formField, RehabilitationPass appointment) throws DataSourceException {
        ResultPage result = patientApi.rehabilitationAppointment(formField, appointment);
        return executor.executeWithResponse(() -> updateOrderFields(formField, result, appointment),
                result, formField.getId());
    }

    /**
     * Maps a single operating-room schedule entry under the "Quirofanos" category.
     */
    Booking getOperatingRoom(FormField formField, String id) throws DataSourceException {
        ResultPage result = patientApi.orScheduleDetail(formField, id);

        return executor.executeWithResponse(() -> fetchOperatingRoom(formField, result), result, formField.getId());
    }

    /**
     * Rehabilitation lists ignore both the category and the patient type.
     */
    public class RehabFetcher implements PageFetcher {

        @Override
        public ResultPage fetch(Worker worker, FormField formField, String category, Department.PatientType patientType,
                                int offset, SearchFilter filter) {
            return patientApi.rehabilitationPatients(worker, formField, filter, offset);
        }

    }

    /**
     * Remote patients go to snpPatients and all others to cexPatients; both calls receive the
     * category.
     */
    public class ConsultFetcher implements PageFetcher {

        @Override
        public ResultPage fetch(Worker worker, FormField formField, String category, Department.PatientType patientType,
                                int offset, SearchFilter filter) {

            if (patientType == Department.PatientType.REMOTE_PATIENTS) {
                return patientApi.snpPatients(worker, formField, category, filter, offset);
            }
            return patientApi.cexPatients(worker, formField, category, filter, offset);
        }

    }

    /**
     * The surgery schedule ignores both the category and the patient type.
     */
    public class OperatingRoomFetcher implements PageFetcher {

        @Override
        public ResultPage fetch(Worker worker, FormField formField, String category, Department.PatientType patientType,
                                int offset, SearchFilter filter) {
            return patientApi.surgerySchedule(worker, formField, filter, offset);
        }

    }

    /**
     * Each implementation makes one request per category and returns the raw page, leaving the
     * mapping to getPage.
     */
    public interface PageFetcher {
        ResultPage fetch(Worker worker, FormField formField, String category, Department.PatientType patientType,
                         int offset, SearchFilter filter);
    }

}
