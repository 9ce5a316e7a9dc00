/*
 * Drives a floating action menu for one episode task: a main button expands or collapses five
 * secondary buttons with labels, and an extended button shows the action for the current status.
 * attachView must run first, binding views, animations and the per-status maps; bind then stores
 * the episode, user and host activity, wires click listeners and sets up the extended button from
 * the status. Each secondary button opens an input dialog or the scanner and sends the entry to
 * one of the injected use cases. On success the menu is hidden or collapsed and the host activity
 * is asked to reload the task. The dialogs share the activeDialog field, and errors go to the
 * login presenter.
 */
package app.form.ui;

import app.android.AndroidEnvironment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.HospAttTaskActivity;

import app.model3.ActivityStatus;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.ErrorInfo;

import app.util2.ActivityParam;

import app.usecase.ConfigWriter;
import app.usecase.KeyProcessor;
import app.usecase.DeleteCommand;
import app.usecase.ObjectRemover;
import app.usecase.RecordDeleter;
import app.usecase.UpdateCommand;

import app.login.AuthFlowController;

import androidx.activity.result.ActivityResultLauncher;

import ui.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpisodeActionMenu {
    private AndroidEnvironment resources;
    /**
     * Maps a status to a list of five View visibility values, indexed like fabs and labels; filled
     * by setupMenuItems.
     */
    private HashMap statusVisibility;
    private HashMap statusIcons;
    private HashMap statusLabels;
    /**
     * Maps a status to the Runnable the extended button runs; only three statuses get an entry.
     */
    private Map statusActions;
    private int accentColor;
    /**
     * True while the secondary buttons are hidden; it starts true, so the first tap on the main
     * button expands the menu.
     */
    private boolean menuCollapsed = true;
    private View rootView;
    /**
     * Placeholder lists: setupMenuItems replaces both with five-element lists, and throughout the
     * class index i of fabs pairs with index i of labels.
     */
    ArrayList fabs             = new ArrayList<>(4);

    ArrayList labels               = new ArrayList<>(4);
    private Animation   animShow;
    private Animation   animHide;
    private Animation   animOpen;
    private Animation   animClose;
    private AuthFlowController        errorHandler;
    private DialogFactory             dialogFactory;
    private FloatingActionButton      fabComment;
    private FloatingActionButton      fabCheck;
    private FloatingActionButton      fabRecord;
    private FloatingActionButton      fabReport;
    private FloatingActionButton      fabScan;
    private FloatingActionButton      fabMain;
    private ExtendedFloatingActionButton fabExtended;
    private TextView                  labelFirst;
    private TextView                  labelSecond;
    private TextView                  labelThird;
    private TextView                  labelFourth;
    private TextView                  labelFifth;
    private HospAttTaskActivity hostActivity;
    private String              taskTitle;
    private UpdateCommand recordService;
    /**
     * Prompt passed in by bind and used as the title of the reason dialog; the submit callbacks
     * reuse this name for their entered text.
     */
    private String              dialogTitle;
    private ActivityResultLauncher launcher;
    private ConfigWriter            reportService;
    private String              episodeId;
    private DeleteCommand           doneService;
    private ObjectRemover    noteService;
    private KeyProcessor       noteRepo;
    private RecordDeleter           reasonService;
    private FormField taskInfo;
    private String              userId;
    /**
     * The most recently created dialog; every submit and cancel callback dismisses whatever dialog
     * this field holds when the callback runs.
     */
    private Dialog              activeDialog;

    public EpisodeActionMenu(DialogFactory dialogFactory, AndroidEnvironment resources, AuthFlowController errorHandler, ObjectRemover service, DeleteCommand completionService, UpdateCommand recordService,
                             ConfigWriter reportService, KeyProcessor noteRepo, RecordDeleter reasonService) {
        this.dialogFactory = dialogFactory;
        this.resources = resources;
        this.errorHandler = errorHandler;
        this.noteService = service;
        doneService = completionService;
        this.recordService = recordService;
        this.reportService = reportService;
        this.noteRepo = noteRepo;
        this.reasonService = reasonService;
    }
    /**
     * Opens an HTML input dialog for a comment and passes the entered text, with episodeId and
     * userId, to noteRepo.process. An empty entry does nothing, so the dialog stays open.
     */
    private void showCommentDialog() {
        activeDialog = dialogFactory.showHtmlInputDialog(resources.getString(R.string.add_comment), new DialogFactory.EntryListener() {
            @Override
            public void onEntrySubmitted(String dialogTitle) {
                if (!dialogTitle.isEmpty()) {
                    noteRepo.process(episodeId, dialogTitle, userId, new KeyProcessor.ProcessCallback() {
                        @Override
                        public void onComplete() {
                            // On success the whole menu, main and extended buttons included, is
                            // hidden before the host reloads the task.
                            hideMenu();
                            activeDialog.dismiss();
                            hostActivity.reloadTask();
                        }
                        @Override
                        public void onError(ErrorInfo e) {
                            activeDialog.dismiss();
                            errorHandler.getLoginPresenter().showError(e, false);
                        }
                    });
                }
            }
            @Override
            public void onEntryCancelled() {
                activeDialog.dismiss();
            }
        });
        activeDialog.show();
    }
    /**
     * Tints every secondary button and the main button with accentColor, and sets the extended
     * button's icon tint to the value dimenToPx returns for R.color.white. The background tint
     * repeats what showStatusButton set, since bind passes the same colour to both.
     */
    private void applyAccentColors() {
        for (int i = 0; i < fabs.size(); i++) {
            ((FloatingActionButton)fabs.get(i)).setColorFilter(accentColor);
        }
        fabMain.setColorFilter(accentColor);
        fabExtended.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        fabExtended.setIconTint(ColorStateList.valueOf(resources.dimenToPx(R.color.white)));
    }
    /**
     * i is the background tint of the extended button; bind passes the accent colour here.
     */
    private void showStatusButton(int i, ActivityStatus status) {
        fabExtended.setBackgroundTintList(ColorStateList.valueOf(i));
        Integer iconRes     = (Integer)  statusIcons.get(status);
        Runnable action = (Runnable)    statusActions.get(status);
        // With the maps built in setupMenuItems, only PAUSE, PENDING and IN_PROGRESS have both an
        // icon and an action. CANCELED and DONE hide the extended button and return here, leaving
        // the visibility of the main button as it was.
        if (iconRes == null || action == null) {
            fabExtended.setVisibility(View.GONE);
            return;
        }
        if (!status.equals(ActivityStatus.CANCELED)) {
            if (!status.equals(ActivityStatus.DONE)) {
                fabExtended.setText((CharSequence) statusLabels.get(status));
                fabExtended.setTextColor(resources.dimenToPx(R.color.white));
                fabExtended.setIcon(resources.getDrawable(iconRes));
                // The click runs the status action: markDone for PAUSE and PENDING,
                // showConfirmDialog for IN_PROGRESS.
                fabExtended.setOnClickListener((v) -> runAction(action, v));
                fabExtended.setVisibility(View.VISIBLE);
            }
        }
        fabMain.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the five secondary buttons and labels at once, without the hide animation, and marks
     * the menu collapsed; unlike hideMenu it leaves the main and extended buttons as they are.
     */
    private void collapseMenu() {
        for (int i = 0; i < labels.size(); i++) {
            ((TextView) labels.get(i)).setVisibility(View.GONE);
            ((FloatingActionButton) fabs.get(i)).setVisibility(View.GONE);
        }
        cancelAnimations();
        menuCollapsed = true;
    }

    /**
     * Hides every secondary button and label with animHide, then also the extended and main
     * buttons; used after a dialog action succeeds.
     */
    private void hideMenu() {
        cancelAnimations();
        for (int i = 0; i < fabs.size(); i++) {
            ((FloatingActionButton)fabs.get(i)).setVisibility(View.GONE);
            ((FloatingActionButton)fabs.get(i)).startAnimation(animHide);
            ((TextView) labels.get(i)).setVisibility(View.GONE);
            ((TextView) labels.get(i)).startAnimation(animHide);
        }
        menuCollapsed = true;
        fabExtended.setVisibility(View.GONE);
        fabMain.setVisibility(View.GONE);
    }
    /**
     * Plays animOpen on the main button; called whenever the menu collapses.
     */
    private void cancelAnimations() {
        fabMain.startAnimation(animOpen);
    }
    /**
     * Collapses the menu, then asks for a reason in a plain input dialog titled with dialogTitle.
     * Unlike the other dialogs, it sends the entry to reasonService.deleteRecord even when it is
     * empty, together with taskInfo and episodeId.
     */
    private void showReasonDialog() {
        collapseMenu();
        activeDialog = dialogFactory.showInputDialog(dialogTitle, new DialogFactory.EntryListener() {
            @Override
            public void onEntrySubmitted(String dialogTitle) {
                reasonService.deleteRecord(taskInfo, episodeId, dialogTitle, new RecordDeleter.RecordDeleteCallback() {
                    @Override
                    public void onSuccess() {
                        // Success here reloads the task without hiding the menu, which was already
                        // collapsed before the dialog opened.
                        activeDialog.dismiss();
                        hostActivity.reloadTask();
                    }
                    @Override
                    public void onError(ErrorInfo error) {
                        activeDialog.dismiss();
                        errorHandler.getLoginPresenter().showError(error, false);
                    }
                });
            }
            @Override
            public void onEntryCancelled() {
                activeDialog.dismiss();
            }
        });
        activeDialog.show();
    }
    /**
     * rootView must be set first, since the animations also load from its context. Field names do
     * not follow the view ids: fabCheck is fab_fourth, fabReport is fab_fifth and fabScan is
     * fab_sixth. List order in setupMenuItems decides which button pairs with which label.
     */
    private void bindViews() {
        labelFirst      = (TextView) rootView.findViewById(R.id.label_first);
        labelSecond     = (TextView) rootView.findViewById(R.id.label_second);
        labelThird      = (TextView) rootView.findViewById(R.id.label_fourth);
        labelFourth     = (TextView) rootView.findViewById(R.id.label_fifth);
        labelFifth      = (TextView) rootView.findViewById(R.id.label_sixth);

        fabComment      = (FloatingActionButton) rootView.findViewById(R.id.fab_first);
        fabRecord       = (FloatingActionButton) rootView.findViewById(R.id.fab_second);
        fabCheck        = (FloatingActionButton) rootView.findViewById(R.id.fab_fourth);
        fabReport       = (FloatingActionButton) rootView.findViewById(R.id.fab_fifth);
        fabScan         = (FloatingActionButton) rootView.findViewById(R.id.fab_sixth);

        fabMain         = (FloatingActionButton) rootView.findViewById(R.id.fab_third);
        fabExtended     = rootView.findViewById(R.id.extended_fab);

        animOpen        = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.fab_open);
        animClose       = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.fab_close);
        animHide        = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.fab_hide);
        animShow        = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.fab_show);
    }

    /**
     * Opened by the extended button for IN_PROGRESS; a non-empty entry goes to noteService.remove
     * with episodeId and userId.
     */
    private void showConfirmDialog() {
        activeDialog = dialogFactory.showHtmlInputDialog(resources.getString(R.string.confirm_add_voice_note), new DialogFactory.EntryListener() {
            @Override
            public void onEntrySubmitted(String dialogTitle) {
                if (!dialogTitle.isEmpty()) {
                    noteService.remove(episodeId, dialogTitle, userId, new ObjectRemover.RemoveCallback() {
                        @Override
                        public void onRemoved() {
                            hideMenu();
                            activeDialog.dismiss();
                            hostActivity.reloadTask();
                        }
                        @Override
                        public void onError(ErrorInfo e) {
                            activeDialog.dismiss();
                            errorHandler.getLoginPresenter().showError(e, false);
                        }
                    });
                }
            }
            @Override
            public void onEntryCancelled() {
                activeDialog.dismiss();
            }
        });
        activeDialog.show();
    }

    /**
     * Hides the pair at index 3 (fabReport and labelFourth) when the given title is empty.
     * toggleMenu passes taskTitle, which must be non-null here because isEmpty is called on it.
     * Only PAUSE and IN_PROGRESS would otherwise show that pair.
     */
    private void hideEmptyFields(String dialogTitle) {
        if (dialogTitle.isEmpty()) {
            fabReport.setVisibility(View.GONE);
            labelFourth.setVisibility(View.GONE);
        }
    }
    /**
     * Needs the views from bindViews, because the lists hold those references. Pairs by index:
     * fabComment with labelFirst, fabCheck with labelSecond, fabRecord with labelThird, fabReport
     * with labelFourth, fabScan with labelFifth.
     */
    private void setupMenuItems() {
        fabs = new ArrayList<>(Arrays.asList(fabComment, fabCheck, fabRecord, fabReport, fabScan));
        labels = new ArrayList<>(Arrays.asList(labelFirst, labelSecond, labelThird, labelFourth, labelFifth));
        // For each status, the visibility of every menu button and its label, in list order
        statusVisibility = new HashMap<>();
        // Example: PAUSE shows indices 0, 3 and 4, which are the buttons that open the comment
        // dialog, the scanner and the reason dialog. PENDING, CANCELED and DONE show only the
        // reason button at index 4.
        statusVisibility.put(ActivityStatus.PAUSE, new ArrayList<>(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE)));
        statusVisibility.put(ActivityStatus.PENDING, new ArrayList<>(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)));
        statusVisibility.put(ActivityStatus.IN_PROGRESS, new ArrayList<>(Arrays.asList(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE)));
        statusVisibility.put(ActivityStatus.CANCELED, new ArrayList<>(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)));
        statusVisibility.put(ActivityStatus.DONE, new ArrayList<>(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)));
        statusIcons = new HashMap<>();
        statusIcons.put(ActivityStatus.PAUSE, R.drawable.ic_message_circle);
        statusIcons.put(ActivityStatus.PENDING, R.drawable.ic_message_circle);
        statusIcons.put(ActivityStatus.IN_PROGRESS, R.drawable.ic_message_check_circle);
        statusActions = new HashMap<>();
        statusActions.put(ActivityStatus.PAUSE, (Runnable) () -> markDone());
        statusActions.put(ActivityStatus.PENDING, (Runnable) () -> markDone());
        statusActions.put(ActivityStatus.IN_PROGRESS, (Runnable) () -> showConfirmDialog());
        statusLabels = new HashMap<>();
        statusLabels.put(ActivityStatus.PAUSE, resources.getString(R.string.text_next_visit));
        statusLabels.put(ActivityStatus.PENDING, resources.getString(R.string.text_next_visit));
        statusLabels.put(ActivityStatus.IN_PROGRESS, resources.getString(R.string.catch_episode));
    }
    private void onCommentClick(View view) {
        showCommentDialog();
    }
    private void onCheckClick(View view) {
        showReportDialog();
    }
    private void onRecordClick(View view) {
        showRecordDialog();
    }
    private void onReportClick(View view) {
        openScanner();
    }
    private void onNoteClick(View view) {
        showReasonDialog();
    }
    private void onStatusClick(ActivityStatus status, View view) {
        onStatusSelected(status);
    }
    /**
     * An expanded menu collapses on any touch of the root view. Returning false leaves the touch
     * unconsumed, so the view still handles it.
     */
    private boolean onTouch(View view, MotionEvent event) {
        if (!menuCollapsed) {
            collapseMenu();
        }
        return false;
    }
    private static void runAction(Runnable action, View v) {
        action.run();
    }
    /**
     * Statuses with no entry in statusVisibility are ignored.
     */
    private void onStatusSelected(ActivityStatus status) {
        if (statusVisibility.get(status) != null) {
            toggleMenu(status);
        }
    }
    /**
     * Plays animClose on the main button when the menu expands.
     */
    private void playShowAnimation() {
        fabMain.startAnimation(animClose);
    }
    /**
     * A non-empty entry goes to recordService.update. On success the menu is hidden, and
     * finishRecord hides it again and reloads the task.
     */
    private void showRecordDialog() {
        activeDialog = dialogFactory.showHtmlInputDialog(resources.getString(R.string.active_dialog), new DialogFactory.EntryListener() {
            @Override
            public void onEntrySubmitted(String dialogTitle) {
                if (!dialogTitle.isEmpty()) {
                    recordService.update(episodeId, dialogTitle, userId, new UpdateCommand.UpdateCallback() {
                        @Override
                        public void onDone() {
                            hideMenu();
                            activeDialog.dismiss();
                            finishRecord();
                        }
                        @Override
                        public void onError(ErrorInfo e) {
                            activeDialog.dismiss();
                            errorHandler.getLoginPresenter().showError(e, false);
                        }
                    });
                }
            }
            @Override
            public void onEntryCancelled() {
                activeDialog.dismiss();
            }
        });
        activeDialog.show();
    }
    private void finishRecord() {
        hideMenu();
        hostActivity.reloadTask();
    }
    /**
     * Opened by fabCheck at index 1; a non-empty entry goes to reportService.writeConfig.
     */
    private void showReportDialog() {
        activeDialog = dialogFactory.showHtmlInputDialog(resources.getString(R.string.dialog_title_lease_request_left),  new DialogFactory.EntryListener() {
            @Override
            public void onEntrySubmitted(String dialogTitle) {
                if (!dialogTitle.isEmpty()) {
                    reportService.writeConfig(episodeId, dialogTitle, userId, new ConfigWriter.ConfigWriteListener() {
                        @Override
                        public void onSuccess() {
                            hideMenu();
                            activeDialog.dismiss();
                            hostActivity.reloadTask();
                        }
                        @Override
                        public void onError(ErrorInfo e) {
                            activeDialog.dismiss();
                            errorHandler.getLoginPresenter().showError(e, false);
                        }
                    });
                }
            }
            @Override
            public void onEntryCancelled() {
                activeDialog.dismiss();
            }
        });
        activeDialog.show();
    }
    /**
     * Collapses the menu and starts the scanner activity through launcher, passing taskInfo
     * wrapped in an ItemParcel under the ACTIVITY_PARAM_6 name; the result goes to wherever the
     * launcher was registered.
     */
    private void openScanner() {
        collapseMenu();
        Intent intent = new Intent(hostActivity, BarcodeScannerActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), new ItemParcel(taskInfo));
        launcher.launch(intent);
    }
    /**
     * A status with a visibility entry sets up the extended button. Any other status, null
     * included, hides the whole menu.
     */
    private void showStatus(ActivityStatus status, int i) {
        if (statusVisibility.get(status) != null) {
            showStatusButton(i, status);
        } else {
            hideMenu();
        }
    }
    /**
     * Expanding gives each pair at index i the visibility stored for the status, plays animShow,
     * then applies hideEmptyFields. Collapsing hides all five pairs with animHide. Both loops rely
     * on states, labels and fabs each having five entries.
     */
    private void toggleMenu(ActivityStatus status) {
        ArrayList states = (ArrayList) statusVisibility.get(status);
        if (states == null) {
            return;
        }
        if (menuCollapsed) {
            playShowAnimation();
            for (int i = 0; i < states.size(); i++) {
                ((TextView)labels.get(i)).setVisibility((Integer)states.get(i));
                ((TextView)labels.get(i)).startAnimation(animShow);
                ((FloatingActionButton)fabs.get(i)).setVisibility((Integer)states.get(i));
                ((FloatingActionButton)fabs.get(i)).startAnimation(animShow);
            }
            hideEmptyFields(taskTitle);
            menuCollapsed = false;
        } else {
            cancelAnimations();
            for (int i = 0; i < states.size(); i++) {
                ((FloatingActionButton)fabs.get(i)).setVisibility(View.GONE);
                ((FloatingActionButton)fabs.get(i)).startAnimation(animHide);
                ((TextView) labels.get(i)).setVisibility(View.GONE);
                ((TextView) labels.get(i)).startAnimation(animHide);
            }
            menuCollapsed = true;
        }
    }
    /**
     * Runs without a dialog: episodeId and userId go to doneService.remove. Success collapses the
     * menu and reloads the task; failure only shows the error.
     */
    private void markDone() {
        doneService.remove(episodeId, userId, new DeleteCommand.DeleteCallback() {
            @Override
            public void onDone() {
                collapseMenu();
                hostActivity.reloadTask();
            }
            @Override
            public void onError(ErrorInfo e) {
                errorHandler.getLoginPresenter().showError(e, false);
            }
        });
    }
    /**
     * Each handler ignores the view it receives. The main button's lambda captures status, so
     * toggleMenu uses the status given to the latest bind.
     */
    private void attachListeners(ActivityStatus status) {
        fabComment.setOnClickListener((view) -> onCommentClick(view));
        fabCheck.setOnClickListener((view) -> onCheckClick(view));
        fabRecord.setOnClickListener((view) -> onRecordClick(view));
        fabReport.setOnClickListener((view) -> onReportClick(view));
        fabScan.setOnClickListener((view) -> onNoteClick(view));
        fabMain.setOnClickListener((view) -> onStatusClick(status, view));
        rootView.setOnTouchListener((view, event) -> onTouch(view,  event));
    }
    /**
     * Shows the success toast when title equals the bound task title, otherwise the error toast. A
     * null title shows nothing.
     */
    public void showResultToast(String title) {
        if (title == null) {
            return;
        }
        if (title.equals(taskTitle)) {
            Toast.makeText(hostActivity, resources.getString(R.string.activity_success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(hostActivity, resources.getString(R.string.activity_error), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Must follow attachView, which creates the views and maps used here. color serves both as
     * accentColor and as the extended button's tint; title feeds hideEmptyFields and
     * showResultToast, and prompt titles the reason dialog.
     */
    public void bind(ActivityStatus status, int color, String episode, String user, HospAttTaskActivity attachActivity, ActivityResultLauncher resultLauncher, FormField field, String title, String prompt) {
        hostActivity = attachActivity;
        launcher     = resultLauncher;
        userId       = user;
        episodeId    = episode;
        taskInfo     = field;
        accentColor  = color;
        taskTitle    = title;
        dialogTitle  = prompt;
        attachListeners(status);
        showStatus(status, color);
        applyAccentColors();
    }
    /**
     * Binds views and animations from v, then builds the button lists and status maps; call it
     * before bind.
     */
    public void attachView(View v) {
        rootView = v;
        bindViews();
        setupMenuItems();
    }
}
