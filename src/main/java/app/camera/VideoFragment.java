/*
 * A CameraX video screen driven by RecordingPresenter through the RecordingView callbacks. In
 * onCreateView the host activity hands its configuration to the presenter. setCameraFacing then
 * gets the camera provider and binds a preview and a VideoCapture. showRecordedFile records into
 * the given file, and the Finalize event is reported back to the presenter. Thumbnails of files
 * are decoded on a new thread and stored in one File to Bitmap map that the grid adapter also
 * reads; deleteFiles and onDestroyView recycle those bitmaps. Button clicks and dialog choices are
 * forwarded to presenter methods.
 */
package app.camera;

import app.ui2.DialogFactory;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.ListenableFuture;

import app.binding.CameraScreenBinding;

import app.events.ResourceProvider;

import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import ui.dialog.DialogHelper;

import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.threading.ViewExecutor;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.core.content.ContextCompat;

import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;

public class VideoFragment extends HiltVideoFragmentBase implements RecordingPresenter.RecordingView {

    private CameraScreenBinding binding;
    /**
     * presenter, prompts, dialogs and screen are package-private so VideoFragmentInjector can
     * assign them; presenter must be set before onCreateView runs.
     */
    RecordingPresenter presenter;
    DialogFactory prompts;
    DialogHelper dialogs;
    /**
     * Replaced by a new VideoCapture on every bindCamera; showRecordedFile records through its
     * Recorder, so a bind must have happened first.
     */
    private VideoCapture videoCapture;
    /**
     * Handle of the last started recording; it is kept after finishing and is used by
     * resetRecordingUi.
     */
    private Recording recording;
    /**
     * Assigned by setCameraFacing; showProgress allows null, while bindCamera and isFlashEnabled
     * read it directly.
     */
    private ListenableFuture cameraProviderFuture;
    private Camera camera;
    /**
     * Insertion-ordered File to Bitmap cache created in onCreateView and shared with the grid
     * adapter; an entry may hold a null bitmap.
     */
    private Map thumbnails;
    /**
     * Shared by showFileBusyMessage and showError; their callbacks dismiss through this field,
     * which is assigned before show.
     */
    private Dialog confirmDialog;
    private Dialog statusDialog;
    private class QueryTextWatcher implements TextWatcher {
        QueryTextWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole input text on each change; an empty text sends the caption
            // placeholder string to the presenter instead.
            String str = binding.input.getText().toString();
            presenter.setName(StringUtils.isEmpty(str) ? screen.getString(R.string.tap_to_add_caption) : str);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    ResourceProvider screen;
    private CameraHost host;

    private void updateState() {
        presenter.showLastFile();
    }

    private void onViewReadyBackground() {
        presenter.onStart();
    }

    private void onLoadFailed() {
        presenter.showStorageError();
    }

    private void onBackClicked(View view) {
        presenter.refreshFiles();
    }

    /**
     * Tag "Start" marks the idle state, and any other tag, null included, stops recording. The tag
     * moves to "End" only when startRecording returns true, so a refused start leaves the button
     * idle.
     */
    private void onRecordToggleClicked(View view) {
        if (!"Start".equals(binding.captureButton.getTag())) {
            presenter.onRecordingStopped();
            binding.captureButton.setTag("Start");
        } else if (presenter.startRecording()) {
            binding.captureButton.setTag("End");
        }
    }

    private void onThumbnailClicked(View view) {
        presenter.refreshView();
    }

    private void showThumbnail(File file) {
        // The cached bitmap may be null; the footer click then goes to the presenter's
        // refreshView.
        binding.avatar.setImageBitmap((Bitmap) thumbnails.get(file));
        binding.footerPanel.setVisibility(View.VISIBLE);
        binding.footerPanel.setOnClickListener(v -> onThumbnailClicked(v));
    }

    private void onMuteClicked(View view) {
        presenter.toggleFacing();
    }

    /**
     * Wired to the cancel button by setDeleteEnabled.
     */
    private void onSwitchCameraClicked(View view) {
        presenter.reloadData();
    }

    /**
     * Retry callback of the status dialog created in showMessage.
     */
    private void onRetryClicked() {
        statusDialog.dismiss();
        presenter.clearState();
    }

    private void onCameraReady(int lensFacing) {
        bindCamera(lensFacing);
        // Built after bindCamera because the listener captures the current camera. Each rebind
        // that leaves a bound camera installs a fresh one.
        FocusTouchListener focusTouchListener = new FocusTouchListener(camera, binding.cameraPreview, binding.focusView);
        if (camera != null) binding.cameraPreview.setOnTouchListener(focusTouchListener);
    }

    private void refreshStateAsync() {
        runInBackground(() -> updateState());
    }

    private void loadFailedAsync() {
        runInBackground(() -> onLoadFailed());
    }

    /**
     * Only Finalize events are handled; while the fragment is being removed they are dropped, so
     * no presenter or view work runs.
     */
    private void onVideoEvent(VideoRecordEvent event) {
        if (event instanceof VideoRecordEvent.Finalize) {
            if (isRemoving()) {
                return;
            }

            // Posted before the error check, so the last file is shown for failed recordings too.
            refreshStateAsync();
            VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) event;
            // Error 0 shows nothing; code 2 goes to showSavedMessage and every other code to
            // showWarning.
            if (finalizeEvent.getError() != 0) {
                if (finalizeEvent.getError() == 2) {
                    presenter.showSavedMessage();
                } else {
                    presenter.showWarning();
                }
            }
        }
    }

    /**
     * Each call hands the task to a fresh MainThreadExecutor; the state refresh, load-failure and
     * thumbnail paths all go through here.
     */
    private void runInBackground(Runnable task) {
        new MainThreadExecutor().execute(task);
    }

    /**
     * Recomputes the column count from the screen width; skipped until the list has a layout
     * manager, which must be a GridLayoutManager.
     */
    private void updateGridSpan() {
        RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
        if (layoutManager != null) {
            ((GridLayoutManager) layoutManager).setSpanCount(getSpanCount());
        }
    }

    /**
     * Runs on the thread from loadThumbnailAsync. API 29 and up request a 60 dp square through the
     * File overload; older levels use the path overload with MINI_KIND. The cache write and
     * showThumbnail are posted together, and any exception is logged and reported as a storage
     * error.
     */
    private void createThumbnail(final File file) {
        try {
            Bitmap bitmap;
            if (Build.VERSION.SDK_INT >= 29) {
                bitmap = ThumbnailUtils.createVideoThumbnail(file, new Size(screen.dpToPx(60.0F), screen.dpToPx(60.0F)), null);
            } else {
                bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            }
            runInBackground(() -> {
                thumbnails.put(file, bitmap);
                showThumbnail(file);
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadFailedAsync();
        }
    }

    /**
     * Divides the long side by the short side, so orientation does not matter, and returns the
     * nearer of 4:3 and 16:9, with ties going to 4:3. Example: 1080 by 2400 gives 2.22, which is
     * 0.89 from 4:3 and 0.44 from 16:9, so 1; 480 by 640 gives 1.333, so 0.
     */
    private int getAspectRatio(int width, int height) {
        final double ratio = (double) Math.max(width, height) / (double) Math.min(width, height);

        if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
            return 0; // 4:3
        }

        return 1; // 16:9
    }

    /**
     * Each call builds a new selector, preview and VideoCapture. Reached from the provider
     * listener, the future is already complete, so get returns at once. If bindToLifecycle finds
     * no matching camera (IllegalArgumentException) or the future fails, the camera field keeps
     * its previous value and the presenter shows a text error.
     */
    private void bindCamera(int facing) {
        CameraSelector cameraSelector = buildCameraSelector(facing);
        Preview preview = buildPreview();
        // Ordered quality preference, falling back from the first one
        videoCapture = VideoCapture.withOutput(new Recorder.Builder().setQualitySelector(
                QualitySelector.fromOrderedList(Arrays.asList(Quality.b, Quality.a), FallbackStrategy.b(Quality.b))).build());
        try {
            ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
            // unbindAll comes first, so the lifecycle owner is left with only this preview and
            // capture.
            provider.unbindAll();
            camera = provider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, videoCapture);
            preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            // The record button is refreshed only after a successful bind.
            presenter.updateRecordButton();
        } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
            e.printStackTrace();
            presenter.showTextError();
        }
    }

    private CameraSelector buildCameraSelector(int lensFacing) {
        return new CameraSelector.Builder().requireLensFacing(lensFacing).build();
    }

    private Preview buildPreview() {
        // The preferred ratio comes from the screen size; FALLBACK_RULE_AUTO lets CameraX choose
        // another ratio when that one is unavailable.
        ResolutionSelector resolution = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(new AspectRatioStrategy(getAspectRatio(screen.getScreenSize().x, screen.getScreenSize().y), AspectRatioStrategy.FALLBACK_RULE_AUTO))
                .build();
        // Target rotation follows the display that the preview view is attached to.
        Preview.Builder builder = new Preview.Builder()
                .setResolutionSelector(resolution)
                .setTargetRotation(binding.cameraPreview.getDisplay().getRotation());
        return builder.build();
    }

    private int getSpanCount() {
        // Integer division into columns of about 106 dp: if 106 dp is 278 px, a 1080 px wide
        // screen gives 3.
        return screen.getScreenSize().x / screen.dpToPx(106.0F);
    }

    private void setVisible(View view, boolean visible) {
        // INVISIBLE rather than GONE, so hidden buttons keep their layout space.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadThumbnailAsync(final File file) {
        // Each call hands the decode to a new NewThreadExecutor.
        new NewThreadExecutor().execute(() -> createThumbnail(file));
    }

    @Override
    public void showFileBusyMessage() {
        // Confirming clears the cache entries, sets the record tag to "End" so the next tap stops
        // recording, then restarts the presenter.
        confirmDialog = prompts.createRemovalDialog(new DialogFactory.DialogCallback() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                thumbnails.clear();
                binding.captureButton.setTag("End");
                presenter.restart();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void deleteFiles(final List files) {
        // Each cached bitmap is recycled before its entry is removed. A null cached bitmap is
        // skipped for recycling, but its entry is still removed.
        for (Object obj : files) {
            // Each element is cast to File, so the list may hold only File objects.
            File file = (File) obj;
            if (thumbnails.containsKey(file)) {
                Bitmap bitmap = (Bitmap) thumbnails.get(file);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            thumbnails.remove(file);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change is forwarded as presenter.onResume.
        presenter.onResume();
    }

    @Override
    public void clearPreview() {
        // Prepares the list state: resets texts, shows host progress, sizes the grid, binds an
        // adapter over the shared cache, and wires the submit button and caption watcher to the
        // presenter.
        host.resetViews();
        binding.hint.setText(R.string.video_fragment_hint);
        binding.errorText.setText(R.string.error_text);
        host.showProgress();
        updateGridSpan();
        binding.list.setAdapter(new ImageGridAdapter(screen, thumbnails, presenter));
        binding.headerPanel.setVisibility(View.VISIBLE);
        binding.submitButton.setOnClickListener(v -> onBackClicked(v));
        binding.input.addTextChangedListener(new QueryTextWatcher());
    }

    @Override
    public void setCameraFacing(int lensFacing) {
        // Each call fetches the provider future again; once it completes, onCameraReady binds the
        // given lens facing on the main executor.
        host.hideProgress();
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity());

        cameraProviderFuture.addListener(() -> onCameraReady(lensFacing), ContextCompat.getMainExecutor(requireActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity must implement CameraHost, or this cast throws.
        host = (CameraHost) requireActivity();
        binding = CameraScreenBinding.inflate(getLayoutInflater());
        // The view is attached first, then the presenter receives the host's configuration objects
        // and orientation.
        presenter.setView(this);
        presenter.setEncoderSettings(host.getConfig());
        presenter.setCameraSettings(host.getCameraInfo());
        presenter.setDataSource(host.getSettings());
        presenter.setMode(host.getOrientation());
        // The cache is created here, so the thumbnail methods and hasThumbnails need the view to
        // exist.
        thumbnails = new LinkedHashMap();
        new ViewExecutor(binding.cameraPreview).execute(() -> onViewReadyBackground());
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
        // Unbinds every use case when a future exists; get waits if the future is still pending,
        // and failures are only logged.
        try {
            if(cameraProviderFuture != null) {
                ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
                provider.unbindAll();
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIdle() {
        binding.footerPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        statusDialog = dialogs.showWithDefaultTitle(message, () -> onRetryClicked());
        statusDialog.show();
    }

    @Override
    public void showError() {
            // Not cancelable, so a choice is required: positive dismisses and calls hideLoading,
            // negative dismisses and calls loadSelected.
            confirmDialog = dialogs.showWithCallbacks(screen.getString(R.string.confirm_dialog_2), screen.getString(R.string.second_action_2), screen.getString(R.string.secondary_button), new DialogHelper.PositiveNegativeListener(){
                @Override
                public void onPositive() {
                    confirmDialog.dismiss();
                    presenter.hideLoading();
                }

                @Override
                public void onNegative() {
                    confirmDialog.dismiss();
                    presenter.loadSelected();
                }
            });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Only forwards the flag to the host's microphone setting.
        host.setMicEnabled(enabled);
    }

    @Override
    public void setRecordIcon(boolean visible, int hex) {
        setVisible(binding.captureButton, visible);
        if (visible) {
            binding.captureButton.setImageResource(hex);
            // The tag is set only when absent, so later icon updates keep the current recording
            // state.
            if (binding.captureButton.getTag() == null) {
                binding.captureButton.setTag("Start");
            }
            binding.captureButton.setOnClickListener(v -> onRecordToggleClicked(v));
        }
    }

    @Override
    public void showRecordedFile(File file) {
        // The size limit is 176 MiB, that is 184,549,376 bytes.
        FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).setFileSizeLimit(176L * 1024L * 1024L).build();
        // Events arrive on the main executor and go to onVideoEvent; the returned handle is stored
        // for resetRecordingUi.
        recording = ((Recorder) videoCapture.getOutput()).prepareRecording(requireActivity(), outputOptions).i().start(ContextCompat.getMainExecutor(requireActivity()),
                event -> onVideoEvent(event));
        host.showProgress();
    }

    @Override
    public void updateVisibility() {
        // Undoes clearPreview: detaches the adapter, removes the header from layout and hides host
        // progress.
        binding.list.setAdapter(null);
        binding.headerPanel.setVisibility(View.GONE);
        host.hideProgress();
    }

    @Override
    public void openFile(String fileName, int resId) {
        presenter.exportFile(fileName, resId);
    }

    @Override
    public boolean isFlashEnabled() {
        try {
            // Reports whether the provider has a camera for CameraSelector.c; any query failure
            // yields false.
            return ((ProcessCameraProvider) cameraProviderFuture.get()).hasCamera(CameraSelector.c);
        } catch (CameraInfoUnavailableException | ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setFlashEnabled(boolean enabled) {
        setVisible(binding.flashButton, enabled);
        // The flash button's click goes to onMuteClicked, which calls the presenter's
        // toggleFacing.
        if (enabled)binding.flashButton.setOnClickListener(v -> onMuteClicked(v));
    }

    @Override
    public void showElapsedTime(String text) {
        binding.caption.setVisibility(View.VISIBLE);
        binding.caption.setText(text);
    }

    public boolean hasThumbnails() {
        // True once any entry exists, even one holding a null bitmap.
        return !thumbnails.isEmpty();
    }

    @Override
    public void refreshList() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.input);
    }

    @Override
    public void applyColors(int primaryColor, int tintColor) {
        // primaryColor tints the cancel button background and the submit button text.
        ColorUtils.tintDrawable(binding.cancelButton.getBackground(), primaryColor);
        ColorUtils.setButtonTextColor(binding.submitButton, primaryColor);
    }

    @Override
    public void showFilePreview(final File file) {
        loadThumbnailAsync(file);
    }

    @Override
    public void resetRecordingUi() {
        if (recording != null) {
            // The field is not cleared afterwards, so a later call reaches the same handle.
            recording.e();
        }
        host.hideProgress();
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        setVisible(binding.cancelButton, enabled);
        if (enabled) binding.cancelButton.setOnClickListener(v -> onSwitchCameraClicked(v));
    }

    @Override
    public void hideTimer() {
        binding.caption.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is paused after the view is destroyed, then every non-null cached bitmap
        // is recycled; the map itself keeps its entries.
        presenter.onPause();
        if (thumbnails != null) {
            Iterator it = thumbnails.values().iterator();
            while (true) {
                if (it.hasNext()) {
                    Bitmap bitmap = (Bitmap) it.next();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                } else {
                    return;
                }
            }
        }
    }
}
