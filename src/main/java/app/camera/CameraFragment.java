/*
 * Runs a CameraX capture screen for CameraPresenter. It binds a preview and a still-capture use
 * case to the view lifecycle, routes the on-screen buttons back to presenter calls, and writes
 * each shot to the file the presenter supplies. Control starts in onCreateView, which attaches the
 * presenter and queues applyPreviewMode through a ViewExecutor on the preview view. The presenter
 * then calls startCamera, whose provider-future listener binds the use cases and calls
 * presenter.bindView to show the controls. A capture runs takePicture on the single-thread
 * executor, re-encodes the saved file as a JPEG in the callback, and then closes the host through
 * the presenter.
 */
package app.camera;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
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

import app.binding.CameraScreenBinding;

import app.events.ResourceProvider;

import app.threading.MainThreadExecutor;
import app.threading.ViewExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CameraFragment extends HiltCameraFragmentBase implements CameraPresenter.CameraView {
    /**
     * Set by bindCamera and null until the first successful bind, which bindUseCases checks before
     * it installs the focus listener.
     */
    private Camera camera;
    /**
     * Created in startCamera. bindCamera reads it from that future's own listener, while
     * stopCamera and hasCamera block on it.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private CameraHost host;
    private CameraScreenBinding binding;
    CameraPresenter presenter;
    /**
     * Rebuilt on every bind, so startCapture always uses the instance bound most recently.
     */
    private ImageCapture imageCapture;
    /**
     * Single thread that receives the takePicture callbacks. It is created in onCreateView and
     * shut down in onDestroyView.
     */
    private ExecutorService executor;
    /**
     * Remembers the target of the current capture so the callback can re-encode that same file in
     * place.
     */
    private File capturedFile;
    /**
     * Queried by hasModeButton for a flash unit and only set after a successful bind.
     */
    private CameraInfo cameraInfo;
    ResourceProvider resources;

    /**
     * Picks whichever of 4:3 and 16:9 is closer to the long-to-short ratio, and a tie goes to 4:3.
     * For 1080x2340 the ratio is about 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 16:9
     * wins. For 1536x2048 the ratio is exactly 4:3. One zero side gives an infinite ratio, and
     * both distances are then infinite, so 4:3 is chosen.
     */
    private int pickAspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - 4.0 / 3) <= Math.abs(previewRatio - 16.0 / 9)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    /**
     * Builds the use cases, unbinds everything, and rebinds to the view lifecycle with the
     * requested lens facing. get() returns at once because this runs from the future's completion
     * listener. A lens the device lacks makes bindToLifecycle throw IllegalArgumentException,
     * which is reported through showCaptureError instead of bindView, so the controls hidden by
     * the presenter stay hidden.
     */
    private void bindCamera(int cameraSelector) {
        // buildPreview returns the camera selector, and buildAnalysis returns the Preview use
        // case.
        CameraSelector cameraSelector2 = buildPreview(cameraSelector);
        Preview analyzer = buildAnalysis();

        imageCapture = buildImageCapture();

        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll();
            // Bind to lifecycle and store the reference which will be used later
            camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(),
                    cameraSelector2, analyzer, imageCapture);
            // Connect preview to the preview view
            analyzer.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            // Keep the camera info to query the flash unit
            cameraInfo = camera.getCameraInfo();
            // Reached only after binding, so cameraInfo is already set when bindView makes the
            // presenter call hasModeButton.
            presenter.bindView();
        } catch (ExecutionException | InterruptedException
                | IllegalArgumentException e) {
            e.printStackTrace();
            presenter.showCaptureError();
        }
    }

    /**
     * The int is a CameraX lens-facing constant passed through unchanged from startCamera.
     */
    private CameraSelector buildPreview(int cameraSelector) {
        return new CameraSelector.Builder()
                .requireLensFacing(cameraSelector).build();
    }


    /**
     * Favours capture latency and targets a 4K bound. With the display rotated 90 or 270 degrees
     * the size is 3840x2160; otherwise it is flipped to 2160x3840 for portrait. The target
     * rotation is read from the preview view's display when the use case is built.
     */
    private ImageCapture buildImageCapture() {
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        // Resolution
        if (binding.cameraPreview.getDisplay().getRotation() == Surface.ROTATION_90 ||
                binding.cameraPreview.getDisplay().getRotation() == Surface.ROTATION_270)
            builder.setResolutionSelector(new ResolutionSelector.Builder()
                    .setResolutionStrategy(new ResolutionStrategy(new Size(3840, 2160), 4)).build());
        else
            builder.setResolutionSelector(new ResolutionSelector.Builder()
                    .setResolutionStrategy(new ResolutionStrategy(new Size(2160, 3840), 4)).build());
        // Rotation
        builder.setTargetRotation(binding.cameraPreview.getDisplay().getRotation());
        return builder.build();
    }

    /**
     * Requests only the aspect ratio nearest the screen's, with automatic fallback, and leaves the
     * resolution to CameraX.
     */
    private Preview buildAnalysis() {
        ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(new AspectRatioStrategy(pickAspectRatio(resources.getScreenSize().x, resources.getScreenSize().y), AspectRatioStrategy.FALLBACK_RULE_AUTO)).build();
        // Preview
        return new Preview.Builder()
                // We request aspect ratio but no resolution
                .setResolutionSelector(resolutionSelector)
                // Set initial target rotation
                .setTargetRotation(binding.cameraPreview.getDisplay().getRotation()).build();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Listener for switchButton that cycles the flash mode.
     */
    private void onModeButtonClick(View view) {
        presenter.switchMode();
    }

    /**
     * Runs after a capture is saved and ends the screen through presenter.releaseCamera and then
     * host.closeHost.
     */
    private void onShutterPressed() {
        presenter.releaseCamera();
    }

    private void onPreviewReady() {
        presenter.applyPreviewMode();
    }

    /**
     * Listener for captureButton that starts a capture to the presenter's output path.
     */
    private void onCameraSwitchClick(View view) {
        presenter.captureToFile();
    }

    /**
     * Listener for flashButton that flips the lens through toggleMode, which restarts the camera.
     */
    private void onFlashClick(View view) {
        presenter.toggleMode();
    }

    /**
     * The focus listener is built even when binding failed, but it is attached only when camera is
     * set.
     */
    private void bindUseCases(int cameraSelector) {
        bindCamera(cameraSelector);
        FocusTouchListener touchListener = new FocusTouchListener(camera, binding.cameraPreview, binding.focusView);
        if (camera != null) binding.cameraPreview.setOnTouchListener(touchListener);
    }

    /**
     * Called on the executor thread from the capture callback, and passes the finishing step to
     * runOnBackground.
     */
    private void captureAsync() {
        runOnBackground(this::onShutterPressed);
    }

    /**
     * Hands the runnable to a new MainThreadExecutor instead of to executor.
     */
    private void runOnBackground(Runnable runnable) {
        new MainThreadExecutor().execute(runnable);
    }


    /**
     * True only when the bound camera has a flash. It reads cameraInfo, so it reflects the camera
     * from the last successful bind.
     */
    @Override
    public boolean hasModeButton() {
        return cameraInfo.hasFlashUnit();
    }

    /**
     * The listener runs on the main executor, because CameraX binding must happen on the main
     * thread.
     */
    @Override
    public void startCamera(int cameraSelector) {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity());
        cameraProviderFuture.addListener(() -> bindUseCases(cameraSelector), ContextCompat.getMainExecutor(requireActivity()));
    }

    /**
     * Blocks on the provider future and unbinds every use case. A null future means the camera was
     * never started, so there is nothing to unbind.
     */
    @Override
    public void stopCamera() {
        try {
            Future<ProcessCameraProvider> future = cameraProviderFuture;
            if (future != null)
                future.get().unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon and click listener are set only when showing. Hiding leaves the earlier listener on
     * the invisible button.
     */
    @Override
    public void setShutterVisible(boolean visible, int resId) {
        setVisible(binding.captureButton, visible);

        if (visible) {
            binding.captureButton.setImageResource(resId);
            binding.captureButton.setOnClickListener(this::onCameraSwitchClick);
        }
    }

    /**
     * Closes through the host activity captured in onCreateView.
     */
    @Override
    public void releaseCamera() {
        host.closeHost();
    }


    /**
     * Blocks on the provider future. Any failure is logged and read as false, which keeps
     * flashButton hidden in bindView.
     */
    @Override
    public boolean hasCamera() {
        try {
            return cameraProviderFuture.get().hasCamera(CameraSelector.c);
        } catch (CameraInfoUnavailableException | ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setSwitchVisible(boolean visible) {
        setVisible(binding.flashButton, visible);
        if (visible) {
            binding.flashButton.setOnClickListener(this::onFlashClick);
        }
    }

    /**
     * GONE also frees switchButton's layout space, unlike the INVISIBLE used by setVisible.
     */
    @Override
    public void hideModeButton() {
        binding.switchButton.setVisibility(View.GONE);
    }

    /**
     * The presenter unbinds and rebinds the current lens, so the new use cases pick up the new
     * display rotation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.refreshAfterConfigChange();
    }

    /**
     * The activity must implement CameraHost, or the cast throws ClassCastException. The presenter
     * and resources fields, set through CameraFragmentAccess, must already be present. The
     * presenter receives this view and the output path before onPreviewReady is queued.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        host = (CameraHost) requireActivity();
        binding = CameraScreenBinding.inflate(getLayoutInflater());

        executor = Executors.newSingleThreadExecutor();
        presenter.setView(this);
        presenter.setOutputPath(host.getOutputPath());
        new ViewExecutor(binding.cameraPreview).execute(
                this::onPreviewReady);

        return binding.getRoot();
    }

    /**
     * The next onCreateView creates a fresh executor.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        executor.shutdown();
    }

    /**
     * Shows switchButton with the given flash mode's icon and wires it to cycle modes.
     */
    @Override
    public void setModeIcon(FlashMode flashMode) {
        binding.switchButton.setVisibility(View.VISIBLE);
        binding.switchButton.setImageResource(flashMode.getIconRes());
        binding.switchButton.setOnClickListener(this::onModeButtonClick);
    }

    /**
     * Disables the shutter to block a second capture while this one runs, and records the target
     * for the callback. It applies the flash mode's CameraX int value before takePicture writes to
     * outputFile.
     */
    @Override
    public void startCapture(File outputFile, FlashMode flashMode) {
        binding.captureButton.setEnabled(false);
        capturedFile = outputFile;
        ImageCapture.OutputFileOptions fileOptions = new ImageCapture.OutputFileOptions.Builder(outputFile).build();
        imageCapture.setFlashMode(flashMode.getValue());
        imageCapture.takePicture(fileOptions, executor, new CaptureCallback());
    }

    /**
     * Results arrive on executor's thread, and both paths stop early while the fragment is being
     * removed.
     */
    private class CaptureCallback implements ImageCapture.OnImageSavedCallback {

        private void reportCaptureError(ImageCaptureException exception) {
            presenter.showError(exception.getImageCaptureError(), exception.getMessage());
        }

        /**
         * Decodes the file CameraX just wrote and overwrites it with a quality-100 JPEG of that
         * bitmap. The decode has to finish before FileOutputStream opens the file, because opening
         * truncates it. An IOException is only logged.
         */
        private void saveBitmap() {
            try {
                Bitmap toSave = resources.decodeBitmap(capturedFile.getAbsolutePath());
                try (FileOutputStream fOut = new FileOutputStream(capturedFile)) {
                    toSave.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                }
                toSave.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Re-encodes the saved file first, then finishes the screen through captureAsync.
         */
        @Override
        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
            if (isRemoving()) return;

            saveBitmap();
            captureAsync();
        }


        /**
         * Passes the CameraX error code and message to presenter.showError through
         * runOnBackground.
         */
        @Override
        public void onError(@NonNull ImageCaptureException exception) {
            if (isRemoving()) return;
            runOnBackground(() -> reportCaptureError(exception));
        }
    }

}
