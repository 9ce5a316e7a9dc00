/*
 * Runs a batch of background fetches for one form field, booking and encounter, and lets callers
 * block until each result is ready. loadFormData registers one CacheEntry per fetch in the static
 * pendingEntries map, under a key built by PatientDetailParamsBuilder. Each entry is also a
 * TaskExecutor task, so the same objects go to executeAll, and the ids it returns are kept in
 * pendingThreadIds. Each task stores its result, wakes the entry's monitor and then, depending on
 * the static initialized flag, saves or resets data through a repository. The has-methods check
 * whether a key is still registered, and the get-methods wait in awaitEntry, which removes the
 * entry once read. clearAll lowers the flag, cancels the kept ids, empties the map and wakes every
 * waiter; all three stores are static and shared by every instance.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.PetitionSnapshot;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;
import app.util2.PatientDetailParamsBuilder;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormDataCache
{
    /**
     * Used by loadFormData to schedule the tasks and by cancelRequest to remove them; set by the
     * full constructor or by FormDataCacheInjector.
     */
    TaskExecutor taskQueue;
    SectionRepository sessionProvider;
    /**
     * Used only by PrescriptionListEntry, which stores the fetched list or clears the stored one.
     */
    ClinicalDataRepository prescriptionService;
    /**
     * Resolves and saves the form for PrescriptionEntry and saves the page fetched by
     * ResponseEntry.
     */
    RepositoryFacade formService;
    /**
     * Used only by PetitionEntry, to save or reset the petitions for a field description, booking
     * key and encounter code.
     */
    PetitionListRepository petitionService;
    /**
     * Performs the remote fetches for PetitionEntry, ResponseEntry and PrescriptionListEntry;
     * PrescriptionEntry fetches through formService instead.
     */
    ScribeDataRepository responseService;
    /**
     * Static and shared: set by every construction and cleared by clearAll. Tasks read it after
     * their fetch, so a task that finishes after clearAll skips saving, and PetitionEntry and
     * PrescriptionListEntry take their reset calls instead.
     */
    private static boolean initialized;
    /**
     * Filled from the ids executeAll returns; each task removes the id of the thread it ran on,
     * and clearAll cancels whatever is left.
     */
    private static List<Long> pendingThreadIds;
    /**
     * Keyed by PatientDetailParamsBuilder strings. An entry is removed once it has been awaited or once its task
     * fails.
     */
    private static Map<String, CacheEntry> pendingEntries;
    private final String petitionsKey;
    private final String responsesKey;
    private final String prescriptionKey;
    
    /**
     * initializeStores runs before the collaborators are assigned, and constructing any instance
     * sets the shared initialized flag back to true, even after clearAll.
     */
    public FormDataCache(final TaskExecutor taskQueue, final RepositoryFacade formService, final ScribeDataRepository responseService, final PetitionListRepository petitionService, final ClinicalDataRepository prescriptionService, final SectionRepository sessionProvider) {
        this.petitionsKey = "Petitions";
        this.responsesKey = "Responses";
        this.prescriptionKey = "Prescription";
        this.initializeStores();
        this.taskQueue = taskQueue;
        this.formService = formService;
        this.responseService = responseService;
        this.petitionService = petitionService;
        this.prescriptionService = prescriptionService;
        this.sessionProvider = sessionProvider;
    }
    
    /**
     * The flag is cleared first, so tasks that finish from here on skip saving. The id list is
     * copied because tasks remove their ids from it while it is walked. The entries are copied
     * before the map is emptied so they can still be notified. A waiter in awaitEntry then finds
     * its key no longer maps to its entry, leaves the loop and returns whatever result is set, or
     * null if there is none.
     */
    public void clearAll() {
        FormDataCache.initialized = false;
        new ArrayList<Long>(pendingThreadIds).stream().forEach(new RequestCancelConsumer(this));
        final List<CacheEntry> cleared = new ArrayList<CacheEntry>(pendingEntries.values());
        pendingEntries.clear();
        for (final CacheEntry entry : cleared) {
            // notifyAll wakes every thread waiting on this entry, and the monitor must be held to
            // call it.
            synchronized (entry) {
                entry.notifyAll();
            }
        }
    }
    
    /**
     * Called by RequestCancelConsumer for each id that clearAll copied; the id goes to
     * TaskExecutor.removeTask unchanged.
     */
    void cancelRequest(final Long n) {
        this.taskQueue.removeTask(n);
    }
    
    /**
     * True while a prescription list load is registered and has not yet been awaited or failed. s,
     * s2 and s3 must be the field description, booking display key and encounter code, in that
     * order, to match the key loadFormData builds. That entry exists only when isModeSupported
     * returned false.
     */
    public boolean hasPrescription(final String s, final String s2, final String s3) {
        return FormDataCache.pendingEntries.containsKey(PatientDetailParamsBuilder.joinWithUnderscore(s, s2, s3, "Prescription"));
    }
    
    /**
     * Used by FormDataCacheFactory; every collaborator stays null until FormDataCacheInjector sets
     * it.
     */
    public FormDataCache() {
        this.petitionsKey = "Petitions";
        this.responsesKey = "Responses";
        this.prescriptionKey = "Prescription";
        this.initializeStores();
    }
    
    /**
     * The shared stores are created only on the first construction, because they are never set
     * back to null; later instances reuse the same map and list.
     */
    private void initializeStores() {
        if (FormDataCache.pendingEntries == null) {
            FormDataCache.pendingEntries = Collections.synchronizedMap(new HashMap<String, CacheEntry>());
            FormDataCache.pendingThreadIds = Collections.synchronizedList(new ArrayList<Long>());
        }
        FormDataCache.initialized = true;
    }
    
    /**
     * Waits for the PetitionEntry under the same key; the argument order must match loadFormData's
     * description, display key and encounter code.
     */
    public PetitionSnapshot getPetitions(final String s, final String s2, final String s3) throws DataSourceException {
        return (PetitionSnapshot)this.awaitEntry(PatientDetailParamsBuilder.joinWithUnderscore(s, s2, s3, "Petitions"));
    }
    
    /**
     * Matches a ResponseEntry key when s is the form name given to loadFormData or
     * "Pta_Antecedentes".
     */
    public boolean hasResponse(final FormField formField, final Booking booking, final Encounter appointment2, final String s) {
        return FormDataCache.pendingEntries.containsKey(PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), s, "Responses"));
    }
    
    /**
     * buildKey with s as the form name matches the PrescriptionEntry that loadFormData registered
     * for its form name or for "Pta_Antecedentes".
     */
    public boolean hasForm(final FormField formField, final Booking booking, final Encounter appointment2, final String s) {
        return FormDataCache.pendingEntries.containsKey(PatientDetailParamsBuilder.buildKey(formField, booking, appointment2, s));
    }
    
    /**
     * Blocks for that PrescriptionEntry's Patient. It throws DataSourceException if the task
     * failed and returns null if clearAll dropped the entry before a result was set.
     */
    public Patient getForm(final FormField formField, final Booking booking, final Encounter appointment2, final String s) throws DataSourceException {
        return (Patient)this.awaitEntry(PatientDetailParamsBuilder.buildKey(formField, booking, appointment2, s));
    }
    
    /**
     * Uses the same key as getPetitions, so it can be checked before waiting.
     */
    public boolean hasPetitions(final String s, final String s2, final String s3) {
        return FormDataCache.pendingEntries.containsKey(PatientDetailParamsBuilder.joinWithUnderscore(s, s2, s3, "Petitions"));
    }
    
    // Blocks until the background task registered under the key has a result or has failed, or
    // until clearAll drops the entry.
    private Object awaitEntry(final String s) throws DataSourceException {
        // The key must be registered. Otherwise get returns null and synchronizing on null throws
        // NullPointerException, so check with the matching has-method or load the data first.
        final CacheEntry cacheEntry = FormDataCache.pendingEntries.get(s);
        // The task and notifyFailure notify only while holding this same monitor, and wait
        // releases it atomically, so a notify cannot fall between the loop check and the wait.
        synchronized (cacheEntry) {
            // When the task has already stored its result, the loop does not wait.
            boolean interrupted = false;
            // There are three exits: a result is set, an error is set, or the map no longer holds
            // this entry because it was removed or replaced.
            while (cacheEntry.getResult() == null && cacheEntry.getError() == null && FormDataCache.pendingEntries.get(s) == cacheEntry) {
                try {
                    // Woken by the task's notify after it sets its result, by notifyFailure
                    // after it sets the error, or by clearAll after it drops the entry.
                    cacheEntry.wait();
                }
                catch (InterruptedException ex) {
                    // An interrupt does not end the wait; the interrupt is remembered and the loop
                    // keeps waiting.
                    interrupted = true;
                }
            }
            if (interrupted) {
                // Restores the interrupt status that wait cleared, so callers can still see it.
                Thread.currentThread().interrupt();
            }
            final Object result = cacheEntry.getResult();
            // The two-argument remove deletes the key only if it still maps to this entry, so an
            // entry registered later under the same key is kept. A second get for the same key
            // afterwards finds nothing.
            FormDataCache.pendingEntries.remove(s, cacheEntry);
            if (cacheEntry.getError() != null) {
                // The error is rethrown as a new DataSourceException that carries the same source
                // error.
                throw new DataSourceException(cacheEntry.getError().getSourceError());
            }
            return result;
        }
    }
    
    /**
     * s is the prefix handed to every fetch and s2 is the form name. Besides s2, the method always
     * loads the "Pta_Antecedentes" form and its responses, plus the petitions, so five entries are
     * registered, and a sixth is added when the field's isModeSupported is false.
     */
    public void loadFormData(final FormField formField, final Booking booking, final Encounter appointment2, final String s, final String s2) {
        final String buildKey = PatientDetailParamsBuilder.buildKey(formField, booking, appointment2, s2);
        final String buildKey2 = PatientDetailParamsBuilder.buildKey(formField, booking, appointment2, "Pta_Antecedentes");
        final String joinWithUnderscore = PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), "Pta_Antecedentes", "Responses");
        final String joinWithUnderscore2 = PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), s2, "Responses");
        final String joinWithUnderscore3 = PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), "Petitions");
        // A single callback with empty hooks is shared by all entries and by executeAll; the
        // entries call its notifyError and onTaskFinished.
        final TaskExecutor.TaskCallback taskCallback = new TaskExecutor.TaskCallback(this.taskQueue) {
            @Override
            public void onFailure(final DataSourceException ex) {
            }
            
            @Override
            public void onComplete() {
            }
        };
        // PrescriptionEntry's constructor takes the key before the prefix, so buildKey2 is the key
        // and s the prefix here.
        final PrescriptionEntry prescriptionEntry = new PrescriptionEntry(formField, booking, appointment2, "Pta_Antecedentes", buildKey2, s, taskCallback);
        final PrescriptionEntry prescriptionEntry2 = new PrescriptionEntry(formField, booking, appointment2, s2, buildKey, s, taskCallback);
        final ResponseEntry responseEntry = new ResponseEntry(formField, booking, appointment2, s, s2, joinWithUnderscore2, taskCallback);
        final ResponseEntry responseEntry2 = new ResponseEntry(formField, booking, appointment2, s, "Pta_Antecedentes", joinWithUnderscore, taskCallback);
        final PetitionEntry petitionEntry = new PetitionEntry(formField, s, booking.getDisplayKey(), appointment2, joinWithUnderscore3, taskCallback);
        // Entries go into the map before the tasks start, so a getter called right after this
        // method finds them. If s2 equals "Pta_Antecedentes", the two prescription keys and the
        // two response keys coincide, and each second put replaces the first entry while both
        // tasks stay scheduled.
        FormDataCache.pendingEntries.put(buildKey2, prescriptionEntry);
        FormDataCache.pendingEntries.put(buildKey, prescriptionEntry2);
        FormDataCache.pendingEntries.put(joinWithUnderscore2, responseEntry);
        FormDataCache.pendingEntries.put(joinWithUnderscore, responseEntry2);
        FormDataCache.pendingEntries.put(joinWithUnderscore3, petitionEntry);
        final ArrayList list = new ArrayList<Object>(Arrays.asList(prescriptionEntry, prescriptionEntry2, responseEntry, responseEntry2, petitionEntry));
        // The prescription list is loaded only when isModeSupported is false, so hasPrescription
        // stays false for other fields.
        if (!formField.isModeSupported()) {
            final String joinWithUnderscore4 = PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), "Prescription");
            final PrescriptionListEntry prescriptionListEntry = new PrescriptionListEntry(formField, s, booking.getDisplayKey(), appointment2.getCode(), joinWithUnderscore4, taskCallback);
            FormDataCache.pendingEntries.put(joinWithUnderscore4, prescriptionListEntry);
            ((ArrayList<PrescriptionListEntry>)list).add(prescriptionListEntry);
        }
        // The same list is passed as the tasks, with the same callback; the returned ids are kept
        // for clearAll.
        FormDataCache.pendingThreadIds.addAll(this.taskQueue.executeAll(list, taskCallback));
    }
    
    public List getPrescriptionList(final String s, final String s2, final String s3) throws DataSourceException {
        return (List)this.awaitEntry(PatientDetailParamsBuilder.joinWithUnderscore(s, s2, s3, "Prescription"));
    }
    
    public ResultPage getResponse(final FormField formField, final Booking booking, final Encounter appointment2, final String s) throws DataSourceException {
        return (ResultPage)this.awaitEntry(PatientDetailParamsBuilder.joinWithUnderscore(formField.getDescription(), booking.getDisplayKey(), appointment2.getCode(), s, "Responses"));
    }
    
    /**
     * Base for the background fetches: it holds the shared callback, the map key and a failure,
     * while each subclass supplies its result and the task methods. For awaitEntry, an entry is
     * done once it has a result or an error.
     */
    private abstract class CacheEntry
    {
        protected TaskExecutor.TaskCallback callback;
        /**
         * Set only by notifyFailure, and only while holding the entry's lock.
         */
        protected DataSourceException error;
        protected String key;
        
        public DataSourceException getError() {
            return this.error;
        }
        
        /**
         * Null until the task's fetch has returned.
         */
        abstract Object getResult();
        
        /**
         * Marks the entry currently mapped under this key as failed, wakes one waiter and removes
         * the key with a one-argument remove. It then reports the exception to the callback, even
         * when the entry was already gone. The woken waiter sees the error and throws.
         */
        protected void notifyFailure(final DataSourceException ex) {
            final CacheEntry cacheEntry = FormDataCache.pendingEntries.get(this.key);
            if (cacheEntry != null) {
                synchronized (cacheEntry) {
                    cacheEntry.error = ex;
                    cacheEntry.notify();
                }
                FormDataCache.pendingEntries.remove(this.key);
            }
            this.callback.notifyError(ex);
        }
        
        CacheEntry(final TaskExecutor.TaskCallback callback, final String key) {
            this.callback = callback;
            this.key = key;
        }
    }
    
    /**
     * Fetches a petition snapshot through responseService.queryFiltered, using the session
     * provider, field, encounter and prefix, then saves or resets it through petitionService.
     */
    private class PetitionEntry extends CacheEntry implements TaskExecutor.Task
    {
        private final FormField field;
        private final String prefix;
        private PetitionSnapshot result;
        private final Encounter appointment;
        private final String bookingKey;
        /**
         * Set in getName to the running thread's id, reported by getTitle and removed from
         * pendingThreadIds when getName ends; the other entries use the same pattern.
         */
        private long threadId;
        
        @Override
        Object getResult() {
            return this.result;
        }
        
        @Override
        public void getTitle() {
            // Passes the id of the thread getName ran on, or zero if getName never ran.
            this.callback.onTaskFinished(this.threadId);
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            // The same saveEntry call as the path taken after clearAll; it runs before the waiter
            // is woken with the error.
            FormDataCache.this.petitionService.saveEntry(this.field.getDescription(), this.bookingKey, this.appointment.getCode());
            super.notifyFailure(ex);
        }
        
        @Override
        public void getName() throws DataSourceException {
            this.threadId = Thread.currentThread().getId();
            // Looked up before the fetch. The result is null if the key was already removed, and
            // then nobody is notified.
            final PetitionEntry petitionEntry = (PetitionEntry)FormDataCache.pendingEntries.get(this.key);
            this.result = FormDataCache.this.responseService.queryFiltered(FormDataCache.this.sessionProvider, this.field, this.appointment, this.prefix);
            if (petitionEntry != null) {
                synchronized (petitionEntry) {
                    // The result is set before this notify, so the woken waiter's loop condition
                    // is false when it rechecks.
                    petitionEntry.notify();
                }
            }
            // Saving happens after the waiter is woken, so getPetitions can return before the
            // repository is updated. After clearAll, saveEntry is called in place of saveSetting
            // and saveTriple.
            if (FormDataCache.initialized) {
                FormDataCache.this.petitionService.saveSetting(this.field.getDescription(), this.bookingKey, this.appointment.getCode());
                FormDataCache.this.petitionService.saveTriple(this.result, this.field.getDescription(), this.bookingKey, this.appointment.getCode());
            }
            else {
                FormDataCache.this.petitionService.saveEntry(this.field.getDescription(), this.bookingKey, this.appointment.getCode());
            }
            // The long is boxed to Long, so List.remove(Object) is chosen and removes the id
            // value, not an index.
            FormDataCache.pendingThreadIds.remove(this.threadId);
        }
        
        PetitionEntry(final FormField field, final String prefix, final String bookingKey, final Encounter appointment, final String s, final TaskExecutor.TaskCallback taskCallback) {
            super(taskCallback, s);
            this.field = field;
            this.prefix = prefix;
            this.bookingKey = bookingKey;
            this.appointment = appointment;
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
    
    /**
     * Fetches one response page: fetchByKey, without the form name, for "Pta_Antecedentes", and
     * fetchRemote with the form name otherwise. While initialized is set, the page is saved with
     * formService.saveAttachment.
     */
    private class ResponseEntry extends CacheEntry implements TaskExecutor.Task
    {
        private final FormField field;
        private final String prefix;
        private final String formKey;
        private ResultPage result;
        private final Encounter appointment;
        private final Booking booking;
        private long threadId;
        
        @Override
        Object getResult() {
            return this.result;
        }
        
        @Override
        public void getTitle() {
            this.callback.onTaskFinished(this.threadId);
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            // Unlike PetitionEntry, a failure touches no repository; it only fails the entry.
            super.notifyFailure(ex);
        }
        
        @Override
        public void getName() throws DataSourceException {
            this.threadId = Thread.currentThread().getId();
            final ResponseEntry responseEntry = (ResponseEntry)FormDataCache.pendingEntries.get(this.key);
            if (this.formKey.equals("Pta_Antecedentes")) {
                this.result = FormDataCache.this.responseService.fetchByKey(this.field, this.prefix);
            }
            else {
                this.result = FormDataCache.this.responseService.fetchRemote(this.field, this.prefix, this.formKey);
            }
            if (responseEntry != null) {
                synchronized (responseEntry) {
                    responseEntry.notify();
                }
            }
            // Runs after the waiter is woken; after clearAll the page is simply not saved.
            if (FormDataCache.initialized) {
                FormDataCache.this.formService.saveAttachment(this.field, this.booking, this.appointment, this.formKey, this.result);
            }
            FormDataCache.pendingThreadIds.remove(this.threadId);
        }
        
        ResponseEntry(final FormField field, final Booking booking, final Encounter appointment, final String prefix, final String formKey, final String s, final TaskExecutor.TaskCallback taskCallback) {
            super(taskCallback, s);
            this.field = field;
            this.booking = booking;
            this.appointment = appointment;
            this.prefix = prefix;
            this.formKey = formKey;
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
    
    /**
     * Resolves the form as a Patient through formService.resolve, with fixed flags and a null
     * argument, and saves it with saveFile while initialized is set.
     */
    private class PrescriptionEntry extends CacheEntry implements TaskExecutor.Task
    {
        private Patient patient;
        private final Booking booking;
        private final FormField field;
        private final String prefix;
        private final String formName;
        private final Encounter appointment;
        private long threadId;
        
        PrescriptionEntry(final FormField field, final Booking booking, final Encounter appointment, final String formName, final String s, final String prefix, final TaskExecutor.TaskCallback taskCallback) {
            super(taskCallback, s);
            this.field = field;
            this.formName = formName;
            this.booking = booking;
            this.appointment = appointment;
            this.prefix = prefix;
        }
        
        @Override
        public void getTitle() {
            this.callback.onTaskFinished(this.threadId);
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            super.notifyFailure(ex);
        }
        
        @Override
        public void getName() throws DataSourceException {
            this.threadId = Thread.currentThread().getId();
            this.patient = FormDataCache.this.formService.resolve(this.field, this.formName, this.booking, this.appointment, this.prefix, false, null, false, false, true);
            // Here the entry is looked up after the fetch, so a key removed during the fetch gets
            // no notify; clearAll has already woken its waiters.
            final PrescriptionEntry prescriptionEntry = (PrescriptionEntry)FormDataCache.pendingEntries.get(this.key);
            if (prescriptionEntry != null) {
                synchronized (prescriptionEntry) {
                    prescriptionEntry.notify();
                }
            }
            if (FormDataCache.initialized) {
                FormDataCache.this.formService.saveFile(this.field, this.booking, this.appointment, this.patient);
            }
            FormDataCache.pendingThreadIds.remove(this.threadId);
        }
        
        @Override
        Object getResult() {
            return this.patient;
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
    
    /**
     * Fetches the prescription list with responseService.queryByName and updates the stored
     * records through prescriptionService. Old records are replaced while initialized is set, and
     * clearEntries runs after clearAll or on failure.
     */
    private class PrescriptionListEntry extends CacheEntry implements TaskExecutor.Task
    {
        private final FormField field;
        private final String prefix;
        private List result;
        private final String appointmentCode;
        private final String bookingKey;
        private long threadId;
        
        @Override
        Object getResult() {
            return this.result;
        }
        
        /**
         * Left empty, so unlike the other entries this task never calls onTaskFinished.
         */
        @Override
        public void getTitle() {
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            FormDataCache.this.prescriptionService.clearEntries(this.field.getDescription(), this.bookingKey, this.appointmentCode);
            super.notifyFailure(ex);
        }
        
        @Override
        public void getName() throws DataSourceException {
            this.threadId = Thread.currentThread().getId();
            final PrescriptionListEntry prescriptionListEntry = (PrescriptionListEntry)FormDataCache.pendingEntries.get(this.key);
            this.result = FormDataCache.this.responseService.queryByName(this.field, this.prefix);
            if (prescriptionListEntry != null) {
                synchronized (prescriptionListEntry) {
                    prescriptionListEntry.notify();
                }
            }
            if (FormDataCache.initialized) {
                // removeRecords runs before storeEntries for the same description, booking key and
                // encounter code.
                FormDataCache.this.prescriptionService.removeRecords(this.field.getDescription(), this.bookingKey, this.appointmentCode);
                FormDataCache.this.prescriptionService.storeEntries(this.result, this.field.getDescription(), this.bookingKey, this.appointmentCode);
            }
            else {
                FormDataCache.this.prescriptionService.clearEntries(this.field.getDescription(), this.bookingKey, this.appointmentCode);
            }
            FormDataCache.pendingThreadIds.remove(this.threadId);
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
        
        PrescriptionListEntry(final FormField field, final String prefix, final String bookingKey, final String appointmentCode, final String key, final TaskExecutor.TaskCallback taskCallback) {
            super(taskCallback, key);
            this.field = field;
            this.prefix = prefix;
            this.bookingKey = bookingKey;
            this.appointmentCode = appointmentCode;
            this.key = key;
        }
    }
}
