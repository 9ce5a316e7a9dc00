/*
 * Runs a video recording screen: it creates one temporary .mp4 file at a time and hands it to the
 * view, shows a ticking elapsed-time label, lets the user uncheck files for removal, and queues
 * the files for upload once the executor's PIN flow accepts. setView and the setters must run
 * before the lifecycle methods or dispatchDataState. dispatchDataState either goes straight to
 * loadContent or, for an active ExternalConsultation, runs the stateActions entry for the current
 * UploadState. The files list and the checked and recording flags steer each of these paths.
 */
package app.camera;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.gallery.upload.MediaUploadQueue;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.pin.PinFlowController;
import app.threading.MainThreadExecutor;
import app.ui.uploads.UploadProgressDialog;
import upload.UploadState;
import app.usecase.DirectoryCleaner;
import app.usecase.DocumentLoader;
import app.usecase.EnabledChecker;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingPresenter implements ImageGridAdapter.ImageListAdapter {

    /**
     * Holds at most one file: startRecording is the only place that adds to it, and it refuses
     * while the list is non-empty, so restart clears the list first.
     */
    private final List files;
    /**
     * Files the user has unchecked in the grid; removeSelectedFiles removes them from files and
     * empties this list.
     */
    private final List selectedFiles;
    private final PinFlowController executor;
    private final ResourceProvider resources;
    private final SyncCallbacks mediaController;
    private final MediaUploadQueue uploader;
    private final UploadProgressDialog transferManager;
    private final EnabledChecker checker;
    private final DirectoryCleaner exporter;
    private final DocumentLoader stateProvider;
    private final Map stateActions;
    private final AuthFlowController navigator;

    /**
     * When true, uploadFiles skips the transfer dialog at upload end; checkAvailability sets it
     * asynchronously (true on error), the dialog's onSubmit can change it, and it reads false
     * until then.
     */
    private boolean checked;
    private RecordingView view;
    private FormField encoderSettings;
    private Booking cameraSettings;
    private String name;
    private Encounter dataSource;
    private int mode;
    private int cameraFacing;
    private Timer recordTimer;
    private boolean recording;
    /**
     * Parent directory of the last created video file; onPause asks the exporter to clear it.
     */
    private File lastDirectory;
    /**
     * Starts at -1 so the immediate first timer tick shows 00:00.
     */
    private int elapsedSeconds;


    public RecordingPresenter(
            AuthFlowController navigator,
            ResourceProvider resources,
            SyncCallbacks mediaController,
            PinFlowController executor,
            MediaUploadQueue uploader,
            UploadProgressDialog transferManager,
            EnabledChecker checker,
            DirectoryCleaner exporter,
            DocumentLoader stateProvider) {
        this.navigator = navigator;
        this.resources = resources;
        this.mediaController = mediaController;
        this.uploader = uploader;
        this.transferManager = transferManager;
        this.checker = checker;
        this.exporter = exporter;
        this.stateProvider = stateProvider;
        this.files = new ArrayList<>();
        this.selectedFiles = new ArrayList<>();
        this.executor = executor;
        // dispatchDataState runs the action registered for the current UploadState; a state with
        // no entry does nothing.
        this.stateActions = new HashMap<>();
        this.stateActions.put(UploadState.SUCCESS, (Runnable) this::loadContent);
        this.stateActions.put(UploadState.FAILURE, (Runnable) this::showFailure);
        this.stateActions.put(UploadState.LOADING, (Runnable) this::showLoading);
    }

    /**
     * The view receives the selection before it is cleared; afterwards the delete control reflects
     * whether any files remain.
     */
    private void removeSelectedFiles() {
        view.deleteFiles(selectedFiles);
        for (File file1 : (List<File>) selectedFiles) {
            files.remove(file1);
        }
        selectedFiles.clear();
        updateActionState();
    }

    /**
     * Installs the callbacks, then requests the check with encoderSettings' description, which
     * must be set. Accepting re-applies the camera facing and starts uploadFiles; retrying only
     * re-applies the facing.
     */
    private void loadContent() {
        executor.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                view.setCameraFacing(cameraFacing);
                uploadFiles();
            }

            @Override
            public void onRetry() {
                view.setCameraFacing(cameraFacing);
            }

            @Override
            public void hideProgress() {
                navigator.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                navigator.getView().showLoading();
            }
        });
        executor.requestPinCheck(encoderSettings.getDescription());
    }

    private void updateActionState() {
        this.view.setDeleteEnabled(!files.isEmpty());
    }

    /**
     * Maps 0 to 1 and any other value to 0; onStart begins at 1, so toggling alternates 1 and 0.
     */
    private int nextFacing() {
        return cameraFacing == 0 ? 1 : 0;
    }

    private void showLoading() {
        navigator.getView().showLoading();
    }

    private void showFailure() {
        view.showError();
    }

    private void setFacing(int facing) {
        cameraFacing = facing;
        view.setCameraFacing(facing);
    }

    /**
     * Any running timer is cancelled first so only one task ticks. The task runs on the Timer's
     * own thread every 1000 ms, starting immediately, and posts the label update through
     * MainThreadExecutor.
     */
    private void startElapsedTimer() {
        this.elapsedSeconds = -1;
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            private void updateLabel() {
                int minutes = 0;
                int seconds;
                // Example: 125 seconds gives minutes 2 and seconds 125 - 120 = 5, shown as 02:05;
                // minutes are not capped, so 6000 seconds shows 100:00.
                if (elapsedSeconds >= 60) {
                    minutes = elapsedSeconds / 60;
                }
                seconds = elapsedSeconds - minutes * 60;
                view.showElapsedTime(String.format(Locale.FRANCE, "%02d:%02d", minutes, seconds));
            }

            @Override
            public void run() {
                elapsedSeconds++;
                new MainThreadExecutor().execute(this::updateLabel);
            }
        };
        recordTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * The answer arrives through the callback and only sets checked; an error counts as true,
     * which later makes uploads skip the transfer dialog.
     */
    private void checkAvailability() {
        checker.checkEnabled(new ResultCallback() {
            public void onResult(Boolean enabled) {
                checked = enabled;
            }

            @Override
            public void onError(ErrorInfo error) {
                checked = true;
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Boolean) result);
            }
        });
    }

    /**
     * Does nothing until startRecording has set lastDirectory; the exporter's result and errors
     * are ignored.
     */
    private void checkLastFile() {
        if (lastDirectory != null)
            exporter.clearDirectory(lastDirectory, new ResultCallback() {
                public void onResult(Boolean enabled) {

                }

                @Override
                public void onError(ErrorInfo error) {

                }

                @Override
                public void onSuccess(Object result) {
                    onResult((Boolean) result);
                }
            });
    }

    /**
     * Switches to ic_record_icon_2, re-applies the view's own flash setting, stops the timer and
     * previews the newest file; files must be non-empty, since get(size - 1) on an empty list
     * throws.
     */
    public void showLastFile() {
        view.setRecordIcon(true, R.drawable.ic_record_icon_2);
        view.setFlashEnabled(view.isFlashEnabled());
        stopElapsedTimer();
        view.showFilePreview((File) files.get(files.size() - 1));
        updateActionState();
    }

    /**
     * The timer reference is kept after cancel, so a later startElapsedTimer cancels it again; the
     * label is hidden even when no timer ran.
     */
    public void stopElapsedTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer.purge();
        }
        view.hideTimer();
    }

    public void showWarning() {
        navigator.getView().showMessage(resources.getString(R.string.warning));
    }


    public void showTextError() {
        navigator.getView().showError(resources.getString(R.string.text_error), true);
    }

    void refreshFiles() {
        removeSelectedFiles();
        view.refreshList();
        if (!CollectionUtils.isEmptyList(files)) {
            view.showFilePreview((File) files.get(files.size() - 1));
        } else {
            view.showIdle();
        }
        view.updateVisibility();
    }

    void showStorageError() {
        navigator.getView().showError(resources.getString(R.string.video_storage_error), true);
    }

    public void exportFile(String filename, int level) {
        mediaController.onPermissionChanged(filename, level, encoderSettings);
    }

    void toggleFacing() {
        setFacing(nextFacing());
    }

    void reloadData() {
        dispatchDataState();
    }

    /**
     * Queues the whole files list with the settings, name and the data source's identifier, plus
     * an empty extra map, so dataSource must be set. Loading is shown on start and hidden on
     * resume or error; the success result is ignored.
     */
    public void uploadFiles() {
        uploader.addVideo(encoderSettings, cameraSettings, name, dataSource.getIdentifier(), files,
                new HashMap(), new MediaUploadQueue.UploadCallback() {

                    @Override
                    public void onUploadStart() {
                        navigator.getView().showLoading();
                    }

                    public void onResult(Void unused) {

                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        navigator.getView().hideLoading();
                        view.showError();
                    }

                    @Override
                    public void onUploadResume() {
                        navigator.getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onResult((Void) result);
                    }

                    @Override
                    public void onUploadEnd() {
                        // Unless checked is true, controls are disabled and the transfer dialog is
                        // shown; only its onFinished re-enables them, while onSubmit stores the
                        // user's choice in checked so later uploads skip the dialog when it is
                        // true.
                        if (!checked) {
                            view.setControlsEnabled(false);
                            transferManager.show(encoderSettings, cameraSettings, mode, new UploadProgressDialog.UploadListener() {
                                @Override
                                public void onSubmit(boolean checked) {
                                    RecordingPresenter.this.checked = checked;
                                }

                                @Override
                                public void onFinished() {
                                    view.setControlsEnabled(true);
                                }

                                @Override
                                public void onError(ErrorInfo error) {

                                }

                                @Override
                                public void onCancelled() {
                                    transferManager.dismissLater();
                                    view.showMessage(resources.getString(R.string.video_upload_cancelled));
                                }

                            });
                        } else {
                            view.setControlsEnabled(true);
                        }
                    }
                });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDataSource(Encounter dataSource) {
        this.dataSource = dataSource;
    }

    public void setEncoderSettings(FormField encoderSettings) {
        this.encoderSettings = encoderSettings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCameraSettings(Booking cametaSettings) {
        this.cameraSettings = cametaSettings;
    }

    public void setView(RecordingView view) {
        this.view = view;
    }

    void refreshView() {
        this.view.clearPreview();
    }


    public void showSavedMessage() {
        navigator.getView().showMessage(resources.getString(R.string.save_image_success));
    }


    /**
     * Refuses while a file exists. The file joins files only after it is created, so an
     * IOException leaves the list unchanged and shows the storage error. On success lastDirectory
     * is remembered, flash and delete are disabled, the timer starts, recording is raised and the
     * view gets the file.
     */
    public boolean startRecording() {
        if (!files.isEmpty()) {
            view.showFileBusyMessage();
            return false;
        }
        File file = null;
        try {
            file = createVideoFile(resources.getCacheDir());
            files.add(file);
            lastDirectory = file.getParentFile();
        } catch (IOException ex) {
            navigator.getView().showError(resources.getString(R.string.video_storage_error), true);
            return false;
        }
        view.setRecordIcon(true, R.drawable.ic_record_icon);
        view.setFlashEnabled(false);
        view.showIdle();
        view.setDeleteEnabled(false);
        startElapsedTimer();
        recording = true;
        view.showRecordedFile(file);
        return true;
    }


    @Override
    public String getTitle(int position) {
        return null;
    }


    @Override
    public void onItemClick(int position) {
        view.openFile(((File) files.get(position)).getAbsolutePath(), mode);
    }


    public void onRecordingStopped() {
        recording = false;
        view.resetRecordingUi();
    }


    // An unchecked item is marked for deletion
    @Override
    public void onCheckedChange(boolean isSelected, int position) {
        // isSelected true removes the file from the removal list, so checking it again keeps the
        // file.
        if (isSelected) {
            selectedFiles.remove(files.get(position));
        } else {
            selectedFiles.add((File) files.get(position));
        }
    }

    void clearState() {
        mediaController.onStart();
    }


    /**
     * Inverse of removal-list membership, so every file starts out checked.
     */
    @Override
    public boolean isChecked(int position) {
        return !selectedFiles.contains(files.get(position));
    }

    /**
     * A missing data source is reported as DATA_SET_ERROR before progress is shown. For an active
     * ExternalConsultation, SUCCESS loads content, FAILURE shows an error, LOADING shows loading,
     * and any other state runs nothing. Every other data source goes straight to loadContent.
     */
    void dispatchDataState() {
        if (this.dataSource == null) {
            this.navigator.getLoginPresenter().handleError(
                    new ErrorInfo(ErrorCode.DATA_SET_ERROR), false);
            return;
        }

        view.showProgress();
        if (dataSource instanceof ExternalConsultation &&
                ((ExternalConsultation) dataSource).isActive()) {
            UploadState state = stateProvider.getStatus();
            Runnable runnable = (Runnable) stateActions.get(state);
            if (runnable != null) {
                runnable.run();
            }

        } else {
            loadContent();
        }
    }

    /**
     * The availability check is asynchronous, so checked may still be false right after this;
     * facing is reset to 1 on each start.
     */
    public void onStart() {
        checkAvailability();
        setFacing(1);
        view.applyColors(mode, -1);
    }

    /**
     * The temporary video directory is cleared only when the uploader has no queued items for the
     * current encoderSettings.
     */
    public void onPause() {
        stopElapsedTimer();
        view.resetRecordingUi();
        if (!uploader.hasItems(encoderSettings)) {
            checkLastFile();
        }
    }

    /**
     * While recording nothing is reset; otherwise progress is shown and the stored facing is
     * re-applied to the view.
     */
    public void onResume() {
        if (recording) {
            return;
        }
        view.showProgress();
        setFacing(cameraFacing);
    }


    void updateRecordButton() {
        this.view.setFlashEnabled(view.isFlashEnabled());
        this.view.setRecordIcon(true, R.drawable.ic_record_icon_2);
    }

    /**
     * Clearing the list first lets startRecording pass its non-empty check; its result is not
     * returned.
     */
    public void restart() {
        files.clear();
        startRecording();
    }

    public void hideLoading() {
        navigator.getView().hideLoading();
    }

    /**
     * dataSource must be an ExternalConsultation, or the cast throws ClassCastException.
     */
    public void loadSelected() {
        navigator.getView().showLoading();
        stateProvider.load((ExternalConsultation) dataSource, cameraSettings);
    }


    // Creates an empty .mp4 file in the "tmpVideos" folder below rootDir
    public File createVideoFile(File rootDir) throws IOException {
        // mkdir creates only this last folder and its result is ignored; an existing folder is
        // fine, but a missing rootDir makes createTempFile throw IOException. Names are tmpVideo,
        // then a unique part, then .mp4.
        File filepath = new File(rootDir, "tmpVideos");
        filepath.mkdir();
        return File.createTempFile("tmpVideo", ".mp4", filepath);
    }

    public interface RecordingView extends BaseView {
        void showFileBusyMessage();

        void deleteFiles(List files);

        void setCameraFacing(int facing);

        void showProgress();

        void showIdle();

        void showError();

        void setControlsEnabled(boolean enabled);

        void setRecordIcon(boolean filesEmpty, int play);

        void resetRecordingUi();

        void setDeleteEnabled(boolean enabled);

        void showMessage(String s);

        void showRecordedFile(File file);

        void updateVisibility();

        void openFile(String absolutePath, int mode);

        boolean isFlashEnabled();

        void setFlashEnabled(boolean enabled);

        void clearPreview();

        void refreshList();

        void hideTimer();

        void showElapsedTime(String text);

        void showFilePreview(File last);
    }

}
