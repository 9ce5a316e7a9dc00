/*
 * Holds the in-memory answers of a checklist form for one booking and encounter, and applies the
 * view's edits to them. showSummary must run first: it sets the session, document, question data
 * and answer list that later calls read. Edits go through synchronized helpers. Each one takes out
 * the question's old entry where needed, appends the new one through putAnswer, which carries
 * acceptance over, and records in dirtyIds whether the question still counts as changed. Option
 * changes from setSectionOptions are batched for 1.5 seconds. flushPending then sends them with
 * the related answers, and syncAnswers feeds each waiting StatusListener from the reply or from
 * local answers. Uploads, searches, signatures and notes go to the injected schedulers and
 * services, with a login prompt on auth errors.
 */
package app.checklist;

import androidx.activity.result.ActivityResultLauncher;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.ConversionScheduler;
import app.form.FetchScheduler;
import app.form.FormDataLoader;
import app.form.adapter.BaseFieldView;
import app.login.AuthFlowController;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CatalogProvider;
import app.model3.DefaultMedicalItem;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.PhotoAction;
import app.model3.Question;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.FormulaRequest;
import app.model3.SurgeryCase;
import app.model3.TabNode;
import app.model3.ErrorInfo;
import app.records.DirectoryCleaner;
import app.ui2.ActivityDestination;
import app.ui4.PdfViewerNavigator;
import app.usecase.ResultCallback;
import app.common.CollectionUtil;
import app.ui.LabelResolver;
import app.util2.CollectionUtils;
import app.util2.DataLoadCallback;
import app.util2.FormValue;
import app.util2.ListConverter;
import app.util2.StringUtils;

import android.app.Dialog;
import android.os.Handler;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.stream.Collectors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormPresenter implements SurgeryCheckListView {
    /**
     * Set by showSummary; package-visible so DownloadCallback can build labels and viewer calls
     * from them.
     */
    Booking session;
    Encounter document;
    private Patient formInfo;
    private FormField account;
    private List sections;
    private boolean autoSave;
    final ResourceProvider appContext;
    private final DataLoadCallback dataStore;
    final SyncCallbacks service;
    private final FormDataLoader questionLoader;
    private final FetchScheduler apiService;
    private final ConversionScheduler uploadManager;
    /**
     * Replaced as a whole by showSummary and edited under the object's lock; each entry is keyed
     * by its response text, the question id, and a multiple-choice question can hold several
     * entries.
     */
    private volatile List answers;
    /**
     * Set by DownloadCallback after a conversion and by setEditable; isSignatureRequired returns
     * it.
     */
    boolean downloading;
    /**
     * Answers parked by removeSection until markAsFiled puts them back; flushPending also sends
     * them.
     */
    private final List pendingAnswers;
    /**
     * Questions waiting for the next delayed flush, each with the listener to answer; a repeated
     * question replaces its earlier listener.
     */
    private final HashMap pendingValues;
    /**
     * Flush runnable created lazily by getSaveTask and dropped each time setSectionOptions
     * reschedules.
     */
    private Runnable saveTask;
    /**
     * Field view remembered by loadDocument; setPatientId writes into it, so loadDocument must be
     * called first.
     */
    private BaseFieldView pendingCallback;
    final FileManager fileManager;
    private final DirectoryCleaner analytics;
    final PdfViewerNavigator photoStore;
    private final Handler handler;
    final AuthFlowController app;
    /**
     * Ids of typed questions whose latest edit passed isRequired; allSaved and needsRefresh read
     * it.
     */
    private final Set<String> dirtyIds = new HashSet<>();
    /**
     * Turns true at the first such edit and is reset only by showSummary.
     */
    private boolean dirty;
    /**
     * Set by showSummary from the loaded answers; while it is true, needsRefresh returns false.
     */
    private boolean offline;
    private FormView listener;
    private String fileName;
    private File cachedFile;
    private List attachments;
    /**
     * Id of the latest search, cancelled when a newer search starts.
     */
    private long lastRequestId;
    private boolean readOnly;

    public FormPresenter(ResourceProvider context, SyncCallbacks service, PdfViewerNavigator photoStore, DataLoadCallback save, FormDataLoader loader, FetchScheduler apiService, AuthFlowController app, ConversionScheduler uploadManager, FileManager fileManager, DirectoryCleaner analytics) {
        this.appContext = context;
        this.service = service;
        this.photoStore = photoStore;
        this.dataStore = save;
        this.questionLoader = loader;
        this.uploadManager = uploadManager;
        this.fileManager = fileManager;
        this.analytics = analytics;
        this.answers = new ArrayList();
        this.pendingAnswers = new ArrayList();
        this.pendingValues = new HashMap<>();
        // The no-argument Handler binds to the looper of the constructing thread, so the delayed
        // flush runs there; the presenter must be built on a thread that has a looper.
        this.handler = new Handler();
        this.apiService = apiService;
        this.app = app;
    }

    /**
     * Appends the replacement without removing anything, and marks it accepted when the old entry
     * was accepted, or was successful with a different message. For example, an old successful
     * "yes" followed by "no" gives accepted, an old successful "yes" followed by "yes" does not,
     * and a null old entry never does.
     */
    private void putAnswer(ActionResponse existing, ActionResponse replacement) {
        replacement.setAccepted(existing != null && (
                existing.isAccepted() || existing.isSuccessful() && !existing.getMessage().equals(replacement.getMessage())
        ));
        this.answers.add(replacement);
    }

    /**
     * Loads the answers for a batch built by flushPending. Listeners named in the reply are
     * answered from the returned items first; the rest are answered from local answers.
     */
    private void syncAnswers(FormulaRequest item, final Map<Question, StatusListener> listeners) {
        this.questionLoader.load(this.account, this.formInfo, item, new ResultCallback() {
            @Override
            public void onSuccess(Object r) {
                List list = (List) r;
                Iterator answer = list.iterator();
                while (answer.hasNext()) {
                    DefaultMedicalItem q = (DefaultMedicalItem) answer.next();
                    // A fresh Question is built from the returned id, so the lookup only finds a
                    // listener if Question equality matches it to the stored key.
                    Question key = new Question(q.getId());
                    StatusListener statusListener = listeners.get(key);
                    if (statusListener != null) {
                        statusListener.onError(q.getAnswer());
                    }
                    // Removing the key keeps the fallback loop below from answering this question
                    // a second time.
                    listeners.remove(key);
                }
                Set<Question> keys = listeners.keySet();
                for (Question question : keys) {
                    ActionResponse match = null;
                    Iterator resultAnswer = FormPresenter.this.answers.iterator();
                    while (resultAnswer.hasNext()) {
                        ActionResponse entry = (ActionResponse) resultAnswer.next();
                        // There is no break here: when a question has several entries, the last
                        // one in list order supplies the message.
                        if (question.getId().equals(entry.getResponseText()))
                            match = entry;
                    }
                    StatusListener statusListener = listeners.get(question);
                    if (statusListener != null) {
                        if (match == null) {
                            // With no local entry, the question's first answer message serves as
                            // the default.
                            statusListener.onError(question.getFirstAnswer().getMessage());
                        } else {
                            statusListener.onError(match.getMessage());
                        }
                    }
                }
                // This map is the copy made by flushPending, so clearing it leaves newly queued
                // values alone.
                listeners.clear();
            }

            @Override
            public void onError(ErrorInfo error) {
                // Only a 401 asks for login and retries with the same request and listeners; any
                // other error answers the listeners from local data instead.
                if (error.getType() == ErrorCode.AUTH_ERROR_401) {
                    FormPresenter.this.app.getLoginPresenter().handleAuthError(error, false, () -> retrySync(item, listeners));
                } else applyResults(listeners);
            }
        });
    }

    /**
     * Answers the listeners from local answers only, using the last matching entry or else the
     * question's first answer message.
     */
    private void applyResults(Map<Question, StatusListener> listeners) {
        Set<Question> keys = listeners.keySet();
        for (Question question : keys) {
            ActionResponse match = null;
            Iterator iterator = this.answers.iterator();
            while (iterator.hasNext()) {
                ActionResponse entry = (ActionResponse) iterator.next();
                if (question.getId().equals(entry.getResponseText()))
                    match = entry;
            }
            StatusListener status = listeners.get(question);
            if (status == null) {
                return;
            }
            if (match == null) {
                status.onError(question.getFirstAnswer().getMessage());
            } else {
                status.onError(match.getMessage());
            }
        }
        listeners.clear();
    }

    @Override
    public void showErrorMessage(String error) {
        try {
            this.dataStore.loadWithFlag(error, true);
        } catch (ClassNotFoundException exception) {
        }
    }

    /**
     * Empties the tmpconv directory through DirectoryCleaner.
     */
    @Override
    public void showLoading() {
        this.analytics.clearDirectory("tmpconv");
    }

    /**
     * True when no question is marked dirty, or when every dirty id passes NamedItemPredicate,
     * which is given this presenter to check against.
     */
    public boolean allSaved() {
        return this.dirtyIds.isEmpty() || this.dirtyIds.stream().allMatch(new NamedItemPredicate(this));
    }

    /**
     * The question code travels in a one-entry filter map, and the label comes from LabelResolver
     * for the current session and document.
     */
    @Override
    public void requestSignature(FormField item, String id, ActivityResultLauncher callback) {
        HashMap<String, String> filterParams = new HashMap<String, String>();
        filterParams.put("questionCode", id);
        this.service.onItemCreated(item, new Dimensions(new LabelResolver(this.appContext).resolveLabel(this.session, this.document), -1), R.string.form_presenter_summary, filterParams, false, callback );
    }

    /**
     * Restores an answer parked by removeSection: it leaves pendingAnswers and replaces the
     * question's current entry, normally the blank placeholder, through addItemToSection. Nothing
     * happens if nothing was parked.
     */
    @Override
    public synchronized void markAsFiled(Question question) {
        ActionResponse answer = (ActionResponse) CollectionUtil.findFirst(this.pendingAnswers, new NameFilter(question.getId()));
        if (answer != null) {
            this.pendingAnswers.remove(answer);
            addItemToSection(question, answer);
        }
    }

    /**
     * Uses the form's page value when no title is given, then copies the cache file to a temp
     * file; an IOException is printed and gives null, which finishForm checks.
     */
    public File getFile(String title) {
        try {
            return this.fileManager.copyToTemp(
                    this.fileManager.getCacheFile(
                            this.appContext,
                            title == null ? this.formInfo.getPage() : title
                    )
            );
        } catch (IOException _ex) {
            _ex.printStackTrace();
            return null;
        }
    }

    /**
     * Swaps the question's first matching entry for a blank FormValue, keeping acceptance through
     * putAnswer; with no entry, nothing changes.
     */
    @Override
    public synchronized void markAsUnfiled(Question question) {
        ActionResponse answer = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameFilter(question.getId()));
        if (answer != null) {
            this.answers.remove(answer);
            putAnswer(answer, new FormValue(question, ""));
            if (question.hasType()) {
                trackDirty(question);
            }
        }
    }

    /**
     * Returns a filtered copy, so callers can walk it while other calls change the answers.
     */
    @Override
    public synchronized List getSectionEntries(Question question) {
        ArrayList result = new ArrayList(this.answers);
        result.removeIf(new NameFilter(question.getId()).negate());
        return result;
    }

    @Override
    public synchronized ActionResponse findItemById(String id) {
        return (ActionResponse) CollectionUtil.findFirst(this.answers, new NameFilter(id));
    }

    /**
     * Like getSectionEntries but filtered with NameEqualsFilter; removeAnswer uses it to see
     * whether a question has any entry left.
     */
    public synchronized List getCopyFor(Question question) {
        ArrayList result = new ArrayList(this.answers);
        result.removeIf(new NameEqualsFilter(question.getId()).negate());
        return result;
    }

    @Override
    public List getAllItems() {
        return sections;
    }

    /**
     * For a multiple-choice question this removes only the entry for this option; for other types
     * it blanks the question's answer.
     */
    @Override
    public synchronized void addEntry(Question question, SelectOption option) {
        if (question.getAnswerType().isMultipleChoice()) {
            removeAnswer(new ResponseWrapper(question, option));
        } else {
            updateAnswerOf(question, new ResponseWrapper(question, option));
        }
    }

    /**
     * Replaces the question's entry. When none is found, the new entry is appended and not
     * accepted.
     */
    @Override
    public synchronized void addItemToSection(Question question, ActionResponse entry) {
        ActionResponse answer = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameEqualsFilter(question.getId()));
        this.answers.remove(answer);
        putAnswer(answer, entry);
        trackDirty(question);
    }

    /**
     * Returns the live list, not a copy, so changes through it skip the lock and dirty tracking.
     */
    public List getAnswers() {
        return this.answers;
    }

    /**
     * Remembers the field view for setPatientId, then asks the service to start the photo flow for
     * the current session and document.
     */
    @Override
    public void loadDocument(BaseFieldView item, ActivityResultLauncher callback) {
        this.pendingCallback = item;
        this.service.onProgressChanged(
                this.session.getKey2(),
                this.document.getName(),
                this.session.getId(), this.document.getCode(),
                PhotoAction.HEMATURIA,
                callback
        );
    }

    public File getCachedFile() {
        return this.cachedFile;
    }

    /**
     * Parks a non-empty answer in pendingAnswers and blanks the question, so markAsFiled can
     * restore it and flushPending can still send it. An empty or missing answer is left alone.
     */
    @Override
    public synchronized void removeSection(Question question) {
        ActionResponse answer = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameFilter(question.getId()));
        if (answer != null && !answer.getMessage().equals("")) {
            this.pendingAnswers.add(answer);
            updateAnswerOf(question, answer);
        }
    }

    @Override
    public void saveNote(String questionCode, String title) {
        this.service.onItemCopied(
                this.session.getKey2(),
                this.document.getName(),
                this.session.getId(),
                this.document.getCode(),
                questionCode, title
        );
    }

    /**
     * Passes the attachment list given to showSummary to dataStore.
     */
    @Override
    public void clearSelection() {
        this.dataStore.loadList(this.attachments);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * Passes the question code and the delete flag to the service with fixed values for every
     * other option.
     */
    @Override
    public void setItemFlag(String questionCode, boolean delete) {
        this.service.onItemSynced(
                this.session.getKey2(),
                this.document.getName(),
                this.session.getId(), this.document.getCode(),
                new SurgeryCase(questionCode),
                false,
                null,
                false,
                ActivityDestination.CREATE_FORM_VIEW,
                EntryMode.MANUAL,
                delete,
                "",
                null
        );
    }

    /**
     * Runs uploadFile once runAfterLogin lets it through; DownloadCallback calls this again to
     * retry after an error.
     */
    @Override
    public void removeItem(ActionResponse item) {
        this.app.runAfterLogin(() -> uploadFile(item));
    }

    @Override
    public synchronized ActionResponse getFirstItem(Question question) {
        return (ActionResponse) CollectionUtil.findFirst(this.answers, new NameFilter(question.getId()));
    }

    /**
     * Works out to not offline and (not dirty or allSaved()). For example, online and dirty with
     * every dirty id passing gives true; offline gives false in every case.
     */
    public boolean needsRefresh() {
        return !this.offline && !this.dirty
                || !this.offline && this.allSaved();
    }

    /**
     * Cancels the previous search before queuing this one and keeps the new id, so a quick second
     * query replaces the first. The account must already be set.
     */
    @Override
    public void searchItems(String query, String type, ItemsCallback callback) {
        this.apiService.cancel(lastRequestId);
        lastRequestId = apiService.enqueueFetch(query, type, account, account.getId(), document.getCategory(), new ResultCallback() {
            @Override
            public void onSuccess(Object r) {
                callback.onItems((List) r);
            }

            // The callback gets an empty list at once, even though the login retry may later
            // deliver real items through a fresh search.
            @Override
            public void onError(ErrorInfo e) {
                app.getLoginPresenter().handleAuthError(e, false, () -> retrySearch(query, type, callback));
                callback.onItems(new ArrayList<>());
            }
        });
    }

    /**
     * A multiple-choice question gains this option alongside its others; other types have their
     * single answer replaced when the text differs.
     */
    @Override
    public synchronized void updateEntry(Question question, SelectOption option) {
        if (question.getAnswerType().isMultipleChoice()) {
            addOrReplace(new ResponseWrapper(question, option));
        } else {
            replaceIfChanged(new ResponseWrapper(question, option));
        }
    }

    /**
     * Writes the same flag that DownloadCallback sets and isSignatureRequired returns.
     */
    @Override
    public void setEditable(boolean editable) {
        this.downloading = editable;
    }

    /**
     * True when any entry for the question has a message equal to the option label, ignoring case.
     */
    @Override
    public synchronized boolean isEntryValid(Question question, SelectOption option) {
        Iterator iterator = this.answers.iterator();
        while (iterator.hasNext()) {
            ActionResponse entry = (ActionResponse) iterator.next();
            if (entry.getResponseText().equals(question.getId()) && entry.getMessage().equalsIgnoreCase(option.getLabel())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Booking getUserProfile() {
        return null;
    }

    @Override
    public void setPatientId(String id) {
        this.pendingCallback.onTextChanged2(id);
    }

    /**
     * Reports the autoSave flag from setAutoSave.
     */
    @Override
    public boolean isOnline() {
        return this.autoSave;
    }

    /**
     * Only edits a question that already has an entry whose text differs from the title; a
     * question with no entry is not given one here.
     */
    @Override
    public synchronized void setSectionTitle(Question section, String title) {
        ActionResponse answer = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameEqualsFilter(section.getId()));
        if (answer != null && !answer.getMessage().equals(title)) {
            replaceIfChanged(new FormValue(section, title));
            trackDirty(section);
        }
    }

    @Override
    public void setSectionOptions(Question section, StatusListener listener) {
        // onDone fires right away, before anything is sent; the real result arrives later through
        // syncAnswers.
        this.pendingValues.put(section, listener);
        listener.onDone();
        // restart the delayed flush so pending values are sent together
        handler.removeCallbacks(getSaveTask());
        // The removal above must target the old runnable, so it runs before saveTask is cleared;
        // clearing first would leave the old post queued and it would still fire.
        saveTask = null;
        // Each call pushes the flush back; calls at 0 ms and 1000 ms give one flush near 2500 ms.
        handler.postDelayed(getSaveTask(), 1500);
    }

    /**
     * Returns the same instance until it is cleared, which is what lets removeCallbacks find the
     * queued post.
     */
    private Runnable getSaveTask() {
        if (saveTask == null) {
            saveTask = this::flushPending;
        }
        return saveTask;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public boolean isSignatureRequired() {
        return this.downloading;
    }

    /**
     * Needs setListener first; the listener decides whether the dialog was handled.
     */
    @Override
    public boolean dismissDialog(Dialog dialog) {
        return this.listener.handleDialog(dialog);
    }

    /**
     * Removes from dataStore by the question's first answer message, not by its id.
     */
    @Override
    public void resetSection(Question question) {
        dataStore.remove(question.getFirstAnswer().getMessage());
    }

    /**
     * Keeps the copied file for getCachedFile and notifies the listener only when both the file
     * and the listener exist.
     */
    @Override
    public void finishForm() {
        this.cachedFile = getFile(this.fileName);
        if (cachedFile != null && this.listener != null) {
            this.listener.onFileSaved(cachedFile);
        }
    }

    @Override
    public Encounter getFormConfig() {
        return this.document;
    }

    /**
     * For each incoming response, the first entry with the same response text is replaced, or the
     * response is appended. This skips putAnswer and dirty tracking, so acceptance is not carried
     * over. For example, [q1 x] merged with [q1 y, q2 z] becomes [q1 y, q2 z].
     */
    public void mergeAnswers(List<CatalogProvider> responses) {
        for (CatalogProvider response : responses) {
            ActionResponse existing = (ActionResponse) CollectionUtil.findFirst(this.answers, item ->  sameKey(response, (ActionResponse) item));
            if (existing != null) {
                this.answers.remove(existing);
            }
            this.answers.add(response);
        }
    }

    /**
     * Sets all form state at once and clears dirty, but leaves dirtyIds as it was. offline turns
     * true when any given answer passes FiledItemPredicate; a null list gives false.
     */
    @Override
    public void showSummary(Booking patient, Encounter document, FormField account, Patient formInfo, List answers, List attachments, List sections) {
        this.session = patient;
        this.document = document;
        this.account = account;
        this.formInfo = formInfo;
        this.answers = answers;
        this.attachments = attachments;
        this.sections = sections;
        this.dirty = false;
        this.offline = answers != null && answers.stream().anyMatch(new FiledItemPredicate());
    }

    @Override
    public FormField getCurrentSession() {
        return this.account;
    }

    /**
     * Removes the entry matching both the question id and the option text. If the question then
     * has no entry left, a blank FormValue is added so it stays represented; for example,
     * deselecting q1's only option leaves one blank q1 entry.
     */
    public synchronized void removeAnswer(final CatalogProvider answer) {
       ActionResponse found = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameAndCodeFilter(answer.getCatalog().getId(), answer.getMessage()));
        answers.remove(found);
        if (CollectionUtils.isEmptyList(getCopyFor(answer.getCatalog()))) {
            putAnswer(found, new FormValue(answer.getCatalog(), ""));
        }
        trackDirty(answer.getCatalog());

    }

    /**
     * The answer is used only for its response text, to find and drop the question's entry; the
     * question then gets a blank FormValue whatever the answer held.
     */
    public synchronized void updateAnswerOf(Question question, ActionResponse answer) {
        ActionResponse temp = (ActionResponse) CollectionUtil.findFirst(this.answers, new NameEqualsFilter(answer.getResponseText()));
        if (temp != null) {
            answers.remove(temp);
        }
        putAnswer(temp, new FormValue(question, ""));
        trackDirty(question);
    }

    /**
     * Drops the old entry only when it is the blank placeholder, so multiple choices add up. For
     * example, q1 holding "a" plus option "b" gives two q1 entries, while a blank q1 becomes just
     * "b".
     */
    public synchronized void addOrReplace(CatalogProvider replacement) {
        ActionResponse old = (ActionResponse) CollectionUtil.findFirst(answers, new NameEqualsFilter(replacement.getCatalog().getId()));
        if (old != null && StringUtils.isEmpty(old.getMessage())) {
            answers.remove(old);
        }
        putAnswer(old, replacement);
        trackDirty(replacement.getCatalog());
    }

    /**
     * Does nothing when the first matching entry already has the same text, so an unchanged value
     * records no dirty mark.
     */
    public synchronized void replaceIfChanged(CatalogProvider replacement) {
        ActionResponse old = (ActionResponse) CollectionUtil.findFirst(answers, new NameEqualsFilter(replacement.getCatalog().getId()));
        if (old == null || !old.getMessage().equals(replacement.getMessage())) {
            answers.remove(old);
            putAnswer(old, replacement);
            trackDirty(replacement.getCatalog());
        }
    }

    /**
     * Shared entry point for the first send and for the login retry.
     */
    private void sendSync(FormulaRequest item, Map<Question, StatusListener> map) {
        syncAnswers(item, map);
    }

    /**
     * Builds one request for all queued questions: the title from the session id, the code and
     * footer from the form data, and the columns from the question ids.
     */
    private void flushPending() {
        if (!this.pendingValues.keySet().isEmpty()) {
            FormulaRequest item = new FormulaRequest();
            item.setTitle(this.session.getId());
            item.setCode(this.formInfo.getPage());
            item.setFooter(this.formInfo.getPhone());
            try {
                item.setColumns(new ListConverter().mapList(new ArrayList(this.pendingValues.keySet()), FormPresenter::keyOf));
            } catch (DataSourceException e) {
                // If mapping fails, the columns stay unset and the request is still sent.
                e.printStackTrace();
            }

            // Rows are answers whose response text is among the choices of some queued question,
            // parked ones first and then live ones, each added once.
            List values = new ArrayList();
            for (ActionResponse response : (List<ActionResponse>) this.pendingAnswers) {
                for (Question question : (Set<Question>) this.pendingValues.keySet()) {
                    if (!values.contains(response) && question.getChoices().contains(response.getResponseText())) {
                        values.add(response);
                    }
                }
            }

            for (ActionResponse answer : (List<ActionResponse>) this.answers) {
                for (Question question : (Set<Question>) this.pendingValues.keySet()) {
                    if (!values.contains(answer) && question.getChoices().contains(answer.getResponseText())) {
                        values.add(answer);
                    }
                }
            }

            item.setRows(values);
            // The listeners are copied and the queue is cleared before sending, so values queued
            // during the request start a new batch.
            Map map = new HashMap(this.pendingValues);
            this.pendingValues.clear();
            app.runWithForce(() -> sendSync(item, map), true);
        }
    }

    /**
     * Shaped as an index-and-item mapper for ListConverter; the index is ignored.
     */
    private static String keyOf(int index, Object q) {
        return ((Question) q).getId();
    }

    /**
     * Entries match when their response texts, the question keys, are equal.
     */
    private static boolean sameKey(CatalogProvider v, ActionResponse item) {
        return item.getResponseText().equals(v.getResponseText());
    }

    private boolean isAnswerInOptions(final Question calendar, final ActionResponse form) {
        return (calendar.getOptions()).stream()
                .anyMatch(new ItemSectionPredicate(this, form));
    }

    /**
     * A question with no options always counts; otherwise some answer must pass
     * SectionItemPredicate.
     */
    private boolean isRequired(Question calendar) {
        return CollectionUtils.isEmptyList(calendar.getOptions())
                || hasMatchingAnswer(calendar);
    }

    private boolean hasMatchingAnswer(final Question calendar) {
        return this.answers.stream()
                .anyMatch(new SectionItemPredicate(this, calendar));
    }

    /**
     * Only questions with a type are tracked. A required question sets dirty and joins dirtyIds;
     * any other question leaves dirtyIds, but dirty itself stays true.
     */
    private void trackDirty(Question calendar) {
        if (calendar.hasType()) {
            if (this.isRequired(calendar)) {
                this.dirty = true;
                this.dirtyIds.add(calendar.getId());
            } else {
                this.dirtyIds.remove(calendar.getId());
            }
        }
    }

    /**
     * True only when both values are present, the answer key equals the rule's question id, and
     * its text equals the rule's value ignoring case; a null key or text gives false.
     */
    private boolean isSameAnswer(ActionResponse answer, Question.ConditionRule rule) {
        if (rule != null && answer != null) {
            return this.hasSameKey(answer, rule) && this.isSameValue(answer, rule);
        } else return false;
    }

    private boolean hasSameKey(ActionResponse answer, Question.ConditionRule rule) {
        String aKey = answer.getResponseText();
        String qKey = rule.getQuestionId();
        return aKey != null && aKey.equals(qKey);
    }

    private boolean isSameValue(ActionResponse answer, Question.ConditionRule rule) {
        String aVal = answer.getMessage();
        String qVal = rule.getValue();
        return aVal != null && aVal.equalsIgnoreCase(qVal);
    }

    private List answersFor(String code) {
        return (List) this.answers.stream()
                .filter(new CodePredicate(code))
                .collect(Collectors.toList());
    }

    /**
     * Looks the question up by code and lets it judge the answers that CodePredicate selects; an
     * unknown code gives false.
     */
    private boolean isQuestionValid(String code) {
        List answers = answersFor(code);
        Question q = findQuestion(code);
        return q != null && q.isAnswerValid(answers);
    }

    /**
     * Searches the form's tab nodes for a question whose id equals the code ignoring case,
     * skipping nodes without a question.
     */
    private Question findQuestion(String code) {
        TabNode found = (TabNode) CollectionUtil.findFirst(
                this.formInfo.getContacts(),
                node -> matchesTitle(code, (TabNode) node)
        );
        return found == null ? null : found.getQuestion();
    }

    private static boolean matchesTitle(String code, TabNode node) {
        return node.getQuestion() != null && code.equalsIgnoreCase(node.getQuestion().getId());
    }

    private static boolean matchesName(String value, ActionResponse item) {
        return item.getResponseText().equals(value);
    }

    private boolean isValueChanged(ActionResponse answer, Question.ConditionRule condition) {
        return this.isSameAnswer(answer, condition);
    }

    /**
     * Shows the busy view that DownloadCallback hides, then submits with a callback bound to this
     * entry so a retry resends it.
     */
    private void uploadFile(ActionResponse entry) {
        this.app.getView().showBusy();
        this.uploadManager.submit(this.account, this.formInfo, entry,
                new DownloadCallback(this, entry));
    }

    /**
     * Public static bridges that let code holding a presenter reach the private checks.
     */
    public static boolean matchesKey(String value, ActionResponse item) {
        return matchesName(value, item);
    }

    public static boolean isSameAnswerValue(FormPresenter presenter, ActionResponse answer, Question.ConditionRule condition) {
        return presenter.isValueChanged(answer, condition);
    }

    public static boolean isAnswered(FormPresenter presenter, String code) {
        return presenter.isQuestionValid(code);
    }

    public static boolean isAnswerOf(FormPresenter presenter, Question question, ActionResponse entry) {
        return presenter.isAnswerInOptions(question, entry);
    }

    /**
     * Rerun after login with the same arguments.
     */
    private void retrySync(FormulaRequest section, Map<Question, StatusListener> map) {
        sendSync(section, map);
    }

    /**
     * Starts a fresh search, which cancels whichever request is then the latest.
     */
    private void retrySearch(String location, String locationType, ItemsCallback callback) {
        searchItems(location, locationType, callback);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setListener(FormView listener) {
        this.listener = listener;
    }

    /**
     * Receives the copied file from finishForm and decides how dialogs are dismissed.
     */
    public interface FormView {
        void onFileSaved(File file);

        boolean handleDialog(Dialog dialog);
    }
}
