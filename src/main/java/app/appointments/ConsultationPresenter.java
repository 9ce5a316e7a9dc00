package app.appointments;

import android.net.Uri;
import android.os.Handler;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Attachment;
import app.model3.Booking;
import app.model3.Case;
import app.model3.Dimensions;
import app.model3.ConversationMessage;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.records.ActionPoster;
import app.records.DirectoryCleaner;
import app.records.FilteredListLoader;
import app.records.ListFetcher;
import app.records.PatientFinder;
import app.records.RecordSubmitter;
import app.records.RetrySearch;
import app.records.UploadRunner;
import app.usecase.MupActionDispatcher;
import app.usecase.EntityLoader;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Drives the chat of one consultation case: loads its messages, sends text and files, polls for
 * new messages while the screen is visible, and handles selection, replies and the case status.
 */
public class ConsultationPresenter implements app.appointments.ResultCallback {

    private static final String PHOTO_DIR = "conversation";
    private static final long REFRESH_DELAY = 10000L;

    private final ResourceProvider resources;
    private final AuthFlowController navigator;
    private final ListFetcher listFetcher;
    private final RetrySearch retrySearch;
    private final UploadRunner uploadRunner;
    private final RecordSubmitter recordSubmitter;
    private final PatientFinder patientFinder;
    private final ActionPoster actionPoster;
    private final EntityLoader entityLoader;
    private final MupActionDispatcher actionDispatcher;
    private final DirectoryCleaner directoryCleaner;
    private final FilteredListLoader optionLoader;

    private ConsultationView view;
    private Dimensions dimensions;
    private String providerCode;
    private String detailsLabel;
    private String detailsValue;
    private String bookingId;
    private Case conversation;
    private Worker user;
    private FormField session;
    private Booking consultation;
    private Encounter referral;
    private List<String> mimeTypes = new ArrayList<>();
    private List<ConversationMessage> records;
    private final List<ConversationMessage> pending = new ArrayList<>();
    private final List<ConversationMessage> incoming = new ArrayList<>();
    private final Selection selection = new Selection();
    private ConversationMessage replyTo;
    private String searchText;
    private String failedText;
    private File currentFile;
    private Handler handler;
    private final Runnable refreshTask = this::refresh;
    private final Runnable searchTask = this::searchOptions;

    public ConsultationPresenter(ResourceProvider resources, AuthFlowController navigator, ListFetcher listFetcher, RetrySearch retrySearch,
                                 UploadRunner uploadRunner, RecordSubmitter recordSubmitter, PatientFinder patientFinder, ActionPoster actionPoster,
                                 EntityLoader entityLoader, MupActionDispatcher actionDispatcher, DirectoryCleaner directoryCleaner,
                                 FilteredListLoader optionLoader) {
        this.resources = resources;
        this.navigator = navigator;
        this.listFetcher = listFetcher;
        this.retrySearch = retrySearch;
        this.uploadRunner = uploadRunner;
        this.recordSubmitter = recordSubmitter;
        this.patientFinder = patientFinder;
        this.actionPoster = actionPoster;
        this.entityLoader = entityLoader;
        this.actionDispatcher = actionDispatcher;
        this.directoryCleaner = directoryCleaner;
        this.optionLoader = optionLoader;
    }

    /**
     * Static bridge so ResultConsumer can queue a fetched message that the list does not hold yet.
     */
    public static void addSelection(ConsultationPresenter presenter, ConversationMessage document) {
        if (!presenter.records.contains(document) && !presenter.incoming.contains(document)) {
            presenter.incoming.add(document);
        }
    }

    public void setView(ConsultationView view) {
        this.view = view;
    }

    public void setAdapter(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * Without a case (opened from a notification) the case is looked up by the details label and
     * value once the session is known.
     */
    public void init(String providerCode, String detailsLabel, String detailsValue, Case conversation, String bookingKey,
                     String appointmentCode, String bookingId, String appointmentDetail) {
        this.providerCode = providerCode;
        this.detailsLabel = detailsLabel;
        this.detailsValue = detailsValue;
        this.conversation = conversation;
        this.bookingId = bookingId;
        this.handler = new Handler();
        reloadRecords();
    }

    public void reloadRecords() {
        navigator.getView().showProgress();
        String name = conversation != null ? conversation.getTreatment().getId() : detailsLabel;
        String filter = conversation != null ? conversation.getDoctor().getId() : detailsValue;
        listFetcher.fetch(name, filter, providerCode, new ListFetcher.FetchCallback() {
            @Override
            public void onFetched(List list, Worker worker, FormField docs, List flags) {
                user = worker;
                session = docs;
                mimeTypes = flags;
                if (conversation == null) {
                    findConversation(list);
                } else {
                    showRecords(list);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                onLoadError();
            }
        });
    }

    private void findConversation(List list) {
        patientFinder.find(session, user, detailsLabel, detailsValue, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                conversation = (Case) result;
                showRecords(list);
            }

            @Override
            public void onError(ErrorInfo error) {
                onLoadError();
            }
        });
    }

    private void onLoadError() {
        navigator.getView().hideProgress();
        view.showCloseWarning(resources.getString(R.string.generic_error_message));
    }

    private void showRecords(List list) {
        navigator.getView().hideProgress();
        records = new ArrayList<>(list);
        view.setupSession(conversation, findAttachment(), session);
        view.setupRecords(user, conversation, records);
        actionPoster.post(conversation.getTreatment().getId(), conversation.getDoctor().getId(), session, null);
        if (bookingId != null) {
            loadConsultation();
        }
    }

    private Attachment findAttachment() {
        for (Attachment attachment : Attachment.values()) {
            if (attachment.getSex() == conversation.getTreatment().getKind()) {
                return attachment;
            }
        }
        return Attachment.UNKNOWN;
    }

    private void loadConsultation() {
        entityLoader.loadEntity(user, session, bookingId, new ResultCallback<Booking>() {
            @Override
            public void onSuccess(Booking booking) {
                consultation = booking;
                referral = booking.getAppointment();
                view.setupSession(conversation, findAttachment(), session);
            }

            @Override
            public void onError(ErrorInfo error) {
                consultation = null;
            }
        });
    }

    private void refresh() {
        if (records == null || conversation == null) {
            scheduleRefresh();
            return;
        }
        retrySearch.search(session, conversation.getTreatment().getId(), conversation.getDoctor().getId(), new ArrayList<>(records), new ArrayList<>(pending), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ((List) result).forEach(new ResultConsumer(ConsultationPresenter.this));
                if (!incoming.isEmpty()) {
                    view.onItemsUpdated(records, new ArrayList<>(incoming));
                    incoming.clear();
                }
                scheduleRefresh();
            }

            @Override
            public void onError(ErrorInfo error) {
                scheduleRefresh();
            }
        });
    }

    private void scheduleRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, REFRESH_DELAY);
        }
    }

    public void startAutoSave() {
        scheduleRefresh();
    }

    public void stopAutoSave() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    public void releaseResources() {
        stopAutoSave();
        directoryCleaner.clearDirectory(PHOTO_DIR);
    }

    /**
     * A closed case asks to reopen it first; the text is kept and sent once it is open again.
     */
    public void setCurrentText(String text) {
        if (conversation == null) {
            return;
        }
        if (conversation.isClosed()) {
            failedText = text;
            view.setTitle(resources.getString(R.string.reopen_consultation_confirm));
            return;
        }
        view.hideKeyboard();
        view.hideAll();
        send(text, null);
    }

    private void send(String text, ConversationMessage.Upload upload) {
        ConversationMessage message = new ConversationMessage();
        message.setName(text);
        message.setDate(Calendar.getInstance());
        message.setParent(replyTo);
        if (upload != null) {
            message.setPages(Collections.singletonList(upload));
        }
        pending.add(message);
        clearReferralMode();
        uploadRunner.upload(user, conversation.getTreatment().getId(), conversation.getDoctor().getId(), conversation.getObservations(),
                session, message, true, message.getParent() != null ? message.getParent().getCode() : null, new UploadRunner.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        pending.remove(message);
                        refresh();
                    }

                    @Override
                    public void onReady() {
                        navigator.getView().showError(resources.getString(R.string.deliver_message), false);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        pending.remove(message);
                        failedText = text;
                        view.showErrorHint(resources.getString(R.string.deliver_message));
                    }
                });
    }

    public void showNotes() {
        view.showMessage(failedText);
    }

    /**
     * The edited text of a failed message is sent again.
     */
    public void updateNotes(String text) {
        view.showRefresh();
        view.clearText();
        view.hideAll();
        failedText = null;
        if (!StringUtils.isEmpty(text)) {
            setCurrentText(text);
        }
    }

    /**
     * The search waits one second after the last change, so only settled text is searched.
     */
    public void setSearchText(String text) {
        searchText = text.substring(1);
        handler.removeCallbacks(searchTask);
        handler.postDelayed(searchTask, 1000L);
    }

    private void searchOptions() {
        if (bookingId == null) {
            return;
        }
        view.showContent();
        optionLoader.load(session, bookingId, searchText, 0, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.hideProgressBar();
                if (CollectionUtils.isEmptyList((List) result)) {
                    view.hideLoading();
                } else {
                    view.showOptions((List<SelectOption>) result);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.hideLoading();
            }
        });
    }

    public void cancelRefresh() {
        handler.removeCallbacks(searchTask);
        view.hideLoading();
    }

    public void showReferralDetails(SelectOption option) {
        view.setNote(searchText, option);
    }

    public void showDetails(SelectOption option) {
        view.setDetails(option);
    }

    public void onOpen() {
        if (bookingId != null) {
            view.openAutoText(session, bookingId);
        }
    }

    public void showSelectedItems() {
        view.onFilesSelected(mimeTypes);
    }

    public void attachFile(Uri uri) {
        send(uri.getLastPathSegment(), new ConversationMessage.Upload(uri.getLastPathSegment(), uri.getLastPathSegment(), uri.getPath()));
    }

    public void takePhoto() {
        try {
            File dir = new File(resources.getCacheDir(), PHOTO_DIR);
            dir.mkdirs();
            currentFile = File.createTempFile("IMG_", ".jpg", dir);
            view.showFile(currentFile);
        } catch (IOException e) {
            view.showErrorHint(resources.getString(R.string.generic_error_message));
        }
    }

    public void attachCurrentFile() {
        if (currentFile != null) {
            send(currentFile.getName(), new ConversationMessage.Upload(currentFile.getName(), currentFile.getName(), currentFile.getAbsolutePath()));
            currentFile = null;
        }
    }

    public void openAttachment(Object page) {
        view.openUploadPreview((ConversationMessage.Upload) page, dimensions);
    }

    @Override
    public void onResult(ConversationMessage document) {
        view.removeItem(document);
    }

    public void setCount(int position) {
        if (position >= 0) {
            view.setPageNumber(position);
        }
    }

    public boolean isSelected(ConversationMessage document) {
        return selection.entries.containsKey(document);
    }

    public void selectRecord(ConversationMessage document) {
        selection.entries.put(document, !CollectionUtils.isEmptyList(document.getPages()));
        updateSelection();
    }

    public void deselectRecord(ConversationMessage document) {
        Selection.removeDocument(selection, document);
        updateSelection();
    }

    private void updateSelection() {
        if (selection.entries.isEmpty()) {
            view.clearList();
            return;
        }
        view.startSelection();
        if (selection.entries.size() == 1 && !conversation.isClosed()) {
            view.showChecked();
        } else {
            view.hideSomething();
        }
        if (selection.collect(new EntryFilterForward(selection)).isEmpty()) {
            view.hideReady();
        } else {
            view.showReady();
        }
        if (selection.collect(new EntryFilterReverse(selection)).isEmpty()) {
            view.hideCount();
        } else {
            view.showCount();
        }
    }

    public void clearSelection() {
        new ArrayList<>(selection.entries.keySet()).forEach(new ResultCollector(selection));
    }

    public void openLink() {
        List<ConversationMessage> files = selection.collect(new EntryFilterForward(selection));
        view.clearList();
        if (!files.isEmpty()) {
            openAttachment(files.get(0).getPages().get(0));
        }
    }

    /**
     * The text of each selected message without files is copied into the input.
     */
    public void showTitle() {
        List<ConversationMessage> texts = selection.collect(new EntryFilterReverse(selection));
        view.clearList();
        for (ConversationMessage text : texts) {
            view.setDetails(new SelectOption(text.getCode(), text.getName()));
        }
    }

    public void enterReferralMode() {
        ConversationMessage document = selection.entries.keySet().iterator().next();
        view.clearList();
        replyTo = document;
        view.showReferral(document);
    }

    public void clearReferralMode() {
        replyTo = null;
        view.hideFooter();
    }

    /**
     * Leaving while messages are still being sent warns first; a failed message offers to send it
     * again.
     */
    public void checkCanLeave() {
        if (!pending.isEmpty()) {
            view.showWarning(resources.getString(R.string.discard_message));
        } else if (failedText != null) {
            view.showExitConfirm();
        } else {
            finishSession();
        }
    }

    public void showEmpty() {
        view.showBusy();
        failedText = null;
        finishSession();
    }

    public void showCancelled() {
        view.showBusy();
        updateNotes(failedText);
    }

    public void finishSession() {
        if (conversation == null) {
            view.finishWithResult(null, null, false, 0, null);
            return;
        }
        view.finishWithResult(conversation.getDate(), conversation.getCode(), conversation.isClosed(), conversation.getSequence(), conversation.getStatus());
    }

    public void scheduleClose() {
        if (conversation != null && !conversation.isClosed()) {
            view.showCloseConfirm();
        }
    }

    public void closeRecord() {
        submitStatus(Case.CaseStatus.CLOSED, this::finishSession);
    }

    public void scheduleOpen() {
        submitStatus(Case.CaseStatus.OPENED, () -> {
            if (failedText != null) {
                updateNotes(failedText);
            }
        });
    }

    private void submitStatus(Case.CaseStatus status, Runnable then) {
        navigator.getView().showProgress();
        recordSubmitter.submit(session, conversation, status, new RecordSubmitter.SubmitCallback() {
            @Override
            public void onSuccess() {
                navigator.getView().hideProgress();
                conversation.setStatus(status.getName());
                then.run();
            }

            @Override
            public void onError(ErrorInfo error) {
                navigator.getLoginPresenter().showError(error, false);
            }
        });
    }

    public boolean isOpen() {
        return consultation != null;
    }

    public boolean hasReferral() {
        return referral != null;
    }

    public void loadPatient() {
        view.openVisit(consultation, referral);
    }

    /**
     * Opens the patient's record page through the action dispatcher.
     */
    public void onReturn() {
        actionDispatcher.handleWithFlag(user.getUnit(), consultation, referral != null ? referral.getName() : null, session, new MupActionDispatcher.DispatchView() {
            @Override
            public void onSuccess(Object url) {
                view.applySettings((String) url, dimensions, R.string.unable_to_call, false, true, true, new EpisodeReference(consultation, referral));
            }

            @Override
            public void onError(ErrorInfo error) {
                navigator.getLoginPresenter().showError(error, false);
            }

            @Override
            public void onFinished() {
                view.dismissActionDialog();
            }

            @Override
            public void startLoading() {
                navigator.getView().hideProgress();
            }

            @Override
            public void stopLoading() {
                navigator.getView().showProgress();
            }

            @Override
            public void showTrialAlert(String text, Booking booking, String type, FormField field, MupActionDispatcher.DispatchView listener) {
                view.showConfirmation(text, booking, type, field, listener);
            }
        });
    }

    public void performAction(String message, Booking booking, String code, FormField field, MupActionDispatcher.DispatchView listener) {
        actionDispatcher.handleDefault(message, booking, code, field, listener);
    }

    public void setListener(MupActionDispatcher.DispatchView listener) {
        actionDispatcher.finishFlow(listener);
    }

    public Encounter getReferral() {
        return referral;
    }

    public FormField getSession() {
        return session;
    }

    public Booking getConsultation() {
        return consultation;
    }

    public Worker getUser() {
        return user;
    }

    /**
     * Selected messages, each mapped to whether it carries a file.
     */
    public static class Selection {
        private final Map<ConversationMessage, Boolean> entries = new LinkedHashMap<>();

        public static void collectEntry(ArrayList list, Map.Entry entry) {
            list.add(entry.getKey());
        }

        public static void removeDocument(Selection selection, ConversationMessage document) {
            selection.entries.remove(document);
        }

        public static boolean removeSelection(Selection selection, Map.Entry entry) {
            return Boolean.TRUE.equals(entry.getValue());
        }

        public static boolean removeAll(Selection selection, Map.Entry entry) {
            return !Boolean.TRUE.equals(entry.getValue());
        }

        private List<ConversationMessage> collect(Predicate filter) {
            ArrayList list = new ArrayList();
            entries.entrySet().stream().filter(filter).forEach(new EntryCollector(list));
            return list;
        }
    }

    public interface ConsultationView {
        void applySettings(String phone, Dimensions dimensions, int id, boolean canAnswer, boolean hasWorker, boolean isCase, EpisodeReference type);

        void showRefresh();

        void showMessage(String note);

        void showChecked();

        void hideCount();

        void hideLoading();

        void showReady();

        void showWarning(String message);

        void finishWithResult(Calendar calendar, String text, boolean hours, int number, String status);

        void setNote(String s, SelectOption item);

        void clearText();

        void showCloseConfirm();

        void setDetails(SelectOption item);

        void hideReady();

        void showExitConfirm();

        void clearList();

        void setTitle(String title);

        void setupRecords(Worker doctor, Case caseModel, List<ConversationMessage> items);

        void onItemsRemoved(List<ConversationMessage> items);

        void showContent();

        void hideProgressBar();

        void showReferral(ConversationMessage message);

        void showCloseWarning(String message);

        void removeItem(ConversationMessage message);

        void startSelection();

        void dismissActionDialog();

        void onItemsUpdated(List<ConversationMessage> oldItems, List<ConversationMessage> newItems);

        void setupSession(Case visit, Attachment session, FormField appointment);

        void hideKeyboard();

        void showErrorHint(String error);

        void showConfirmation(String message, Booking attachment, String code, FormField field, MupActionDispatcher.DispatchView listener);

        void showBusy();

        void openVisit(Booking attachment, Encounter appointment);

        void onFilesSelected(List<String> mimeTypes);

        void openUploadPreview(ConversationMessage.Upload upload, Dimensions mode);

        void hideAll();

        void showOptions(List<SelectOption> options);

        void showFile(File take);

        void openAutoText(FormField field, String text);

        void hideSomething();

        void clearErrors();

        void hideFooter();

        void setPageNumber(int pageNumber);

        void showCount();
    }
}
