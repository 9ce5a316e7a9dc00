/*
 * Shows one analysis note with its dates, status text and action buttons, built by
 * AnalyticsDetailPresenter and updated through the AnalyticsDetailView callbacks. onCreate
 * inflates the layout and wires the header, form section and buttons. It then passes five values
 * from the launching intent to the presenter. The color and width from applyColors are kept in
 * sizeInfo for the ReactionPanel dialog. That dialog edits one ScheduleEntry and can start a
 * lookup screen whose result returns through resultLauncher into handleResult. One dialog field
 * holds whichever confirmation or message dialog was shown last, and their callbacks dismiss that
 * one.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import androidx.activity.result.contract.ActivityResultContracts;

import app.prescription.ContentFileManager;

import app.form.ui.FormViewImpl;

import app.login.AuthFlowController;

import app.ui2.ActivityDestination;
import app.ui2.HtmlFormatter;
import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.ui.LabelResolver;

import app.binding.MedicalNoteBinding;

import app.data.AppLauncher;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.util2.ActivityParam;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import app.util3.ColorUtils;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DateRange;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.Petition;
import app.model3.ScheduleEntry;
import app.model3.Worker;

import app.ui4.EpisodePetitionsFragment;
import app.ui4.VisibilityToggleListener;

import ui.dialog.DialogHelper;

import upload.UploadViewImpl;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import java.util.HashMap;
import java.util.List;

public class AnalyticsDetailActivity extends AnalyticsDetailBaseActivity
        implements AnalyticsDetailPresenter.AnalyticsDetailView {

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Results go to handleResult.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleResult(result));

    /**
     * Package-private so AnalyticsDetailInjector can assign them. onCreate and the callbacks use
     * them without null checks, so all must be set first.
     */
    DialogHelper dialogFactory;
    ToolbarController headerController;
    ResourceProvider resources;
    AppLauncher styler;
    SyncCallbacks navigator;
    UploadViewImpl analytics;
    Navigator intentParser;
    AnalyticsDetailPresenter presenter2;
    FormViewImpl recordController;
    AuthFlowController styleHelper;

    private MedicalNoteBinding binding;
    private ReactionPanel reactionPanel;
    private Dialog dialog;
    /**
     * Null until applyColors runs. ReactionPanel.bindIcons and performSearch read it.
     */
    private Dimensions sizeInfo;
    private ContentFileManager tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Setup runs on every creation, including a restore from saved state.

        inflateContent();
        // Must follow inflateContent, since it attaches the form controller to binding.section.
        setupReactionPanel();
        hideSpinner();
        setupHeader();
        setupClickListeners();
        // Runs after the click listeners are set, and the presenter's initialize receives this
        // activity as its view.
        loadIntentData();
        registerPicker();
        tracker = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload view is released on every pause and rebuilt in onResume.
        analytics.release();
        bindView(binding.header);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Both the sample info and the patient must be loaded. On a resume before the presenter
        // has them, nothing is rebuilt.
        if (presenter2.getSampleInfo() != null && presenter2.getPatient() != null) {
            analytics.showUploadWithMedia(this, presenter2.getSession(), presenter2.getPatient(),
                    presenter2.getSampleInfo());
            setupSheet(binding.header, getWindow(), presenter2.getSession(),
                    presenter2.getPatient(), presenter2.getSampleInfo(), presenter2.getAnalysis(),
                    tracker, styler);
        }
    }

    @Override
    public void onSubmitted() {
        // Each of these three callbacks replaces the dialog field, so confirmDiscard,
        // confirmAndNavigate and dismissDialog close the dialog shown most recently.
        dialog = dialogFactory.showWithDefaultTitle(
                resources.getString(R.string.message_sign_result),
                this::confirmDiscard);
        dialog.show();
    }

    @Override
    public void onSigned() {
        dialog = dialogFactory.showWithDefaultTitle(
                resources.getString(R.string.message_sent_result),
                this::confirmAndNavigate);
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        dialog = dialogFactory.showWithDefaultTitle(
                message,
                this::dismissDialog);
        dialog.show();
    }

    @Override
    public void showContent() {
        showSheetDefault(binding.header, getWindow(), presenter2.getSampleInfo(), styler,
                tracker, styleHelper);
        setupSheet(binding.header, getWindow(), presenter2.getSession(), presenter2.getPatient(),
                presenter2.getSampleInfo(), presenter2.getAnalysis(), tracker, styler);
    }

    @Override
    public void applyColors(int color, int width) {
        analytics.showUploadWithMedia(this, presenter2.getSession(), presenter2.getPatient(),
                presenter2.getSampleInfo());
        headerController.setColors(color, width);
        // Stored for the reaction panel's icon tint and for performSearch. invalidateOptionsMenu
        // makes the menu be recreated with the new values.
        sizeInfo = new Dimensions(color, width);
        invalidateOptionsMenu();
    }

    @Override
    public void onActionSelected(FormField field,
                                 Booking petition,
                                 Encounter analysis,
                                 Worker doctor) {
        recordController.bindForm(doctor, field, petition, analysis, -1, null);
        headerController.setTitle(petition.getFullName());
        // The section toggle is installed only when the presenter can process this analysis;
        // otherwise no end-icon listener is set here.
        if (presenter2.canProcess(analysis)) {
            headerController.setEndIconListener(new VisibilityToggleListener(binding.section.getRoot()));
        }
    }

    @Override
    public void showDate(String value) {
        HtmlFormatter formatter = new HtmlFormatter();
        binding.noteTitle.setText(formatter.format(value));
    }

    @Override
    public void openDetails(Petition petition, Booking booking, Encounter analysis, ResourceProvider provider) {

        // The kind is read only from an ExternalConsultation; any other analysis resolves with a
        // null kind.
        ActivityDestination destination = ActivityDestination.resolve(analysis.getName(), analysis instanceof ExternalConsultation ? ((ExternalConsultation) analysis).getKind() : null);
        // The label is resolved with the provider passed in, not the injected resources, and this
        // call always passes EntryMode.MANUAL.
        navigator.onBatchCompleted(booking.getKey2(), analysis.getName(), booking.getId(), analysis.getCode(),
                petition.getCode(), petition.getId(),
                new Dimensions(new LabelResolver(provider).resolveLabel(booking, analysis), -1), null,
                null, destination, null, EntryMode.MANUAL);
    }

    private void setupClickListeners() {
        binding.status.setOnClickListener((view) -> onFirstActionClick(view));
        binding.action.setOnClickListener((view) -> onSecondActionClick(view));
        binding.icon.setOnClickListener((view) -> onThirdActionClick(view));
    }

    private void loadIntentData() {

        // The intent must yield at least five values, used in this order. Fewer make List.get
        // throw IndexOutOfBoundsException.
        List<String> params = intentParser.extractParams(getIntent());
        presenter2.initialize(params.get(0), params.get(1), params.get(2), params.get(3),
                params.get(4), this);
    }

    @Override
    public void showSummary(DateRange range) {
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(String.format(resources.getString(R.string.hint_observation), range.getLabel()));
        showDates(range);
    }

    /**
     * a gates all three buttons. With show=true, a=true, b=false and c=true, the icon is hidden
     * while the action and status buttons are visible.
     */
    @Override
    public void showActions(boolean show, boolean a, boolean b, boolean c) {
        binding.icon.setVisibility(a && b ? View.VISIBLE : View.GONE);
        binding.action.setVisibility(a && c ? View.VISIBLE : View.GONE);
        binding.status.setVisibility(show && a ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitle(String note) {
        binding.noteText.setText(note);
    }

    @Override
    public void showResult(ScheduleEntry result) {
        reactionPanel.setReaction(result);
    }

    private void handleResult(ActivityResult result) {
        // Needs RESULT_OK, data and extras. If the key is missing, null is still passed into
        // saveValue.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            // The key is the string name of the enum constant.
            String value = result.getData().getExtras().getString(ActivityParam.ACTIVITY_PARAM_5.name());
            reactionPanel.saveValue(value);
        }
    }

    private void inflateContent() {
        binding = MedicalNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupReactionPanel() {
        recordController.attachView(binding.section.getRoot());
        reactionPanel = new ReactionPanel();
    }

    private void hideSpinner() {
        binding.image.setVisibility(View.GONE);
    }

    private void setupHeader() {
        headerController.attachToolbar(binding.footerSection.toolbar);
        headerController.setTitle("");
        // medical_note.xml also holds the note's toolbar, which this screen leaves empty
        binding.getRoot().findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    private void onFirstActionClick(View view) {
        presenter2.requestResult();
    }

    private void onSecondActionClick(View view) {
        presenter2.startSignature();
    }

    private void onThirdActionClick(View view) {
        presenter2.openDetails();
    }

    private void confirmDiscard() {
        EpisodePetitionsFragment.needsReload = true;
        // Closes the reaction panel's own dialog as well as this confirmation.
        reactionPanel.dismiss();
        dialog.dismiss();
    }

    private void confirmAndNavigate() {
        EpisodePetitionsFragment.needsReload = true;
        dialog.dismiss();
        navigator.onStart();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * The hint_valid_until line formats the range's end date, and the hint_inits_at line formats
     * its start date.
     */
    private void showDates(DateRange dates) {

        binding.dateText.setVisibility(View.VISIBLE);
        binding.dateText.setText(String.format(resources.getString(R.string.hint_valid_until),
                CalendarUtils.formatDateTime(dates.getToDate().getTime())));
        binding.timeText.setVisibility(View.VISIBLE);
        binding.timeText.setText(String.format(resources.getString(R.string.hint_inits_at),
                CalendarUtils.formatDateTime(dates.getFromDate().getTime())));
    }

    /**
     * Builds the lookup criteria. The panel's reference goes under the key RegExpr only when
     * non-empty, so reference "A12" gives {RegExpr=A12} and an empty one gives an empty map. The
     * launcher passed in sends the chosen value back to handleResult.
     */
    private void performSearch() {

        HashMap<String, String> lookupEntry = new HashMap<>();

        if (!StringUtils.isEmpty(reactionPanel.getValue())) {
            lookupEntry.put("RegExpr", reactionPanel.getValue());
        }

        navigator.onTransferStarted(presenter2.getSession(), sizeInfo, R.string.analysis_history,
                reactionPanel.reaction.getPriority(), lookupEntry, true, 0, resultLauncher);
    }

    /**
     * Edits one ScheduleEntry in its own dialog. setReaction stores the entry and shows the
     * dialog. Views are looked up only when the dialog's layout is inflated, so saveValue and the
     * icon methods need that to have happened. Its dialog field shadows the activity's, so dismiss
     * and Cancel close only this dialog.
     */
    private class ReactionPanel {

        private EditText input;
        private ImageView addIcon;
        private ImageView editIcon;
        private ScheduleEntry reaction;
        private Dialog dialog;
        private TextView valueLabel;
        private TextView subtitle;
        private TextView subtitleLabel;
        private ImageView deleteIcon;
        /**
         * True when the entry has a name, which shows the edit and delete icons. False shows only
         * the add icon.
         */
        private boolean expanded;

        private void bindActions(View view) {
            view.findViewById(R.id.saveButton).setOnClickListener((clicked) -> onSaveClick(clicked));
            deleteIcon.setOnClickListener((clicked) -> onClearClick(clicked));
            // The add icon (saveImage) starts the lookup rather than saving. The Save button
            // stores the input and submits it.
            view.findViewById(R.id.saveImage).setOnClickListener((clicked) -> onSearchClick(clicked));
            view.findViewById(R.id.cancelButton).setOnClickListener((clicked) -> onCancelClick(clicked));
        }

        private void findViews(View view) {
            subtitle = view.findViewById(R.id.subtitleText);
            subtitleLabel = view.findViewById(R.id.subtitleLabel);
            input = view.findViewById(R.id.descriptionInput);
            valueLabel = view.findViewById(R.id.valueText);
            editIcon = view.findViewById(R.id.editImage);
            addIcon = view.findViewById(R.id.saveImage);
            deleteIcon = view.findViewById(R.id.deleteImage);
        }

        private void populate() {

            // For example, an empty name gives expanded false, so updateIcons later shows only the
            // add icon. An empty category hides both the subtitle and its label.
            expanded = !StringUtils.isEmpty(reaction.getName());

            if (!StringUtils.isEmpty(reaction.getCategory())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitleLabel.setVisibility(View.VISIBLE);
                subtitle.setText(reaction.getCategory());
            } else {
                subtitle.setVisibility(View.GONE);
                subtitleLabel.setVisibility(View.GONE);
            }

            input.setText(reaction.getLocation());
            valueLabel.setText(reaction.getName());
        }

        private void onSaveClick(View view) {
            // The typed text is copied into the entry's location before the presenter confirms it.
            reaction.setLocation(input.getText().toString());
            presenter2.confirmSubmit(reaction);
        }

        /**
         * Clears only the name; location and category stay as they were.
         */
        private void onClearClick(View view) {
            expanded = false;
            reaction.setName("");
            valueLabel.setText("");
            updateIcons();
        }

        private void onSearchClick(View view) {
            performSearch();
        }

        private void onCancelClick(View view) {
            dialog.dismiss();
        }

        private void onDialogInflated(View view) {
            // Views must be found before populate and the icon methods use them, and bindIcons
            // needs sizeInfo from applyColors.
            findViews(view);
            populate();
            bindIcons();
            updateIcons();
            bindActions(view);
        }

        private void showDialog() {
            dialog = dialogFactory.showLayoutWithOptions(R.layout.dialog_episode_detail,
                    false, (view) -> onDialogInflated(view));
            dialog.show();
        }

        private void bindIcons() {
            ColorUtils.setTextViewColor(valueLabel, sizeInfo.getWidth());
            ColorUtils.setImageViewTint(editIcon, sizeInfo.getWidth());
            ColorUtils.setImageViewTint(addIcon, sizeInfo.getWidth());
        }

        private void updateIcons() {
            editIcon.setVisibility(expanded ? View.VISIBLE : View.GONE);
            addIcon.setVisibility(!expanded ? View.VISIBLE : View.GONE);
            deleteIcon.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * Returns the entry's reference, or an empty string when no entry has been set yet.
         */
        public String getValue() {
            return reaction != null ? reaction.getReference() : "";
        }

        public void setReaction(ScheduleEntry reaction) {
            this.reaction = reaction;
            showDialog();
        }

        /**
         * Called with the lookup result. It records the value as the name and switches to the
         * expanded icon set.
         */
        public void saveValue(String value) {
            reaction.setName(value);
            valueLabel.setText(value);
            expanded = true;
            updateIcons();
        }
    }
}
