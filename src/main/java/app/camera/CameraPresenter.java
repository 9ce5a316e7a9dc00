/*
 * Drives the capture screen behind CameraView. It tracks which lens is bound (modeIndex) and which
 * FlashMode is selected, restarts the camera whenever the lens changes, and shows the controls
 * once the view reports a bind. A lens change hides every control first, and the later bindView
 * call shows them again. setView and setOutputPath must run before the mode and capture methods,
 * which use view and outputPath.
 */
package app.camera;

import app.login.AuthFlowController;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.io.File;

public class CameraPresenter {
    /**
     * The lens-facing value last passed to startCamera. In CameraX, 0 is the front lens and 1 is
     * the back lens.
     */
    private int modeIndex;

    public interface CameraView {
        boolean hasCamera();

        void startCamera(int mode);

        boolean hasModeButton();

        void setModeIcon(FlashMode flashMode);

        void stopCamera();

        void setSwitchVisible(boolean visible);

        void releaseCamera();

        void hideModeButton();

        void setShutterVisible(boolean visible, int iconRes);

        void startCapture(File file, FlashMode flashMode);
    }

    private final AuthFlowController host;
    private final ResourceProvider resources;
    private FlashMode mode;
    private CameraView view;
    private String outputPath;

    public CameraPresenter(AuthFlowController host, ResourceProvider resources) {
        this.host = host;
        this.resources = resources;
        mode = FlashMode.MODE_AUTO;
    }

    /**
     * Steps through FlashMode in declaration order and wraps from the last constant back to the
     * first.
     */
    private FlashMode nextMode(FlashMode mode) {
        return mode.ordinal() == FlashMode.values().length - 1 ? FlashMode.values()[0] :
                FlashMode.values()[(mode.ordinal() + 1)];
    }

    private void updateModeButton() {
        if (view.hasModeButton()) {
            view.setModeIcon(mode);
        } else {
            view.hideModeButton();
        }
    }

    /**
     * Flips 0 to 1, and turns 1 or any other value into 0.
     */
    private int nextModeIndex() {
        return modeIndex == 0 ? 1 : 0;
    }

    /**
     * Hides every control before starting the camera. bindView restores them once binding
     * succeeds.
     */
    private void applyMode(int mode) {
        modeIndex = mode;
        view.hideModeButton();
        view.setSwitchVisible(false);
        view.setShutterVisible(false, 0);
        view.startCamera(mode);
    }

    /**
     * The switch control appears only if hasCamera reports true, and the mode button only if the
     * camera has a flash.
     */
    void bindView() {
        view.setSwitchVisible(view.hasCamera());
        updateModeButton();
        view.setShutterVisible(true, R.drawable.ic_camera);
    }

    public void captureToFile() {
        view.startCapture(new File(outputPath), mode);
    }

    public void showCaptureError() {
        host.getView().showErrorMessage(resources.getString(R.string.login_init_error), true);
    }

    void showError(int code, String msg) {
        host.getView().showErrorMessage(resources.getFormattedString(R.string.error_camera, code, msg), true);
    }

    void releaseCamera() {
        view.releaseCamera();
    }

    void switchMode() {
        view.setModeIcon(mode = nextMode(mode));
    }

    void toggleMode() {
        applyMode(nextModeIndex());
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setView(CameraView view) {
        this.view = view;
    }

    /**
     * The first start always uses mode 1, the back lens.
     */
    public void applyPreviewMode() {
        applyMode(1);
    }

    /**
     * Unbinds before rebinding the same lens, so the new use cases take the new display rotation.
     */
    public void refreshAfterConfigChange() {
        view.stopCamera();
        applyMode(modeIndex);
    }
}
