/*
 * Dialog that cycles through five status lines: four fixed resource strings, then one formatted
 * with the given message. It switches lines every four seconds and then notifies its listener.
 * Rotation begins in the constructor through a Handler, regardless of when the dialog is shown.
 */
package ui.dialog;

import app.android.AndroidEnvironment;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

public class RotatingMessageDialog extends LayoutDialog {
    private final TextView messageView;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the constructing
     * thread, which must therefore have one, such as the main thread.
     */
    private final Handler handler;
    private final List<String> messages;
    /**
     * Position of the next line to show, which also counts the lines already shown.
     */
    private int index;
    private Runnable tickRunnable;
    private final OnFinishListener listener;

    public RotatingMessageDialog(String message,
                                 Context context,
                                 OnFinishListener listener,
                                 AndroidEnvironment resourceHelper) {
        super(context, R.layout.rotating_message_dialog);
        this.listener = listener;
        messageView = (TextView) findViewById(R.id.message);
        handler = new Handler();
        messages = new ArrayList<>();
        buildMessages(message, resourceHelper);
        startRotation();
    }

    // Shows the next message, or finishes once all messages were shown
    private void onTick() {
        if (index < messages.size()) {
            showNext();
        } else {
            finish();
        }
    }

    private void buildMessages(String message, AndroidEnvironment resourceHelper) {
        messages.add(resourceHelper.getString(R.string.auth_gettingwarratermarks));
        messages.add(resourceHelper.getString(R.string.auth_applyingwatermarks));
        messages.add(resourceHelper.getString(R.string.auth_seandingmarks));
        messages.add(resourceHelper.getString(R.string.auth_analyzingmarksstatus));
        messages.add(resourceHelper.getFormattedString(R.string.auth_upadateui_withmarkresult, message));
    }

    /**
     * Posted with zero delay, so the first line appears on the next loop pass rather than inside
     * the constructor. Lines appear at 0, 4, 8, 12 and 16 seconds; at 20 seconds onTick finds
     * index 5 and finishes.
     */
    private void startRotation() {
        tickRunnable = () -> onTick();
        handler.postDelayed(tickRunnable, 0L);
    }

    /**
     * Reads messages at index, so calling this directly after all five lines were shown throws
     * IndexOutOfBoundsException.
     */
    public void showNext() {
        messageView.setText(messages.get(index));
        index++;
        handler.postDelayed(tickRunnable, 4000);
    }

    /**
     * Removing the pending tick lets callers stop the rotation early; the dialog itself is not
     * dismissed here.
     */
    public void finish() {
        handler.removeCallbacks(tickRunnable);
        listener.onFinish();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
