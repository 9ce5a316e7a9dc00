/*
 * Drives segmented audio recording and the upload of each segment, keeping its state in the shared
 * RecordingSession and AudioRecorder singletons. Views and services are attached first
 * (attachServices also empties the upload queue and binds uploadFile as its listener), then
 * startCapture starts the recorder and a one-second TickTask. Each finished segment is put on the
 * session's UploadQueue, which uploads one file at a time. The first upload names the episode, and
 * each later segment is deleted after it uploads. Pausing or picking a file marks the last
 * segment, whose upload ends the session, looks up the matching case and opens a form.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.clinical.DocumentUploadTask;
import app.clinical.FormNavigator;
import app.clinical.RecordAnalyzer;
import app.clinical.RecordSaver;
import app.clinical.SaveTask;
import app.clinical.TemplateSaveTask;
import app.data.AppLauncher;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.form.FormDataCache;
import app.login.AuthFlowController;
import app.login.LoginHandler;
import app.mapper.FormDraft;
import app.medical.check.ScribeSection;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.ui4.ScribeTabFragment;
import app.usecase.DirectoryCleaner;
import app.usecase.RemoteFetcher;
import app.usecase.ResultCallback;
import app.usecase.StateSaver;
import app.util2.CalendarUtils;
import app.util2.DataLoadCallback;
import app.util2.PatientDetailParamsBuilder;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingPresenter {
    /**
     * Supplies the cache directory that holds the segment folders and the error message string.
     */
    ResourceProvider store;
    ScribeDataRepository syncer;
    RepositoryFacade notifier;
    PetitionListRepository limits;
    ClinicalDataRepository clock;
    SectionRepository monitor;
    DirectoryCleaner reporter;
    RemoteFetcher uploader;
    RecordSaver scheduler;
    TemplateSaveTask eventLogger;
    MainThreadExecutor executor;
    StateSaver repository;
    SaveTask fileCleaner;
    ThreadExecutor mainExecutor;
    Context context;
    private RecorderView ui;
    /**
     * Shared recorder from RecordingStateHolder; clearState replaces it with a new instance.
     */
    private AudioRecorder state = RecordingStateHolder.getInstance();
    private FormNavigator tracker;
    private RecordAnalyzer sender;
    private DocumentUploadTask recorder;
    private AuthFlowController view;
    /**
     * Shared session singleton, package-visible; clearState swaps it for a fresh one.
     */
    RecordingSession session = RecordingSession.getInstance();
    private DataLoadCallback uploadQueue;
    private FileManager fileResolver;
    private List mimeTypes;
    /**
     * Name of the newest segment, set once pausing starts; isCurrentFile compares upload names
     * with it.
     */
    private String currentFileName;

    /**
     * Ends a completed upload session: besides restoring the controls, resetUi resets the
     * recorder, closes the panel and, through resetSession, clears the episode name and flags and
     * clears the segment folder.
     */
    private void finishRecording() {
        this.ui.showControls();
        resetView();
        this.ui.setPlaying(true);
        resetUi();
        this.view.getView().hideProgress();
    }

    /**
     * completeRecording later passes these three audio types to uploadQueue.loadList; setupQueue
     * then rebinds the upload queue.
     */
    private void initMimeTypes() {
        this.mimeTypes = new ArrayList();
        this.mimeTypes.add("audio/mpeg");
        this.mimeTypes.add("audio/mp4");
        this.mimeTypes.add("audio/x-wav");
        setupQueue();
    }

    private static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    private void queueFile(File fileResult) {
        this.session.getQueue().enqueue(fileResult);
    }

    private void reportTemplate() {
        // Opens the form at the TEMPLATE section; used when no case is found for the uploaded
        // episode or the lookup fails.
        this.tracker.openFormFiltered(ScribeSection.TEMPLATE.ordinal(), this.session.getUser().getDescription(), this.session.getUploadConfig().getName(), this.session.getStorageConfig().getId(), this.session.getUploadConfig().getCode(), this.session.getJobConfig().getUnit(), new Dimensions());
    }

    /**
     * Looks up cases for the encounter after the last upload. With a result, the first case's form
     * data is loaded and its episode opened; once it is open, the case is logged and the INDEX
     * section is shown. A null list or an error falls back to the template form. Each path ends in
     * finishRecording.
     */
    private void checkEpisodes(final String str) {
        this.uploader.fetch(this.session.getUser(), this.session.getUploadConfig(), this.session.getStorageConfig().getDisplayKey(), new ResultCallback() {
            public void onList(List list) {
                if (list == null) {
                    RecordingPresenter.this.reportTemplate();
                    RecordingPresenter.this.finishRecording();
                    return;
                }
                RecordingPresenter.this.view.getView().hideProgress();
                FormDataCache formDataCache = new FormDataCache(new TaskExecutor(RecordingPresenter.this.executor, RecordingPresenter.this.mainExecutor), RecordingPresenter.this.notifier, RecordingPresenter.this.syncer, RecordingPresenter.this.limits, RecordingPresenter.this.clock, RecordingPresenter.this.monitor);
                formDataCache.loadFormData(RecordingPresenter.this.session.getUser(), RecordingPresenter.this.session.getStorageConfig(), RecordingPresenter.this.session.getUploadConfig(), str, ((SurgeryCase) list.get(0)).getId());
                RecordingPresenter.this.view.getLoginPresenter().openEpisode(((SurgeryCase) list.get(0)).getId(), new LoginHandler.Callback() {
                    @Override
                    public void onComplete() {
                        RecordingPresenter.this.recordIndex((SurgeryCase) list.get(0));
                        RecordingPresenter.this.finishRecording();
                    }
                });
            }

            @Override
            public void onError(ErrorInfo errorWrapper) {
                RecordingPresenter.this.reportTemplate();
                RecordingPresenter.this.finishRecording();
            }


            @Override
            public void onSuccess(Object result) {
                onList((List) result);
            }
        });
    }

    /**
     * Logs the case id and its reviewed flag through eventLogger before opening the INDEX section.
     */
    private void recordIndex(SurgeryCase surgeryCase) {
        sendUpload(surgeryCase);
        this.tracker.openFormFiltered(ScribeSection.INDEX.ordinal(), this.session.getUser().getDescription(), this.session.getUploadConfig().getName(), this.session.getStorageConfig().getId(), this.session.getUploadConfig().getCode(), this.session.getJobConfig().getUnit(), new Dimensions());
    }

    /**
     * Clears and hides the view when one is attached, then cancels and drops the timer so a later
     * startCapture builds a new one; a second call finds no timer and leaves it alone.
     */
    private void releaseTimer() {
        RecorderView recorderView = this.ui;
        if (recorderView != null) {
            recorderView.onClear();
            this.ui.onHide();
        }
        if (this.session.getTimer() != null) {
            this.session.getTimer().cancel();
            this.session.getTimer().purge();
            this.session.setTimer(null);
        }
    }

    public static void enqueueFile(RecordingPresenter presenter, File file) {
        presenter.queueFile(file);
    }

    private boolean isNotStarted() {
        // True when a status was saved and it is STARTED or later in the recorder's state order; a
        // null status counts as nothing saved.
        return this.session.getStatus() != null && this.session.getStatus().isAtLeast(AudioRecorder.RecordState.STARTED);
    }

    private boolean isStarted() {
        return this.session.getStatus() == AudioRecorder.RecordState.STARTED;
    }

    private boolean hasActiveSession() {
        // True once pausing or a chosen file has ended capture; upload errors are shown to the
        // user only then.
        return this.session.isPaused() || this.session.isFinished();
    }

    public static void removeFile(File file) {
        deleteFile(file);
    }

    /**
     * Returns the session to its starting flags so the next upload starts a new episode, then
     * clears the segment folder through stopUploads.
     */
    private void resetSession() {
        this.session.setEpisodeName(null);
        this.session.setPaused(false);
        this.session.setStopping(false);
        stopUploads();
    }

    /**
     * Acts only on a queue paused by a failed upload. Resuming redelivers the same head file, and
     * z shows the progress view while it retries.
     */
    private void flushQueue(boolean z) {
        if (this.session.getQueue().isPaused()) {
            this.session.getQueue().resume();
            if (z) {
                this.view.getView().showProgress();
            }
        }
    }

    /**
     * The tick count is sent only when z is false; for z true, used once the last segment is
     * uploaded, the sequence is null.
     */
    private void sendSegment(String str, boolean z) {
        this.sender.analyze(this.session.getUser().getDescription(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getUploadConfig().getName(), str, this.session.getJobConfig().getUnit(), z ? null : Integer.valueOf(this.session.getSequence()), z);
    }

    private void sendUpload(SurgeryCase surgeryCase) {
        this.eventLogger.save(surgeryCase.getId(), surgeryCase.isReviewed(), this.session.getUser().getDescription(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getUploadConfig().getName(), this.session.getJobConfig().getUnit());
    }

    /**
     * Listener of the upload queue. It tells the upload task the current episode name, whether
     * this is the last segment and whether capture has ended.
     */
    private void uploadFile(final File file) {
        this.recorder.uploadDocument(this.session.getUser(), this.session.getStorageConfig(), this.session.getUploadConfig(), file, this.session.getEpisodeName(), isCurrentFile(file.getName()), hasActiveSession(), new ResultCallback() {
            @Override
            public void onError(ErrorInfo errorWrapper) {
                // Pausing leaves the file at the queue head, so a later flushQueue or addFile
                // resumes the queue and retries it.
                RecordingPresenter.this.session.getQueue().pause();
                if (RecordingPresenter.this.hasActiveSession()) {
                    RecordingPresenter.this.ui.setPlaying(false);
                    RecordingPresenter.this.view.getLoginPresenter().showError(errorWrapper, false);
                }
            }

            public void onUploaded(String episodeName) {
                // The first successful upload names the episode and sends the non-final segment
                // report once; later uploads reuse the name.
                if (RecordingPresenter.this.session.getEpisodeName() == null) {
                    RecordingPresenter.this.session.setEpisodeName(episodeName);
                    RecordingPresenter.this.sendSegment(episodeName, false);
                }
                // The last segment, or any file after beginSession, ends the session here without
                // completeHead or deleting the file; resetUi clears the whole folder through
                // resetSession.
                if (RecordingPresenter.this.isCurrentFile(file.getName())) {
                    RecordingPresenter.this.view.getView().hideProgress();
                    RecordingPresenter.this.ui.showControls();
                    RecordingPresenter.this.resetView();
                    RecordingPresenter.this.ui.setPlaying(true);
                    RecordingPresenter.this.sendSegment(episodeName, true);
                    RecordingPresenter.this.resetUi();
                    RecordingPresenter.this.checkEpisodes(episodeName);
                    return;
                }
                // completeHead may deliver the next file at once, before this file is deleted.
                RecordingPresenter.this.session.getQueue().completeHead();
                RecordingPresenter.this.deleteFiles(Collections.singletonList(file));
            }


            @Override
            public void onSuccess(Object result) {
                onUploaded((String) result);
            }
        });
    }

    // Remembers the newest recorded segment so its upload can finish the session.
    private void updateLastFile() {
        // Acts only after paused is set, as pauseRecording does before calling it. The newest file
        // by modification time is last in the sorted list.
        if (this.session.isPaused()) {
            this.session.setStopping(true);
            File[] fileArrListFiles = this.session.listSortedFiles();
            this.currentFileName = fileArrListFiles[fileArrListFiles.length - 1].getName();
        }
    }

    /**
     * Opens a new recorder in the session folder. Segment numbering continues after the files
     * already there, and any existing file makes the recorder start as RESUMED instead of
     * NOT_INITIALIZED.
     */
    private void startRecording() {
        this.ui.onToggle(false);
        this.session.setState(RecorderState.OPEN);
        this.session.setPaused(false);
        prepareFolder();
        this.state.initialize(this.context, this.session.getFolder(), "scribe", nextFileIndex(this.session.getFiles()), this.session.getFiles().length > 0 ? AudioRecorder.RecordState.RESUMED : AudioRecorder.RecordState.NOT_INITIALIZED, CalendarUtils.minutesToMillis(5L), new AudioRecorder.FileListener() {
            @Override
            public void onFileReady(File file) {
                // Files left on disk are enqueued before the new segment, so uploads stay in
                // recording order.
                RecordingPresenter.this.updateLastFile();
                RecordingPresenter.this.flushPendingFiles();
                RecordingPresenter.this.addFile(file);
            }

            @Override
            public void onFinished() {
                RecordingPresenter.this.updateLastFile();
            }
        }, this::onError);
        this.ui.onToggle(true);
    }

    // Next index after the highest two-digit number before the extension of the existing segments.
    private int nextFileIndex(File[] fileArr) {
        // Names with 03 and 07 before the extension give 7, so 8 is returned; an empty array
        // returns 1. Each name needs two digits right before its last dot, or parseInt throws.
        int i = 0;
        for (File file : fileArr) {
            int iLastIndexOf = file.getName().lastIndexOf(".");
            int i2 = Integer.parseInt(file.getName().substring(iLastIndexOf - 2, iLastIndexOf));
            if (i2 > i) {
                i = i2;
            }
        }
        return i + 1;
    }

    /**
     * Builds one folder under the cache directory per user description, booking display key and
     * encounter code. mkdir creates only the last level, and the folder is stored even if it was
     * not created.
     */
    private void prepareFolder() {
        File file = new File(this.store.getCacheDir() + "/" + PatientDetailParamsBuilder.joinWithUnderscore(this.session.getUser().getDescription(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode()));
        if (!file.exists()) {
            file.mkdir();
        }
        this.session.setFolder(file);
    }

    private void deleteFiles(List list) {
        list.stream().forEach(new FileDeleter());
    }

    /**
     * Clears the segment folder asynchronously and ignores the result, then saves a record with a
     * null sequence, the true flag, the current episode name and the paused flag.
     */
    private void stopUploads() {
        this.reporter.clearDirectory(this.session.getFolder(), new ResultCallback() {
            public void onCleared(Boolean cleared) {
            }

            @Override
            public void onError(ErrorInfo errorWrapper) {
            }

            @Override
            public void onSuccess(Object result) {
                onCleared((Boolean) result);
            }
        });
        this.scheduler.save(this.session.getUser().getDescription(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getUploadConfig().getName(), this.session.getEpisodeName(), this.session.getJobConfig().getUnit(), null, true, this.session.isPaused());
    }

    /**
     * Moves the files found by reloadFiles into the upload queue in sorted order, then empties the
     * list so they are not enqueued twice; files must have been set beforehand.
     */
    private void flushPendingFiles() {
        File[] fileArr = this.session.getFiles();
        if (fileArr.length > 0) {
            (Arrays.asList(fileArr)).stream().forEach(new RecordedFileSaver(this));
            this.session.setFiles(new File[0]);
        }
    }

    public AudioRecorder getState() {
        return this.state;
    }

    public String formatElapsed() {
        // For 3 minutes and 7 seconds this gives 03:07.
        return String.format(Locale.FRANCE, "%02d:%02d", new Object[]{Integer.valueOf(this.session.getMinutes()), Integer.valueOf(this.session.getSeconds())});
    }

    public int pendingCount() {
        File[] fileArr = this.session.getFiles();
        // Takes the larger of the unqueued disk files and the queue size, not their sum: 2 files
        // and 3 queued give 3. A null file list counts as 0.
        return Math.max(fileArr == null ? 0 : fileArr.length, this.session.getQueue().size());
    }

    public RecorderState getStatus() {
        return this.session.getState();
    }

    public boolean hasStarted() {
        // Started means any recorder state other than NOT_INITIALIZED or NOT_STARTED, so PAUSED
        // and STOPPED count too.
        return !this.state.isInState(AudioRecorder.RecordState.NOT_INITIALIZED, AudioRecorder.RecordState.NOT_STARTED);
    }

    public void resetView() {
        this.ui.onReset();
    }

    /**
     * Used for a picked file. Setting finished makes isCurrentFile true for every file, so the
     * first upload completes the session and starts the case lookup.
     */
    private void beginSession() {
        this.session.setStopping(true);
        stopUploads();
        this.session.setFinished(true);
    }

    public void attach(RecordingScreen recordingScreen, AppLauncher appLauncher, FileManager fileManager, AuthFlowController authFlowController) {
        this.ui = recordingScreen;
        this.uploadQueue = appLauncher;
        this.fileResolver = fileManager;
        this.view = authFlowController;
    }

    /**
     * Must run before recording. It sets the session's user, booking and worker and, through
     * initMimeTypes, drops queued files and binds uploadFile as the queue listener.
     */
    public void attachServices(FormField formField, Booking booking, Worker worker2, RecorderView recorderView, FileManager fileManager, DataLoadCallback dataLoadCallback, AuthFlowController authFlowController) {
        this.fileResolver = fileManager;
        this.uploadQueue = dataLoadCallback;
        this.session.setUser(formField);
        this.session.setStorageConfig(booking);
        this.session.setJobConfig(worker2);
        this.ui = recorderView;
        this.view = authFlowController;
        initMimeTypes();
    }

    public void attachSinks(AuthFlowController authFlowController, DocumentUploadTask documentUploadTask, RecordAnalyzer recordAnalyzer, FormNavigator formNavigator) {
        this.tracker = formNavigator;
        this.sender = recordAnalyzer;
        this.recorder = documentUploadTask;
        this.view = authFlowController;
    }

    /**
     * After beginSession every file counts. While stopping, only the name saved by updateLastFile
     * counts; otherwise no file does.
     */
    public boolean isCurrentFile(String str) {
        return this.session.isFinished() || (this.session.isStopping() && str.equals(this.currentFileName));
    }

    public boolean isRecordingNow() {
        return this.state.isInState(AudioRecorder.RecordState.STARTED);
    }

    public boolean isSameEpisode(Encounter appointment2) {
        // Compares by the encounter's equals and throws NullPointerException if no encounter was
        // set.
        return this.session.getUploadConfig().equals(appointment2);
    }

    public boolean isStopped() {
        return this.state.isInState(AudioRecorder.RecordState.STOPPED);
    }

    /**
     * The first call sets paused before updateLastFile, which acts only when paused, then stops
     * the timer and the recorder. Every call enqueues leftover disk files and resumes a queue
     * paused by a failed upload, so calling again retries.
     */
    public void pauseRecording() {
        if (hasStarted() || pendingCount() > 0) {
            if (!this.session.isPaused()) {
                this.session.setPaused(true);
                updateLastFile();
                releaseTimer();
                endRecordingEvent();
                this.view.getView().showProgress();
            }
            flushPendingFiles();
            flushQueue(true);
        }
    }

    /**
     * Readies the view, pauses capture while keeping the recorder state, then passes the audio
     * MIME types to uploadQueue.loadList.
     */
    public void completeRecording() {
        try {
            // Never taken; keeps the checked catch below valid.
            if (false) {
                throw (DataSourceException) null;
            }
            this.ui.onReady();
            finalizeSession();
            this.uploadQueue.loadList(this.mimeTypes);
        } catch (DataSourceException e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseCapture(boolean z) {
        // Below API level 24 the method returns at once, leaving the recorder, the timer and the
        // saved state as they are.
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }
        if (hasStarted()) {
            this.state.pause();
            // Saves a non-final record that carries the current tick count as its sequence.
            this.scheduler.save(this.session.getUser().getDescription(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getUploadConfig().getName(), this.session.getEpisodeName(), this.session.getJobConfig().getUnit(), Integer.valueOf(this.session.getSequence()), false, this.session.isPaused());
            if (z) {
                // z decides whether the paused event is logged; finalizeSession and
                // toggleRecording pass true.
                this.repository.saveState("scribe.paused_recording", new HashMap());
            }
            releaseTimer();
        }
    }

    public void clearState() {
        // Both singletons are reset and fetched again so this presenter uses the new ones; any
        // other holder keeps the old instances.
        RecordingStateHolder.resetInstance();
        RecordingSession.reset();
        this.state = RecordingStateHolder.getInstance();
        this.session = RecordingSession.getInstance();
    }

    public void resumeRecording() {
        // Acts on the status saved by finalizeSession or onSaveRequested. A status of at least
        // STARTED sets the play control; only exactly STARTED restarts capture.
        if (isNotStarted()) {
            if (isStarted()) {
                startCapture();
            }
            this.ui.setPlaying(true);
        }
    }

    public void setTracker(FormNavigator formNavigator) {
        this.tracker = formNavigator;
    }

    public void finalizeSession() {
        this.ui.setPlaying(false);
        // The recorder state is saved before pauseCapture changes it, so resumeRecording can later
        // tell that capture was running.
        this.session.setStatus(this.state.getState());
        pauseCapture(true);
    }

    public void reloadFiles() {
        // Picks up segments left in this encounter's folder, oldest first, for flushPendingFiles
        // to enqueue; the listing is null if the folder cannot be read.
        prepareFolder();
        RecordingSession currentSession = this.session;
        currentSession.setFiles(currentSession.listSortedFiles());
    }

    public void setEpisode(Encounter appointment2) {
        this.session.setUploadConfig(appointment2);
    }

    public void setupQueue() {
        // Draining first drops queued files without uploading them, so the new listener starts on
        // an empty queue.
        this.session.getQueue().drainPending();
        this.session.getQueue().setListener(new UploadQueue.UploadQueueListener() {
            @Override
            public final void deliver(Object obj) {
                RecordingPresenter.this.uploadFile((File) obj);
            }
        });
    }

    public void toggleRecording() {
        if (isRecordingNow()) {
            pauseCapture(true);
        } else {
            startCapture();
        }
    }

    public void openEditor() {
        this.session.setState(RecorderState.OPEN);
        // The running TickTask keeps its own view reference, so it is pointed at the current ui to
        // update the newly shown screen.
        if (this.session.getTickTask() != null) {
            this.session.getTickTask().setView(this.ui);
        }
    }

    /**
     * While recording or with uploads pending, only the idle UI is shown. Otherwise the state is
     * reset, and the view is reset unless a PatientActivity shows ScribeTabFragment.
     */
    public void onSaveRequested() {
        this.session.setStatus(this.state.getState());
        if (hasStarted() || pendingCount() != 0) {
            this.ui.onIdle();
            return;
        }
        resetUi();
        if (this.ui.getActivity() == null || !(this.ui.getActivity() instanceof PatientActivity) || !(((PatientActivity) this.ui.getActivity()).getSupportFragmentManager().findFragmentById(R.id.content_view_frame) instanceof ScribeTabFragment)) {
            resetView();
        }
    }

    /**
     * Recorder error callback. It ends the recording, clears the episode and flags, clears the
     * folder, then shows the corrupted content message.
     */
    public void onError() {
        endRecordingEvent();
        resetSession();
        this.ui.setPlaying(false);
        this.view.getView().showMessage(this.store.getString(R.string.common_msg_corrupted_content), false);
        this.view.getView().hideProgress();
    }

    public void stopRecording(boolean z) {
        // Saves a draft holding the episode, tick count and paused flag, with z passed to
        // saveWithOptions, then resets. On ScribeTabFragment in a PatientActivity the panel is
        // reopened after resetUi closed it; anywhere else the view is reset.
        if (hasStarted() || pendingCount() != 0) {
            this.fileCleaner.saveWithOptions(this.session.getUser(), this.session.getUploadConfig(), z, new FormDraft(this.session.getEpisodeName(), this.session.getUser().getDescription(), this.session.getUploadConfig().getName(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getJobConfig().getUnit(), 0L, Integer.valueOf(this.session.getSequence()), this.session.isPaused()));
            resetUi();
            if (this.ui.getActivity() == null || !(this.ui.getActivity() instanceof PatientActivity) || !(((PatientActivity) this.ui.getActivity()).getSupportFragmentManager().findFragmentById(R.id.content_view_frame) instanceof ScribeTabFragment)) {
                resetView();
            } else {
                releaseTimer();
                endRecordingEvent();
                this.session.setState(RecorderState.OPEN);
            }
            // Disk files and queued uploads are then dropped without being uploaded, and the tick
            // count goes back to 0.
            this.session.setFiles(new File[0]);
            this.session.getQueue().drainPending();
            this.session.setSequence(0);
            this.ui.showControls();
            this.ui.setPlaying(true);
        }
    }

    /**
     * Starts the recorder if needed, then schedules a TickTask every 1000 ms on a new timer.
     */
    public void startCapture() {
        if (!hasStarted()) {
            startRecording();
        }
        this.ui.onStopped();
        this.ui.onProgress();
        if (this.state.isInState(AudioRecorder.RecordState.NOT_STARTED)) {
            // The first tick fires at once and raises -1 to 0, so the display starts at 00:00.
            this.session.setSequence(-1);
        }
        this.session.setTimer(new Timer());
        TickTask tickTask = new TickTask(this.ui);
        this.session.setTickTask(tickTask);
        long j = 0;
        // A paused recorder resumes with its first tick after 1000 ms, continuing the count; in
        // every other case the first tick comes at once.
        if (this.state.isInState(AudioRecorder.RecordState.PAUSED)) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.state.resume();
            }
            j = 1000;
        } else {
            this.state.stop();
        }
        this.session.getTimer().schedule(tickTask, j, 1000);
        // Logs a began event on every call, including resumes.
        this.repository.saveState("scribe.began_recording", new HashMap());
    }

    public void endRecordingEvent() {
        this.state.finishRecording();
        this.repository.saveState("scribe.ended_recording", new HashMap());
    }

    /**
     * With z, a draft with sequence 0 and flag true is saved, the folder is cleared and the
     * recorder reset. Without z, the recorder prepares to resume and the status is set to RESUMED.
     */
    public void closeRecording(boolean z) {
        this.session.setState(RecorderState.CLOSED);
        resetView();
        if (z) {
            this.fileCleaner.save(this.session.getUser(), this.session.getUploadConfig(), new FormDraft(this.session.getEpisodeName(), this.session.getUser().getDescription(), this.session.getUploadConfig().getName(), this.session.getStorageConfig().getDisplayKey(), this.session.getUploadConfig().getCode(), this.session.getJobConfig().getUnit(), 0L, Integer.valueOf(0), true));
            stopUploads();
            this.state.reset();
            return;
        }
        this.state.prepareResume();
        this.session.setStatus(AudioRecorder.RecordState.RESUMED);
    }

    public void addFile(File file) {
        // A queue paused by a failed upload keeps the file until flushQueue resumes it; progress
        // is not shown here.
        this.session.getQueue().enqueue(file);
        flushQueue(false);
    }

    /**
     * Uploads one picked file as a complete session, since beginSession makes its upload the last
     * one. A failing getCanonicalPath is rethrown unchecked.
     */
    public void onFileChosen(Uri uri) {
        try {
            File fileUriToFile = this.fileResolver.uriToFile(uri);
            beginSession();
            addFile(new File(fileUriToFile.getCanonicalPath()));
            this.view.getView().showProgress();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the panel and clears finished before resetSession, which also clears the segment
     * folder.
     */
    public void resetUi() {
        this.state.reset();
        this.session.setState(RecorderState.CLOSED);
        this.session.setFinished(false);
        resetSession();
    }

    /**
     * Screen callbacks driven by the presenter; getActivity may return null, which the save and
     * stop paths check.
     */
    public interface RecorderView {
        void onReady();

        void onReset();

        void onHide();

        void onToggle(boolean z);

        void onStopped();

        /**
         * Receives the elapsed time as mm:ss from TickTask.
         */
        void onNameAssigned(String str);

        void onClear();

        void onProgress();

        void onIdle();

        void setPlaying(boolean z);

        void showControls();

        Activity getActivity();
    }

    public enum RecorderState {
        CLOSED,
        OPEN
    }

    /**
     * Runs once per second on the timer thread, raising the tick count there and posting the
     * display update to the main thread.
     */
    public class TickTask extends TimerTask {
        private RecorderView view;

        TickTask(RecorderView recorderView) {
            this.view = recorderView;
        }

        private void updateDisplay() {
            RecordingSession minutesSession = RecordingPresenter.this.session;
            // Splits the tick count: 125 gives 2 minutes and 5 seconds, shown as 02:05.
            minutesSession.setMinutes(minutesSession.getSequence() >= 60 ? RecordingPresenter.this.session.getSequence() / 60 : 0);
            RecordingSession secondsSession = RecordingPresenter.this.session;
            secondsSession.setSeconds(secondsSession.getSequence() - (RecordingPresenter.this.session.getMinutes() * 60));
            RecorderView recorderView = this.view;
            Locale locale = Locale.FRANCE;
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(RecordingPresenter.this.session.getMinutes());
            objArr[1] = Integer.valueOf(RecordingPresenter.this.session.getSeconds());
            recorderView.onNameAssigned(String.format(locale, "%02d:%02d", objArr));
        }

        public void setView(RecorderView recorderView) {
            this.view = recorderView;
        }

        @Override
        public void run() {
            RecordingPresenter.this.session.setSequence(RecordingPresenter.this.session.getSequence() + 1);
            new MainThreadExecutor().execute(new Runnable() {
                public void run() {
                    TickTask.this.updateDisplay();
                }
            });
        }
    }
}
