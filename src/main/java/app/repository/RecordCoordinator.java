/*
 * Coordinates clinical records across an ItemRemoteRepository, held in the field cache, and a
 * LocalEntryRepository, held in the field remote. Network-backed calls go through cache, and
 * stored lists go through remote. syncList fetches a page remotely, stores it locally, then
 * returns the stored copy, so callers read what was persisted.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import app.model3.SurgeryCase;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicianReference;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.Patient;

public class RecordCoordinator {
    private final ItemRemoteRepository cache;
    private final LocalEntryRepository remote;

    RecordCoordinator(ItemRemoteRepository cache, LocalEntryRepository remote) {
        this.cache = cache;
        this.remote = remote;
    }

    public void saveValue(FormField field, String value, Boolean key, Boolean id) {
        cache.saveItem(field, value, key, id);
    }

    public String fetchText(FormField field, ExternalConsultation consultation, Booking booking) throws DataSourceException {
        // Strips every double-quote character; for example, a returned "abc" with surrounding
        // quotes becomes abc.
        return cache.fetchString(field, consultation, booking).replace("\"", "");
    }

    public List listByKey(String key) throws DataSourceException {
        return remote.loadAll(key);
    }

    public List listAll(FormField field) throws DataSourceException {
        return cache.fetchRawList(field);
    }

    public List syncList(boolean refreshAll, FormField field, String sort, List filterMap, int page) throws DataSourceException {
        if (refreshAll) {
            // A full refresh uses page 0 whatever the page argument is.
            List items = cache.fetchList(field, sort, filterMap, 0);
            remote.replaceAll(sort, items, 0);
            // The result is read back from local storage, not from the fetched list, so it
            // reflects what replaceAll stored.
            return remote.loadPage(sort, 0);
        }

        List next = cache.fetchList(field, sort, filterMap, page);
        remote.replaceAll(sort, next, page);
        return remote.loadPage(sort, page);
    }

    public Encounter resolvePatient(Booking booking, String key) throws DataSourceException {
        if (key == null) return null;
        // If the key matches the booking's own appointment code, that appointment is returned with
        // no local lookup; booking must be non-null whenever key is.
        if (booking.getAppointment() != null && key.equals(booking.getAppointment().getCode())) {
            return booking.getAppointment();
        }
        return remote.loadOne(key);
    }

    public void saveByKey(String key, List clinicalTreesList) throws DataSourceException {
        remote.saveAll(key, clinicalTreesList);
    }

    public void removeItem(ExternalConsultation consultation) {
        // Passes the consultation to the local repository's saveItem.
        remote.saveItem(consultation);
    }

    public ClinicianReference submitRecord(FormField field, String section, Patient patient, List observations, String cid, SurgeryCase patientModel, ExternalConsultation consultation, Map interventions) throws DataSourceException {
        return cache.submitObservations(field, section,patient, observations,cid,patientModel,consultation, interventions);
    }
}
