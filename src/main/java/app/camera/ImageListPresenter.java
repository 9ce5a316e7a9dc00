/*
 * Keeps the list of captured or restored image files with their captions and selection, drives the
 * camera through ImageListView, and sends the files for upload. Files arrive through addTempImage,
 * which creates a new capture target, or through the restoreFiles import started by stopCamera.
 * runSelectionPicker validates the list before the newest file is shown. handleAction runs the
 * action mapped to the loader's UploadState for an active ExternalConsultation; otherwise it
 * starts the PIN check whose accept path calls sendFiles. ImportCallback writes files, captions,
 * caption, uploadPending and parentDir directly, and setView and setCaption must run before
 * initView.
 */
package app.camera;

import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;

import app.ui2.TextExporter;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ErrorInfo;

import app.usecase.AttachmentValidator;
import app.usecase.DirectoryCleaner;
import app.usecase.DocumentLoader;
import app.usecase.EnabledChecker;
import app.usecase.ResultCallback;

import app.ui.uploads.UploadProgressDialog;

import app.gallery.upload.Encryptor;
import app.gallery.upload.ErrorReporter;
import app.gallery.upload.MediaUploadQueue;

import app.pin.PinFlowController;

import upload.UploadState;

import app.util2.CollectionUtils;

public class ImageListPresenter implements ImageGridAdapter.ImageListAdapter {
    /**
     * When set, initView shows the hint.
     */
    private boolean autoStart;
    /**
     * Set true by sendFiles and reported through applyUploadState.
     */
    private boolean uploading;

    public interface ImageListView extends BaseView {
        void startCamera(int mode);

        void stopCamera();

        boolean hasCamera();

        boolean hasCaptionSupport();

        void resetView();

        void showList();

        void refreshItem(int position);

        void showPreviewFile(File file);

        void finishPicking();

        void previewFile(FormField account, String target, String caption, int mediaLimit);

        void setUploadState(boolean isSorting, String category);

        void setShutterVisible(boolean visible, int iconRes);

        void setSwitchVisible(boolean visible);

        void setEmptyVisible(boolean visible);

        void setModeIcon(FlashMode flashMode);

        void setLoadingEnabled(boolean loadingEnabled);

        void hideModeButton();

        void hideCounter();

        void showCaption(String caption);

        void showHint();

        void startCapture(File file, FlashMode flashMode);

        void showEmptyMessage();

        void showFailureBanner();

        void showCount(int count);

        void removeFiles(List<File> selectedFiles);

        void clearView();

        void showSettings();

        void showMessage(String formatMessage);

        void showToast(String message);

        void showInfo(String info);

        boolean hasModeButton();
    }

    /**
     * ImportCallback and upload errors set this, and upload success clears it. exportFiles stores
     * files only while it is true.
     */
    boolean uploadPending;
    String caption;
    /**
     * Caption per file. addTempImage stores an empty string, while imports store only non-empty
     * captions.
     */
    final HashMap<File, String> captions;
    final ResourceProvider resources;
    final List<File> files;
    /**
     * removeAndRefresh deletes exactly the files held here, following the inverted rule on
     * onCheckedChange.
     */
    private final List<File> selected;
    private final AuthFlowController host;
    private final UploadProgressDialog syncer;
    private FlashMode flashMode;
    private int maxSize;
    private final EnabledChecker uploadFlagChecker;
    private String tag;
    /**
     * Result of the check in loadSyncState, and also true when the check fails. When false,
     * sendFiles opens the progress dialog after the upload ends.
     */
    private boolean synced;
    private Booking filter;
    private final TextExporter crc;
    private final Encryptor fileToUpload;
    private FormField account;
    ImageListView view;
    private final DirectoryCleaner fileCleaner;
    private int modeIndex;
    private Encounter source;
    private String sortOrder;
    private final PinFlowController pinCoordinator;
    private final AttachmentValidator someFlagChecker;
    private final MediaUploadQueue uploadManager;
    private final ErrorReporter errorReporter;
    private final DocumentLoader taskLoader;
    /**
     * Raw map from UploadState to the Runnable that handleAction runs. A state with no entry does
     * nothing.
     */
    private final Map modeActions;
    /**
     * Folder holding the temp images. It is null until a capture or import, and while it is null
     * exportFiles closes without storing.
     */
    File parentDir;

    public ImageListPresenter(AuthFlowController host, ResourceProvider resources, EnabledChecker uploadFlagChecker, Encryptor fileToUpload, AttachmentValidator someFlagChecker,
                              TextExporter crc, PinFlowController pinCoordinator, MediaUploadQueue uploadManager,
                              UploadProgressDialog syncer, ErrorReporter errorReporter, DirectoryCleaner fileCleaner, DocumentLoader taskLoader) {
        this.host = host;
        this.resources = resources;
        this.uploadFlagChecker = uploadFlagChecker;
        this.fileToUpload = fileToUpload;
        this.someFlagChecker = someFlagChecker;
        this.crc = crc;
        this.pinCoordinator = pinCoordinator;
        this.uploadManager = uploadManager;
        this.syncer = syncer;
        this.errorReporter = errorReporter;
        this.fileCleaner = fileCleaner;
        this.taskLoader = taskLoader;

        modeActions = new HashMap<>();
        // Each method reference is cast to Runnable so handleAction can run it from the raw map.
        modeActions.put(UploadState.SUCCESS, (Runnable) this::startUpload);
        modeActions.put(UploadState.FAILURE, (Runnable) this::showFailure);
        modeActions.put(UploadState.LOADING, (Runnable) this::showLoading);
        flashMode = FlashMode.MODE_AUTO;
        files = new ArrayList<>();
        captions = new HashMap<>();
        selected = new ArrayList<>();
    }

    private String stripFilePrefix(String path) {
        if (path.contains("file://")) {
            path = path.substring(7);
        }
        return path;
    }

    /**
     * Loaded text becomes the waiting text of the current source, cast to ExternalConsultation. A
     * load error shows the failure banner.
     */
    private void registerTaskListener() {
        taskLoader.setListener(new DocumentLoader.LoadListener() {

            @Override
            public void onError(ErrorInfo typedValue2) {
                view.showFailureBanner();
            }

            @Override
            public void onLoaded(String content) {
                if (source != null)
                    ((ExternalConsultation) source).setWaitingText(content);
            }
        });
    }

    /**
     * Hides the progress shown by stopCamera in both outcomes. A failed check counts as synced, so
     * no progress dialog follows the uploads.
     */
    final void loadSyncState() {
        uploadFlagChecker.checkEnabled(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            public void onResult(Boolean result) {
                host.getView().hideProgress();
                synced = result;
            }

            @Override
            public void onError(ErrorInfo error) {
                host.getView().hideProgress();
                synced = true;
            }
        });
    }

    /**
     * Deletes the recorded temp folder if there is one, and ignores the result.
     */
    private void clearTempFile() {
        if (parentDir != null) {
            fileCleaner.clearDirectory(parentDir, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    onResult(data);
                }

                public void onResult(Boolean result) {
                }

                @Override
                public void onError(ErrorInfo error) {
                }
            });
        }
    }

    /**
     * The view is told first, while the files are still listed. Then the files and their captions
     * are dropped and the selection is emptied.
     */
    private void removeSelected() {
        view.removeFiles(selected);
        for (File file : selected) {
            files.remove(file);
            captions.remove(file);
        }
        selected.clear();
    }

    /**
     * The PIN check uses the account's description, so account must be set. Accepting restarts the
     * current lens and sends the files, while retry only restarts the camera.
     */
    private void startUpload() {
        pinCoordinator.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                view.startCamera(modeIndex);
                sendFiles();
            }

            @Override
            public void onRetry() {
                view.startCamera(modeIndex);
            }

            @Override
            public void hideProgress() {
                host.getView().hideProgress();
            }

            @Override
            public void showProgress() {
                host.getView().showProgress();
            }
        });
        pinCoordinator.requestPinCheck(account.getDescription());
    }

    /**
     * Removes the newest file, which is the one validation just rejected with the list, and shows
     * the given message.
     */
    private void showUploadError(int resId) {
        files.remove(files.size() - 1);
        view.showToast(resources.getString(resId));
    }

    /**
     * Restores the shutter, previews the newest file, refreshes the counters, and then exports
     * that file.
     */
    private void showLastFile() {
        view.setShutterVisible(true, R.drawable.ic_camera);
        view.showPreviewFile(files.get(files.size() - 1));
        refreshView();
        exportLastFile();
    }

    /**
     * Export runs only on lens 0. An IOException is logged and the flow goes on.
     */
    private void exportLastFile() {
        if (modeIndex == 0) {
            try {
                crc.export(files.get(files.size() - 1).getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private FlashMode nextMode(FlashMode mode) {
        return mode.ordinal() == FlashMode.values().length - 1 ? FlashMode.values()[0] :
                FlashMode.values()[(mode.ordinal() + 1)];
    }

    /**
     * A count appears only for two or more files. For example, 3 files shows 3, one file hides the
     * counter, and zero files hides it and also shows the empty message.
     */
    private void updateCountLabel() {
        if (files.size() > 1) {
            view.showCount(files.size());
        } else {
            view.hideCounter();
            if (files.isEmpty()) {
                view.showEmptyMessage();
            }
        }
    }

    final void refreshView() {
        updateCountLabel();
        hasCamera();
    }

    /**
     * setEmptyVisible receives true whenever at least one file exists.
     */
    private void hasCamera() {
        view.setEmptyVisible(!files.isEmpty());
    }

    private void updateModeIcon() {
        if (view.hasModeButton()) {
            view.setModeIcon(flashMode);
        } else {
            view.hideModeButton();
        }
    }

    private int nextModeIndex() {
        return modeIndex == 0 ? 1 : 0;
    }

    private void showLoading() {
        host.getView().showProgress();
    }

    private void showFailure() {
        view.showFailureBanner();
    }

    /**
     * Hides every control before restarting with the chosen lens, and restoreView brings them
     * back.
     */
    private void applyMode(int mode) {
        modeIndex = mode;
        view.hideModeButton();
        view.setSwitchVisible(false);
        view.setShutterVisible(false, 0);
        view.startCamera(mode);
    }

    /**
     * Validates the whole list. A pass shows the newest file, and a rejection removes it with the
     * returned message.
     */
    private void runSelectionPicker() {
        someFlagChecker.validateFiles(files, new AttachmentValidator.ValidationCallback() {
            @Override
            public void onValid() {
                showLastFile();
            }

            @Override
            public void onInvalid(int oldestExportRestrictionErrorRes) {
                showUploadError(oldestExportRestrictionErrorRes);
            }
        });
    }

    /**
     * A null source reports DATA_SET_ERROR and leaves the camera running. Otherwise the camera is
     * unbound first. An active ExternalConsultation then maps the loader status: SUCCESS starts
     * the PIN check, FAILURE shows the banner and LOADING shows progress.
     */
    void handleAction() {
        if (source == null) {
            host.getLoginPresenter().showError(new ErrorInfo(ErrorCode.DATA_SET_ERROR), false);
        } else {
            view.stopCamera();
            if (source instanceof ExternalConsultation && ((ExternalConsultation) source).isActive()) {
                UploadState state = taskLoader.getStatus();
                Runnable action = (Runnable) modeActions.get(state);
                if (action != null) action.run();
            } else {
                startUpload();
            }
        }
    }

    /**
     * The switch control follows hasCamera, and the mode button follows the flash check.
     */
    void restoreView() {
        view.setSwitchVisible(view.hasCamera());
        updateModeIcon();
        view.setShutterVisible(true, R.drawable.ic_camera);
    }

    /**
     * Starts the back lens (1), begins restoring stored files, and registers the loader listener.
     * The caption is shown only when it differs from the tap-to-add placeholder.
     */
    void initView() {
        applyMode(1);
        stopCamera();
        registerTaskListener();
        view.applyColors(maxSize, -1);
        if (autoStart)
            view.showHint();
        if (!caption.equals(resources.getString(R.string.tap_to_add_caption))) {
            view.showCaption(caption);
        }
    }

    /**
     * The file is created and paired with an empty caption before the camera writes to it, so
     * files and captions stay in step. If creation fails, nothing is added and an error is shown.
     */
    public void addTempImage() {
        try {
            File temp = createTempImage(resources.getCacheDir());
            parentDir = temp.getParentFile();
            files.add(temp);
            captions.put(temp, "");
            view.startCapture(temp, flashMode);
        } catch (IOException e) {
            host.getView().showErrorMessage(resources.getString(R.string.error_save_captured_file), true);
        }
    }

    /**
     * When the upload queue holds nothing for this account, the temp folder is cleared.
     */
    public void checkStoredFiles() {
        if (!uploadManager.hasItems(account))
            clearTempFile();
    }

    public void resetViewState() {
        view.stopCamera();
        applyMode(modeIndex);
    }

    /**
     * Shows progress and asks the Encryptor to restore this account's files from cache/cypher into
     * cache/tmpImages. ImportCallback fills the list, and its loadSyncState call hides the
     * progress.
     */
    public void stopCamera() {
        host.getView().showProgress();
        fileToUpload.restoreFiles(account, source, new File(resources.getCacheDir(), "cypher"),
                new File(resources.getCacheDir(), "tmpImages"),
                new ImportCallback(this));
    }

    /**
     * The result of mkdir is ignored. If the folder still does not exist, createTempFile throws
     * IOException; otherwise each call yields a unique tmpImage*.jpg name.
     */
    public File createTempImage(File cacheDir) throws IOException {
        File path = new File(cacheDir, "tmpImages");
        path.mkdir();
        return File.createTempFile("tmpImage", ".jpg", path);
    }

    /**
     * The source must be an ExternalConsultation. Results reach the listener set in
     * registerTaskListener.
     */
    public void openFilter() {
        host.getView().showProgress();
        taskLoader.load((ExternalConsultation) source, filter);
    }

    public void hideLoading() {
        host.getView().hideProgress();
    }

    /**
     * Acts only when files are pending. With no temp folder it closes at once. Otherwise it stores
     * the files and captions under the source key, including the caption only if the view supports
     * captions, and closes after either outcome.
     */
    public void exportFiles() {
        if (uploadPending) {
            if (parentDir == null)
                host.getView().close();
            else {
                host.getView().showProgress();
                new File(resources.getCacheDir(), "cypher").mkdir();
                errorReporter.storeFiles(account, source.getKey(), view.hasCaptionSupport() ? caption : null, files, captions, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        onResult(data);
                    }

                    public void onResult(Void result) {
                        host.getView().hideProgress();
                        host.getView().close();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        host.getView().hideProgress();
                        host.getView().close();
                    }
                });
            }
        }
    }

    public void showInitError() {
        host.getView().showErrorMessage(resources.getString(R.string.login_init_error), true);
    }

    void showSettings2() {
        view.showSettings();
    }

    void removeAndRefresh() {
        removeSelected();
        view.resetView();
        if (!CollectionUtils.isEmptyList(files))
            view.showPreviewFile(files.get(files.size() - 1));
        else view.showEmptyMessage();
        refreshView();
        view.finishPicking();
    }

    void showSaveError() {
        host.getView().showErrorMessage(resources.getString(R.string.error_save_captured_file), true);
    }

    void showError(int code, String msg) {
        host.getView().showErrorMessage(resources.getFormattedString(R.string.error_camera, code, msg), true);
    }

    /**
     * Returns null for a file that has no captions entry.
     */
    @Override
    public String getTitle(int position) {
        return captions.get(files.get(position));
    }

    public boolean containsFile(File outputFile) {
        return files.contains(outputFile);
    }

    @Override
    public void onItemClick(int position) {
        view.previewFile(account, "file://" + files.get(position).getAbsolutePath(), captions.get(files.get(position)),
                maxSize);
    }

    void refreshList() {
        view.showList();
        runSelectionPicker();
    }

    /**
     * Inverted on purpose by the code: true removes the file from selected and false adds it, and
     * isChecked reports the files not in selected.
     */
    @Override
    public void onCheckedChange(boolean selected, int position) {
        if (selected)
            this.selected.remove(files.get(position));
        else this.selected.add(files.get(position));
    }

    /**
     * Assigns the next flash mode and shows its icon in one step.
     */
    void cycleMode() {
        view.setModeIcon(flashMode = nextMode(flashMode));
    }

    @Override
    public boolean isChecked(int position) {
        return !selected.contains(files.get(position));
    }

    public void applyUploadState() {
        view.setUploadState(uploading, sortOrder);
    }

    void toggleMode() {
        applyMode(nextModeIndex());
    }

    /**
     * Reads the source name with no null check, so source must be set. An external-consultation
     * source gets a warning instead of the action.
     */
    void startIfAllowed() {
        if (Department.isExternalConsultation(source.getName())) {
            view.showInfo(resources.getString(R.string.upload_external_consultation_warning));
        } else handleAction();
    }

    /**
     * Queues every file with its captions for upload. Success clears uploadPending and an error
     * sets it. When the upload ends and the sync check was false, loading stays disabled until the
     * dialog finishes, and cancelling shows a plural message for files.size().
     */
    public void sendFiles() {
        uploading = true;
        uploadManager.addFile(this.account, filter, caption, source.getCode(), tag, sortOrder, files, captions, new MediaUploadQueue.UploadCallback() {

            @Override
            public void onUploadEnd() {
                if (!synced) {
                    view.setLoadingEnabled(false);
                    syncer.show(account, filter, maxSize, new UploadProgressDialog.UploadListener() {

                        @Override
                        public void onFinished() {
                            view.setLoadingEnabled(true);
                        }

                        @Override
                        public void onError(ErrorInfo typedValue2) {
                            syncer.dismissLater();
                            host.getLoginPresenter().handleError(typedValue2, false);
                        }

                        @Override
                        public void onSubmit(boolean submitted) {
                            synced = submitted;
                        }

                        @Override
                        public void onCancelled() {
                            syncer.dismissLater();
                            view.showMessage(resources.getQuantityString(R.plurals.upload_complete_message, files.size()));
                        }
                    });
                } else
                    view.setLoadingEnabled(true);

            }

            @Override
            public void onUploadStart() {
                host.getView().showProgress();
            }

            @Override
            public void onSuccess(Object data) {
                handleSuccess((Void) data);
            }

            public void handleSuccess(Void data) {
                uploadPending = false;
            }

            @Override
            public void onError(ErrorInfo error) {
                uploadPending = true;
            }

            @Override
            public void onUploadResume() {
                host.getView().hideProgress();
            }
        });
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setSource(Encounter source) {
        this.source = source;
    }

    public void setAccount(FormField account) {
        this.account = account;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCaptionText(String caption) {
        this.caption = caption;
    }

    public void setFilter(Booking filter) {
        this.filter = filter;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void updateCaption(String absolutePath, String text) {
        absolutePath = stripFilePrefix(absolutePath);
        boolean found = false;
        for (int i = 0; i < files.size() && !found; i++) {
            if (files.get(i).getAbsolutePath().equalsIgnoreCase(absolutePath)) {
                captions.put(files.get(i), text);
                found = true;
                view.refreshItem(i);
            }
        }
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setView(ImageListView view) {
        this.view = view;
    }

    void clearView2() {
        view.clearView();
    }

    void reapplySort() {
        applyUploadState();
    }

    void triggerAction() {
        handleAction();
    }

}
