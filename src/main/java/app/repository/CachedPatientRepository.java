package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.domain.model.DataSourceExceptionWithExtraData;

import java.util.Calendar;
import java.util.List;

import app.model3.Booking;
import app.model3.CountedList;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Encounter;
import app.model3.Department.PatientType;
import app.model3.RehabilitationPass;
import app.model3.SearchFilter;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.prescription.ExpiryTracker;
import app.util2.CollectionUtils;

/**
 * Combines remote patient data with local storage: paged entries in the router, first-page expiry
 * in ExpiryTracker and total counts in RoomLocalDataSource.
 */
public class CachedPatientRepository {
    private final SpecialtyDataRouter router;
    private final PatientRepository patientRepository;
    private final ExpiryTracker expiryTracker;
    private final RoomLocalDataSource roomSource;

    CachedPatientRepository(SpecialtyDataRouter router, PatientRepository patientRepository,
                        ExpiryTracker expiryTracker, RoomLocalDataSource roomSource){
        this.router = router;
        this.patientRepository = patientRepository;
        this.expiryTracker = expiryTracker;
        this.roomSource = roomSource;
    }

    /**
     * Fetches one page remotely and stores it, then compares the stored count for that page with
     * the fetched size. On a mismatch the items are replaced by the router's stored entries, so
     * callers see local content.
     */
    private CountedList fetchAndStore(Worker worker, FormField specialty, String keyName,
                                      PatientType patientType,
                                      int pageNumber, SearchFilter date) throws DataSourceException {
        CountedList countedList = patientRepository.getPage(worker, specialty, keyName,
                patientType, pageNumber, date);
        // Saved before counting, so the count below includes this page.
        storeResult(specialty.getDescription(), keyName, patientType, date, pageNumber, countedList);
        int count = router.countEntries(specialty.getDescription(), keyName,
                patientType, date.getDate(), pageNumber);
        if(count != countedList.getItems().size()){
            countedList.setItems(router.findEntries(specialty.getDescription(),
                    keyName, patientType, pageNumber, date.getDate()));
        }
        return countedList;
    }

    private void storeResult(String specialty, String category, PatientType patientType,
                             SearchFilter date, int pageNumber, CountedList countedList) throws DataSourceException {
        router.saveEntries(specialty, category, patientType, date.getDate(),
                pageNumber, countedList.getItems());
        // Only page 0 records the expiry mark and the total count; later pages reuse the values
        // written when page 0 was fetched.
        if (pageNumber == 0){
            expiryTracker.markExpiry(specialty, category, patientType, date.getDate());
            roomSource.putValue(specialty, category, patientType,
                    date.getDate(), countedList.getCount());
        }
    }

    public void update(FormField specialty, Encounter booking, String prescriptionType) {
        patientRepository.saveOrderRecord(specialty, booking, prescriptionType);
    }

    public List loadForAccount(FormField specialty,
                               String category) throws DataSourceException {
        return patientRepository.getDescriptions(specialty, category);
    }

    public List loadPage(Worker worker, FormField specialty,
                         String category, int page) throws DataSourceException {
        List items = patientRepository.getPatients(worker, specialty, category, page);
        router.saveEntriesForService(worker, specialty.getDescription(),items);
        return items;
    }

    /**
     * Page 0 goes remote when refresh is set or the cache has expired; other pages ignore both
     * flags. For example, refresh=true on page 2 with 3 stored items returns those 3 items without
     * a remote call.
     */
    public CountedList getOrFetch(boolean refresh, Worker worker, FormField specialty,
                                  String category, PatientType patientType,
                                  int pageNumber, SearchFilter date) throws DataSourceException {
        if(pageNumber == 0 && (refresh || expiryTracker.isExpired(specialty.getDescription(),
                category, patientType, date.getDate()))){
            return fetchAndStore(worker, specialty, category, patientType, pageNumber, date);
        }
        List items = router.findEntries(specialty.getDescription(),
                category, patientType, pageNumber, date.getDate());
        // A null or empty stored page is always fetched remotely, whatever the page number.
        if(CollectionUtils.isEmptyList(items)){
            return fetchAndStore(worker, specialty, category, patientType, pageNumber, date);
        }
        // The total comes from the last page-0 fetch, not from items.size(): 3 items may come back
        // with a count of 40.
        int count = roomSource.getLongValue(
                specialty.getDescription(),
                category, patientType, date.getDate());
        return new CountedList(count, items);
    }

    /**
     * Requires a stored booking, else throws DATA_NOT_FOUND with the worker attached. With
     * forceFresh the order is fetched remotely and written back with a null date.
     */
    public Booking requireDocument(Worker worker, FormField specialty, String category,
                                   String documentId, String title, boolean forceFresh) throws DataSourceException {
        Booking booking = router.findEntry(specialty.getDescription(),
                category, documentId, title);
        if (booking == null){
            throw new DataSourceExceptionWithExtraData(ErrorCode.DATA_NOT_FOUND, worker);
        }
        if(forceFresh){
            Booking order;
            // For a RehabilitationPass, an order created from the pass supplies the appointment
            // that replaces the fetched one.
            if(booking.getAppointment() instanceof RehabilitationPass){
                order = patientRepository.getOrder(worker,
                        specialty, booking.getDisplayKey());
                Booking newOrder = patientRepository.createOrder(
                        specialty, (RehabilitationPass) booking.getAppointment());
                order.setAppointment(newOrder.getAppointment());
            }else {
                order = patientRepository.getOrder(worker,
                        specialty, booking.getDisplayKey());
            }
            // Stored before the local appointment is restored below, so the router keeps the
            // remote appointment while the returned booking carries the invalid local one.
            router.updateEntry(order, null);
            if(booking.getAppointment() != null && !booking.getAppointment().isValid()){
                order.setAppointment(booking.getAppointment());
            }
            booking = order;
        }
        return booking;
    }

    /**
     * Needs a stored room entry whose appointment is a SurgeryEpisode; the remote order looked up
     * by id then takes that local appointment.
     */
    public Booking loadOriginal(FormField specialty, String category) throws DataSourceException {
        Booking booking = router.loadRoomEntry(specialty.getDescription(), category);
        if(booking == null || !(booking.getAppointment() instanceof SurgeryEpisode)){
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        Booking order = patientRepository.getOrderById(specialty, category);
        order.setAppointment(booking.getAppointment());
        return order;
    }

    /**
     * Takes the remote operating-room document for extraCategory and copies onto it the kept local
     * document's appointment and contact fields. Both appointments must be SurgeryEpisode, which
     * makes the casts below hold.
     */
    public Booking mergeDocuments(FormField specialty, String category,
                                  String extraCategory) throws DataSourceException {
        Booking keptDocument = loadOriginal(specialty, category);
        Booking updatedDocument = patientRepository.getOperatingRoom(specialty, extraCategory);
        if (updatedDocument == null || !(updatedDocument.getAppointment() instanceof SurgeryEpisode)){
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        updatedDocument.getAppointment().setOwner(keptDocument.getAppointment().getOwner());
        updatedDocument.getAppointment().setPriority(keptDocument.getAppointment().getPriority());
        updatedDocument.getAppointment().setNote(keptDocument.getAppointment().getNote());
        updatedDocument.getAppointment().setStatus(keptDocument.getAppointment().getStatus());
        ((SurgeryEpisode)updatedDocument.getAppointment()).setPrimaryRoom(((SurgeryEpisode)
                keptDocument.getAppointment()).getPrimaryRoom());
        ((SurgeryEpisode)updatedDocument.getAppointment()).setSecondaryRoom(((SurgeryEpisode)
                keptDocument.getAppointment()).getSecondaryRoom());
        ((SurgeryEpisode)updatedDocument.getAppointment()).setScheduledDate(((SurgeryEpisode)
                keptDocument.getAppointment()).getScheduledDate());
        ((SurgeryEpisode)updatedDocument.getAppointment()).setStartDate(((SurgeryEpisode)
                keptDocument.getAppointment()).getStartDate());
        updatedDocument.getAppointment().setLocation(keptDocument.getAppointment().getLocation());
        updatedDocument.getAppointment().setCategory(keptDocument.getAppointment().getCategory());
        updatedDocument.setPhone(keptDocument.getPhone());
        updatedDocument.setEmail(keptDocument.getEmail());
        updatedDocument.setMobile(keptDocument.getMobile());
        updatedDocument.setNotes(keptDocument.getNotes());
        updatedDocument.setStatus(keptDocument.getStatus());
        updatedDocument.setAddress(keptDocument.getAddress());
        updatedDocument.setFullName(keptDocument.getFullName());
        updatedDocument.setUrgent(keptDocument.isUrgent());
        ((SurgeryEpisode)updatedDocument.getAppointment()).setSedated(keptDocument.getAppointment().isRequired());
        // The merged document's router entry is deleted before it is returned.
        router.deleteEntry(updatedDocument);
        return updatedDocument;
    }

    public Booking fetchDocument(Worker worker, FormField specialty,
                                 String category) throws DataSourceException {
        // Remote order first; its router entry is deleted only if the fetch does not throw.
        Booking order =  patientRepository.getOrder(worker, specialty, category);
        router.deleteEntry(order);
        return order;
    }

    public void saveDocument(Booking newOrder, Calendar createdDate) throws DataSourceException {
        // createdDate is passed through as given; requireDocument calls updateEntry with null.
        router.updateEntry(newOrder, createdDate);
    }
}
