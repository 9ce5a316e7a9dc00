/*
 * View side of the recording feature. It turns taps on an AnimatedHeaderBinding into
 * RecordingPresenter calls and reflects the presenter's RecorderView callbacks back into that
 * header (GIF animation, elapsed-time caption, play or pause icon). It also sets and clears the
 * window's keep-screen-on flag. Most fields are package-private and set by
 * RecordingScreenInjector. binding and window come from attachView, attachSession or
 * attachBinding, which must run before any callback or bind method touches them. Elapsed time is
 * kept in presenter.session, which this class both reads and writes.
 */
package app.recording;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvemex.iycp.R;

import app.binding.AnimatedHeaderBinding;
import app.clinical.DocumentUploadTask;
import app.clinical.FormNavigator;
import app.clinical.RecordAnalyzer;
import app.data.AppLauncher;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.Worker;
import app.ui4.EpisodeListFragment;
import app.util2.DataLoadCallback;
import pl.droidsonroids.gif.GifDrawable;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;

import java.util.Locale;

public class RecordingScreen implements RecordingPresenter.RecorderView {

    /**
     * Replaced by each attach method and by pauseAnimation; the callbacks use whichever binding
     * was set last.
     */
    private AnimatedHeaderBinding binding;
    Context context;
    DialogHelper strings;
    ConfirmDialogFactory dialogHandler;
    private Dialog dialog;
    private Window window;
    FileManager router;
    DocumentUploadTask chatView;
    DataSource featureFlags;
    /**
     * First handler set: the first badge saves, the third badge pauses and an icon tap toggles
     * recording.
     */
    private void onAttachClicked(View view) {
        presenter.onSaveRequested();
    }

    private void onEndClicked(View view) {
        presenter.pauseRecording();
    }

    private void onRecordClicked(View view) {
        presenter.toggleRecording();
    }

    /**
     * Returning true consumes the long press, so no regular tap follows it.
     */
    private boolean onRecordLongClicked(View view) {
        presenter.completeRecording();
        return true;
    }

    public void stopTimer() {
        presenter.resetUi();
    }

    public RecordingPresenter.RecorderState getTimerState() {
        return presenter.getStatus();
    }

    public boolean isRecording() {
        return presenter.hasStarted();
    }

    public void resetTimer() {
        presenter.resetView();
    }

    /**
     * Stores the header and its collaborators, then registers the output sinks and this view with
     * the presenter.
     */
    public void attachView(AnimatedHeaderBinding binding,Window window, Encounter episodeProvider, AppLauncher callback,
                           FileManager router, AuthFlowController presenterView) {
        this.binding = binding;
        this.window = window;
        this.callback = callback;
        this.router = router;
        this.presenterView = presenterView;

        presenter.attachSinks(presenterView, chatView, timerView, callView);
        presenter.attach(this, callback, router, presenterView);

    }

    /**
     * Unlike attachView, this also sets the episode and hands over the services with callback as
     * the load callback. It reloads the files last.
     */
    public void attachSession(AnimatedHeaderBinding binding, FormField welcomePresenter, Booking dataRepository, Encounter episodeProvider,
                              Worker registrationPresenter, Window window, AppLauncher callback, FileManager router, AuthFlowController presenterView) {
        this.binding = binding;
        this.window = window;
        this.callback = callback;
        this.router = router;
        this.presenterView = presenterView;

        presenter.setEpisode(episodeProvider);
        presenter.attachSinks(presenterView, chatView, timerView, callView);
        presenter.attachServices(welcomePresenter, dataRepository, registrationPresenter, this, router, callback, presenterView);
        presenter.reloadFiles();
    }

    public boolean isSameEpisode(Encounter episodeProvider) {
        return presenter.isSameEpisode(episodeProvider);
    }

    /**
     * Reads the presenterView field rather than a parameter, so an attach method or injectBinding
     * must have set it earlier.
     */
    public void initServices(FormField welcomePresenter, Booking dataRepository, Encounter episodeProvider,
                             Worker registrationPresenter, FileManager router, DataLoadCallback loadCallback) {
        presenter.attachServices(welcomePresenter, dataRepository, registrationPresenter, this, router, loadCallback, presenterView);
    }

    public void clearState() {
        presenter.clearState();
    }

    /*
    * Resume recording
    * */

    public void resumeRecording() {
        presenter.resumeRecording();
    }

    public void finalizeSession() {
        presenter.finalizeSession();
    }

    public int getElapsedSeconds() {
        return presenter.pendingCount();
    }

    /**
     * Rebinds the header and restores it through bindSecondView with the injected callView.
     */
    public void attachBinding(AnimatedHeaderBinding binding, Window window) {
        this.binding = binding;
        this.window = window;
        bindSecondView(callView);
    }

    /**
     * The GIF view's drawable must be a GifDrawable, or the cast throws.
     */
    public void pauseAnimation(AnimatedHeaderBinding binding) {
        this.binding = binding;
        ((GifDrawable) binding.gifImage.getDrawable()).pause();
    }

    public void showElapsedTime(int seconds) {
        // split the total seconds into minutes and remaining seconds
        presenter.session.setSequence(seconds);
        // For example, 125 seconds gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". 45
        // seconds gives 0 minutes and "00:45".
        presenter.session.setMinutes(presenter.session.getSequence() >= 60 ? (presenter.session.getSequence() / 60) : 0 );
        presenter.session.setSeconds(presenter.session.getSequence() - presenter.session.getMinutes() * 60);
        onNameAssigned(String.format(Locale.FRANCE,
                "%02d:%02d", presenter.session.getMinutes(), presenter.session.getSeconds()));
        // The presenter state changes only when the session has a status.
        if (presenter.session.getStatus() != null) {
            presenter.getState().setState(presenter.session.getStatus());
        }
        // The record icon stays usable unless the session is marked paused, a flag set through
        // setMuted.
        binding.iconImage.setEnabled(!presenter.session.isPaused());
        binding.captionText.setVisibility(View.VISIBLE);
        binding.gifImage.setVisibility(View.VISIBLE);
        ((GifDrawable) binding.gifImage.getDrawable()).pause();
    }

    /*
    * Recorder View methods
    * */
    @Override
    public void onReady() {
        // Clears the static EpisodeListFragment.shouldRefresh flag.
        EpisodeListFragment.shouldRefresh = false;
    }

    @Override
    public void onReset() {

        // Hides the whole header; bindFirstView and bindSecondView make it visible again.
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        // Counterpart of onProgress, letting the screen turn off again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onToggle(boolean state) {
        binding.firstBadge.setEnabled(state);
    }

    @Override
    public void onStopped() {
        // Shows the running look: animation started, caption visible and icon switched to pause.
        binding.gifImage.setVisibility(View.VISIBLE);
        ((GifDrawable) binding.gifImage.getDrawable()).start();
        binding.captionText.setVisibility(View.VISIBLE);
        binding.iconImage.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void onNameAssigned(String name) {
        binding.captionText.setText(name);
    }

    @Override
    public void onClear() {
        ((GifDrawable) binding.gifImage.getDrawable()).stop();
        binding.iconImage.setImageResource(R.drawable.ic_play_arrow);
    }

    @Override
    public void onProgress() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onIdle() {
        // Capture is paused before asking. A new prompt opens only when isDismissed reports the
        // previous dialog as dismissed, so repeated idle calls do not stack dialogs. Confirming
        // stops the recording, and cancelling resumes it.
        presenter.pauseCapture(true);
        if(strings.isDismissed(dialog)) {
            dialog = dialogHandler.showMessageDialog(controller.getString(R.string.stop_recording_unfinished_prompt), new ConfirmDialogFactory.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    presenter.stopRecording(true);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                    presenter.resumeRecording();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void setPlaying(boolean state) {
        binding.iconImage.setEnabled(state);
    }

    @Override
    public void showControls() {
        binding.gifImage.setVisibility(View.GONE);
        binding.captionText.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.ic_play_arrow);
    }

    @Override
    public Activity getActivity() {
        // The injected context must be an Activity, or this cast throws.
        return (Activity)context;
    }


    /**
     * Package-private so RecordingScreenInjector can set them.
     */
    ResourceProvider controller;

    RecordingPresenter presenter;
    AuthFlowController presenterView;
    RecordAnalyzer timerView;
    FormNavigator callView;
    AppLauncher callback;

    /**
     * Second handler set with the same actions as the first, wired by bindSecondView.
     */
    private void onAttachClickedAlt(View view) {
        presenter.onSaveRequested();
    }

    private void onEndClickedAlt(View view) {
        presenter.pauseRecording();
    }

    private void onRecordClickedAlt(View view) {
        presenter.toggleRecording();
    }

    private boolean onRecordLongClickedAlt(View view) {
        presenter.completeRecording();
        return true;
    }

    /**
     * Shows the header, opens the editor with the given tracker and wires the first handler set.
     * The long press that completes a recording is wired only when featureFlags reports it
     * available.
     */
    public void bindFirstView(FormNavigator view) {
        binding.getRoot().setVisibility(View.VISIBLE);
        presenter.openEditor();
        presenter.setTracker(view);
        binding.firstBadge.setOnClickListener(view2 -> onAttachClicked(view2));
        binding.thirdBadge.setOnClickListener(view2 -> onEndClicked(view2));
        binding.iconImage.setOnClickListener(view2 -> onRecordClicked(view2));
        if(featureFlags.isAvailable())
            binding.iconImage.setOnLongClickListener(view1 -> onRecordLongClicked(view1));
    }

    /**
     * Restores the header from the presenter's current state and wires the second handler set.
     */
    public void bindSecondView(FormNavigator view) {
        presenter.openEditor();
        presenter.setTracker(view);
        binding.getRoot().setVisibility(View.VISIBLE);

        onNameAssigned(presenter.formatElapsed());
        binding.firstBadge.setOnClickListener(view1 -> onAttachClickedAlt(view1));
        binding.thirdBadge.setOnClickListener(view1 -> onEndClickedAlt(view1));
        binding.iconImage.setOnClickListener(view1 -> onRecordClickedAlt(view1));
        if(featureFlags.isAvailable())
            binding.iconImage.setOnLongClickListener(view1 -> onRecordLongClickedAlt(view1));
        binding.gifImage.setVisibility(View.VISIBLE);
        binding.captionText.setVisibility(View.VISIBLE);

        // While recording, the animation runs with a pause icon. Otherwise the animation is paused
        // with a play icon. The controls are hidden if nothing has started yet, and the icon is
        // disabled once stopped.
        if (presenter.isRecordingNow()) {
            ((GifDrawable) binding.gifImage.getDrawable()).start();
            binding.iconImage.setImageResource(R.drawable.ic_pause);
        } else {
            ((GifDrawable) binding.gifImage.getDrawable()).pause();
            binding.iconImage.setImageResource(R.drawable.ic_play_arrow);
            if (!presenter.hasStarted()) {
                showControls();
            } else if (presenter.isStopped()) {
                binding.iconImage.setEnabled(false);
            }
        }

        // Runs last, so the icon's enabled state set by showElapsedTime overrides the one chosen
        // above. For example, a stopped session with 30 seconds first disables the icon, then has
        // it re-enabled unless the session is paused.
        if (!presenter.isRecordingNow() && presenter.session.getSequence() > 0) {
            showElapsedTime(presenter.session.getSequence());
        }
    }

    /**
     * Writes the session's paused flag, which showElapsedTime reads to enable or disable the icon.
     */
    public void setMuted(boolean state) {
        presenter.session.setPaused(state);
    }

    public void setStatusText(String title) {
        presenter.session.setEpisodeName(title);
    }

    public void setPaused(boolean paused) {
        presenter.stopRecording(paused);
    }

    public void requestSave() {
        // Passes true when the caption's text equals the hint_recording string.
        presenter.closeRecording(binding.captionText.getText().equals(controller.getString(R.string.hint_recording)));
    }

    public void attachUri(Uri uri) {
        presenter.onFileChosen(uri);
    }
}
