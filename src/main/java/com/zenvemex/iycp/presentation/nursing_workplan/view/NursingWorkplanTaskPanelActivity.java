/*
 * Shows one episode's nursing workplan task panel and acts as the presenter's view. In onCreate
 * the activity inflates its binding, routes back presses, sets up the toolbar and footer buttons,
 * builds the booking panel, and then hands the intent's parameters to presenter.init together with
 * itself. After that the presenter drives the screen through the PrescriptionListView callbacks,
 * while footer and dialog buttons call back into the presenter. accentColor is shared state:
 * showTask sets it, and the dialogs, the search call and hideEvolutionActions reuse it. Lifecycle
 * hooks re-show the sheet on resume, release the summary binder on pause, and reload items after a
 * successful result or a flagged restart.
 */
package com.zenvemex.iycp.presentation.nursing_workplan.view;

import app.android.AndroidEnvironment;

import app.binding.ScrollContentBinding2;

import app.booking.ui.BookingListAdapter;
import app.booking.ui.BookingPanel;
import app.booking.ui.SectionAdapter;

import app.data.AppLauncher;

import app.events.SyncCallbacks;

import app.form.ui.FormView;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.ResultLists;
import app.model3.ShiftPeriod;
import app.model3.ShiftReport;
import app.model3.SurgeryCase;
import app.model3.Worker;
import app.model3.EpisodeReference;

import app.prescription.ContentFileManager;

import app.ui.LabelResolver;
import app.ui.ParcelableEpisode;

import app.ui2.Navigator;
import app.ui2.RecyclerViewHelper;

import app.ui3.ToolbarController;

import app.ui4.PatientNavigator;
import app.ui4.VisibilityToggleListener;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import upload.UploadViewImpl;

import prescription.PrescriptionListPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import ui.dialog.DialogHelper;

public class NursingWorkplanTaskPanelActivity extends InjectingActivityBase implements PrescriptionListPresenter.PrescriptionListView {

    /**
     * Null until onCreate inflates it; every view access in this class goes through it.
     */
    private ScrollContentBinding2 binding;
    /**
     * The error dialog and the message dialog both use this field, so one replaces the other.
     */
    private Dialog messageDialog;
    private Dialog optionsDialog;
    /**
     * Assigned only in populateOptionsDialog, and replaced each time the options dialog is built.
     */
    private SectionAdapter selectionAdapter;
    private BookingPanel taskPanelAdapter;
    /**
     * Starts at 0 and changes only in the non-evolution branch of showTask.
     */
    private int accentColor;
    private ContentFileManager themeHelper;

    /**
     * Package-private so that NursingWorkplanInjector can assign them; onCreate reads several of
     * them, so they must be set before its body runs.
     */
    PrescriptionListPresenter presenter;
    ToolbarController toolbarController;
    AndroidEnvironment resourceHelper;
    FormViewImpl detailPanel;
    PatientRowView emptyPanel;
    PatientNavigator evolutionOpener;
    SyncCallbacks navigator;
    UploadViewImpl summaryBinder;
    Navigator intentParser;
    DialogHelper dialogFactory;
    ActionRunner loader;
    AuthFlowController menuController;
    AppLauncher workplanState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views, listeners and presenter setup run on every creation, including a restore from
        // saved state.
        binding = ScrollContentBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The panel adapter is built before presenter.init receives this view, so callbacks that
        // use taskPanelAdapter find it already set.
        registerBackHandler();
        setupToolbar();
        createTaskPanelAdapter();
        bindClickListeners();
        loadWorkplanFromIntent();

        registerPicker();

        // Created last, but onResume and refreshContent, which use it, only run later.
        themeHelper = new ContentFileManager(binding.getRoot().getContext(), resourceHelper);
    }

    private void bindClickListeners() {
        // Footer wiring: barcode icon to the primary action, image to previous, location row to
        // next, locations icon to attachments, nav icon to print.
        binding.footerBar.toolbarBarcodeImageview.setOnClickListener(this::onPrimaryButtonClicked);
        binding.footerBar.toolbarImageview.setOnClickListener(this::onSecondaryButtonClicked);
        binding.footerBar.toolbarLocationLinear.setOnClickListener(this::onTertiaryButtonClicked);
        binding.footerBar.toolbarLocationsImageview.setOnClickListener(this::onQuaternaryButtonClicked);
        binding.footerBar.toolbarNavImageview.setOnClickListener(this::onQuinaryButtonClicked);
    }

    private void loadWorkplanFromIntent() {
        // The parameters are positional: 0 and 1 are strings, 2 wraps the episode, 3 is a Boolean
        // and 4 a string. A shorter list throws IndexOutOfBoundsException, and a wrong type throws
        // ClassCastException.
        List<Object> params = intentParser.extractParams(getIntent());
        presenter.init((String) params.get(0),
                (String) params.get(1),
                ((ParcelableEpisode) params.get(2)).getEpisode(),
                this,
                (Boolean) params.get(3),
                (String) params.get(4));
    }

    private void registerBackHandler() {
        // A back press goes to the same presenter method as the toolbar home button in
        // onOptionsItemSelected.
        loader.register(this, presenter::onSelectPressed);
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        // The title stays empty until showTask sets the PDF label.
        toolbarController.setTitle("");
        toolbarController.setColors(resourceHelper.getVersionCode(), Color.WHITE);
    }

    private void createTaskPanelAdapter() {
        taskPanelAdapter = new BookingPanel(
                resourceHelper,
                binding,
                getLayoutInflater(),
                presenter
        );
    }

    private void onPrimaryButtonClicked(View v) {
        presenter.onPrimaryAction();
    }

    private void refreshContent() {
        // The sheet is set up with the current document before setupSheet fills it from the
        // presenter's current item, process, document and detail.
        showSheetDefault(binding.header, getWindow(), presenter.getCurrentDocument(), workplanState, themeHelper, menuController);
        setupSheet(binding.header, getWindow(),
                presenter.getCurrentItem(),
                presenter.getCurrentProcess(),
                presenter.getCurrentDocument(),
                presenter.getCurrentDetail(),
                themeHelper,
                workplanState);
    }

    private void onSecondaryButtonClicked(View v) {
        presenter.goPrevious();
    }

    private void onTertiaryButtonClicked(View v) {
        presenter.goNext();
    }

    private void onQuaternaryButtonClicked(View v) {
        presenter.openAttachments();
    }

    private void onQuinaryButtonClicked(View v) {
        presenter.openPrint();
    }

    @Override
    public void showSearch(String type, EpisodeReference cie10, NursingTask idForm, int stringId, String screenType, String shiftKey) {
        // The search result carries the current accentColor, with white as the second colour.
        navigator.onSearchResult(type, cie10, idForm, stringId, screenType, new Dimensions(accentColor, Color.WHITE), shiftKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onSelectPressed();
            // Returning true consumes the home press so the superclass does not handle it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTaskForm(Worker worker, FormField root, Booking booking,
                   Encounter appointment) {
        // With no appointment the empty panel is used; otherwise the detail panel shows the form
        // inside the side bar.
        FormView panel = appointment == null ? emptyPanel : detailPanel;
        panel.attachView(binding.sideBar.getRoot());
        // The end icon toggles whether the side bar is visible.
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.sideBar.getRoot()));
        panel.showForm(worker, root, booking, appointment, false, -1, null);
        refreshContent();
    }

    @Override
    public void showErrorDialog(String message) {
        // The previous dialog is dismissed before the field is overwritten, so it cannot stay on
        // screen untracked.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = dialogFactory.showWithDefaultTitle(message, this::dismissErrorDialog);
        messageDialog.show();
    }

    private void dismissErrorDialog() {
        // This dismisses whatever dialog the field holds when the callback runs, which may be a
        // newer one.
        messageDialog.dismiss();
    }

    @Override
    public void showMessageDialog(String line3, String line4, String title, String message, List<String> contents, List<String> indicators) {
        // A new dialog is shown only if the tracked dialog is dismissed; otherwise the call is
        // dropped along with its contents.
        if (dialogFactory.isDismissed(messageDialog)) {
            BookingListAdapter adapter = new BookingListAdapter(contents, indicators, resourceHelper);
            messageDialog = dialogFactory.showColoredMessage(line3, line4, title, message, adapter, accentColor);
            messageDialog.show();
        }
    }

    @Override
    public void updateSelections(List sections, List activeSections) {
        selectionAdapter.updateSelections(sections, activeSections);
    }

    @Override
    public void openEvolution(Booking booking, Encounter appointment) {
        // A null booking opens nothing; a null appointment sends a null title and a null header
        // field.
        if (booking == null) return;
        String title = appointment == null ? null : appointment.getTitle();
        String headerField = appointment == null ? null : appointment.getHeaderField();
        evolutionOpener.openInternal(booking.getKey2(), title, booking.getId(), booking.getDisplayKey(), headerField, false, null, false);
    }

    @Override
    public void setPrintButtonVisibility(int visibility) {
        binding.footerBar.toolbarNavImageview.setVisibility(visibility);
    }

    @Override
    public void showTask(String pdfLabel, Booking booking, Encounter appointment, boolean toolbarTitle, boolean barIcon) {
        summaryBinder.showUploadWithMedia(this, presenter.getCurrentItem(), booking, appointment);
        toolbarController.setTitle(pdfLabel);
        // Evolution mode swaps the detail icon for the start and end pressed icons and disables
        // the filter label. It also colours the toolbar and side bar with R.color.text_color and
        // hides the home button. hideEvolutionActions reverses each of these steps.
        if (barIcon) {
            binding.footerBar.toolbarDetail.setVisibility(View.GONE);
            binding.footerBar.toolbarStopsPressedImageview.setVisibility(View.VISIBLE);
            binding.footerBar.toolbarLocationsPressedImageview.setVisibility(View.VISIBLE);
            binding.emptyText.setEnabled(false);
            // Index 2 of the relative compound drawables is the end drawable; alpha 126 of 255
            // shows it at about half opacity.
            if (binding.emptyText.getCompoundDrawablesRelative()[2] != null) {
                binding.emptyText.getCompoundDrawablesRelative()[2].setAlpha(126);
            }
            setToolbarColor(resourceHelper.dimenToPx(R.color.text_color), Color.WHITE);
            binding.footerBar.toolbarLocationsPressedImageview.setOnClickListener(this::onEvolutionStartClicked);
            binding.footerBar.toolbarStopsPressedImageview.setOnClickListener(this::onEvolutionEndClicked);
            toolbarController.hideHomeButton();
            binding.sideBar.getRoot().setBackgroundColor(resourceHelper.dimenToPx(R.color.text_color));
        } else {
            binding.footerBar.toolbarLocationsImageview.setVisibility(toolbarTitle ? View.VISIBLE : View.GONE);
            LabelResolver labelResolver = new LabelResolver(resourceHelper);
            // The accent colour is derived from the booking and appointment here and reused until
            // the next non-evolution showTask.
            this.accentColor = labelResolver.resolveLabel(booking, appointment);
            setToolbarColor(accentColor, Color.WHITE);
        }
    }

    @Override
    public void setIcon(ImageView imageView, int lineType, Drawable drawable) {
        // Falls back to the drawable resource given by lineType when no drawable is passed.
        if (drawable == null) {
            imageView.setImageDrawable(resourceHelper.getDrawable(lineType));
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void showMessageToast() {
        Toast.makeText(this, resourceHelper.getString(R.string.nursing_workplan_task_panel_activity), Toast.LENGTH_LONG).show();
    }

    private void onEvolutionStartClicked(View v) {
        presenter.confirmAction();
    }

    private void onEvolutionEndClicked(View v) {
        presenter.clearSelection();
        presenter.resetDrawables();
    }

    @Override
    public void showShiftReport(ShiftReport report) {
        // The date and shift label in the footer are set before the panel header is updated.
        bindTaskHeader(report);
        taskPanelAdapter.setHeader(report);
    }

    public void setToolbarColor(int toolbarColor, int color) {
        toolbarController.setColors(toolbarColor, color);
    }

    @Override
    public void showResults(Worker worker, ResultLists results) {
        taskPanelAdapter.bind(worker, results, accentColor);
        // The end icon depends on the label text: text equal to the literal gets icon_2, and any
        // other text gets icon.
        int iconRes = !binding.emptyText.getText().toString().equals("Todas") ? R.drawable.icon : R.drawable.icon_2;
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    @Override
    public void showOptionsDialog(List sections, List options, List categories, List option) {
        // Only one options dialog is tracked; a request while it is still showing is ignored.
        if (dialogFactory.isDismissed(optionsDialog)) {
            optionsDialog = dialogFactory.showLayout(R.layout.options_dialog, view -> populateOptionsDialog(sections, options, categories, option, view));
            optionsDialog.show();
        }
    }

    private void populateOptionsDialog(List sections, List body, List footer, List fields, View header) {
        TextView title = header.findViewById(R.id.textViewTitle);
        title.setText(R.string.nursing_workplan_task_panel_activity_title);
        RecyclerView list = header.findViewById(R.id.recyclerView);
        // The list height is fixed at 200dp, converted to pixels.
        list.getLayoutParams().height = resourceHelper.dpToPx(200.0F);
        RecyclerViewHelper helper = new RecyclerViewHelper(this, list);
        helper.setVerticalLayout();
        // A fresh adapter is built for each dialog, so updateSelections affects the one most
        // recently shown.
        selectionAdapter = new SectionAdapter(sections, body, footer, fields, accentColor, presenter, resourceHelper);
        helper.setAdapter(selectionAdapter);
        Button submit = header.findViewById(R.id.button_confirm);
        submit.setTextColor(accentColor);
        submit.setOnClickListener(this::onOptionConfirmed);
        header.findViewById(R.id.button_cancel).setOnClickListener(this::onOptionCancelled);
    }

    private void onOptionConfirmed(View action) {
        // Confirming loads the filter options, while cancelling clears the filters; both then
        // dismiss the dialog.
        presenter.loadFilterOptions();
        optionsDialog.dismiss();
    }

    private void onOptionCancelled(View action) {
        presenter.clearFilters();
        optionsDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from any started activity triggers a reload.
        if (resultCode == RESULT_OK) {
            presenter.reloadItems();
        }
    }

    private void bindTaskHeader(ShiftReport container) {
        // The date is formatted without a year. The title becomes a localized shift label when
        // ShiftPeriod recognizes it; otherwise it is shown as is.
        String date = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_NO_YEAR, container.getDate());
        binding.footerBar.toolbarTextview.setText(date);
        ShiftPeriod period = ShiftPeriod.fromLabel(container.getTitle());
        String label = period != null ? period.getLocalizedLabel(resourceHelper) : container.getTitle();
        binding.footerBar.toolbarLabel.setText(label);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pendingRefresh) {
            // The flag is cleared before reloading, so each time it is set produces one reload.
            pendingRefresh = false;
            presenter.reloadItems();
        }
    }

    @Override
    public void onThumbnailReady(Booking idForm) {
        Encounter booking = idForm.getAppointment();
        // The thumbnail is forwarded with the booking's own appointment, a SurgeryCase built from
        // a fixed code, and a null last argument.
        navigator.onThumbnailReady(idForm, booking, new SurgeryCase("ENF_EVOLUCION"), null);
    }

    @Override
    public void hideEvolutionActions() {
        binding.footerBar.toolbarStopsPressedImageview.setVisibility(View.GONE);
        binding.footerBar.toolbarLocationsPressedImageview.setVisibility(View.GONE);
        binding.footerBar.toolbarDetail.setVisibility(View.VISIBLE);
        binding.sideBar.getRoot().setBackgroundColor(accentColor);
        binding.emptyText.setEnabled(true);
        if (binding.emptyText.getCompoundDrawablesRelative()[2] != null) {
            binding.emptyText.getCompoundDrawablesRelative()[2].setAlpha(255);
        }
        setToolbarColor(accentColor, Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sheet is rebuilt only when both a process and a document exist. Unlike
        // refreshContent, this does not call showSheetDefault.
        if (presenter.getCurrentProcess() != null && presenter.getCurrentDocument() != null) {
            summaryBinder.showUploadWithMedia(this, presenter.getCurrentItem(), presenter.getCurrentProcess(), presenter.getCurrentDocument());
            setupSheet(binding.header, getWindow(),
                    presenter.getCurrentItem(),
                    presenter.getCurrentProcess(),
                    presenter.getCurrentDocument(),
                    presenter.getCurrentDetail(),
                    themeHelper,
                    workplanState);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released here and re-shown in onResume while a process and a document exist.
        summaryBinder.release();
        bindView(binding.header);
    }

    // When set, the items are reloaded the next time the activity restarts.
    public static boolean pendingRefresh = false;

}
