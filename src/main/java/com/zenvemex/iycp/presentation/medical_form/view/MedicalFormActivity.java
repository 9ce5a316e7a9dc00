/*
 * Shows a patient's form items as a grouped, expandable list, together with a toolbar, an
 * annotations panel and an upload sheet, and serves as the BasePresenter.PresenterView. onCreate
 * looks up the views, reads the launch parameters by list position and hands them to
 * presenter.start. The PresenterView callbacks (showList, onActionSelected, applyColors and the
 * title and subtitle methods) then fill the screen. onActionSelected stores the patient, episode,
 * form and worker in fields that refreshForm and onResume reuse to rebuild the upload view and the
 * sheet. A FormPresenter built at the end of onCreate is passed to every list adapter, receives
 * results from actionCallback and is told about destroy.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.binding.AnnotationsScreenBinding;

import app.checklist.BasePresenter;
import app.checklist.FormPresenter;
import app.checklist.SurgeryCheckListView;

import app.data.AppLauncher;

import app.events.FileManager;

import app.form.ConversionScheduler;
import app.form.adapter.FormItemAdapter;
import app.form.ui.FormViewImpl;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.Worker;

import app.prescription.ContentFileManager;

import app.records.DirectoryCleaner;

import app.ui.widgets.TextHelper;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui2.RecyclerViewHelper;

import app.ui3.ToolbarController;

import app.ui4.PdfViewerNavigator;
import app.ui4.VisibilityToggleListener;

import upload.UploadViewImpl;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import app.util2.ActivityParam;
import app.util2.EntryGrouper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;
import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import java.util.List;

import javax.inject.Inject;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

public class MedicalFormActivity extends HiltMedicalFormActivityBase implements BasePresenter.PresenterView {

    @Inject
    BasePresenter presenter;
    /**
     * Created at the end of onCreate. It is shared by showList, onFormResult, onResume and
     * onDestroy, so none of them may run before that point.
     */
    private SurgeryCheckListView formPresenter;

    /**
     * Last value passed to applyColors. showList hands it to each new FormItemAdapter, so a colour
     * update only reaches the list if it arrives before showList.
     */
    private int currentPosition;
    @Inject
    ActivityNavigatorImpl activityNavigator;
    @Inject
    PdfViewerNavigator pdfNavigator;
    @Inject
    AndroidEnvironment environment;
    @Inject
    AuthFlowController authFlow;
    @Inject
    DateTimePicker dateTimePicker;
    @Inject
    ToolbarController toolbarController;
    @Inject
    FormViewImpl formView;
    @Inject
    DialogFactory dialogFactory;
    @Inject
    FlagSetter flagSetter;
    @Inject
    FlagLoader flagLoader;
    @Inject
    Navigator navigator;
    @Inject
    ConversionScheduler conversionScheduler;
    @Inject
    FileManager fileManager;
    @Inject
    DirectoryCleaner directoryCleaner;
    @Inject
    UploadViewImpl uploadView;
    @Inject
    ActionRunner actionRunner;
    @Inject
    ItemListPresenter itemListPresenter;
    @Inject
    TextHelper textHelper;
    @Inject
    AppLauncher appLauncher;
    private AnnotationsScreenBinding binding;
    private RecyclerView recyclerView;
    /**
     * Whether the list items are currently expanded. It selects the toggle icon and is flipped by
     * hideLoading.
     */
    private boolean expanded = false;
    private ImageView firstButton;
    private ImageView toggleButton;
    /**
     * The fields from here to currentMetadata are filled only by onActionSelected. Until then
     * refreshForm and onResume pass nulls to the sheet and upload calls.
     */
    private Encounter currentForm;
    private Worker currentMetadata;
    private LinearLayout headerLayout;
    private TextView errorText;
    private Booking currentEpisode;
    private View anchorView;
    private AnnotationsView annotationsView;
    private FormField currentPatient;
    private ConstraintLayout coverLayout;
    /**
     * Set to true in onCreate and cleared by each onResume, so only the first resume after
     * creation skips presenter.refresh.
     */
    private boolean resumedFromPause;
    /**
     * A ContentFileManager built in onCreate. It is passed to every sheet call.
     */
    private FileManager dateFormatter;
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as AndroidX requires. Results are delivered to onFormResult, not to onActivityResult.
     */
    private final ActivityResultLauncher actionCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFormResult(result));

    /**
     * firstButton is looked up here, but toggleButton must already be set by onCreate, otherwise
     * attaching its listener fails.
     */
    private void bindClickListeners() {
        firstButton = (ImageView) this.findViewById(R.id.first_button);
        firstButton.setOnClickListener(v -> onFirstButtonClick(v));
        toggleButton.setOnClickListener(v -> onToggleClick(v));
    }

    private void bindLifecycleCallback() {
        // Registers presenter.onResume with the ActionRunner. This is the same method the home
        // arrow calls.
        actionRunner.runAfterLogin(this, presenter::onResume);
    }

    private void refreshForm() {
        // The sheet is rebuilt only while an upload is pending. It uses whatever patient, episode,
        // form and worker onActionSelected last stored.
        if (hasPendingUpload()) {
            showSheetDefault(binding.toolbarBinding, getWindow(), currentForm, appLauncher, dateFormatter, authFlow);
            setupSheet(binding.toolbarBinding, getWindow(), currentPatient, currentEpisode, currentForm, currentMetadata, dateFormatter, appLauncher);
        }
    }

    private void onFirstButtonClick(View view) {
        presenter.requestItem();
    }

    /**
     * The toggle does not change the list itself. It only notifies the presenter; hideLoading is
     * the method that flips expansion.
     */
    private void onToggleClick(View view) {
        presenter.showLoading();
    }

    private void onFormResult(ActivityResult result) {
        // Cancelled results, and results without data, are ignored. ACTIVITY_PARAM_0 is the same
        // key that SnpFormDetailActivity.showFlow fills.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            formPresenter.setPatientId(result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name()));
        }
    }

    /**
     * Uses headerLayout, coverLayout, anchorView and annotationsView, so onCreate must look these
     * up before calling it.
     */
    private void setupToolbarAndAnnotations() {
        formView.attachView(headerLayout);
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.my_toolbar));
        annotationsView.setPresenter(itemListPresenter);
        annotationsView.setViewToCover(coverLayout);
        annotationsView.watchLayout(anchorView, null);
    }

    /**
     * Shows the collapse icon while expanded, since tapping would then collapse, and the expand
     * icon otherwise.
     */
    private void updateToggleIcon(boolean isExpanded) {
        if (isExpanded) {
            toggleButton.setImageResource(R.drawable.ic_collapse);
        } else {
            toggleButton.setImageResource(R.drawable.ic_expand);
        }
    }

    @Override
    public void showList(FormField patient, Booking episode, Encounter form, Patient prescription, List fields) {
        // The prescription's contacts are first compacted and then grouped, and the grouped list
        // becomes the adapter data.
        List entries = new EntryGrouper().compactEntries(prescription.getContacts());
        List groupedItems = new EntryGrouper().groupEntries(entries);
        RecyclerViewHelper viewHelper = new RecyclerViewHelper(this, recyclerView);
        viewHelper.setVerticalLayout();
        formPresenter.showSummary(episode, form, patient, prescription, null, null, fields);
        // A new adapter replaces any earlier one on every call. It receives currentPosition and
        // formPresenter as they are at this moment.
        FormItemAdapter adapter = new FormItemAdapter(environment, dateTimePicker, formPresenter, groupedItems, currentPosition, false, false, MedicalFormActivity.this, flagSetter, flagLoader, dialogFactory, null, actionCallback, textHelper, false);
        viewHelper.setAdapter(adapter);
        // The icon starts from the adapter's own state rather than from the old flag. For example,
        // if no group is expanded, expanded is false and the expand icon is shown.
        expanded = adapter.hasAnyExpanded();
        updateToggleIcon(expanded);
        toggleButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Does nothing before showList has set an adapter. Otherwise it inverts all groups
        // together: when expanded is false, every group opens, the flag becomes true and the
        // collapse icon appears.
        FormItemAdapter adapter = (FormItemAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setAllExpanded(!expanded);
            expanded = !expanded;
            updateToggleIcon(expanded);
        }
    }

    @Override
    public void showEmpty() {
        firstButton.setVisibility(View.GONE);
    }

    @Override
    public void showSubtitle(String name, String serviceName) {
        String message;
        // The text is a separator followed by an italic line. With name A and service B it reads
        // "chosen" + "A (B)"; with no service name the parentheses are left out.
        if (serviceName != null) {
            message = "----<br><i>" + environment.getString(R.string.chosen) + name + " (" + serviceName + ")</i>";
        } else {
            message = "----<br><i>" + environment.getString(R.string.chosen) + name + "</i>";
        }
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(Html.fromHtml(message));
    }

    @Override
    public void showRetry() {
        firstButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String primaryText) {
        // The container is made visible separately from the TextView that receives the text.
        this.findViewById(R.id.error_text).setVisibility(View.VISIBLE);
        TextView text = this.findViewById(R.id.txt_error);
        text.setText(primaryText);
    }

    @Override
    public void onActionSelected(FormField patient, Booking episode, Encounter form, Worker user) {
        // The annotation is keyed by the patient id and the episode display key.
        annotationsView.addAnnotation(patient.getId(), episode.getDisplayKey());
        uploadView.showUploadWithMedia(this, patient, episode, form);
        // The four objects are stored before refreshForm, because refreshForm reads them from the
        // fields.
        currentPatient = patient;
        currentEpisode = episode;
        currentForm = form;
        currentMetadata = user;
        refreshForm();
        toolbarController.setTitle(episode.getFullName());
        // The form view is bound, and the toolbar end icon is given a listener over the header
        // layout, only when the presenter allows the form to be opened.
        if (presenter.canOpen(form)) {
            formView.bindForm(user, patient, episode, form, -1, null);
            toolbarController.setEndIconListener(new VisibilityToggleListener(headerLayout));
        }
    }

    @Override
    public void applyColors(int current, int total) {
        // Stored so that the next adapter built in showList uses the same colour position as the
        // toolbar.
        currentPosition = current;
        toolbarController.setColors(current, total);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the allergies request go to presenter.pause and do not reach super. Every
        // other request code is passed on.
        if (requestCode == ActivityRequestCode.INTENT_ALLERGIES.getCode()) {
            presenter.pause();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnnotationsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recyclerView = findViewById(R.id.items_list);
        toggleButton = findViewById(R.id.toggle_view_button);
        headerLayout = findViewById(R.id.layout_header);
        errorText = findViewById(R.id.text_view_title);
        anchorView = findViewById(R.id.anchor_view);
        annotationsView = findViewById(R.id.annotations_view);
        coverLayout = findViewById(R.id.layout_to_cover);
        setupToolbarAndAnnotations();
        dateFormatter = new ContentFileManager(binding.getRoot().getContext(), environment);
        List params = navigator.extractParams(getIntent());
        // Missing values fall back to defaults: positions 10 and 0 become false, and position 7
        // becomes destination ordinal 0. Positions 1 to 5 are passed to the presenter as strings,
        // possibly null.
        boolean hasWebSearch = params.get(10) != null ? (Boolean) params.get(10) : false;
        boolean flagH = params.get(0) != null ? (Boolean) params.get(0) : false;
        ActivityDestination requestCode = ActivityDestination.values()[params.get(7) != null ? (Integer) params.get(7) : 0];
        bindClickListeners();
        presenter.start((String) params.get(1), (String) params.get(2), (String) params.get(3), (String) params.get(4),
                (String) params.get(5), activityNavigator, requestCode, authFlow, flagH, hasWebSearch, MedicalFormActivity.this);
        bindLifecycleCallback();
        resumedFromPause = true;
        formPresenter = new FormPresenter(environment, activityNavigator, pdfNavigator, new AppLauncher(this), null, null, authFlow, conversionScheduler, fileManager, directoryCleaner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        formPresenter.showLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is consumed and calls presenter.onResume, the same action that was
        // registered with the ActionRunner.
        if (item.getItemId() == android.R.id.home) {
            presenter.onResume();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload view is released on every pause and shown again in onResume when a selection
        // exists.
        uploadView.release();
        bindView(binding.toolbarBinding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume right after onCreate does not refresh
        if (!resumedFromPause && !formPresenter.isSignatureRequired()) {
            presenter.refresh();
        }
        resumedFromPause = false;
        // The form presenter is reset to not editable on every resume, including the first one.
        formPresenter.setEditable(false);
        // The upload view and the sheet are rebuilt only when the presenter has both a list state
        // and a selection. They use the objects stored by onActionSelected.
        if (presenter.getListState() != null && presenter.getSelected() != null) {
            uploadView.showUploadWithMedia(this, currentPatient, currentEpisode, currentForm);
            setupSheet(binding.toolbarBinding, getWindow(), currentPatient, currentEpisode, currentForm, currentMetadata, dateFormatter, appLauncher);
        }
    }
}
