/*
 * Shows one booking's detail screen and tells its caller whether anything changed. onCreate
 * attaches the form and action-menu panels, registers notifyBack with the action runner, then asks
 * the presenter to load the procedure for the episode id and task type from the launch intent. The
 * presenter answers through the ProcedureView callbacks below, and showBooking stores the booking
 * that refreshView later needs. Child screens opened through the two launchers report back: a
 * change flag triggers a reload and marks this screen changed, and a message becomes a toast.
 * notifyBack hands the changed flag to the presenter, and setLoading writes such a flag into the
 * result and closes the screen.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.DetailBinding2;
import app.consultation.ProcedurePresenter;
import app.events.SyncCallbacks;
import app.form.ui.EpisodeActionMenu;
import app.form.ui.FormView;
import app.login.ActionRunner;
import app.model3.ActivityStatus;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Task;
import app.model3.Worker;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util2.CalendarUtils;
import app.util2.DateSpanFactory;
import app.util2.StringUtils;

public class HospAttTaskActivity extends HospAttTaskActivityBase implements ProcedurePresenter.ProcedureView {

    ToolbarController toolbarController;
    ProcedurePresenter presenter;
    FormView formView;
    UploadViewImpl uploadView;
    DateSpanFactory dateSpanFactory;
    AndroidEnvironment environment;
    EpisodeActionMenu actionMenu;
    SyncCallbacks syncCallbacks;
    ActionRunner actionRunner;

    private DetailBinding2 binding;
    private int taskType;
    private String episodeId;
    /**
     * Becomes true only in reloadTask and is never reset, so once any child screen reports a
     * change, notifyBack passes true from then on.
     */
    private boolean changed = false;
    /**
     * The booking last passed to showBooking, whose key and full name refreshView forwards to the
     * sync callbacks.
     */
    private Booking task;
    /**
     * refreshView hands this launcher to syncCallbacks.onQueueUpdated, and any screen started
     * through it returns to onRefreshResult.
     */
    private final ActivityResultLauncher refreshLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), HospAttTaskActivity.this::onRefreshResult);
    /**
     * Passed to actionMenu.bind in showStatus, so replies from screens opened there arrive at
     * onMessageResult.
     */
    private final ActivityResultLauncher messageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), HospAttTaskActivity.this::onMessageResult);

    /**
     * The task type (0 when the extra is absent) and the episode id are kept in fields so
     * reloadTask can repeat the same load. setView comes first so the callbacks that the load
     * produces reach this activity.
     */
    private void initPresenter() {
        presenter.setView(this);
        this.taskType = getIntent().getIntExtra(ActivityParam.ACTIVITY_PARAM_2.name(), 0);
        this.episodeId = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        presenter.loadProcedure(episodeId, taskType, environment);
    }

    /**
     * Puts the category icon at the start of field4. Its text is the category text followed by the
     * formatted days-ago string, built from the task date and a span from dateSpanFactory.
     */
    private void bindPatientHeader(Task item) {
        binding.field4.setCompoundDrawablesRelativeWithIntrinsicBounds(environment.getDrawable(item.getCategory().getIconRes()), null, null, null);
        final String relativeTime = CalendarUtils.relativeTime(dateSpanFactory.build(), environment, item.getDate().getTime(), 24);
        binding.field4.setText(orDash(item.getCategory().resolveText(environment) + " " + environment.getFormattedString(R.string.days_ago, relativeTime)));
    }

    /**
     * Example: "" gives "-", and a non-empty value such as "Ward 3" comes back unchanged, as
     * judged by StringUtils.isEmpty.
     */
    private String orDash(String value) {
        return StringUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * runWhenReady receives notifyBack, so whenever the runner fires it, the current changed flag
     * goes to the presenter.
     */
    private void setupRefresh() {
        actionRunner.runWhenReady(this, this::notifyBack);
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        toolbarController.setTitle(environment.getString(R.string.bookings));
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.include3.getRoot()));
        binding.include2.actionIcon.setImageResource(R.drawable.baseline_call_to_action_24);
        binding.include2.actionIcon.setOnClickListener(this::onFabClick);
    }

    private void setupPanels() {
        formView.attachView(binding.include3.getRoot());
        actionMenu.attachView(binding.include4.getRoot());
    }

    /**
     * The action icon installed by setupToolbar only asks the presenter to refresh. It does not go
     * through reloadTask, so changed is left as it is.
     */
    private void onFabClick(View view) {
        presenter.refresh();
    }

    private void onRefreshResult(ActivityResult result) {
        // Only an OK result that carries data counts. The flag stays set once any child reports a
        // change, so a later reply cannot clear it.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_1.name(), false)) {
                reloadTask();
            }
        }
    }

    /**
     * Any result code is accepted as long as data came back. The ACTIVITY_PARAM_5 string is shown
     * through the action menu's result toast.
     */
    private void onMessageResult(ActivityResult result) {
        if (result.getData() != null) {
            sendMessage(result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name()));
        }
    }

    private void notifyBack() {
        presenter.setLoading(changed);
    }

    private void sendMessage(String message) {
        actionMenu.showResultToast(message);
    }

    @Override
    public void refreshView() {
        // This relies on showBooking having stored task. Until then task is null.
        syncCallbacks.onQueueUpdated(refreshLauncher, task.getKey(), task.getFullName());
    }

    @Override
    public void showFullName(String title) {
        toolbarController.setTitle(title);
    }

    @Override
    public void showTask(Task task) {
        // A null task leaves every field as it was. Each text goes through orDash, so an empty
        // value shows as "-".
        if (task != null) {
            binding.field7.setText(orDash(task.getDescription()));
            bindPatientHeader(task);
            binding.field2.setText(orDash(task.getAssignee()));
            binding.subtitle.setText(orDash(task.getNote()));
            binding.field1.setText(orDash(task.getLabel()));
            binding.field3.setText(orDash(task.getStatus()));
        }
    }


    public void reloadTask() {
        // The flag is set before re-initialising, so the value reported on exit stays true.
        changed = true;
        presenter.loadProcedure(episodeId, taskType, environment);
    }

    @Override
    public void showPause(String extra) {
        binding.field6.setVisibility(View.VISIBLE);
        this.binding.field6.setText(extra);
    }

    @Override
    public void setCounters(int sphCount, int complete, FormField formField) {
        // sphCount drives both the upload view and the first toolbar colour argument, while
        // complete goes only to the toolbar.
        uploadView.showUpload(this,  formField, sphCount);
        this.toolbarController.setColors(sphCount, complete);
    }

    @Override
    public void showEmpty() {
        // Only the toolbar and its title are set here. setupToolbar is not run, so no end-icon
        // listener or action-icon click handler is installed, and the action icon is hidden.
        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        toolbarController.setTitle(environment.getString(R.string.bookings));
        binding.include2.actionIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupPanels and initPresenter, since both use its views,
        // directly or through the callbacks the load triggers.
        this.binding = DetailBinding2.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupPanels();
        setupRefresh();
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Up navigation goes through notifyBack instead of the default handling, so the presenter
        // receives the changed flag.
        if (item.getItemId() == android.R.id.home) {
            notifyBack();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showBooking(Booking hospAttTask, int sphCount, FormField formField, Worker worker) {
        this.task = hospAttTask;
        // setupToolbar runs on every call, so each booking shown re-installs the toolbar title,
        // the end-icon listener and the action icon.
        setupToolbar();
        formView.showForm(worker, formField, hospAttTask, hospAttTask.getAppointment(), false, sphCount, null);
    }

    @Override
    public void setLoading(boolean refresh) {
        // The launch intent is reused as the result, so the caller gets its own extras back with
        // ACTIVITY_PARAM_1 overwritten by the flag. finish follows at once.
        Intent result = getIntent();
        result.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), refresh);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showStatus(ActivityStatus status, int sphCount, String username, String message, FormField formField, String attribute, String text) {
        // Everything is forwarded to the action menu together with messageLauncher, so messages
        // from the screens it opens come back through onMessageResult.
        actionMenu.bind(status, sphCount, username, message, this, messageLauncher, formField, attribute, text);
    }

}
