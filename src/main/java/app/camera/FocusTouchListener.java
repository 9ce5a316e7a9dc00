package app.camera;

import W.A_2;
import W.X_2;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.zenvemex.iycp.presentation.create_image.FocusLocationView;

/**
 * Focus is applied on release, not on press. Moves and other actions return false.
 */
public class FocusTouchListener implements View.OnTouchListener {

    private final W.i_2 camera;
    private final PreviewView previewView;
    private final FocusLocationView focusView;

    public FocusTouchListener(W.i_2 camera,
                              PreviewView previewView,
                              FocusLocationView focusView) {
        this.camera = camera;
        this.previewView = previewView;
        this.focusView = focusView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (motionEvent.getAction()) {
            // Consuming ACTION_DOWN makes the view deliver the rest of the gesture, including
            // ACTION_UP, to this listener.
            case MotionEvent.ACTION_DOWN:
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                // Focus and meter at the touched point, then mark it on screen
                X_2 point = previewView.getMeteringPointFactory()
                        .b(motionEvent.getX(), motionEvent.getY());
                A_2 meteringAction = new A_2.a_2(point).b();
                camera.c()
                        .g(meteringAction);
                focusView.setFocusX(motionEvent.getX());
                focusView.setFocusY(motionEvent.getY());
                focusView.invalidate();
                handled = true;
                break;
        }
        return handled;
    }
}
