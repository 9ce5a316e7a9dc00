/*
 * Runs a conversation screen made of a message list, a text input and action controls, and leaves
 * most decisions to a ConsultationPresenter that calls back through the view methods here.
 * onCreate inflates the binding, starts the presenter with intent extras and Dimensions, wires
 * click handlers and registers result launchers for picked documents and the camera. Text typed
 * into the input is scanned for a '#'-prefixed token, which goes to the presenter. The options it
 * returns appear in resultsList, and the chosen one replaces the token. Selection runs in an
 * ActionMode whose menu items the presenter toggles. Most dialogs are reused through fields and
 * replaced only once dialogHelper reports them dismissed.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import conversation.adapters.AttachmentBinder;
import conversation.adapters.AutoTextActivityLauncher;
import conversation.adapters.ConversationAdapter;
import conversation.adapters.ConversationLauncher;
import conversation.adapters.OptionsAdapter;
import app.appointments.ConsultationPresenter;
import app.ui3.ToolbarController;
import app.data.AppLauncher;
import app.binding.SearchResultsBinding;
import ui.dialog.MessageStore;
import ui.dialog.DialogHelper;
import app.events.ResourceProvider;
import app.util3.KeyboardUtils;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Attachment;
import app.model3.Booking;
import app.model3.Case;
import app.model3.Dimensions;
import app.model3.ConversationMessage;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.Worker;
import app.android.ActivityNavigatorImpl;
import kit.parcelable.ReferenceParcelable;
import app.ui4.PatientNavigator;
import app.prescription.ContentFileManager;
import app.ui2.DialogFactory;
import app.ui2.Navigator;
import upload.UploadViewImpl;
import app.usecase.MupActionDispatcher;
import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import app.ui.widgets.ViewHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversationActivity extends ConversationActivityBase implements ConsultationPresenter.ConsultationView {

    private ContentFileManager fileManager;
    private SearchResultsBinding binding;
    private AutoTextActivityLauncher autoTextLauncher;
    /**
     * Holds the last exit-confirm dialog. showExitConfirm builds a new one only after dialogHelper
     * reports this one dismissed, and showBusy closes it.
     */
    private Dialog exitDialog;
    private Dialog noteDialog;
    /**
     * Shared by showCloseConfirm, which always replaces it, and setTitle, which replaces it only
     * after it is dismissed.
     */
    private Dialog closeDialog;
    /**
     * Shared by showWarning, showCloseWarning and applySettings; each acts only after dialogHelper
     * reports it dismissed.
     */
    private Dialog warningDialog;
    private Dialog actionDialog;
    /**
     * Taken from the intent, or defaulted in initState. Its width and height are later passed as
     * colours to the toolbar and the upload view.
     */
    private Dimensions dimensions;
    private ConversationAdapter adapter;
    /**
     * Non-null only while a selection ActionMode is active. Every menu-toggling callback checks
     * it, so those calls do nothing outside selection.
     */
    private ActionMode actionMode;
    /**
     * Replaced in setupRecords after the old instance is detached, so at most one bottom-scroll
     * listener is attached to the list.
     */
    private ScrollToBottomListener scrollListener;
    private ActivityResultLauncher cameraLauncher;
    ConsultationPresenter presenter;
    ResourceProvider resources;
    Navigator navigator;
    ToolbarController toolbarController;
    PatientNavigator patientNavigator;
    UploadViewImpl uploadView;
    ConversationLauncher conversationLauncher;
    DialogFactory dialogs;
    ViewHelper viewHelper;
    AuthFlowController authFlowController;
    DialogHelper dialogHelper;
    MessageStore dialogFactory;
    ActivityNavigatorImpl activityNavigator;
    ActionRunner actionRunner;
    AppLauncher appLauncher;

    /**
     * Registered as a field initialiser, so registration happens before the activity starts. The
     * picker's result comes back through onSelectionResult.
     */
    private final ActivityResultLauncher autoTextResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSelectionResult);
    /**
     * Assigned in registerLaunchers and handed to appLauncher in onFilesSelected.
     */
    private ActivityResultLauncher documentLauncher;

    /**
     * The handlers do not follow the view names. The thumbnail submits the text, the close button
     * shows selected items, the clear button takes a photo, the error image opens notes, the
     * search icon leaves referral mode and the avatar opens.
     */
    private void setupListeners() {
        binding.thumbnailImage.setOnClickListener(this::onSendClick);
        binding.closeButton.setOnClickListener(this::onSelectClick);
        binding.clearButton.setOnClickListener(this::onPhotoClick);
        binding.errorImage.setOnClickListener(this::onNotesClick);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());
        binding.searchIcon.setOnClickListener(this::onClearClick);
        binding.avatarImage.setOnClickListener(this::onOpenClick);
    }

    private void resetReferral() {
        presenter.clearReferralMode();
    }

    public class ScrollToBottomListener implements View.OnLayoutChangeListener {
        private final RecyclerView recyclerView;

        /**
         * Attaches itself to the list as soon as it is constructed.
         */
        public ScrollToBottomListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            attach();
        }

        private void scrollAndAttach() {
            // clearErrors scrolls to the last item. The listener is attached again only after that
            // scroll.
            clearErrors();
            attach();
        }

        private void detach() {
            recyclerView.removeOnLayoutChangeListener(this);
        }

        public void attach() {
            recyclerView.addOnLayoutChangeListener(this);
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Example: if the old bottom was 1800 and the new bottom is 1200, the list shrank, so
            // a scroll is posted. A growing or unchanged bottom does nothing. Detaching first
            // means that, until the posted scroll runs, further layout changes cannot queue
            // another one.
            if (oldBottom > bottom) {
                // the list got shorter: scroll to the end once the layout has settled
                detach();
                recyclerView.post(this::scrollAndAttach);
            }
        }
    }

    private class SearchTextWatcher implements android.text.TextWatcher {
        /**
         * Tracks whether the clear and close buttons are shown, so their visibility changes only
         * when the text switches between empty and non-empty.
         */
        private boolean buttonsVisible = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pattern pattern;
            Matcher matcher;
            // Matches '#' followed by one or more characters other than space or newline. Only the
            // first match is used: for "see #abc #x", "#abc" goes to setSearchText. A lone "#" or
            // text without '#' cancels the refresh.
            pattern = Pattern.compile("#[^ \\n]+");
            matcher = pattern.matcher(s);
            if (matcher.find()) {
                presenter.setSearchText(matcher.group());
            } else {
                presenter.cancelRefresh();
            }
            // This also runs when the code sets the text, for example in showErrorHint, setNote or
            // onActivityResult, so those calls can hide or show the buttons as well.
            if (StringUtils.isEmpty(s.toString()) && !buttonsVisible) {
                showButtons();
                buttonsVisible = true;
            } else if (!StringUtils.isEmpty(s.toString()) && buttonsVisible) {
                hideButtons();
                buttonsVisible = false;
            }
        }
    }

    private void hideButtons() {
        binding.clearButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
    }

    private void setupActionRunner() {
        // Registers the presenter's leave check with actionRunner. The same check runs from the
        // toolbar home item in onOptionsItemSelected.
        actionRunner.run(this, presenter::checkCanLeave);
    }

    private void initPresenter() {
        // setView comes before init, so callbacks the presenter makes during init reach this
        // activity.
        presenter.setView(this);
        // The arguments are positional, in this order: extras 3, 4, 5, the conversation, then 6,
        // 9, 8, 7. Reordering them changes what each init parameter receives.
        presenter.init(conversationLauncher.getExtraString3(getIntent()), conversationLauncher.getExtraString4(getIntent()),
                conversationLauncher.getExtraString5(getIntent()), conversationLauncher.getConversation(getIntent()), conversationLauncher.getExtraString6(getIntent()),
                conversationLauncher.getExtraString9(getIntent()), conversationLauncher.getExtraString8(getIntent()), conversationLauncher.getExtraString7(getIntent()));
    }

    private void setupToolbar() {
        // The inflated layout must contain a Toolbar with id toolBar.
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.toolBar));
    }

    private void initState() {
        dimensions = conversationLauncher.getAttachment(getIntent());
        if (dimensions == null) {
            // Used when the intent carries no Dimensions; the version code and white are passed as
            // its two values.
            dimensions = new Dimensions(resources.getVersionCode(), Color.WHITE);
        }
        presenter.setAdapter(dimensions);
        // A new AppLauncher replaces any value already held in the field.
        appLauncher = new AppLauncher(this);
        // navigator must already be set, and the picker's results go to autoTextResult.
        autoTextLauncher = new AutoTextActivityLauncher(navigator, autoTextResult);
    }

    private void onSendClick(View view) {
        onSearchSubmit();
    }

    private void onSelectClick(View view) {
        presenter.showSelectedItems();
    }

    private void onPhotoClick(View view) {
        presenter.takePhoto();
    }

    private void onNotesClick(View view) {
        presenter.showNotes();
    }

    private void onClearClick(View view) {
        resetReferral();
    }

    private void onOpenClick(View view) {
        presenter.onOpen();
    }

    private void onSelectionResult(ActivityResult result) {
        // Cancelled results, results with no data and results with no reference are all ignored.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            ReferenceParcelable reference = result.getData().getParcelableExtra("BasicElementWithIdAndNameParcelable");
            if (reference != null) {
                presenter.showDetails(reference.getReference());
            }
        }
    }

    private void onSaveNote(EditText noteText, View view) {
        // The trimmed text is saved, but the dialog stays open until the presenter calls
        // showRefresh.
        presenter.updateNotes(noteText.getText().toString().trim());
    }

    private void onCancelNote(View view) {
        noteDialog.dismiss();
    }

    private void bindNoteDialog(String note, View view) {
        // The note layout must provide editText, save and cancel views.
        EditText noteText = view.findViewById(R.id.editText);
        noteText.setText(note);
        Button saveButton = view.findViewById(R.id.save);
        saveButton.setOnClickListener(clicked -> onSaveNote(noteText, clicked));
        View cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(clicked -> onCancelNote(clicked));
    }

    private void onConfirmResult(ActivityResult result) {
        // The camera was opened by showFile. Only an OK result makes the presenter attach the file
        // it prepared.
        if (result.getResultCode() == RESULT_OK) {
            presenter.attachCurrentFile();
        }
    }


    private void onSearchSubmit() {
        String searchText = binding.searchInput.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is passed untrimmed: "  hi " is
        // sent as "  hi ".
        if (!StringUtils.isEmpty(searchText.trim())) {
            presenter.setCurrentText(searchText);
        }
    }

    private void showOverflowMenu(View view) {
        // The PopupMenu is used only for its inflater. The menu is built in a MenuBuilder and
        // shown through MenuPopupHelper so that icons can be forced to show.
        PopupMenu popupWrapper = new PopupMenu(this, view);
        MenuInflater menuInflater = popupWrapper.getMenuInflater();
        MenuBuilder menu = new MenuBuilder(this);
        MenuBuilder.Callback callback = new OverflowMenuCallback();
        menu.setCallback(callback);
        menuInflater.inflate(R.menu.search_menu, menu);
        MenuPopupHelper popup = new MenuPopupHelper(this, menu, view);
        popup.setForceShowIcon(true);
        MenuItem errors = menu.findItem(R.id.errors);
        // The errors item appears only while the presenter reports isOpen, and the report item
        // only when it has a referral.
        errors.setVisible(presenter.isOpen());
        MenuItem report = menu.findItem(R.id.report);
        report.setVisible(presenter.hasReferral());
        popup.show();
    }

    private void showButtons() {
        binding.clearButton.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void applySettings(String phone, Dimensions dimensions, int id, boolean canAnswer, boolean hasWorker, boolean isCase, EpisodeReference type) {
        // The settings are forwarded only when no warning dialog is up; otherwise this call is
        // dropped. The final argument is always true.
        if (dialogHelper.isDismissed(warningDialog)) {
            activityNavigator.onSettingsChanged(phone, dimensions, id, canAnswer, hasWorker, isCase, type, true);
        }
    }

    @Override
    public void showRefresh() {
        // noteDialog must already exist, which means showMessage must have run first.
        noteDialog.dismiss();
    }

    @Override
    public void showMessage(String note) {
        // Each call builds a new note dialog that replaces the stored reference, with the text
        // pre-filled with the given note.
        noteDialog = dialogHelper.showLayoutWithOptions(R.layout.layout_note_edit, true, view -> bindNoteDialog(note, view));
        noteDialog.show();
    }

    @Override
    public void showChecked() {
        // This and the similar callbacks below show or hide one item of the selection menu:
        // referral, size or link.
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.referral).setVisible(true);
        }
    }

    @Override
    public void hideCount() {
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.size).setVisible(false);
        }
    }

    @Override
    public void hideLoading() {
        // Hides cardView, which showContent shows together with progressBar.
        viewHelper.hide(binding.cardView);
    }

    @Override
    public void showReady() {
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.link).setVisible(true);
        }
    }

    @Override
    public void showWarning(String message) {
        if (dialogHelper.isDismissed(warningDialog)) {
            warningDialog = dialogHelper.showWithCallbacks(message, resources.getString(R.string.text_continue), resources.getString(R.string.cancel), new DialogHelper.PositiveNegativeListener() {
                @Override
                public void onNegative() {
                    warningDialog.dismiss();
                }

                @Override
                public void onPositive() {
                    // Continue dismisses the dialog and then finishes the session; cancel only
                    // dismisses it.
                    onNegative();
                    presenter.finishSession();
                }
            });
            warningDialog.show();
        }
    }

    @Override
    public void finishWithResult(Calendar calendar2, String text, boolean hours, int number, String status) {
        // The launching intent is reused as the result, so its original extras go back along with
        // the five ACTIVITY_PARAM values.
        Intent data = getIntent();
        data.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), calendar2);
        data.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), text);
        data.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), hours);
        data.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), number);
        data.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), status);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void setNote(String s, SelectOption item) {
        // Both the card and the options list are hidden once an option is chosen.
        viewHelper.hideAll(binding.cardView, binding.resultsList);
        // String.replace changes every occurrence. Example: text "ask #ab now" with s "ab" and
        // label "Alpha" becomes "ask Alpha now". The cursor is then moved to the end.
        binding.searchInput.setText(binding.searchInput.getText().toString().replace("#" + s, item.getLabel()));
        binding.searchInput.setSelection(binding.searchInput.getText().toString().length());
    }

    @Override
    public void clearText() {
        // Hides the error image, which also serves as the notes button and which showErrorHint
        // makes visible.
        binding.errorImage.setVisibility(View.GONE);
    }

    @Override
    public void showCloseConfirm() {
        // There is no dismissed check here, so the field is always replaced. Back or cancel
        // behaves like the negative button, and the positive button dismisses the dialog before
        // closeRecord.
        closeDialog = dialogHelper.showConfirm(resources.getString(R.string.close_consultation_confirm), resources.getString(R.string.text_continue), resources.getString(R.string.cancel), new DialogHelper.ThreeButtonListener() {
            @Override
            public void onNegativeClick() {
                closeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                onNegativeClick();
            }

            @Override
            public void onPositiveClick() {
                closeDialog.dismiss();
                presenter.closeRecord();
            }
        });
        closeDialog.show();
    }

    @Override
    public void setDetails(SelectOption item) {
        // An empty input takes the label as it is; otherwise the label is appended after a space:
        // "note" plus "Alpha" gives "note Alpha".
        if (StringUtils.isEmpty(binding.searchInput.getText().toString())) {
            binding.searchInput.setText(item.getLabel());
        } else {
            binding.searchInput.setText(String.format("%s %s", binding.searchInput.getText(), item.getLabel()));
        }
        binding.searchInput.setSelection(binding.searchInput.getText().toString().length());
    }

    @Override
    public void hideReady() {
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.link).setVisible(false);
        }
    }

    @Override
    public void showExitConfirm() {
        if (dialogHelper.isDismissed(exitDialog)) {
            // Neither handler dismisses the dialog; showBusy closes it. Cancel and the negative
            // button both call showEmpty, and the positive button calls showCancelled.
            exitDialog = dialogHelper.showConfirm(getString(R.string.confirm_exit_message), resources.getString(R.string.confirm_exit_title), resources.getString(R.string.actions_save), new DialogHelper.ThreeButtonListener() {
                @Override
                public void onNegativeClick() {
                    presenter.showEmpty();
                }

                @Override
                public void onCancel() {
                    onNegativeClick();
                }

                @Override
                public void onPositiveClick() {
                    presenter.showCancelled();
                }
            });
            exitDialog.show();
        }
    }

    private class OverflowMenuCallback implements MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // close runs the same scheduleClose as the toolbar share item; errors returns, and
            // report loads the patient.
            if (item.getItemId() == R.id.close) {
                presenter.scheduleClose();
            } else if (item.getItemId() == R.id.errors) {
                presenter.onReturn();
            } else if (item.getItemId() == R.id.report) {
                presenter.loadPatient();
            }
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    @Override
    public void clearList() {
        // Finishing the mode also runs SelectionActionCallback.onDestroyActionMode. Referral mode
        // is cleared here as well, so it is cleared even when no mode was active.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        presenter.clearReferralMode();
    }

    @Override
    public void setTitle(String title) {
        if (dialogHelper.isDismissed(closeDialog)) {
            // Shows a confirmation with the given text. Confirming calls scheduleOpen, and cancel
            // or back only dismisses.
            closeDialog = dialogHelper.showConfirm(title, resources.getString(R.string.text_continue), resources.getString(R.string.cancel), new DialogHelper.ThreeButtonListener() {
                @Override
                public void onNegativeClick() {
                    closeDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    onNegativeClick();
                }

                @Override
                public void onPositiveClick() {
                    closeDialog.dismiss();
                    presenter.scheduleOpen();
                }
            });
            closeDialog.show();
        }
    }

    @Override
    public void setupRecords(Worker doctor, Case caseModel, List<ConversationMessage> items) {
        // Each call builds a new adapter. The old scroll listener is detached before the new one
        // attaches itself, and the list then jumps to its last message.
        adapter = new ConversationAdapter();
        adapter.setup(doctor, items, presenter, resources, caseModel);
        binding.suggestionsList.setAdapter(adapter);
        if (scrollListener != null) {
            scrollListener.detach();
        }
        scrollListener = new ScrollToBottomListener(binding.suggestionsList);
        clearErrors();
    }

    @Override
    public void onItemsRemoved(List<ConversationMessage> items) {
        // Removals that arrive before setupRecords has built an adapter are ignored.
        if (adapter != null) {
            adapter.removeItems(items);
        }
    }

    @Override
    public void showContent() {
        viewHelper.showAll(binding.cardView, binding.progressBar);
    }

    @Override
    public void hideProgressBar() {
        viewHelper.hide(binding.progressBar);
    }

    @Override
    public void showReferral(ConversationMessage message2) {
        // The search icon shown here clears referral mode when tapped. hideFooter hides the same
        // three views.
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.footerLayout.getRoot().setVisibility(View.VISIBLE);
        binding.searchIcon.setVisibility(View.VISIBLE);
        // The binder receives the footer root and the message, and no reference to it is kept.
        new AttachmentBinder(binding.footerLayout.getRoot(), message2, false, resources);
    }

    @Override
    public void showCloseWarning(String message) {
        if (dialogHelper.isDismissed(warningDialog)) {
            warningDialog = dialogHelper.showWithCallbacks(message, resources.getString(R.string.text_continue), resources.getString(R.string.cancel), new DialogHelper.PositiveNegativeListener() {
                @Override
                public void onNegative() {
                    // Unlike showWarning, here the negative button finishes the session, while the
                    // positive button reloads the records.
                    warningDialog.dismiss();
                    presenter.finishSession();
                }

                @Override
                public void onPositive() {
                    warningDialog.dismiss();
                    presenter.reloadRecords();
                }
            });
            warningDialog.show();
        }
    }

    @Override
    public void removeItem(ConversationMessage message2) {
        // Adds or updates the message in the adapter. There is no null check, so setupRecords must
        // have run first.
        adapter.addOrUpdateItem(message2);
    }

    @Override
    public void startSelection() {
        // Only one selection mode runs at a time; onDestroyActionMode resets the field so a new
        // one can start.
        if (actionMode == null) {
            actionMode = startActionMode(new SelectionActionCallback());
        }
    }

    @Override
    public void dismissActionDialog() {
        // actionDialog must have been created by showConfirmation first.
        actionDialog.dismiss();
    }

    @Override
    public void onItemsUpdated(List<ConversationMessage> oldItems, List<ConversationMessage> newItems) {
        if (adapter == null) {
            return;
        }
        // The last visible position is passed to the adapter, or 0 when there is no layout
        // manager; the cast requires a LinearLayoutManager.
        int pos = binding.suggestionsList.getLayoutManager() != null ? ((LinearLayoutManager) binding.suggestionsList.getLayoutManager()).findLastVisibleItemPosition() : 0;
        if (adapter.updateItems(oldItems, newItems, pos)) {
            // When the adapter reports a change, the scroll to the last item waits 200 ms instead
            // of running at once, giving the list time to apply the update.
            new Handler().postDelayed(this::clearErrors, 200L);
        }
    }

    @Override
    public void setupSession(Case visit2, Attachment session, FormField appointment21) {
        // The referral sheet is shown and set up only when the presenter holds a referral.
        if (presenter.getReferral() != null) {
            showSheetDefault(binding.headerLayout, getWindow(), presenter.getReferral(), appLauncher, fileManager, authFlowController);
            setupSheet(binding.headerLayout, getWindow(), presenter.getSession(), presenter.getConsultation(), presenter.getReferral(), presenter.getUser(), fileManager, appLauncher);
        }
        uploadView.showUpload(this, presenter.getSession(), dimensions.getWidth());
        toolbarController.setTitle(visit2.getTreatment().getName());
        toolbarController.setSubtitle(visit2.getDoctor().getId());
        toolbarController.setColors(dimensions.getWidth(), dimensions.getHeight());
        toolbarController.setIconResource(session.getIconRes());
        // Example: a visit where isNotCreator is true, the code is null and the mode is not
        // supported keeps the bottom list hidden. A non-null code or a supported mode would show
        // it.
        if (visit2.isNotCreator() && (visit2.getCode() != null || appointment21.isModeSupported())) {
            binding.bottomLayout.list.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.list.setVisibility(View.GONE);
        }
        binding.bottomLayout.progressSecond.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.shareButton)).setOnClickListener(this::showOverflowMenu);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.searchInput);
    }

    @Override
    public void showErrorHint(String error) {
        // Setting the text runs SearchTextWatcher, so the buttons hide. hideAll restores normal
        // type and empty text.
        binding.searchInput.setTypeface(null, Typeface.ITALIC);
        binding.searchInput.setText(error);
        binding.errorImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmation(String message, Booking attachment2, String code, FormField field2, MupActionDispatcher.DispatchView listener) {
        // Confirming performs the action with all the given values; cancelling only hands the
        // listener back through setListener.
        actionDialog = dialogs.createConfirmDialog(new DialogFactory.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.performAction(message, attachment2, code, field2, listener);
            }

            @Override
            public void onCancel() {
                presenter.setListener(listener);
            }
        });
        actionDialog.show();
    }

    @Override
    public void showBusy() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with request code 1011 and RecognizerIntent.EXTRA_RESULTS are handled.
        // The first string replaces the input, which also runs SearchTextWatcher. Other results go
        // to super.
        if (requestCode == 1011 && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!CollectionUtils.isEmptyList(result)) {
                binding.searchInput.setText(result.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including binding, launcher registration and fileManager, runs on every
        // creation, including when state is restored. initState must run before initPresenter,
        // since it sets the presenter's Dimensions first.
        binding = SearchResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionRunner();
        initState();
        setupToolbar();
        initPresenter();
        setupListeners();
        registerPicker();
        registerLaunchers();
        fileManager = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter releases its resources after the activity's own teardown.
        presenter.releaseResources();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home runs the leave check rather than finishing directly; share runs the same
            // scheduleClose as the overflow close item.
            presenter.checkCanLeave();
            return true;
        } else if (item.getItemId() == R.id.share) {
            presenter.scheduleClose();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume mirror each other. Auto-save runs only between onResume and onPause,
        // and the upload view is released here and shown again on resume when a session exists.
        uploadView.release();
        bindView(binding.headerLayout);
        presenter.stopAutoSave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.getSession() != null) {
            uploadView.showSimpleUpload(this, presenter.getSession());
            setupSheet(binding.headerLayout, getWindow(), presenter.getSession(), presenter.getConsultation(), presenter.getReferral(), presenter.getUser(), fileManager, appLauncher);
        }
        presenter.startAutoSave();
    }

    private class SelectionActionCallback implements ActionMode.Callback {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The link, size and referral items are made visible or hidden by the presenter's show
            // and hide callbacks, such as showReady and hideCount.
            if (item.getItemId() == R.id.link) {
                presenter.openLink();
                return true;
            } else if (item.getItemId() == R.id.size) {
                presenter.showTitle();
                return true;
            } else if (item.getItemId() == R.id.referral) {
                presenter.enterReferralMode();
                return true;
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.message_select_menu, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // On exit, the adapter is refreshed and the presenter's selection and referral mode
            // are cleared. The field is then reset so startSelection can begin a new mode.
            if (binding.suggestionsList.getAdapter() != null) {
                ((ConversationAdapter) binding.suggestionsList.getAdapter()).refresh();
            }
            presenter.clearSelection();
            presenter.clearReferralMode();
            actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed here.
            return false;
        }
    }

    @Override
    public void openVisit(Booking attachment2, Encounter appointment) {
        patientNavigator.openForVisit(attachment2, appointment);
    }

    @Override
    public void onFilesSelected(List<String> mimeTypes) {
        // The document launcher must be attached before the picker for these types is opened.
        appLauncher.onResult(documentLauncher);
        appLauncher.loadList(mimeTypes);
    }

    @Override
    public void openUploadPreview(ConversationMessage.Upload upload, Dimensions mode1) {
        // The upload's hash and preview are passed to a titled web view, along with the given
        // Dimensions.
        activityNavigator.openWebViewWithTitle(upload.getHash(), upload.getPreview(), R.string.title_preview, mode1);
    }

    public void onFilePicked(ActivityResult result) {
        // Only an OK result that carries a content URI is attached.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Uri fileUri = result.getData().getData();
            presenter.attachFile(fileUri);
        }
    }

    @Override
    public void hideAll() {
        binding.searchInput.setTypeface(null, Typeface.NORMAL);
        // The empty text runs SearchTextWatcher, which cancels the presenter's refresh; the
        // buttons are also shown explicitly.
        binding.searchInput.setText("");
        showButtons();
    }

    public void registerLaunchers() {
        // Both launchers must be registered during onCreate, before the activity starts, because
        // the activity-result API rejects later registration.
        documentLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFilePicked(result));
        cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onConfirmResult(result));
    }

    @Override
    public void showOptions(List<SelectOption> options) {
        viewHelper.show(binding.resultsList);
        // Each call installs a new OptionsAdapter, so earlier options are replaced rather than
        // merged.
        binding.resultsList.setAdapter(new OptionsAdapter(options, presenter));
    }

    @Override
    public void showFile(File take) {
        try {
            // When there is no pending upload, the referral name, consultation id and referral
            // code are passed as null. Otherwise they are read from the presenter, which must then
            // hold a referral and a consultation.
            boolean isCase = !hasPendingUpload();
            // If the canonical path cannot be resolved, the camera is not opened and nothing is
            // reported.
            activityNavigator.openCameraActivityForResult(cameraLauncher, take.getCanonicalPath(), presenter.getSession().getDescription(), isCase ? null : presenter.getReferral().getName(), isCase ? null : presenter.getConsultation().getId(), isCase ? null : presenter.getReferral().getCode());
        } catch (IOException e) {
        }
    }

    @Override
    public void openAutoText(FormField field, String text) {
        // The picker's result returns through autoTextResult to onSelectionResult.
        autoTextLauncher.launch(field, text);
    }

    @Override
    public void hideSomething() {
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.referral).setVisible(false);
        }
    }

    @Override
    public void clearErrors() {
        // Scrolls to the last item, which is position 11 for 12 items. It does nothing when there
        // is no adapter or the list is empty.
        ConversationAdapter adapter = (ConversationAdapter) binding.suggestionsList.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.suggestionsList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void hideFooter() {
        binding.emptyImage.setVisibility(View.GONE);
        binding.footerLayout.getRoot().setVisibility(View.GONE);
        binding.searchIcon.setVisibility(View.GONE);
    }

    @Override
    public void setPageNumber(int pageNumber) {
        // The number is used directly as an adapter position.
        binding.suggestionsList.scrollToPosition(pageNumber);
    }

    @Override
    public void showCount() {
        if (actionMode != null) {
            actionMode.getMenu().findItem(R.id.size).setVisible(true);
        }
    }
}
