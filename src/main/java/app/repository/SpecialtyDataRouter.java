/*
 * Stores and reads bookings and their specialty appointments in the local database. Booking rows
 * always go through the keyed-record DAO. Each appointment goes to one of four CategoryHandler
 * implementations, chosen by service name, and each handler has its own DAO and mapper. Page reads
 * fetch the appointments from the handler, then load and attach each one's booking; single lookups
 * load the booking first and the appointment second. Saves write bookings first, then either store
 * the appointments or, when none are attached, clear the handler's rows for the date or page.
 * Handlers hold no state and use the router's database and mappers through the enclosing instance.
 */
package app.repository;

import app.events.CryptoHelper;
import app.mapper.ConsultMapper;
import app.mapper.OperatingRoomMapper;
import app.mapper.PatientMapper;
import app.mapper.PersonMapper;
import app.mapper.RehabMapper;
import app.model.FolderDetails;
import app.model.KeyedRecord;
import app.model.PatientDto;
import app.model.PetitionDetails;
import app.model.RecordDetails;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.Episode;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.RehabilitationPass;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.ListConverter;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecialtyDataRouter {

    /**
     * Every DAO used by the router and its handlers is fetched from this database at the moment of
     * each call.
     */
    private final CasiopeaRoomDatabase database;
    /**
     * Converts lists one element at a time through a callback that gets the index and the item;
     * the batch save paths pass that index to the mappers as the row position.
     */
    private final ListConverter listMapper;
    /**
     * Converts between Episode appointments and PetitionDetails rows, for DefaultHandler and for
     * buildConsultEntry.
     */
    private final ConsultMapper consultMapper;
    /**
     * Used only by ExternalConsultHandler, to convert ExternalConsultation appointments to and
     * from FolderDetails rows.
     */
    private final OperatingRoomMapper operatingRoomMapper;
    /**
     * Converts RehabilitationPass appointments to and from RecordDetails rows for
     * RehabPassHandler.
     */
    private final RehabMapper rehabMapper;
    /**
     * Handed to every PersonMapper the router builds; a new PersonMapper is created for each
     * booking conversion.
     */
    private final CryptoHelper context;
    /**
     * Converts SurgeryEpisode appointments to and from PatientDto rows for OperatingRoomHandler.
     */
    private final PatientMapper appointmentMapper;
    /**
     * Maps service name to CategoryHandler; it is filled once in the constructor and only read
     * afterwards.
     */
    private final Map handlersByName;

    /**
     * Constructs the router and initialises the category-handler map with the three
     * named service types plus a default handler.
     */
    SpecialtyDataRouter(CasiopeaRoomDatabase database, ListConverter listMapper,
                        ConsultMapper consultMapper, OperatingRoomMapper operatingRoomMapper,
                        RehabMapper rehabMapper, PatientMapper appointmentMapper,
                        CryptoHelper context) {
        this.database = database;
        this.listMapper = listMapper;
        this.consultMapper = consultMapper;
        this.operatingRoomMapper = operatingRoomMapper;
        this.rehabMapper = rehabMapper;
        this.context = context;
        this.appointmentMapper = appointmentMapper;
        this.handlersByName = new HashMap();
        this.handlersByName.put("Quirofanos", new OperatingRoomHandler());
        this.handlersByName.put("Consultas Externas", new ExternalConsultHandler());
        this.handlersByName.put("Pase de Rehabilitacion", new RehabPassHandler());
        // Every lookup falls back to this entry when the service name is not a key, a null name
        // included, so a lookup always yields one of these four handlers.
        this.handlersByName.put("default", new DefaultHandler());
    }

    // ─── private helpers ─────────────────────────────────────────────────────

    /**
     * Loads the stored record for each {@link Encounter} of the list, maps it to a
     * {@link Booking}, attaches the appointment to it and returns the bookings.
     */
    private List toDomainList(List list) throws DataSourceException {
        // Each element must be an Encounter; one booking is added per element, so the result keeps
        // the input order and length.
        List result = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Encounter record = (Encounter) iter.next();
            // The booking is found by the source key and source type carried on the appointment,
            // not by the unit, so each appointment must hold the keys of its booking row.
            KeyedRecord personRecord = this.database.keyedRecordDao().findByKeys(record.getSourceKey(), record.getSourceType());
            Booking booking = new PersonMapper(this.context).toModel(personRecord);
            booking.setAppointment(record);
            result.add(booking);
        }
        return result;
    }

    /**
     * Formats a {@link Calendar} date with the no-separators date pattern.
     */
    private String formatDate(Calendar date) {
        // All date-filtered handler queries and batch saves render their Calendar through this
        // single pattern, so stored and queried date strings match; a null date throws here.
        return CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, date.getTime());
    }

    /**
     * Extracts the non-null {@link Encounter} associations from a list of
     * {@link Booking} objects for use in batch save operations.
     */
    private List collectRelated(List list) {
        // Bookings without an appointment are skipped, so the result can be shorter than the
        // input; saveEntries treats an empty result as "nothing to store".
        List result = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Booking warning = (Booking) iter.next();
            if (warning.getAppointment() != null) result.add(warning.getAppointment());
        }
        return result;
    }

    /**
     * Maps a booking to its stored record for saving.
     */
    private KeyedRecord mapRoomEntry(int index, Booking item) throws DataSourceException {
        // The index supplied by mapList is ignored; each booking maps to its row regardless of
        // position.
        return new PersonMapper(this.context).toDto(item);
    }

    /**
     * Same mapping as {@link #mapRoomEntry}, used when saving by worker role.
     */
    private KeyedRecord mapRoomEntryAlt(int index, Booking item) throws DataSourceException {
        // Same conversion as mapRoomEntry; the index is ignored here too.
        return new PersonMapper(this.context).toDto(item);
    }

    /**
     * Maps an appointment to its {@link PetitionDetails} entity, reusing the value of
     * an already stored entity when one exists.
     */
    private PetitionDetails buildConsultEntry(String id, int limit, Encounter detailObj) throws DataSourceException {
        // Looks for a stored row under the unit, the appointment's detail and its item id, and the
        // appointment must be an Episode. If a stored row has page count 3, the new row keeps 3
        // and the flag is true. With no stored row, the value passed as limit is used instead and
        // the flag is false; saveEntriesForService passes the list index there, for example 5. The
        // last argument is always 0.
        PetitionDetails detailData = this.database.petitionDetailsDao().findByKeys(id,
                detailObj.getDetail(), detailObj.getItemId());
        return this.consultMapper.toDto(detailObj.getDetail(),
                (Episode) detailObj, detailData != null ? detailData.getPageCount() : limit, detailData != null, 0);
    }

    // ─── repository operations ───────────────────────────────────────────────

    /**
     * Returns the record count for the given service/date combination.
     */
    int countEntries(String unit, String service, Department.PatientType patient, Calendar date, int limit) {
        // Handlers take the unit as their first argument and the service name as their second, the
        // order every router method uses; limit is the page number, which the handler scales by
        // ten.
        CategoryHandler handler = this.handlersByName.containsKey(service) ?
                (CategoryHandler) this.handlersByName.get(service) :
                (CategoryHandler) this.handlersByName.get("default");
        // For DefaultHandler and RehabPassHandler the date and patient type have no effect on the
        // count; the other two handlers filter by the formatted date.
        return handler.countRecords(unit, service, patient, date, limit);
    }

    /**
     * Fetches a page of bookings for the given service and date, resolving
     * specialty-specific detail data through the appropriate handler.
     */
    List findEntries(String unit, String service, Department.PatientType patient, int limit, Calendar date) throws DataSourceException {
        // Uses the same fallback lookup as countEntries; limit is the page index, and date narrows
        // the rows only for handlers that query by date.
        CategoryHandler handler = this.handlersByName.containsKey(service) ?
                (CategoryHandler) this.handlersByName.get(service) :
                (CategoryHandler) this.handlersByName.get("default");
        List rawList = handler != null ? handler.fetchEntries(unit, service, patient, date, limit) : null;
        // A null list from the handler yields an empty list rather than null, so callers can
        // always iterate the result.
        return rawList != null ? this.toDomainList(rawList) : new ArrayList();
    }

    /**
     * Loads the booking matching {@code identifier} and its associated appointment
     * from the handler of the given service.
     */
    Booking findEntry(String unit, String service, String identifier, String secondaryId) throws DataSourceException {
        // The booking is looked up by unit and identifier with findByKeys first and, if that maps
        // to null, again with findAllByKeys; DATA_NOT_FOUND is thrown only when both miss.
        Booking booking = new PersonMapper(this.context)
                .toModel(this.database.keyedRecordDao().findByKeys(unit, identifier));
        if (booking == null)
            booking = new PersonMapper(this.context)
                    .toModel(this.database.keyedRecordDao().findAllByKeys(unit, identifier));

        if (booking == null) throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        Encounter detailObj = null;

        // With a null service no appointment is looked up and the booking comes back with a null
        // appointment.
        if (service != null) {
            CategoryHandler handler = this.handlersByName.containsKey(service) ?
                    (CategoryHandler) this.handlersByName.get(service) :
                    (CategoryHandler) this.handlersByName.get("default");
            // A non-empty secondaryId is tried first as the appointment's item id. If that finds
            // nothing, or secondaryId is empty, the lookup falls back to the booking's own id. For
            // example, secondaryId "" goes straight to findRecordById with booking.getId().
            if (!StringUtils.isEmpty(secondaryId) && handler != null) {
                detailObj = handler.findRecord(unit, service, secondaryId);
            }
            if (detailObj == null && handler != null) {
                detailObj = handler.findRecordById(unit, service, booking.getId());
            }
        }

        // The appointment is set in every case, null when nothing matched.
        booking.setAppointment(detailObj);
        return booking;
    }

    /**
     * Loads a booking from the local store and attaches its appointment from the
     * operating-room handler.
     */
    Booking loadRoomEntry(String unit, String identifier) throws DataSourceException {
        // Unlike findEntry, this uses only findAllByKeys, and the appointment always comes from
        // the operating-room handler, looked up by the booking id.
        try {
            Booking booking = new PersonMapper(this.context)
                    .toModel(this.database.keyedRecordDao().findAllByKeys(unit, identifier));
            CategoryHandler handler = (CategoryHandler) this.handlersByName.get("Quirofanos");
            booking.setAppointment(handler != null ?
                    handler.findRecordById(unit, "Quirofanos", booking.getId()) : null);
            return booking;
        } catch (Throwable error) {
            // Every failure lands here and is rethrown as UNKNOWN_ERROR. That includes a
            // DataSourceException from the mappers or handler, and a NullPointerException when the
            // lookup maps to a null booking. So callers never get DATA_NOT_FOUND from this method.
            error.printStackTrace();
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
    }

    /**
     * Saves bookings to the local store. When bookings carry appointments, saves
     * them through the service's handler as well; when none do, clears the
     * handler's records for the given date or page.
     */
    void saveEntries(String unit, String service, Department.PatientType patient, Calendar date, int limit, List list) throws DataSourceException {
        // Booking rows are inserted before anything else, so they stay stored even when there are
        // no appointments or the handler step throws.
        this.database.keyedRecordDao().insertAll(this.listMapper.mapList(list,
                (idx, item) -> mapRoomEntry(idx, (Booking) item)));

        List related = this.collectRelated(list);
        CategoryHandler handler = this.handlersByName.containsKey(service) ?
                (CategoryHandler) this.handlersByName.get(service) :
                (CategoryHandler) this.handlersByName.get("default");

        // With no appointments, the handler's existing rows are cleared instead. A limit of 0
        // clears by date; any other limit clears only that page. For example, limit 2 calls
        // deleteRange, and the handlers turn the 2 into 20 and 10.
        if (CollectionUtils.isEmptyList(related)) {
            if (limit == 0) {
                if (handler != null) handler.deleteByDate(unit, service, patient, date);
            } else {
                if (handler != null) handler.deleteRange(unit, service, patient, limit);
            }
        } else {
            // limit is passed on as the page number of the batch. The rows are keyed by the unit,
            // as findEntry, findEntries and loadRoomEntry look them up.
            if (handler != null) handler.saveBatch(unit, patient, date, limit, related);
        }
    }

    /**
     * Role-gated save path: for attendants the appointments go to a new
     * operating-room handler; for all other roles they are mapped through the
     * consult mapper and stored locally.
     */
    void saveEntriesForService(Worker worker, String unit, List list) throws DataSourceException {
        // Booking rows go in first, as in saveEntries.
        this.database.keyedRecordDao().insertAll(this.listMapper.mapList(list,
                (idx, item) -> mapRoomEntryAlt(idx, (Booking) item)));

        List detailData = this.collectRelated(list);
        // For attendants the batch is saved whenever the booking list is non-empty, with no
        // patient type, today's date and page 0. Handlers keep no state, so the fresh
        // OperatingRoomHandler behaves like the mapped one.
        if (worker.hasAttendantRole()) {
            if (!CollectionUtils.isEmptyList(list))
                new OperatingRoomHandler().saveBatch(unit, null, Calendar.getInstance(), 0, detailData);
        } else {
            // Other roles store each appointment through buildConsultEntry, so each must be an
            // Episode; the list index goes in as the page value used when no stored row exists.
            List dtoList = this.listMapper.mapList(detailData,
                    (idx, item) -> buildConsultEntry(unit, idx, (Encounter) item));
            this.database.petitionDetailsDao().insertAll(dtoList);
        }
    }

    /**
     * Deletes a booking and, if it has an associated appointment, removes that
     * appointment through the appropriate service handler.
     */
    void deleteEntry(Booking booking) throws DataSourceException {
        // The booking row is deleted first; the handler is then chosen by the appointment's
        // getDetail value rather than by a service argument.
        this.database.keyedRecordDao().delete(new PersonMapper(this.context).toDto(booking));
        if (booking.getAppointment() != null) {
            CategoryHandler handler = this.handlersByName.containsKey(booking.getAppointment().getDetail()) ?
                    (CategoryHandler) this.handlersByName.get(booking.getAppointment().getDetail()) :
                    (CategoryHandler) this.handlersByName.get("default");
            // No patient type is passed; of the four handlers, only ExternalConsultHandler
            // forwards the type, to its mapper's toRecord.
            if (handler != null) handler.deleteRecord(null, booking.getAppointment());
        }
    }

    /**
     * Updates the stored booking and, if it has an associated appointment, saves
     * that appointment with the given date through the appropriate service handler.
     */
    void updateEntry(Booking booking, Calendar date) throws DataSourceException {
        // The booking row takes the fresh copy; its appointment is saved again with the new date.
        this.database.keyedRecordDao().update(new PersonMapper(this.context).toDto(booking));
        // The handler is picked by the appointment's getDetail value, as in deleteEntry.
        if (booking.getAppointment() != null) {
            CategoryHandler handler = this.handlersByName.containsKey(booking.getAppointment().getDetail()) ?
                    (CategoryHandler) this.handlersByName.get(booking.getAppointment().getDetail()) :
                    (CategoryHandler) this.handlersByName.get("default");
            if (handler != null) {
                // Only an ExternalConsultation supplies a patient type, its kind; all other
                // appointments pass null. For a "Quirofanos" appointment this reaches
                // OperatingRoomHandler.saveRecord, which throws UnsupportedOperationException
                // after the booking row has already been updated.
                handler.saveRecord(!(booking.getAppointment() instanceof ExternalConsultation) ?
                                null : ((ExternalConsultation) booking.getAppointment()).getKind(),
                        booking.getAppointment(), date);
            }
        }
    }

    /**
     * Where a method takes service and patientType, router calls fill them with the unit and the
     * service name. Each implementation's fetchEntries, countRecords and deleteRange pass the page
     * times ten and a size of ten to their DAO.
     */
    private interface CategoryHandler {
        /** Saves a single domain appointment as a local record. */
        void saveRecord(Department.PatientType type, Encounter p1, Calendar range) throws DataSourceException;

        /** Fetches a page of local records and converts them to domain objects. */
        List fetchEntries(String service, String patientType, Department.PatientType op, Calendar start, int count) throws DataSourceException;

        /** Deletes the local record for the given domain appointment. */
        void deleteRecord(Department.PatientType type, Encounter p1) throws DataSourceException;

        /** Returns the local record count for the given page. */
        int countRecords(String service, String patientType, Department.PatientType op, Calendar start, int end);

        /** Finds an appointment record by its item id. */
        Encounter findRecord(String service, String patientType, String itemId) throws DataSourceException;

        /** Deletes a page of local records. */
        void deleteRange(String service, String patientType, Department.PatientType op, int end);

        /** Finds an appointment record by the booking id. */
        Encounter findRecordById(String service, String patientType, String itemId) throws DataSourceException;

        /** Deletes the local records for the given date. */
        void deleteByDate(String service, String patientType, Department.PatientType op, Calendar start);

        /** Saves a batch of domain appointments as local records. */
        void saveBatch(String service, Department.PatientType type, Calendar range, int count, List item) throws DataSourceException;
    }

    /**
     * Serves every service name without its own handler and keeps appointments as PetitionDetails
     * rows. The appointments it writes or deletes are cast to Episode, so other Encounter types
     * fail with ClassCastException.
     */
    private class DefaultHandler implements SpecialtyDataRouter.CategoryHandler {

        /**
         * Maps a PetitionDetails entity to a domain Encounter.
         */
        private Encounter mapConsultEntity(int pos, PetitionDetails item) throws DataSourceException {
            // The index from mapList is ignored here.
            return SpecialtyDataRouter.this.consultMapper.toModel(item);
        }

        /**
         * Maps a single appointment to a PetitionDetails entity for batch saving.
         */
        private PetitionDetails buildConsultRecord(String x, int y, int pos, Encounter p1) throws DataSourceException {
            return SpecialtyDataRouter.this.consultMapper.toDto(
                    x, (Episode) p1, pos, true, y);
        }

        @Override
        public void saveRecord(Department.PatientType type, Encounter p1, Calendar range) throws DataSourceException {
            // The patient type and date are not used; the appointment alone decides the row.
            SpecialtyDataRouter.this.database.petitionDetailsDao().save(SpecialtyDataRouter.this.consultMapper.toEntity((Episode) p1));
        }

        @Override
        public List fetchEntries(String service, String patientType, Department.PatientType op, Calendar start, int count) throws DataSourceException {
            // Only the unit, service name and page are used; patient type and date are ignored.
            // Page 2 passes 20 and 10.
            List rawList = SpecialtyDataRouter.this.database.petitionDetailsDao().queryRange(service, patientType, count * 10L, 10L);
            return SpecialtyDataRouter.this.listMapper.mapList(rawList, (idx, item) -> mapConsultEntity(idx, (PetitionDetails) item));
        }

        @Override
        public void deleteRecord(Department.PatientType type, Encounter p1) throws DataSourceException {
            SpecialtyDataRouter.this.database.petitionDetailsDao().delete(SpecialtyDataRouter.this.consultMapper.toEntity((Episode) p1));
        }

        @Override
        public int countRecords(String service, String patientType, Department.PatientType op, Calendar start, int end) {
            // Takes the same arguments as fetchEntries, so a count and a fetch for one page query
            // the same unit, service and window.
            return SpecialtyDataRouter.this.database.petitionDetailsDao().countInRange(service, patientType, end * 10L, 10L);
        }

        @Override
        public Encounter findRecord(String service, String patientType, String itemId) throws DataSourceException {
            PetitionDetails entity = SpecialtyDataRouter.this.database.petitionDetailsDao().findByKeys(service, patientType, itemId);
            // findRecord matches on the item id through findByKeys, while findRecordById uses
            // findByAltKeys with the booking id.
            return entity != null ? SpecialtyDataRouter.this.consultMapper.toModel(entity) : null;
        }

        @Override
        public void deleteRange(String service, String patientType, Department.PatientType op, int end) {
            // For deleteRange this handler calls fillIfEmpty with the page window; date and
            // patient type play no part.
            SpecialtyDataRouter.this.database.petitionDetailsDao().fillIfEmpty(service, patientType, end * 10L, 10L);
        }

        @Override
        public Encounter findRecordById(String service, String patientType, String itemId) throws DataSourceException {
            PetitionDetails entity = SpecialtyDataRouter.this.database.petitionDetailsDao().findByAltKeys(service, patientType, itemId);
            return entity != null ? SpecialtyDataRouter.this.consultMapper.toModel(entity) : null;
        }

        @Override
        public void deleteByDate(String service, String patientType, Department.PatientType op, Calendar start) {
            // The date is not passed on; only the unit and service name reach removeByKeys.
            SpecialtyDataRouter.this.database.petitionDetailsDao().removeByKeys(service, patientType);
        }

        @Override
        public void saveBatch(String service, Department.PatientType type, Calendar range, int count, List item) throws DataSourceException {
            // Each row is built from the unit, its list position and the page number, and
            // insertAndNotify also gets the page.
            List entityList = SpecialtyDataRouter.this.listMapper.mapList(item,
                    (idx, p1) -> buildConsultRecord(service, count, idx, (Encounter) p1));

            SpecialtyDataRouter.this.database.petitionDetailsDao().insertAndNotify(entityList, count);
        }
    }

    /**
     * Keeps ExternalConsultation appointments as FolderDetails rows partly keyed by the patient
     * type's name. The fetch, count, range delete, date delete and batch save call getName on it,
     * so they need a non-null patient type.
     */
    private class ExternalConsultHandler implements SpecialtyDataRouter.CategoryHandler {

        /**
         * Maps an external-consultation FolderDetails entity to a domain
         * Encounter.
         */
        private Encounter mapConsultEntity(int pos, FolderDetails item) {
            return SpecialtyDataRouter.this.operatingRoomMapper.toModel(item);
        }

        /**
         * Maps a single external-consultation appointment to a FolderDetails
         * entity for batch saving.
         */
        private FolderDetails buildConsultRecord(Department.PatientType type, Calendar range, int count, int pos, Encounter p1) throws DataSourceException {
            return SpecialtyDataRouter.this.operatingRoomMapper.toDto(
                    type, (ExternalConsultation) p1, pos, true, range, count);
        }

        @Override
        public void saveRecord(Department.PatientType type, Encounter p1, Calendar range) throws DataSourceException {
            // The patient type and date are both handed to the mapper, unlike the other handlers'
            // single-row saves.
            SpecialtyDataRouter.this.database.folderDetailsDao()
                    .save(SpecialtyDataRouter.this.operatingRoomMapper.toEntity(type, (ExternalConsultation) p1, range));
        }

        @Override
        public List fetchEntries(String service, String patientType, Department.PatientType op, Calendar start, int count) throws DataSourceException {
            // Filters by unit, patient type name and formatted date and ignores the service name;
            // page 1 passes 10 and 10.
            List rawList = SpecialtyDataRouter.this.database.folderDetailsDao()
                    .selectByKey(service, op.getName(), SpecialtyDataRouter.this.formatDate(start), count * 10L, 10L);
            return SpecialtyDataRouter.this.listMapper.mapList(rawList, (idx, item) -> mapConsultEntity(idx, (FolderDetails) item));
        }

        @Override
        public void deleteRecord(Department.PatientType type, Encounter p1) throws DataSourceException {
            SpecialtyDataRouter.this.database.folderDetailsDao().delete(SpecialtyDataRouter.this.operatingRoomMapper.toRecord(type, (ExternalConsultation) p1));
        }

        @Override
        public int countRecords(String service, String patientType, Department.PatientType op, Calendar start, int end) {
            return SpecialtyDataRouter.this.database.folderDetailsDao()
                    .countByKey(service, op.getName(), SpecialtyDataRouter.this.formatDate(start), end * 10L, 10L);
        }

        @Override
        public Encounter findRecord(String service, String patientType, String itemId) {
            // findRecord and findRecordById both look up by unit and id only; the service name is
            // not used.
            FolderDetails entity = SpecialtyDataRouter.this.database.folderDetailsDao().findByKey(service, itemId);
            return entity != null ? SpecialtyDataRouter.this.operatingRoomMapper.toModel(entity) : null;
        }

        @Override
        public void deleteRange(String service, String patientType, Department.PatientType op, int end) {
            // Unlike fetchEntries, this passes the service name as well, with the patient type
            // name and the page window.
            SpecialtyDataRouter.this.database.folderDetailsDao().refresh(service, patientType, op.getName(), end * 10L, 10L);
        }

        @Override
        public Encounter findRecordById(String service, String patientType, String itemId) {
            FolderDetails entity = SpecialtyDataRouter.this.database.folderDetailsDao().findLatest(service, itemId);
            return entity != null ? SpecialtyDataRouter.this.operatingRoomMapper.toModel(entity) : null;
        }

        @Override
        public void deleteByDate(String service, String patientType, Department.PatientType op, Calendar start) {
            SpecialtyDataRouter.this.database.folderDetailsDao().deleteByKey(service,
                    op.getName(), SpecialtyDataRouter.this.formatDate(start));
        }

        @Override
        public void saveBatch(String service, Department.PatientType type, Calendar range, int count, List item) throws DataSourceException {
            List entityList = SpecialtyDataRouter.this.listMapper.mapList(item,
                    (idx, p1) -> buildConsultRecord(type, range, count, idx, (Encounter) p1));

            // The unit passed as service is not used. Every row in the batch gets the same type,
            // date and page, and replaceEntries receives the type name, formatted date and page.
            SpecialtyDataRouter.this.database.folderDetailsDao().replaceEntries(type.getName(), entityList, SpecialtyDataRouter.this.formatDate(range), count);
        }
    }

    /**
     * Keeps SurgeryEpisode appointments as PatientDto rows. Every DAO query here filters by unit
     * and service name; the paged fetch, count and date delete also use the formatted date.
     */
    private class OperatingRoomHandler implements SpecialtyDataRouter.CategoryHandler {

        /**
         * Maps a single surgery appointment to a PatientDto entity for batch saving.
         */
        private PatientDto buildRoomRecord(String x, Calendar range, int y, int pos, Encounter p1) throws DataSourceException {
            return SpecialtyDataRouter.this.appointmentMapper.toDto(
                    x, (SurgeryEpisode) p1, pos, true, range, y);
        }

        /**
         * Maps an operating-room PatientDto entity to a domain Encounter.
         */
        private Encounter mapRoomRecord(int pos, PatientDto item) throws DataSourceException {
            return SpecialtyDataRouter.this.appointmentMapper.toPatient(item);
        }

        @Override
        public void saveRecord(Department.PatientType type, Encounter p1, Calendar range) {
            // Appointments of this service can only be written in batches through saveBatch.
            throw new UnsupportedOperationException();
        }

        @Override
        public List fetchEntries(String service, String patientType, Department.PatientType op, Calendar start, int count) throws DataSourceException {
            List rawList = SpecialtyDataRouter.this.database.patientDtoDao()
                    .getPage(service, patientType, SpecialtyDataRouter.this.formatDate(start), count * 10L, 10L);
            return SpecialtyDataRouter.this.listMapper.mapList(rawList, (idx, item) -> mapRoomRecord(idx, (PatientDto) item));
        }

        @Override
        public void deleteRecord(Department.PatientType type, Encounter p1) throws DataSourceException {
            // Deletion converts through toDtoWithDefaults, so no unit, date or page is supplied to
            // the row.
            SpecialtyDataRouter.this.database.patientDtoDao().delete(SpecialtyDataRouter.this.appointmentMapper.toDtoWithDefaults((SurgeryEpisode) p1));
        }

        @Override
        public int countRecords(String service, String patientType, Department.PatientType op, Calendar start, int end) {
            return SpecialtyDataRouter.this.database.patientDtoDao()
                    .count(service, patientType, SpecialtyDataRouter.this.formatDate(start), end * 10L, 10L);
        }

        @Override
        public Encounter findRecord(String service, String patientType, String itemId) throws DataSourceException {
            PatientDto entity = SpecialtyDataRouter.this.database.patientDtoDao().find(service, patientType, itemId);
            return entity != null ? SpecialtyDataRouter.this.appointmentMapper.toPatient(entity) : null;
        }

        @Override
        public void deleteRange(String service, String patientType, Department.PatientType op, int end) {
            // Clears by unit, service name and page window only; the patient type and date are
            // ignored.
            SpecialtyDataRouter.this.database.patientDtoDao().deleteRange(service, patientType, end * 10L, 10L);
        }

        @Override
        public Encounter findRecordById(String service, String patientType, String itemId) throws DataSourceException {
            PatientDto entity = SpecialtyDataRouter.this.database.patientDtoDao().findById(service, patientType, itemId);
            return entity != null ? SpecialtyDataRouter.this.appointmentMapper.toPatient(entity) : null;
        }

        @Override
        public void deleteByDate(String service, String patientType, Department.PatientType op, Calendar start) {
            SpecialtyDataRouter.this.database.patientDtoDao().deleteByDate(service, patientType, SpecialtyDataRouter.this.formatDate(start));
        }

        @Override
        public void saveBatch(String service, Department.PatientType type, Calendar range, int count, List item) throws DataSourceException {
            List entityList = SpecialtyDataRouter.this.listMapper.mapList(item,
                    (idx, p1) -> buildRoomRecord(service, range, count, idx, (Encounter) p1));

            // Each row gets the unit, date and page through toDto, and insertPage receives the
            // same formatted date and page.
            SpecialtyDataRouter.this.database.patientDtoDao().insertPage(entityList, SpecialtyDataRouter.this.formatDate(range), count);
        }
    }

    /**
     * Keeps RehabilitationPass appointments as RecordDetails rows. Every query here uses only the
     * unit, so the service name, patient type and date make no difference.
     */
    private class RehabPassHandler implements SpecialtyDataRouter.CategoryHandler {

        /**
         * Maps a single rehabilitation-pass appointment to a RecordDetails entity
         * for batch saving.
         */
        private RecordDetails buildRehabRecord(int x, int pos, Encounter p1) {
            // x is the page number from saveBatch and pos the list position.
            return SpecialtyDataRouter.this.rehabMapper.toDto((RehabilitationPass) p1, pos, true, x);
        }

        /**
         * Maps a rehabilitation-pass RecordDetails entity to a domain
         * Encounter.
         */
        private Encounter mapRehabEntity(int pos, RecordDetails item) {
            return SpecialtyDataRouter.this.rehabMapper.toModel(item);
        }

        @Override
        public void saveRecord(Department.PatientType type, Encounter p1, Calendar range) {
            // Patient type and date are ignored; the pass alone is converted and saved.
            SpecialtyDataRouter.this.database.recordDetailsDao().save(SpecialtyDataRouter.this.rehabMapper.toEntity((RehabilitationPass) p1));
        }

        @Override
        public List fetchEntries(String service, String patientType, Department.PatientType op, Calendar start, int count) throws DataSourceException {
            List rawList = SpecialtyDataRouter.this.database.recordDetailsDao().selectByKey(service, count * 10L, 10L);
            return SpecialtyDataRouter.this.listMapper.mapList(rawList, (idx, item) -> mapRehabEntity(idx, (RecordDetails) item));
        }

        @Override
        public void deleteRecord(Department.PatientType type, Encounter p1) {
            SpecialtyDataRouter.this.database.recordDetailsDao().delete(SpecialtyDataRouter.this.rehabMapper.toEntity((RehabilitationPass) p1));
        }

        @Override
        public int countRecords(String service, String patientType, Department.PatientType op, Calendar start, int end) {
            // Page 0 passes 0 and 10; the count depends only on unit and page.
            return SpecialtyDataRouter.this.database.recordDetailsDao().countByKey(service, end * 10L, 10L);
        }

        @Override
        public Encounter findRecord(String service, String patientType, String itemId) {
            RecordDetails entity = SpecialtyDataRouter.this.database.recordDetailsDao().findByKey(service, itemId);
            return entity != null ? SpecialtyDataRouter.this.rehabMapper.toModel(entity) : null;
        }

        @Override
        public void deleteRange(String service, String patientType, Department.PatientType op, int end) {
            SpecialtyDataRouter.this.database.recordDetailsDao().refresh(service, end * 10L, 10L);
        }

        @Override
        public Encounter findRecordById(String service, String patientType, String itemId) {
            RecordDetails entity = SpecialtyDataRouter.this.database.recordDetailsDao().findLatest(service, itemId);
            return entity != null ? SpecialtyDataRouter.this.rehabMapper.toModel(entity) : null;
        }

        @Override
        public void deleteByDate(String service, String patientType, Department.PatientType op, Calendar start) {
            // The date is not passed on; deleteByKey gets the unit alone.
            SpecialtyDataRouter.this.database.recordDetailsDao().deleteByKey(service);
        }

        @Override
        public void saveBatch(String service, Department.PatientType type, Calendar range, int count, List item) throws DataSourceException {
            List entityList = SpecialtyDataRouter.this.listMapper.mapList(item,
                    (idx, p1) -> buildRehabRecord(count, idx, (Encounter) p1));

            // Neither the unit nor the date reaches this save; rows carry only their position and
            // the page, which replaceEntries also receives.
            SpecialtyDataRouter.this.database.recordDetailsDao().replaceEntries(entityList, count);
        }
    }
}
