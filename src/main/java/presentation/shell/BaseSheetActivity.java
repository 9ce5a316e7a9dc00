/*
 * A base activity that forwards sheet and recording operations to a RecordingScreen presenter. It
 * chooses between two attach paths by whether the presenter's timer state is OPEN. On creation it
 * installs a splash screen, and when it is recreated from saved state it restarts LauncherActivity
 * and finishes. registerPicker creates a picker launcher that sends a chosen Uri to the presenter,
 * or resumes recording on cancel. showSheet and showSheetDefault hand that launcher to the
 * AppLauncher, so registerPicker should run first, within Android's rule that result launchers are
 * registered before the activity starts.
 */
package presentation.shell;

import app.binding.AnimatedHeaderBinding;
import app.clinical.FormNavigator;
import app.data.AppLauncher;
import app.events.FileManager;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.recording.RecordingPresenter;
import app.recording.RecordingScreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.zenvemex.iycp.presentation.launcher.LauncherActivity;

public abstract class BaseSheetActivity extends AppCompatActivity {

    /**
     * Set by SheetActivityInjector, and every method below goes through it.
     */
    protected RecordingScreen presenter;
    /**
     * Null until registerPicker runs, so sheets shown earlier pass null to AppLauncher.onResult.
     */
    private ActivityResultLauncher pickerLauncher;

    public void setupSheet(
            AnimatedHeaderBinding binding, Window window,
            FormField model, Booking session, Encounter appointment,
            Worker worker, FileManager linkManager, AppLauncher appLauncher) {
        // When the timer is OPEN or recording is in progress, views and services are attached. In
        // every other case the presenter state is cleared.
        if (presenter.getTimerState() == RecordingPresenter.RecorderState.OPEN
                || presenter.isRecording()) {
            presenter.attachBinding(binding, window);
            presenter.initServices(model, session, appointment, worker, linkManager, appLauncher);
        } else {
            presenter.clearState();
        }
    }

    public void bindView(AnimatedHeaderBinding b) { presenter.pauseAnimation(b); }

    public void setTitleRes(int titleRes) {
        presenter.showElapsedTime(titleRes);
    }

    public void setDraggable(boolean draggable) {
        presenter.setPaused(draggable);
    }

    public void resetSheet() {
        presenter.requestSave();
    }

    public boolean hasPendingUpload() {
        return presenter.getTimerState() == RecordingPresenter.RecorderState.OPEN;
    }

    public void loadUri(Uri uri) {
        presenter.attachUri(uri);
    }

    public void clearSheet() {
        presenter.stopTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // expects.
        final SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // A recreated activity is sent back through the launcher
        if (savedInstanceState != null) {
            // A condition that is always true keeps the splash visible while this instance
            // redirects and finishes. Its own content is never shown.
            splashScreen.setKeepOnScreenCondition(() -> alwaysTrue());
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    public void expandSheet() {
        presenter.resetTimer();
    }

    public void showSheet(final AnimatedHeaderBinding binding, FormField model, Booking session, Encounter appointment,
                          Worker worker, Window window, AppLauncher appLauncher, FileManager fileManager,
                          AuthFlowController navigation) {
        appLauncher.onResult(pickerLauncher);
        presenter.attachSession(binding, model, session, appointment, worker, window, appLauncher, fileManager, navigation);
    }

    public void presentSheet(final AnimatedHeaderBinding binding, FormField model, Booking session, Encounter appointment,
                             Worker worker, Window window, AppLauncher appLauncher, FileManager fileManager,
                             AuthFlowController navigation, FormNavigator navigator) {
        // A timer that is not OPEN takes the full attachSession path. An OPEN timer takes the
        // reduced attachView path. applyState then picks the matching view binding on the same
        // condition.
        if (presenter.getTimerState() != RecordingPresenter.RecorderState.OPEN) {
            showSheet(binding, model, session, appointment, worker, window, appLauncher, fileManager, navigation);
        } else {
            showSheetDefault(binding, window, appointment, appLauncher, fileManager, navigation);
        }
        applyState(navigator);
    }

    public void showSheetDefault(final AnimatedHeaderBinding binding, Window window, Encounter appointment,
                                 AppLauncher appLauncher, FileManager fileManager, AuthFlowController navigation) {
        appLauncher.onResult(pickerLauncher);
        presenter.attachView(binding, window, appointment, appLauncher, fileManager, navigation);
        // If no time has elapsed after attaching, the presenter state is cleared.
        if (presenter.getElapsedSeconds() == 0) {
            presenter.clearState();
        }
    }

    public void registerPicker() {
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickResult(result)
        );
    }

    public void collapseSheet() {
        presenter.clearState();
    }

    public void onPickCancelled() {
        presenter.resumeRecording();
    }

    public void resetPicker() {
        presenter.finalizeSession();
    }

    private void onPickResult(ActivityResult result) {
        // A Uri is loaded only when the result is OK and both the Intent and its Uri exist.
        // Anything else, including a cancelled picker, resumes recording.
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null
                && result.getData().getData() != null) {
            loadUri(result.getData().getData());
        } else {
            onPickCancelled();
        }
    }

    private static boolean alwaysTrue() {
        return true;
    }

    public void applyState(FormNavigator navigator) {
        // This uses the same OPEN test as presentSheet, so the chosen view binding matches the
        // attach path taken.
        if (presenter.getTimerState() != RecordingPresenter.RecorderState.OPEN) {
            presenter.bindFirstView(navigator);
        } else {
            presenter.bindSecondView(navigator);
        }
    }
}
