/*
 * Validates and saves a filled-in clinical form. submit runs three synchronous checks and then the
 * injected IndicatorValidator, stopping at the first that fails. It then queues a ValidationTask
 * that finds mandatory indicator questions left unanswered and looks for a cached scribe entry.
 * submitWithAttachments queues a SaveFormTask. That task loads the form by booking code, saves it
 * remotely or locally with file answers as attachments, deletes those files and reloads combined
 * items. Results reach the caller through FormSubmitCallback, while validator and dataSource are
 * set by FormSubmitterInjector rather than the constructor.
 */
package app.form;

import android.net.Uri;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicianReference;
import app.model3.EntryMode;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Question;
import app.model3.TabNode;
import app.model3.ErrorInfo;
import app.ui2.ActivityDestination;
import app.repository.ScribeDataRepository;
import app.repository.CombinedItemRepository;
import app.repository.NoteSyncRepository;
import app.repository.RecordCoordinator;
import app.repository.RepositoryFacade;
import app.events.FileManager;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.ui4.AllergyListFragment;
import app.util2.CollectionUtils;
import app.util2.DataFetcher;
import app.util2.FormFileItem;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;
import app.util2.TitlePredicate;

import app.common.CollectionUtil;
import app.model3.SurgeryCase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormSubmitter {
    private final RepositoryFacade repository;
    private final TaskExecutor scheduler;
    private final RecordCoordinator coordinator;
    private final CombinedItemRepository combinedRepository;
    private final LocalStore localStore;
    private final DataFetcher fetcher;
    private final FileManager fileManager;
    private final ResourceProvider resources;
    /**
     * Set by FormSubmitterInjector.setDataSource. SaveFormTask.getName calls clearSession on it
     * first, so it must be set before any save runs.
     */
    NoteSyncRepository dataSource;
    private final FormPhotoSender photoSender;
    private final ScribeDataRepository clinicalRepository;
    /**
     * Static, so it is shared by every instance. It is set to true after a record goes through the
     * coordinator path, and nothing in this class resets it.
     */
    public static boolean attachmentsSaved = false;
    /**
     * Set by FormSubmitterInjector.setValidator. submit calls it directly, so it must be set
     * before submit.
     */
    IndicatorValidator validator;

    public FormSubmitter(RepositoryFacade repository, LocalStore localStore, CombinedItemRepository combinedRepository,
                         RecordCoordinator coordinator, TaskExecutor scheduler, DataFetcher fetcher,
                         FileManager fileManager, ResourceProvider resources, FormPhotoSender photoSender,
                         ScribeDataRepository clinicalRepository) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.coordinator = coordinator;
        this.combinedRepository = combinedRepository;
        this.localStore = localStore;
        this.fetcher = fetcher;
        this.fileManager = fileManager;
        this.resources = resources;
        this.photoSender = photoSender;
        this.clinicalRepository = clinicalRepository;
    }

    public void submit(Patient patient, boolean deceased, List<ActionResponse> responses,
                       EntryMode mode, String clinicianId, String appointmentKey, String unit,
                       String code, String note, FormSubmitCallback callback) {
        // The || chain short-circuits: each check reports its own problem, and later checks run
        // only if earlier ones pass. The indicator check runs last and reports through its own
        // view, not through this callback.
        boolean validationFailed = checkNotNull(responses, callback)
                || checkNotEmpty(responses, callback)
                || checkAllergy(responses, deceased, callback)
                || validator.checkIndicators(patient, responses);
        if (!validationFailed) {
            ValidationTask validationTask = new ValidationTask(patient, responses, mode,
                    clinicianId, appointmentKey, unit, code, note, callback);
            scheduler.execute(validationTask);
        }
    }

    /**
     * When CollectionUtils.isEmptyList reports the list empty, this calls onNothingToValidate and
     * returns true, so submit stops.
     */
    private boolean checkNotNull(List responses, FormSubmitCallback callback) {
        if (CollectionUtils.isEmptyList(responses)) {
            callback.onNothingToValidate();
            return true;
        }
        return false;
    }

    /**
     * Looks for at least one response whose message is neither empty nor the literal "false".
     * Responses whose messages are only "" and "false" count as nothing to validate. The loop
     * relies on checkNotNull having rejected an empty list first.
     */
    private boolean checkNotEmpty(List responses, FormSubmitCallback callback) {
        boolean found = false;
        for (int i = 0; !found && i < responses.size(); i++) {
            ActionResponse item = (ActionResponse) responses.get(i);
            if (!StringUtils.isEmpty(item.getMessage()) && !item.getMessage().equals("false")) {
                found = true;
            }
        }
        if (!found) {
            callback.onNothingToValidate();
            return true;
        }
        return false;
    }

    /**
     * Finds responses whose text is AlergiaComponente and compares the message with the deceased
     * flag. "No" with deceased true, and "Si" with deceased false, each pick a different error
     * string, and the first such match ends the scan. Every response's text must be non-null, and
     * so must the matched response's message.
     */
    private boolean checkAllergy(List responses, boolean deceased, FormSubmitCallback callback) {
        String error = null;
        Iterator iterator = responses.iterator();
        while (iterator.hasNext()) {
            ActionResponse item = (ActionResponse) iterator.next();
            if (item.getResponseText().equals("AlergiaComponente")) {
                if (item.getMessage().equals("No") && deceased) {
                    error = resources.getString(R.string.form_submitter_error);
                    break;
                } else if (item.getMessage().equals("Si") && !deceased) {
                    error = resources.getString(R.string.form_submitter_error_2);
                    break;
                }
            }
        }
        if (error != null) {
            callback.onValidationError(error);
        }
        return error != null;
    }

    /**
     * Shows progress on the calling side before queuing, and SaveFormTask hides it again on both
     * success and error. The deceased argument becomes the task's update flag.
     */
    public void submitWithAttachments(FormSubmitCallback callback, Booking booking, Encounter appointment,
                                      boolean deceased, Patient patient, List<ActionResponse> responses,
                                      String unit, SurgeryCase page, EntryMode mode,
                                      ActivityDestination destination, boolean cacheOnly) {
        callback.showProgress();
        SaveFormTask task = new SaveFormTask(booking, appointment, deceased, patient, responses,
                unit, page, mode, destination, cacheOnly, callback);
        scheduler.execute(task);
    }

    /**
     * Shared by both entry points. submit's checks use onNothingToValidate and onValidationError.
     * ValidationTask uses onProceed, onRetry and onMissingItems. SaveFormTask uses hideProgress,
     * onMessageSaved, onClinicianSaved and onError.
     */
    public interface FormSubmitCallback {
        void onProceed();

        void onClinicianSaved(ClinicianReference ref);

        void onMessageSaved(String message);

        void onError(ErrorInfo error);

        void onRetry(FormSubmitCallback retry);

        void showProgress();

        void hideProgress();

        void onNothingToValidate();

        void onValidationError(String msg);

        void onMissingItems(List items);
    }

    private class ValidationTask implements TaskExecutor.Task {
        private final Patient patient;
        private final List responses;
        private final EntryMode mode;
        private final FormSubmitCallback callback;
        private final String clinicianId;
        private final String appointmentKey;
        private final String unit;
        private final String code;
        private final String note;
        /**
         * Indicator nodes found mandatory but unanswered. getName fills it, and it is handed to
         * onMissingItems when getName throws.
         */
        private final List missing;
        /**
         * Whether the scribe repository already holds an entry for these identifiers; it decides
         * between onRetry and onProceed.
         */
        private boolean cached;

        private ValidationTask(Patient patient, List responses, EntryMode mode,
                               String clinicianId, String appointmentKey, String unit,
                               String code, String note, FormSubmitCallback callback) {
            this.patient = patient;
            this.responses = responses;
            this.mode = mode;
            this.callback = callback;
            this.code = code;
            this.unit = unit;
            this.clinicianId = clinicianId;
            this.appointmentKey = appointmentKey;
            this.note = note;
            this.missing = new ArrayList();
        }

        /**
         * onProceed is reached only in artificial intelligence mode with no cached entry. Every
         * other case calls onRetry with the same callback.
         */
        @Override
        public void getTitle() {
            if (!mode.isArtificialIntelligence() || cached) {
                callback.onRetry(callback);
            } else {
                callback.onProceed();
            }
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onMissingItems(missing);
        }

        @Override
        public void getName() throws DataSourceException {
            // A node without conditions is mandatory when its question is. A node with conditions
            // is mandatory only when some condition holds, even if the question itself is marked
            // mandatory. Example: conditions [q1 = "Si", q2 = "No"], with q1's rule OBLIGATORY and
            // q1 answered "Si", stop the loop at the first condition with the node mandatory. If
            // no condition holds, the last evaluation leaves it optional.
            for (Object o : patient.getContacts()) {
                TabNode node = (TabNode) o;
                if (node.getKind() != NodeKind.INDICATOR) {
                    continue;
                }
                boolean mandatory = false;
                if (CollectionUtils.isEmptyList(node.getQuestion().getOptions())) {
                    mandatory = node.getQuestion().isMandatory();
                } else {
                    // Required as soon as one condition matches the given answers.
                    mandatory = true;
                    for (Object conditionObj : node.getQuestion().getOptions()) {
                        Question.ConditionRule condition = (Question.ConditionRule) conditionObj;
                        ActionResponse r = (ActionResponse) CollectionUtil.findFirst(
                                responses, new TitlePredicate(condition.getQuestionId()));
                        if ((node.getQuestion().isMandatory()
                                || condition.getMode() == Question.VisibilityMode.OBLIGATORY)
                                && r != null && r.getMessage().equals(condition.getValue())) {
                            mandatory = true;
                        } else {
                            mandatory = false;
                        }
                        if (mandatory) {
                            break;
                        }
                    }
                }
                // A required node counts as missing when no response matches it, or when the
                // matching response's message is empty.
                if (mandatory) {
                    ActionResponse item = (ActionResponse) CollectionUtil.findFirst(
                            responses, new TitlePredicate(node));
                    if (item == null || StringUtils.isEmpty(item.getMessage())) {
                        missing.add(node);
                    }
                }
            }
            // Evaluated before the missing-items throw, so cached is set even when validation
            // fails.
            cached = clinicalRepository.isCachedEntryPresent(clinicianId, appointmentKey, unit, code, note);
            // Throwing sends a non-empty missing list down the onError path, which passes it to
            // onMissingItems.
            if (!missing.isEmpty()) {
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private class SaveFormTask implements TaskExecutor.Task {
        private Booking booking;
        private Encounter appointment;
        private boolean update;
        private Patient patient;
        private List responses;
        private String unit;
        private SurgeryCase page;
        private EntryMode mode;
        private ActivityDestination destination;
        private boolean cacheOnly;
        private FormSubmitCallback callback;
        private FormField form;
        /**
         * Non-empty only when the deceased-without-unit path got a result from createRemote.
         */
        private String remoteResult;
        /**
         * Set by either the coordinator path or the fetchItem path. It stays null when the remote
         * path returned early.
         */
        private ClinicianReference clinician;

        private SaveFormTask(Booking booking, Encounter appointment, boolean update,
                             Patient patient, List responses, String unit, SurgeryCase page,
                             EntryMode mode, ActivityDestination destination,
                             boolean cacheOnly, FormSubmitCallback callback) {
            this.booking = booking;
            this.appointment = appointment;
            this.update = update;
            this.patient = patient;
            this.responses = responses;
            this.unit = unit;
            this.page = page;
            this.mode = mode;
            this.destination = destination;
            this.cacheOnly = cacheOnly;
            this.callback = callback;
        }

        /**
         * A non-empty remoteResult means the remote path answered; otherwise the clinician
         * reference is reported. The form goes to photoSender in both cases.
         */
        @Override
        public void getTitle() {
            callback.hideProgress();
            if (!StringUtils.isEmpty(remoteResult)) {
                callback.onMessageSaved(remoteResult);
            } else {
                callback.onClinicianSaved(clinician);
            }
            photoSender.sendForm(form, appointment, patient, mode);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.hideProgress();
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Cleared before anything else, so the session is cleared even when the form lookup
            // then fails.
            dataSource.clearSession();
            String token = localStore.getToken();
            // The form is looked up by the booking's key2. No form means DATA_NOT_FOUND, and
            // nothing is saved.
            form = fetcher.fetchByCode(booking.getKey2());
            if (form == null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            // Only a deceased patient with an empty unit tries createRemote. An empty result falls
            // through to the ordinary save below.
            if (patient.isDeceased() && StringUtils.isEmpty(unit)) {
                // A non-empty remote result ends the save here.
                remoteResult = repository.createRemote(form, appointment, patient, responses, unit, cacheOnly);
                if (!StringUtils.isEmpty(remoteResult)) {
                    return;
                }
            }
            if (update) {
                repository.updateLocal(token, form.getId(), appointment.getDetail(), patient.getPage());
            }
            // Collected before either save path, because both take the map. A copy failure throws
            // ATTACH_FILE_ERROR and stops the save.
            Map attachments = collectAttachments(responses);
            // The coordinator path needs all four conditions: update set, destination
            // SNP_FORM_DETAIL, an ExternalConsultation encounter, and that consultation active.
            // Any other combination builds a ClinicianReference from fetchItem instead.
            if (update
                    && destination == ActivityDestination.SNP_FORM_DETAIL
                    && appointment instanceof ExternalConsultation
                    && ((ExternalConsultation) appointment).isActive()) {
                clinician = coordinator.submitRecord(form, booking.getDisplayKey(), patient, responses,
                        unit, page, (ExternalConsultation) appointment, attachments);
                attachmentsSaved = true;
            } else {
                String noteValue = null;
                // A note label is fetched only in artificial intelligence mode; otherwise
                // fetchItem receives null for it.
                if (mode == EntryMode.ARTIFICIAL_INTELLIGENCE) {
                    noteValue = clinicalRepository.getLabel(form.getDescription(),
                            booking.getDisplayKey(), appointment.getCode(),
                            appointment.getName(), token);
                }
                clinician = new ClinicianReference();
                ItemGroup group = repository.fetchItem(form, appointment, patient, responses, unit, noteValue, attachments, cacheOnly);
                clinician.setClinician(group);
            }
            // Deletes each attachment file once either save path returns, including files that
            // were already in the cache directory. If a save throws, this loop is skipped and the
            // files remain.
            for (String key : (Set<String>) attachments.keySet()) {
                File file = (File) attachments.get(key);
                if (file != null) {
                    file.delete();
                }
            }
            // Reload failures are printed and swallowed, so the save still ends in getTitle.
            // pendingReload is set only when loadItems returns normally.
            try {
                combinedRepository.loadItems(true, token, form, booking, appointment, appointment.getCode(), null);
                AllergyListFragment.pendingReload = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * Maps response text to a file for each FormFileItem with a non-empty message and a URI
         * that has a path. A URI whose string contains the cache directory path is used directly;
         * any other is copied into a cache file for the patient's page. Repeated response texts
         * keep the last file, and an IOException becomes ATTACH_FILE_ERROR.
         */
        public Map collectAttachments(List list) throws DataSourceException {
            Map attachments = new HashMap();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ActionResponse obj = (ActionResponse) iterator.next();
                if (obj instanceof FormFileItem && !StringUtils.isEmpty(obj.getMessage())) {
                    FormFileItem item = (FormFileItem) obj;
                    if (item.getUri() != null) {
                        Uri uri = item.getUri();
                        String path = uri.getPath();
                        if (path != null) {
                            try {
                                if (uri.toString().contains(resources.getCacheDir().getAbsolutePath())) {
                                    attachments.put(obj.getResponseText(), new File(path));
                                } else {
                                    File saved = fileManager.copyFile(fileManager.getCacheFile(resources, patient.getPage()), uri);
                                    attachments.put(obj.getResponseText(), saved);
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                throw new DataSourceException(ErrorCode.ATTACH_FILE_ERROR);
                            }
                        }
                    }
                }
            }
            return attachments;
        }
    }
}
