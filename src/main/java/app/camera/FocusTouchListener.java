/*
 * Implements tap-to-focus on a camera preview. ACTION_DOWN is consumed so the view keeps receiving
 * the gesture. On ACTION_UP the tap's view coordinates become a metering point through the
 * PreviewView's factory, and the camera starts focusing and metering there. The FocusLocationView
 * is then moved to the same coordinates and redrawn.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

import com.zenvemex.iycp.presentation.create_image.FocusLocationView;

public class FocusTouchListener implements View.OnTouchListener {

    private final Camera camera;
    private final PreviewView previewView;
    private final FocusLocationView focusView;

    public FocusTouchListener(Camera camera,
                              PreviewView previewView,
                              FocusLocationView focusView) {
        this.camera = camera;
        this.previewView = previewView;
        this.focusView = focusView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        // getAction is compared directly, so move, cancel and multi-pointer events fall through
        // and return false.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                // Focus and meter at the touched point, then mark it on screen
                MeteringPoint point = previewView.getMeteringPointFactory()
                        .createPoint(motionEvent.getX(), motionEvent.getY());
                FocusMeteringAction meteringAction = new FocusMeteringAction.Builder(point).build();
                camera.getCameraControl()
                        .startFocusAndMetering(meteringAction);
                // The marker is placed at once without waiting for the focus result, and
                // invalidate triggers its redraw.
                focusView.setFocusX(motionEvent.getX());
                focusView.setFocusY(motionEvent.getY());
                focusView.invalidate();
                handled = true;
                break;
        }
        return handled;
    }
}
