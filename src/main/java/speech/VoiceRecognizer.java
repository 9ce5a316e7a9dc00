package speech;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResultLauncher;

import app.data.AppLauncher;
import app.data.LauncherListener;
import app.events.ResourceProvider;

/**
 * Starts the system speech recognizer; the recognized words come back to the handler's result.
 */
public class VoiceRecognizer implements LauncherListener {

    private final Context context;

    public VoiceRecognizer(Context context, ResourceProvider resources) {
        this.context = context;
    }

    @Override
    public void openAppStore() throws ClassNotFoundException {
        new AppLauncher(context).loadAll();
    }

    @Override
    public void setResultHandler(ActivityResultLauncher handler) throws ClassNotFoundException {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            handler.launch(intent);
        } catch (ActivityNotFoundException e) {
            throw new ClassNotFoundException("Voice recognition app you requested is not available");
        }
    }
}
