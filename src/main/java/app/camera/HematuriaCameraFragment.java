package app.camera;

import app.android.AndroidEnvironment;

import app.login.AuthFlowController;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;

import app.binding.CameraPreviewBinding;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import ui.dialog.DialogFactory;

import app.threading.ViewExecutor;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.core.content.ContextCompat;

/**
 * Portrait-only photo screen. It shows a live preview with tap-to-focus. On shutter it hands the
 * preview bitmap to the presenter and shows a dialog for the matched index.
 */
public class HematuriaCameraFragment extends HiltHematuriaCameraFragmentBase implements HematuriaCameraPresenter.CameraView {

    private CameraPreviewBinding binding;
    HematuriaCameraPresenter presenter;
    private Camera camera;
    DialogFactory dialogs;
    private final Map labels = new HashMap();
    private ArrayList colors;
    private ListenableFuture cameraProviderFuture;
    private Dialog dialog;
    AuthFlowController cameraSelector;
    private CameraHost host;
    AndroidEnvironment context;

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * ACTION_DOWN returns true so the preview keeps getting this gesture. Without it, ACTION_UP
     * never arrives and focus never runs.
     */
    private class FocusTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    // Focus is taken where the finger lifts. View pixel coordinates are mapped to
                    // sensor space by the preview's own metering factory.
                    MeteringPoint point = binding.preview.getMeteringPointFactory().createPoint(event.getX(), event.getY());
                    FocusMeteringAction action = new FocusMeteringAction.Builder(point).build();
                    camera.getCameraControl().startFocusAndMetering(action);
                    binding.focusLocation.setFocusX(event.getX());
                    binding.focusLocation.setFocusY(event.getY());
                    binding.focusLocation.invalidate();
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the camera so the preview and capture use cases pick up the new display
        // rotation.
        presenter.restartCamera();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        host = (CameraHost) requireActivity();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = CameraPreviewBinding.inflate(getLayoutInflater());
        // The view must be attached before start runs, because start calls back into this
        // fragment.
        presenter.attachView(this);
        initLabels();
        new ViewExecutor(binding.preview).execute(() -> initPresenter());
        return binding.getRoot();

    }

    /**
     * Returns 0 for 4:3 and 1 for 16:9, whichever is closer to long side over short side. A tie
     * goes to 4:3. Example: 1080x2400 gives 2.22, which returns 1. 1536x2048 gives 1.333, which
     * returns 0. A zero side gives Infinity or NaN and returns 1.
     */
    private int getAspectRatio(int width, int height) {
        final double ratio = (double) Math.max(width, height) / (double) Math.min(width, height);

        if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
            return 0; // 4:3
        }

        return 1; // 16:9
    }

    /**
     * Unbinding first means a restart replaces the earlier use cases instead of adding to them.
     * The shutter is re-shown only after a successful bind.
     */
    private void bindCamera(int facing) {
        CameraSelector cameraSelector = buildCameraSelector(facing);
        Preview preview = buildPreview();
        ImageCapture imageCapture = buildImageAnalysis();
        try {
            // This runs from the provider future's listener, so get() returns the completed value
            // without blocking.
            ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
            provider.unbindAll();
            camera = provider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageCapture);
            // The surface provider is attached after binding, once the Preview is tied to the
            // camera.
            preview.setSurfaceProvider(binding.preview.getSurfaceProvider());

            presenter.showShutter();
        } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
            e.printStackTrace();
            presenter.showError();
        }
    }

    private CameraSelector buildCameraSelector(int lensFacing) {
        return new CameraSelector.Builder().requireLensFacing(lensFacing).build();
    }

    /**
     * Builds the still-capture use case. It favours latency over quality, with the 4K target
     * swapped to match landscape or portrait display.
     */
    private ImageCapture buildImageAnalysis() {
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        // Target a 4K resolution oriented to match the display rotation
        if ((binding.preview.getDisplay().getRotation() == Surface.ROTATION_90) || (binding.preview.getDisplay().getRotation() == Surface.ROTATION_270)) {
            ResolutionSelector resolution = new ResolutionSelector.Builder()
                    .setResolutionStrategy(new ResolutionStrategy(new Size(3840, 2160), 4))
                    .build();
            builder.setResolutionSelector(resolution);
        } else {
            ResolutionSelector resolution = new ResolutionSelector.Builder()
                    .setResolutionStrategy(new ResolutionStrategy(new Size(2160, 3840), 4))
                    .build();
            builder.setResolutionSelector(resolution);
        }
        builder.setTargetRotation(binding.preview.getDisplay().getRotation());
        return builder.build();
    }

    private Preview buildPreview() {
        ResolutionSelector resolution = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(new AspectRatioStrategy(getAspectRatio(context.getScreenSize().x, context.getScreenSize().y), AspectRatioStrategy.FALLBACK_RULE_AUTO))
                .build();
        Preview.Builder builder = new Preview.Builder()
                .setResolutionSelector(resolution)
                .setTargetRotation(binding.preview.getDisplay().getRotation());
        return builder.build();
    }

    /**
     * hex must hold at least three Integers, red, green and blue, each 0 to 255. The dialog is
     * kept in a field so both buttons can dismiss it. Only the primary button finishes with a
     * result.
     */
    private void showDialog(String title, String message, ArrayList hex) {
        dialog = dialogs.showTitledDialog(title, Color.rgb((Integer) hex.get(0), (Integer) hex.get(1), (Integer) hex.get(2)), message, new DialogFactory.TwoActionListener() {
            @Override
            public void onPrimary() {
                dialog.dismiss();
                presenter.finishWithResult();
            }

            @Override
            public void onSecondary() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Indices 0 to 5 each map to a label, with pairs sharing a string. The colors list is the grey
     * used when no label matches.
     */
    private void initLabels() {
        labels.put(0, context.getString(R.string.camera_fragment2));
        labels.put(1, context.getString(R.string.camera_fragment2));
        labels.put(2, context.getString(R.string.camera_fragment2_2));
        labels.put(3, context.getString(R.string.camera_fragment2_3));
        labels.put(4, context.getString(R.string.camera_fragment2_4));
        labels.put(5, context.getString(R.string.camera_fragment2_4));
        colors = new ArrayList(Arrays.asList(51, 51, 51));
    }

    private void initPresenter() {
        presenter.start();
    }

    private void onShutterClicked(View view) {
        presenter.capturePhoto();
    }

    /**
     * The touch listener is attached only after binding, since it dereferences camera.
     */
    private void onCameraReady(int facing) {
        bindCamera(facing);
        if (camera != null) binding.preview.setOnTouchListener(new FocusTouchListener());
    }

    @Override
    public void startCamera(int facing) {
        host.hideProgress();
        // Listener runs on the main thread, so binding and view access in onCameraReady need no
        // extra hop.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity());

        cameraProviderFuture.addListener(() -> onCameraReady(facing), ContextCompat.getMainExecutor(requireActivity()));
    }

    @Override
    public void stopCamera() {
        try {
            // cameraProviderFuture is null until startCamera has run once. get() may block if the
            // provider is still initialising.
            if(cameraProviderFuture != null) {
                ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
                provider.unbindAll();
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPhotoInfo(int matchIndex, ArrayList hexList) {
        // A no-match index of -1 is never a key. It shows the generic title, text and grey, and
        // ignores hexList.
        if (labels.containsKey(matchIndex)) {
            showDialog(context.getString(R.string.camera_fragment2_dialog_2) + " " + matchIndex, (String) labels.get(matchIndex), hexList);
        } else {
            showDialog(context.getString(R.string.dialog_factory_dialog), context.getString(R.string.camera_fragment2_dialog), colors);
        }
    }

    @Override
    public void setShutterVisible(boolean visible) {
        binding.shutter.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The click listener is only set when showing. A hidden GONE shutter cannot receive
        // clicks.
        if (visible) binding.shutter.setOnClickListener(v -> onShutterClicked(v));
    }

    @Override
    public void showConfirmDialog(ResultCallback callback) {
        dialogs.showToggleDialog(callback).show();
    }

    @Override
    public Bitmap getPreviewBitmap() {
        return binding.preview.getBitmap();
    }

    @Override
    public void setResult(int statusCode) {
        // Activity.RESULT_OK is -1, the same value as the no-match index. So a no-match closes the
        // host. A match index of 0 or more is passed on as the result code.
        if (statusCode != Activity.RESULT_OK) host.setHostResult(statusCode);
        else host.closeHost();
    }
}
