/*
 * Forwards each call unchanged to one of two collaborators. Profile loading and saving go to the
 * ProfileRepository; every other form, record and settings call goes to the ResponseRepository,
 * often under a different method name. No method adds logic, caching or error handling, so a
 * DataSourceException from either collaborator reaches the caller as is.
 */
package app.repository;

import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.ExamRecord;
import app.model3.FilterCriteria;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.ListResult;
import app.model3.ResultLists;
import app.model3.ShiftReport;
import app.prescription.ProfileRepository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DelegatingRepository {
    private final ResponseRepository repository;
    private final ProfileRepository localService;

    public DelegatingRepository(ResponseRepository repository, ProfileRepository localService) {
        this.repository = repository;
        this.localService = localService;
    }

    /**
     * Maps to the repository's fetchRecord, not its submitForm; the form submission call is
     * createRequest below.
     */
    public List submitForm(FormField formField, String orgCode, String orderCode, ShiftReport shiftReport, Encounter appointment2, List items) throws DataSourceException {
        return this.repository.fetchRecord(formField, orgCode, orderCode, shiftReport, appointment2, items);
    }

    public void updateItems(FormField field, Appointment appointment, ExamRecord order, List items) throws DataSourceException {
        this.repository.saveRecord(field, appointment, order, items);
    }

    /**
     * Unlike its neighbours, this method declares no checked exception, so repository.deleteRecord
     * can fail here only with unchecked exceptions.
     */
    public void deleteRecord(FormField formField, String orderId, String itemCode, String itemState) {
        this.repository.deleteRecord(formField, orderId, itemCode, itemState);
    }

    /**
     * loadSettings, updateSettings and refreshSettings all return a ShiftReport, from
     * fetchCurrent, fetchUpdated and fetchDetail respectively; the two updating forms pass the
     * caller's report in.
     */
    public ShiftReport loadSettings(FormField formField) throws DataSourceException {
        return this.repository.fetchCurrent(formField);
    }

    public ListResult loadProfile(String userId) throws DataSourceException {
        return this.localService.load(userId);
    }

    public List loadSummaries(FormField field, String orgCode) throws DataSourceException {
        return this.repository.fetchBySection(field, orgCode);
    }

    public List loadSchedules(FormField field) throws DataSourceException {
        return this.repository.fetchDescriptions(field);
    }

    public List loadHistory(FormField field) throws DataSourceException {
        return this.repository.fetchNames(field);
    }

    public ShiftReport updateSettings(FormField field, ShiftReport shiftReport) throws DataSourceException {
        return this.repository.fetchUpdated(field, shiftReport);
    }

    public ShiftReport refreshSettings(FormField formField, ShiftReport shiftReport) throws DataSourceException {
        return this.repository.fetchDetail(formField, shiftReport);
    }

    public List loadOptions(FormField field) throws DataSourceException {
        return this.repository.fetchKeyValues(field);
    }

    /**
     * Delegates to the repository's submitForm, passing all nine arguments in the same order.
     */
    public ResultLists createRequest(FormField formField, String deptType, String performingInst, ShiftReport shiftReport, Encounter priority, boolean diagnosis, String key, List prints, List customResults) throws DataSourceException {
        return this.repository.submitForm(formField, deptType, performingInst, shiftReport, priority, diagnosis, key, prints, customResults);
    }

    public List loadAttachments(FormField field, ExamRecord order) throws DataSourceException {
        return this.repository.fetchCatalog(field, order);
    }

    /**
     * Backed by fetchEntries; the session start returns whatever ExamRecord that call yields.
     */
    public ExamRecord startSession(FormField formField, FilterCriteria criteria, NursingTask field2) throws DataSourceException {
        return this.repository.fetchEntries(formField, criteria, field2);
    }

    /**
     * Pairs with loadProfile: both go to the local profile service, keyed by the same userId.
     */
    public void storeProfile(String userId, ListResult user) throws DataSourceException {
        this.localService.save(userId, user);
    }
}
