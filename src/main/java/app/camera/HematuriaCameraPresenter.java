package app.camera;

import android.graphics.Bitmap;

import app.login.AuthFlowController;

import androidx.camera.core.CameraSelector;

import app.events.ResourceProvider;

import app.util2.ImageColorAnalyzer;

import com.zenvemex.iycp.R;
import java.util.ArrayList;

import app.model3.ErrorInfo;

import app.usecase.NameAvailabilityChecker;
import app.usecase.ResultCallback;
import app.usecase.SettingWriter;

import app.gallery.upload.UploadRepository;

/**
 * Drives HematuriaCameraFragment. selectedIndex doubles as the screen's result code, with -1 meaning no
 * match.
 */
public class HematuriaCameraPresenter {

    private final ResourceProvider context;
    private final AuthFlowController controller;
    private final NameAvailabilityChecker permissionChecker;
    private final UploadRepository repository;
    private final SettingWriter settings;
    private final ImageColorAnalyzer analyzer;
    private CameraView view;
    ArrayList colorList;
    int selectedIndex;

    public interface CameraView {

        void setShutterVisible(boolean visible);
        Bitmap getPreviewBitmap();
        void setResult(int statusCode);
        void startCamera(int facing);
        void stopCamera();
        void showPhotoInfo(int matchIndex, ArrayList hexList);
        void showConfirmDialog(HematuriaCameraFragment.ResultCallback callback);
    }

    public HematuriaCameraPresenter(ResourceProvider context, AuthFlowController controller, UploadRepository repository, NameAvailabilityChecker permissionChecker, SettingWriter settings) {
        this.colorList = new ArrayList();
        this.context = context;
        this.controller = controller;
        this.repository = repository;
        this.permissionChecker = permissionChecker;
        this.settings = settings;
        this.analyzer = new ImageColorAnalyzer(context);
    }

    private void requestPermission() {
        // The confirm dialog opens only when the check reports granted. Denial does nothing.
        this.permissionChecker.check(new NameAvailabilityChecker.CheckCallback() {
            @Override
            public void onSuccess(boolean granted) {
                if (granted) {
                    CameraView cameraView = view;
                    cameraView.showConfirmDialog(result -> saveSetting(result));
                }
            }

            @Override
            public void onFailure() {
            }

            private void saveSetting(boolean result) {
                // Stores the inverse of the dialog answer.
                settings.write(!result);
            }
        });
    }

    /**
     * Always starts with the back lens.
     */
    private void startCameraView() {
        view.setShutterVisible(true);
        view.startCamera(CameraSelector.LENS_FACING_BACK);
    }

    void showShutter() {
        view.setShutterVisible(true);
    }

    /**
     * Analysis runs synchronously between showLoading and hideLoading. getPaletteColor is expected
     * to return three channel values for the dialog. A non-match resets the index to -1.
     */
    public void capturePhoto() {
        controller.getView().showLoading();
        analyzer.analyze(view.getPreviewBitmap());
        colorList = analyzer.getPaletteColor(analyzer.getBestIndex());
        selectedIndex = analyzer.getBestIndex();
        if (analyzer.isMatch()) {
            view.showPhotoInfo(selectedIndex, colorList);
        } else {
            selectedIndex = -1;
            view.showPhotoInfo(-1, colorList);
        }
        // The load result is ignored in both branches.
        repository.load(new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }
        });
        controller.getView().hideLoading();
    }

    public void finishWithResult() {
        view.setResult(selectedIndex);
    }

    public void attachView(CameraView view) {
        this.view = view;
    }

    public void start() {
        // Resets selectedIndex so a match from an earlier session is not returned.
        selectedIndex = -1;
        startCameraView();
        requestPermission();
    }

    public void restartCamera() {
        // The camera is stopped before it is started again, so the provider is unbound first.
        view.stopCamera();
        startCameraView();
    }

    public void showError() {
        controller.getView().showMessage(context.getString(R.string.camera_presenter2_view),true);
    }
}
