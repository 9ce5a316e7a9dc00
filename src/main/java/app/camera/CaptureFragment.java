/*
 * Camera capture screen: binds a CameraX preview and image capture to the view lifecycle, takes
 * photos into files the presenter supplies, keeps small thumbnails of them and shows the
 * presenter's prompts, counters and dialogs. The presenter drives it through the ImageListView
 * callbacks. It is configured from the host activity in onCreateView, initView is queued through a
 * ViewExecutor, and startCamera binds the camera once the provider future completes. Photos are
 * saved on a single-thread executor, re-encoded as JPEG, and reported to the presenter on the main
 * thread. The thumbnails map is shared with the grid adapter, and this class recycles its bitmaps
 * when files are removed or the view is destroyed.
 */
package app.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CameraScreenBinding;
import app.events.ResourceProvider;
import app.model3.FormField;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.threading.ViewExecutor;
import app.util2.ActivityParam;
import app.util2.StringUtils;
import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.ImageViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import ui.dialog.DialogHelper;

public class CaptureFragment extends HiltCaptureFragmentBase implements ImageListPresenter.ImageListView {

    @Inject ImageListPresenter presenter;
    @Inject ResourceProvider imageLoader;
    @Inject DialogHelper dialogHelper;

    /**
     * Created as a field initializer because AndroidX requires result launchers to be registered
     * before the fragment is created. The callback receives the result of the image view screen
     * that previewFile starts.
     */
    private final ActivityResultLauncher<android.content.Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(result)
    );

    /**
     * Set by casting the activity in onCreateView, so the activity must implement CameraHost. The
     * presenter's settings and the progress, status and microphone controls all come from it.
     */
    @Nullable private CameraHost host;
    private CameraScreenBinding binding;
    /**
     * Single thread on which ImageCapture delivers CaptureCallback, so saves are handled one at a
     * time. It is shut down in onDestroyView.
     */
    private ExecutorService executor;
    /**
     * Maps each file to its thumbnail in insertion order and is passed by reference to
     * ImageGridAdapter. Entries are written on the main thread, and their bitmaps are recycled on
     * removal and on view destruction.
     */
    private Map<File, Bitmap> thumbnails;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private Camera camera;
    @Nullable private ImageCapture imageCapture;
    /**
     * Target of the capture in flight. CaptureCallback.saveBitmap reads it back, and each
     * startCapture replaces it.
     */
    private File photoFile;
    /**
     * CameraInfo of the bound camera, set only after a successful bind, so hasModeButton depends
     * on bindUseCases having run.
     */
    private CameraInfo cameraControl;
    /**
     * Each dialog is kept in a field so that its own listener, or showSettings, can dismiss it.
     * Showing a new one replaces the reference.
     */
    private Dialog pendingDialog;
    private Dialog permissionDialog;
    private Dialog errorDialog;
    private Dialog confirmDialog;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          Bundle savedInstanceState) {
        host = (CameraHost) requireActivity();
        binding = CameraScreenBinding.inflate(getLayoutInflater());
        executor = Executors.newSingleThreadExecutor();
        thumbnails = new LinkedHashMap<>();

        // Every presenter setter runs here, before initView is queued below.
        presenter.setView(this);
        presenter.setAccount(host.getConfig());
        presenter.setFilter(host.getCameraInfo());
        presenter.setSource(host.getSettings());
        presenter.setMaxSize(host.getOrientation());
        presenter.setAutoStart(host.isPlaybackEnabled());
        presenter.setCaptionText(host.getSavePath());
        presenter.setTag(host.getSubtitle());
        presenter.setSortOrder(host.getScreenTitle());

        // initView does not run inline but goes through a ViewExecutor on the preview view.
        // buildPreview and buildImageCapture later read that view's display rotation.
        new ViewExecutor(binding.cameraPreview)
                .execute(this::onPresenterReady);
        return binding.getRoot();
    }

    private void onPresenterReady() {
        presenter.initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter checks stored files before the executor stops. shutdown still runs an
        // already queued save but accepts no new ones.
        presenter.checkStoredFiles();
        executor.shutdown();

        // Recycle thumbnails
        if (thumbnails != null) {
            for (Bitmap b : thumbnails.values()) {
                if (b != null) b.recycle();
            }
        }
    }

    @Override
    public void clearView() {
        // Rebuilds the screen: span count from the screen width, a fresh adapter over the shared
        // thumbnails map, and the submit and caption listeners.
        host.resetViews();
        host.showProgress();
        updateGridSpan();
        binding.list.setAdapter(new ImageGridAdapter(imageLoader, thumbnails, presenter));
        binding.headerPanel.setVisibility(View.VISIBLE);
        binding.submitButton.setOnClickListener(this::onCaptureClicked);
        binding.input.addTextChangedListener(new SimpleTextWatcher());
    }

    @Override
    public void resetView() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.input);
    }

    @Override
    public void hideModeButton() {
        binding.switchButton.setVisibility(View.GONE);
    }

    @Override
    public boolean hasModeButton() {
        // Flash availability comes from the bound camera's CameraInfo.
        return cameraControl.hasFlashUnit();
    }

    @Override
    public void setModeIcon(FlashMode mode) {
        binding.switchButton.setVisibility(View.VISIBLE);
        binding.switchButton.setImageResource(mode.getIconRes());
        binding.switchButton.setOnClickListener(this::onSwitchClicked);
    }

    @Override
    public void startCamera(int cameraFacing) {
        host.hideProgress();
        // getInstance returns a future. The listener runs on the main executor because CameraX
        // requires bindToLifecycle to be called on the main thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity());
        cameraProviderFuture.addListener(
              () -> startCamera2(cameraFacing),
              ContextCompat.getMainExecutor(requireActivity())
        );
    }

    private void startCamera2(int cameraFacing) {
        bindUseCases(cameraFacing);
        FocusTouchListener handler = new FocusTouchListener(
                camera,
                binding.cameraPreview,
                binding.focusView
        );
        // The focus listener is built in any case but attached only when a camera is bound.
        if (camera != null) binding.cameraPreview.setOnTouchListener(handler);
    }

    private void bindUseCases(int cameraFacing) {
        CameraSelector cameraSelector = buildCameraSelector(cameraFacing);

        Preview preview = buildPreview();

        // Kept in a field because startCapture uses it after binding.
        imageCapture = buildImageCapture();

        try {
            ProcessCameraProvider provider = cameraProviderFuture.get();
            // Unbinding first releases the use cases of any earlier bind, so rebinding with
            // another lens facing replaces them rather than adding to them.
            provider.unbindAll();

            // Binding to the view lifecycle owner ties the camera to the fragment's view, so the
            // camera stops when that view is destroyed.
            camera = provider.bindToLifecycle(
                    getViewLifecycleOwner(),
                    cameraSelector,
                    preview,
                    imageCapture
            );

            // The surface provider is attached and restoreView runs only after a successful bind.
            // Any caught failure goes to showInitError instead, including the
            // IllegalArgumentException thrown when no camera matches the selector.
            preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            cameraControl = camera.getCameraInfo();
            presenter.restoreView();

        } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
            e.printStackTrace();
            presenter.showInitError();
        }
    }

    private CameraSelector buildCameraSelector(int cameraFacing) {
        // cameraFacing is passed straight through from the presenter as a CameraSelector
        // lens-facing value.
        return new CameraSelector.Builder().requireLensFacing(cameraFacing).build();
    }

    private ImageCapture buildImageCapture() {
        ImageCapture.Builder b = new ImageCapture.Builder();
        b.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        // Rotation 90 or 270 requests a landscape 3840 by 2160 target, and any other rotation
        // requests a portrait 2160 by 3840 target. The second ResolutionStrategy argument is the
        // fallback rule used when that size is unsupported.
        if (binding.cameraPreview.getDisplay().getRotation() == Surface.ROTATION_90 ||
                binding.cameraPreview.getDisplay().getRotation() == Surface.ROTATION_270) {
            b.setResolutionSelector(
                    new ResolutionSelector.Builder()
                            .setResolutionStrategy(new ResolutionStrategy(new Size(3840, 2160), 4))
                            .build()
            );
        } else {
            b.setResolutionSelector(
                    new ResolutionSelector.Builder()
                            .setResolutionStrategy(new ResolutionStrategy(new Size(2160, 3840), 4))
                            .build()
            );
        }
        // getDisplay returns null for a detached view, so these builders need the preview attached
        // to a window.
        b.setTargetRotation(binding.cameraPreview.getDisplay().getRotation());
        return b.build();
    }

    private Preview buildPreview() {

        // The aspect ratio comes from the screen size. The AUTO fallback lets CameraX pick another
        // ratio when that one is unsupported.
        ResolutionSelector selector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(new AspectRatioStrategy(
                        getAspectRatio(imageLoader.getScreenSize().x,
                                imageLoader.getScreenSize().y), AspectRatioStrategy.FALLBACK_RULE_AUTO))
                .build();

        return new Preview.Builder()
                .setResolutionSelector(selector)
                .setTargetRotation(binding.cameraPreview.getDisplay().getRotation())
                .build();
    }

    /**
     * Returns 0 for 4:3 and 1 for 16:9, the values of CameraX's AspectRatio constants. A 1080 by
     * 2400 screen gives a ratio of 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so the result
     * is 1. Dividing max by min makes orientation irrelevant, and a tie goes to 4:3.
     */
    private int getAspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        // Picks whichever of 4:3 and 16:9 lies closer to the screen ratio
        if (Math.abs(previewRatio - 1.3333333333333333) <= Math.abs(previewRatio - 1.7777777777777777)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void stopCamera() {
        try {
            // Waits on the provider only if startCamera has created the future. Unbinding releases
            // both preview and capture.
            if (cameraProviderFuture != null) cameraProviderFuture.get().unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishPicking() {
        host.hideProgress();
        // Removing the adapter detaches the list from the thumbnails map, but the map keeps its
        // entries.
        binding.list.setAdapter(null);
        binding.headerPanel.setVisibility(View.GONE);
    }

    public boolean hasThumbnails() {
        return !thumbnails.isEmpty();
    }

    @Override
    public void setUploadState(boolean uploading, String text) {
        host.setStatus(uploading, text);
    }

    @Override
    public void setLoadingEnabled(boolean enable) {
        host.setMicEnabled(enable);
    }

    @Override
    public void showEmptyMessage() {
        binding.footerPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void refreshItem(int index) {
        ImageGridAdapter adapter = (ImageGridAdapter) binding.list.getAdapter();
        // Does nothing when the list has no adapter, as after finishPicking.
        if (adapter != null) adapter.notifyItemChanged(index);
    }

    @Override
    public void showToast(String message) {
        // Cancelling calls showSettings2 on the presenter. showSettings later dismisses this
        // dialog and clears the reference.
        pendingDialog = dialogHelper.showWithDefaultTitle(message, this::onDialogCancelled);
        pendingDialog.show();
    }

    public boolean isCached(File file) {
        return presenter.containsFile(file);
    }

    @Override
    public void hideCounter() {
        binding.footnote.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCount(int count) {
        binding.footnote.setVisibility(View.VISIBLE);
        binding.footnote.setText(String.valueOf(count));
    }

    @Override
    public void showCaption(String caption) {
        binding.input.setText(caption);
    }

    @Override
    public void showHint() {
        binding.input.setEnabled(false);
    }

    @Override
    public boolean hasCamera() {
        try {
            // Blocks until the provider future completes, and any failure counts as no camera.
            return cameraProviderFuture.get().hasCamera(CameraSelector.c);
        } catch (CameraInfoUnavailableException | ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean hasCaptionSupport() {
        // True when the caption field holds any text.
        return !StringUtils.isEmpty(binding.input.getText().toString());
    }

    @Override
    public void showFailureBanner() {
        // Not cancelable, so it closes only through its buttons: negative hides loading, positive
        // calls openFilter.
        permissionDialog = dialogHelper.showWithCallbacks(
                imageLoader.getString(R.string.confirm_dialog_2),
                imageLoader.getString(R.string.second_action_2),
                imageLoader.getString(R.string.secondary_button),
                new DialogHelper.PositiveNegativeListener() {
                    @Override
                    public void onNegative() {
                        permissionDialog.dismiss();
                        presenter.hideLoading();
                    }

                    @Override
                    public void onPositive() {
                        permissionDialog.dismiss();
                        presenter.openFilter();
                    }
                }
        );
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    @Override
    public void setEmptyVisible(boolean show) {
        setVisible(binding.cancelButton, show);
        if (show) {
            // The listener is set only when the button is shown, and each show replaces it.
            binding.cancelButton.setOnClickListener(this::onAcceptClicked);
        }
    }

    @Override
    public void setSwitchVisible(boolean show) {
        setVisible(binding.flashButton, show);
        if (show) {
            binding.flashButton.setOnClickListener(this::onGalleryClicked);
        }
    }

    @Override
    public void setShutterVisible(boolean show, int iconResId) {
        setVisible(binding.captureButton, show);
        if (show) {
            binding.captureButton.setImageResource(iconResId);
            binding.captureButton.setOnClickListener(this::onFlashClicked);
        }
    }

    private void setVisible(View view, boolean visible) {
        // INVISIBLE rather than GONE, so hidden buttons keep their place in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void applyColors(int color, int secondaryColor) {
        ColorUtils.tintDrawable(binding.cancelButton.getBackground(), color);
        ColorUtils.tintView(binding.submitButton, color);
        binding.footnote.setTextColor(color);
    }

    @Override
    public void showInfo(String message) {
        // Only the positive button triggers the presenter action, which runs before the dismiss.
        confirmDialog = dialogHelper.showWithCallbacks(
                message,
                imageLoader.getString(R.string.tertiary_button),
                imageLoader.getString(R.string.capture_fragment),
                new DialogHelper.PositiveNegativeListener() {
                    @Override
                    public void onNegative() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onPositive() {
                        presenter.triggerAction();
                        confirmDialog.dismiss();
                    }
                }
        );
        confirmDialog.show();
    }

    @Override
    public void showMessage(String message) {
        errorDialog = dialogHelper.showWithDefaultTitle(message, this::onErrorDismissed);
        // The dialog is always built but shown only while the fragment is attached and its
        // activity is neither finishing nor destroyed, because Android throws when a window is
        // shown for a dead activity.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()
                && !getActivity().isDestroyed()) {
            errorDialog.show();
        }
    }

    private void onErrorDismissed() {
        errorDialog.dismiss();
        presenter.reapplySort();
    }

    @Override
    public void showList() {
        binding.divider.setVisibility(View.VISIBLE);
        // The divider appears and is hidden again 50 ms later by hideProgress, through the view's
        // message queue.
        binding.divider.postDelayed(this::hideProgress, 50L);
    }

    @Override
    public void removeFiles(List<File> uris) {
        // Each file's bitmap is recycled before its entry is removed. Files not in the map pass
        // through without effect.
        for (File uri : uris) {
            if (thumbnails.containsKey(uri)) {
                Bitmap b = thumbnails.get(uri);
                if (b != null) {
                    b.recycle();
                }
            }
            thumbnails.remove(uri);
        }
    }

    @Override
    public void startCapture(File file, FlashMode mode) {
        // The button stays disabled until CaptureCallback re-enables it on the main thread, so a
        // second capture cannot start while one is in flight.
        binding.captureButton.setEnabled(false);
        // Must be set before takePicture, because the callback rewrites this file.
        photoFile = file;
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.setFlashMode(mode.getValue());
        // The callback runs on executor, not on the main thread.
        imageCapture.takePicture(options, executor, new CaptureCallback());
    }

    @Override
    public void previewFile(FormField field, String uri, String path, int index) {
        ImageViewActivity.start(
                requireActivity(),
                uri,
                path,
                index,
                field,
                activityLauncher
        );
    }

    @Override
    public void showPreviewFile(File file) {
        loadThumbnailAsync(file);
    }

    public void exportFiles() {
        presenter.exportFiles();
    }

    public void applyUploadState() {
        presenter.applyUploadState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter resets its view state after each configuration change delivered to this
        // fragment.
        presenter.resetViewState();
    }

    private void onPhotoSaved() {
        // Called on the capture executor, so the presenter refresh is posted to the main thread.
        runOnMainThread(this::handlePhotoSaved);
    }

    private void handlePhotoSaved() {
        presenter.refreshList();
    }

    private void onPhotoError() {
        runOnMainThread(this::onCaptureFailed);
    }

    private void runOnMainThread(Runnable runnable) {
        // Every UI update this class makes from a background thread goes through here, each time
        // with a new MainThreadExecutor.
        new MainThreadExecutor().execute(runnable);
    }

    private void hideProgress() {
        binding.divider.setVisibility(View.GONE);
    }

    private void onCaptureFailed() {
        presenter.showSaveError();
    }

    private void updateGridSpan() {
        GridLayoutManager layoutManager = (GridLayoutManager) binding.list.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(calculateSpanCount());
        }
    }

    private int calculateSpanCount() {
        // Number of columns of roughly 106 dp across the screen width, rounded down by integer
        // division. For example, a 1080 px screen where 106 dp converts to 278 px gives 1080 / 278
        // = 3 columns.
        return imageLoader.getScreenSize().x / imageLoader.dpToPx(106.0F);
    }

    private void onGalleryClicked(View view) {
        presenter.toggleMode();
    }

    private void onFlashClicked(View view) {
        presenter.addTempImage();
    }

    private void onAcceptClicked(View view) {
        presenter.startIfAllowed();
    }

    private void handleActivityResult(ActivityResult result) {
        // Only an OK result carrying data and an image path is used; anything else leaves the
        // caption and thumbnails unchanged.
        if (result.getResultCode() != Activity.RESULT_OK
                || result.getData() == null) {
            return;
        }
        String uriString = result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name());
        if (uriString == null) {
            return;
        }
        String caption = result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        // The caption is stored before decoding, so it stays updated even when the thumbnail
        // decode below fails.
        presenter.updateCaption(uriString, caption);
        try {
            cacheThumbnail(new File(uriString.replace("file://", "")));
            RecyclerView.Adapter<?> adapter = binding.list.getAdapter();
            // The whole grid is refreshed because the map entry was replaced and its position is
            // not known here.
            if (adapter != null) adapter.notifyDataSetChanged();
        } catch (IOException ignored) {
            // Ignoring exception
        }
    }

    private void onPreviewClicked(View view) {
        presenter.clearView2();
    }

    private void onCaptureClicked(View view) {
        presenter.removeAndRefresh();
    }

    private void onSwitchClicked(View view) {
        presenter.cycleMode();
    }

    private void onDialogCancelled() {
        presenter.showSettings2();
    }

    @Override
    public void showSettings() {
        // Dismisses the toast dialog only while it is showing and forgets it, so a second call
        // does nothing.
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }
    }

    /**
     * Decoding happens off the main thread, and caching and display are posted back to the main
     * thread together.
     */
    private void loadThumbnailAsync(File file) {
        new NewThreadExecutor()
                .execute(() -> cacheAndShow(file));
    }

    /**
     * Runs on the new thread. The decode happens here, while the map write and the display are
     * posted together, so the map changes only on the main thread. A failed decode is reported as
     * a save error through onPhotoError.
     */
    private void cacheAndShow(File file) {
        try {
            Bitmap bitmap = decodeThumbnail(file);
            runOnMainThread(() -> {
                thumbnails.put(file, bitmap);
                showThumbnail(file);
            });
        } catch (IOException e) {
            onPhotoError();
        }
    }

    private void cacheThumbnail(File file) throws IOException {
        // A second decode of the same file replaces the map entry.
        thumbnails.put(file, decodeThumbnail(file));
    }

    private Bitmap decodeThumbnail(File file) throws IOException {
        // Thumbnails are decoded at 60 by 60 in whatever units loadBitmap uses.
        Integer size = 60;
        return imageLoader.loadBitmap(file.getAbsolutePath(), size, size);
    }

    private void showThumbnail(File file) {
        // Shows the newest thumbnail in the footer, and tapping the footer calls clearView2 on the
        // presenter.
        binding.avatar.setImageBitmap(thumbnails.get(file));
        binding.footerPanel.setVisibility(View.VISIBLE);
        binding.footerPanel.setOnClickListener(this::onPreviewClicked);
    }

    private class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing to do
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed range s. An empty field sends the
            // tap-to-add-caption string to the presenter in place of an empty caption.
            String caption = binding.input.getText().toString();
            if (StringUtils.isEmpty(caption)) {
                caption = imageLoader.getString(R.string.tap_to_add_caption);
            }
            presenter.setCaption(caption);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing to do
        }
    }

    /**
     * Its methods run on the capture executor.
     */
    private class CaptureCallback implements ImageCapture.OnImageSavedCallback {

        @Override
        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
            // If the fragment is being removed, the save is skipped and the capture button stays
            // disabled.
            if (isRemoving()) {
                return;
            }
            // The file is rewritten before the presenter is told to refresh, so the list sees the
            // re-encoded image.
            saveBitmap();
            onPhotoSaved();
            runOnMainThread(this::restoreCaptureButton);
        }

        @Override
        public void onError(@NonNull ImageCaptureException exception) {
            if (isRemoving()) {
                return;
            }
            // The error report and the button re-enable are posted as two tasks, in that order.
            runOnMainThread(() -> reportError(exception));
            runOnMainThread(this::enableCaptureButton);
        }

        private void saveBitmap() {
            try {
                // Decodes the saved file and writes it back over the same path as a quality-100
                // JPEG. An IOException is only logged, and onImageSaved still reports success
                // afterwards.
                Bitmap bitmap = imageLoader.decodeBitmap(photoFile.getAbsolutePath());
                try (FileOutputStream out = new FileOutputStream(photoFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void reportError(ImageCaptureException exception) {
            // Passes the CameraX error code and message on to the presenter.
            presenter.showError(exception.getImageCaptureError(), exception.getMessage());
        }

        private void enableCaptureButton() {
            binding.captureButton.setEnabled(true);
        }

        private void restoreCaptureButton() {
            binding.captureButton.setEnabled(true);
        }
    }

}
