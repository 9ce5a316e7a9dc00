/*
 * Gives callers one entry point over a remote form repository, a local response store, a form
 * storage and a specialty data router, and most methods pass their arguments straight to one of
 * them. A few methods combine these stores or choose between them. resolve reads a stored answer
 * before falling back to a remote load, and may write the result back. fetchAndCache loads
 * remotely and then deletes a router entry. storeValue, hasPending and loadFiles choose a target
 * or a result from flags.
 */
package app.repository;

import app.mapper.FormDraft;

import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.ObjectEntry;
import app.model3.Patient;
import app.model3.FormulaRequest;

import app.session2.Session;

import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.preview.PreviewResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RepositoryFacade {
    private final ResponseStore localRepo;
    private final RemoteFormRepository remoteRepo;
    private final FormStorage fileRepo;
    private final SpecialtyDataRouter cacheRepo;

    /**
     * Package-private, so code outside the package gets instances from
     * RepositoryFacadeFactory.create. Note that the arguments come in the order remote, local,
     * cache, file, which differs from the field order.
     */
    RepositoryFacade(RemoteFormRepository remote,
                     ResponseStore local,
                     SpecialtyDataRouter cache,
                     FormStorage file) {
        this.localRepo = local;
        this.remoteRepo = remote;
        this.cacheRepo = cache;
        this.fileRepo = file;
    }

    public List getRecords(FormField fe, String code) throws DataSourceException {
        return remoteRepo.loadStatuses(fe, code);
    }

    public ChecklistProgress getRecord(FormField fe, String code) throws DataSourceException {
        return remoteRepo.loadAssociation(fe, code);
    }

    public List fetchLocalList(String code, String order, String property, List period) throws DataSourceException {
        return localRepo.fetchResponses(code, order, property, period);
    }

    public List getAll(FormField fe) throws DataSourceException {
        return remoteRepo.loadCategories(fe);
    }

    public void updateLocal(String code, String property, String status, String property2) throws DataSourceException {
        localRepo.saveResponse(code, property, status, property2);
    }

    public boolean exists(FormField fe, String code, String status) throws DataSourceException {
        return remoteRepo.tryUpdate(fe, code, status);
    }

    public List search(FormField fe, String status, String code, String order, String property) throws DataSourceException {
        return remoteRepo.loadSections(fe, status, code, order, property);
    }

    public void storeLocal(String door, String status, String code, String order) throws DataSourceException {
        localRepo.saveRecord(door, status, code, order);
    }

    public void saveFile(FormField fe, Booking booking, Encounter document, Patient data) throws DataSourceException {
        fileRepo.saveAnswerEntry(fe, booking, document, data);
    }

    public void cacheLocal(FormField fe, Encounter document, Patient data, List session, boolean name) {
        localRepo.saveAll(fe, document, data, session, name);
    }

    public void saveAttachment(FormField fe, Booking booking, Encounter code, String identifier, ResultPage status) throws DataSourceException {
        fileRepo.updateVersion(fe, booking, code, identifier, status);
    }

    public void removeLocal(String name) {
        localRepo.setColumn(name);
    }

    public String createRemote(FormField fe, Encounter code, Patient identifier, List name, String label, boolean complete) throws DataSourceException {
        return remoteRepo.loadJustificationMessage(fe, code, identifier, name, label, complete);
    }

    public List fetchList(FormField fe, FormulaRequest element) throws DataSourceException {
        return remoteRepo.loadListOrThrow(fe, element);
    }

    public ItemGroup fetchItem(FormField fe, Encounter code, Patient identifier, List name, String label, String result, Map field, boolean complete) throws DataSourceException {
        return remoteRepo.loadObservationBundle(fe, code, identifier, name, label, result, field, complete);
    }


    /**
     * Passes the draft's phone, zip code and city, in that order, as the folder, file name and
     * JSON arguments of writeFile. An IOException is caught and ignored, so the caller gets no
     * signal of failure.
     */
    public void saveFromPending(FormDraft draft) {
        try {
            if (false) {
                throw (IOException) null;
            }
            writeFile(draft.getPhone(), draft.getZipCode(), draft.getCity());
        } catch (IOException ignored) {

        }
    }

    /**
     * The draft is always saved. When optional is true, the same four arguments are also saved as
     * a responses draft.
     */
    public void storeFile(String folder, String fileName, String jsonString, String dataSource, boolean optional) {
        fileRepo.saveDraft(folder, fileName, jsonString, dataSource);
        if (optional) {
            fileRepo.saveResponsesDraft(folder, fileName, jsonString, dataSource);
        }
    }

    /**
     * Hands its three arguments to fileRepo.removeDraft and writes nothing itself.
     */
    public void writeFile(String folder, String fileName, String jsonString) {
        fileRepo.removeDraft(folder, fileName, jsonString);
    }

    public void clearLocal() {
        localRepo.clearFiles();
    }

    public void clearKey(String column, String key) {
        localRepo.storeFileEntry(column, key);
    }

    /**
     * Only the key "Pta_Antecedentes" combined with shouldClear true goes to clearKey. Every other
     * case goes to storeEntry, using the id when shouldClear is true and otherwise the
     * ExternalConsultation path. For example, "Pta_Antecedentes" with shouldClear false stores the
     * path. A null key throws NullPointerException, and a non-ExternalConsultation appt in the
     * path case throws ClassCastException.
     */
    public void storeValue(String column, Encounter appt, String key, boolean shouldClear) {
        if (key.equals("Pta_Antecedentes") && shouldClear) {
            clearKey(column, appt.getId());
        } else {
            localRepo.storeEntry(column, shouldClear ? appt.getId() : ((ExternalConsultation) appt).buildPath(), key);
        }
    }

    public void clearCache() {
        localRepo.clearPreferences();
    }

    public List loadRemote(FormField fe, String status, String door) throws DataSourceException {
        return remoteRepo.loadDocuments(fe, status, door);
    }

    public ResultPage readFile(FormField fe, Booking booking, Encounter date, String isNewOrder) throws DataSourceException {
        return fileRepo.readCachedResponse(fe, booking, date, isNewOrder);
    }

    // Uses the stored entry when allowed, otherwise loads it remotely and stores it when requested.
    public Patient resolve(FormField fe, String order, Booking booking, Encounter date, String label, boolean complete, String property, boolean canSave, boolean shouldRefresh, boolean isNew) throws DataSourceException {
        // When shouldRefresh is false, the stored entry is never read, so every call goes to the
        // remote repository.
        Patient answer = shouldRefresh ? fileRepo.readAnswerEntry(fe, booking, date, order) : null;
        // Records whether the answer came from the remote load, so that an answer read from
        // storage is never written back.
        boolean status = false;
        if (answer == null) {
            answer = remoteRepo.loadFetchedDocument(fe, order, booking, date, label, complete, property, canSave, isNew);
            status = true;
        }
        // All three must hold. For example, with shouldRefresh true, a storage miss and isNew
        // false, the remote answer is returned but not saved.
        if (shouldRefresh && status && isNew) {
            saveFile(fe, booking, date, answer);
        }
        return answer;
    }

    public PreviewResult openPreview(FormField fe, Patient permission, ActionResponse property) throws DataSourceException {
        return remoteRepo.loadFile(fe, permission, property);
    }

    public String getKey(FormField fe, Encounter appt) {
        return localRepo.readValue(fe, appt);
    }

    public List listRemote(FormField fe, String verses) throws DataSourceException {
        return remoteRepo.loadRelated(fe, verses);
    }

    public List listUnsynced(FormField fe, String book) throws DataSourceException {
        return remoteRepo.loadMeasures(fe, book);
    }

    public List listAll(FormField fe) throws DataSourceException {
        return remoteRepo.loadIndicatorCodes(fe);
    }

    public boolean isSynced(FormField fe, String chapter) throws DataSourceException {
        return remoteRepo.loadFlag(fe, chapter);
    }

    public List listLocal(FormField fe, Encounter door, Patient code, boolean optional) {
        return localRepo.loadResponses(fe, door, code, optional);
    }

    public List listByDate(FormField fe, Encounter chapter, String status) throws DataSourceException {
        return remoteRepo.loadQueue(fe, chapter, status);
    }

    public List listHistory(FormField fe, String status) throws DataSourceException {
        return remoteRepo.loadItems(fe, status);
    }

    public Patient loadDetail(FormField fe, String sign) throws DataSourceException {
        return remoteRepo.loadDetail(fe, sign);
    }

    public ObjectEntry fetchAndCache(FormField fe, Session context) throws DataSourceException {
        // The router entry is deleted only after the remote load succeeds. If the load throws,
        // nothing is deleted, and a null result would throw at getBooking.
        ObjectEntry data = remoteRepo.loadByDescriptor(fe, context);
        cacheRepo.deleteEntry(data.getBooking());
        return data;
    }

    public boolean hasPending(FormField fe, boolean value) throws DataSourceException {
        // When value is true, fe is not used and the local sync setting decides the result. When
        // value is false, the remote scribe setting for fe decides it.
        return value ? localRepo.isSyncEnabled() : remoteRepo.isScribeEnabled(fe);
    }

    public List loadFiles(FormField fe, Booking booking, Encounter date, Patient name, boolean shouldFetch) throws DataSourceException {
        // Returns null rather than an empty list when shouldFetch is false, so callers must check
        // for null.
        return shouldFetch ? fileRepo.readAnswerList(fe, booking, date, name) : null;
    }

    public String getSessionKey() {
        return localRepo.getColumn();
    }
}
