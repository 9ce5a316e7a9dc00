package app.repository;

import app.events.ResourceProvider;
import app.mapper.FormDraft;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.PetitionSnapshot;
import app.model3.QueryResult;
import app.model3.TimeSpan;
import app.scribe.ScribeFormRepository;
import app.util2.PatientDetailParamsBuilder;
import app.util2.SectionRepository;

import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * Facade over a local store, a server source and a resource provider. The fields are
 * package-visible and are set afterwards by RepositoryInjector; every method uses them, so all
 * three must be set before first use.
 */
public class ScribeDataRepository {
    ScribeFormRepository serverSource;
    ScribeLocalRepository localStore;
    ResourceProvider session;

    /**
     * Returns now minus the argument. Callers pass a duration, so the result is a cutoff instant.
     * For example, with now at 100,000,000 ms and 24 hours (86,400,000 ms), the cutoff is
     * 13,600,000.
     */
    private long millisSince(long time) {
        return Calendar.getInstance().getTimeInMillis() - time;
    }

    /**
     * The comparison is inclusive: a birth date exactly four hours before now already counts as
     * older.
     */
    private boolean isOlderThanFourHours(Patient patient){
        return patient.getBirthDate().getTimeInMillis() <= Calendar.getInstance().getTimeInMillis() - TimeSpan.HOURS_4.getMillis();
    }

    public void storeDocument(String key, boolean consented, String tag, String cid, String sid, String value, String uid) throws DataSourceException {
        localStore.updateEntry(key, consented, tag, cid, sid, value, uid);
    }

    public void storeRecordMeta(String key, String tag, String cid, String sid, String value, String uid) throws DataSourceException {
        localStore.updateRemote(key, tag, cid, sid, value, uid);
    }

    public void storeCounter(String key, int count, int value) {
        localStore.updateLink(key, count, value);
    }

    public String uploadFile(FormField field, Booking booking, Encounter appointment, File file, String tag, String cid, boolean temporary, String type) throws DataSourceException {
        return serverSource.uploadAudio(field, booking, appointment, file, tag, cid, temporary, type);
    }

    /**
     * Only an active draft counts. A null lookup result gives false.
     */
    public boolean isCachedEntryPresent(String key, String tag, String cid, String sid, String value) throws DataSourceException {
        FormDraft draft = localStore.findItem(key, tag, cid, sid, value);
        return (draft != null && draft.isActive());
    }

    public void saveList(FormField field, Patient patient, List codeList) {
        serverSource.evaluateFormulas(field, patient, codeList);
    }

    public void removeEntry(FormDraft draft) {
        // The sync id is the draft's phone, zip code and city joined with underscores.
        String id = PatientDetailParamsBuilder.joinWithUnderscore(draft.getPhone(), draft.getZipCode(), draft.getCity());
        localStore.cancelSync(id);
    }

    public void cacheFile(FormDraft draft, String id, String prefix, String suffix) {
        // The target path is the cache directory plus "/" and id_prefix_suffix.
        localStore.clearDirectory(draft, session.getCacheDir() + "/" + PatientDetailParamsBuilder.joinWithUnderscore(id, prefix, suffix));
    }

    public void clearForPatient(String phone) {
        localStore.deleteMatching(session.getCacheDir().getAbsolutePath(), phone);
    }

    /**
     * The cutoff is now minus 24 hours.
     */
    public void purgeOldEntries() {
        localStore.deleteEntry(millisSince(TimeSpan.HOURS_24.getMillis()));
    }

    public void clearAll() {
        localStore.stopSync();
    }

    public void deleteEntry(FormDraft draft) throws DataSourceException {
        localStore.saveItem(draft);
    }

    /**
     * Items newer than now minus four hours.
     */
    public List listRecent() {
        return localStore.getPendingItems(millisSince(TimeSpan.HOURS_4.getMillis()));
    }

    /**
     * Items newer than now minus 24 hours.
     */
    public List listDaily() {
        return localStore.getSyncedItems(millisSince(TimeSpan.HOURS_24.getMillis()));
    }

    public ResultPage fetchRemote(FormField field, String tagjs, String clave) {
        return serverSource.fetchUserForm(field, tagjs, clave);
    }

    public ResultPage fetchByKey(FormField field, String field2) {
        return serverSource.fetchAnteForm(field, field2);
    }

    public FormDraft findEntry(String key, String tag, String cid, String sid, String value) throws DataSourceException {
        return localStore.findItem(key, tag, cid, sid, value);
    }

    /**
     * The local session is used unless it has no patient or fails the four-hour check. In that
     * case the result is fetched from the server and written back before it is returned, so the
     * next call can be answered locally. createSession must not return null.
     */
    public QueryResult loadOrFetch(FormField field, String key, Encounter appointment, String field6) throws DataSourceException {
        QueryResult result = localStore.createSession(field, key, appointment);
        if (result.getPatient() == null || isOlderThanFourHours(result.getPatient())) {
            result = serverSource.fetchPatientInfo(field, key, appointment, field6);
            localStore.updateSession(field, key, appointment, result);
        }
        return result;
    }

    public String getPayload(FormField field, String key, Encounter appointment) throws DataSourceException {
        return localStore.createSession(field, key, appointment).getQuery();
    }

    public List listEntries(FormField field, String key, Encounter appointment) throws DataSourceException {
        return localStore.createSession(field, key, appointment).getItems();
    }

    public List queryRemote(FormField field, String i, String s, List list) throws DataSourceException {
        return serverSource.fetchPrestations(field, i, s, list);
    }

    public List queryByList(FormField field, List list, String clave) throws DataSourceException {
        return serverSource.fetchPrescriptionInfo(field, list, clave);
    }

    public List queryByName(FormField field, String clave) throws DataSourceException {
        return serverSource.fetchPrescIds(field, clave);
    }

    public PetitionSnapshot queryFiltered(SectionRepository section, FormField field, Encounter appointment, String field6) throws DataSourceException {
        return serverSource.fetchGdpForm(section, field, appointment, field6);
    }

    /**
     * Expects findItem to return an entry, because the result is used directly.
     */
    public String getLabel(String key, String tag, String cid, String sid, String value) throws DataSourceException {
        return localStore.findItem(key, tag, cid, sid, value).getName();
    }

    public void removeTemporary(FormDraft draft) throws DataSourceException {
        localStore.updateItem(draft);
    }

    public void resetCounter(String key, int count, int value) {
        localStore.insertLink(key, count, value);
    }

    public void evict(FormDraft draft) {
        localStore.updateMetadata(draft);
    }
}
