/*
 * Shows one medical note screen: it reads positional intent arguments, hands them to
 * MedicalNotePresenter, and renders what the presenter sends back through the MedicalNoteView
 * callbacks. onCreate wires the layout, back handling, toolbar and click listeners, then starts
 * the presenter's load. showRecord later fills the header sheet, the upload panel and the optional
 * editable form. onResume redraws the sheet from the presenter's cached data and reloads on every
 * resume except the first one after creation.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.android.ActivityNavigatorImpl;
import app.binding.MedicalNoteBinding;
import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.form.ui.FormViewImpl;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui2.ActivityDestination;
import app.ui2.HtmlFormatter;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import java.util.List;

public class MedicalNoteActivity extends BaseMedicalNoteActivity implements MedicalNotePresenter.MedicalNoteView
{
    /**
     * MedicalNoteActivityInjector assigns each non-private field during injection, before the body
     * of onCreate runs.
     */
    ItemListPresenter annotationsHelper;
    MedicalNotePresenter presenter;
    ResourceProvider resources;
    ActivityNavigatorImpl noteHelper;
    AppLauncher flagHelper;
    ActionRunner backHandler;
    Navigator textRenderer;
    FormViewImpl formRenderer;
    UploadViewImpl activityLogger;
    AuthFlowController router;
    ToolbarController toolbarManager;
    private MedicalNoteBinding binding;
    /**
     * Destination decoded from intent argument 7, or null when that argument is absent; it is
     * passed to every new note opened from this screen.
     */
    private ActivityDestination noteMode;
    /**
     * Positional arguments extracted from the launching intent at the start of onCreate; the later
     * setup steps read from it.
     */
    private List intentArgs;
    /**
     * True only between onCreate and the first onResume, so that this resume skips a second
     * presenter load.
     */
    private boolean resumeLoaded;
    private ContentFileManager bannerHelper;
    
    // The intent arguments are read by position.
    private void applyIntentArgs() {
        // Index layout: 0 is the read-only flag, 1 to 3 are the patient keys and fallback id, 4 is
        // the fallback code, 5 the label, 6 an optional title, 7 an optional destination ordinal
        // and 8 the note type ordinal.
        this.presenter.setPatientInfo((String)this.intentArgs.get(1), (String)this.intentArgs.get(2), (String)this.intentArgs.get(3));
        this.presenter.setSubtitle((String)this.intentArgs.get(4));
        // Index 0 must hold a Boolean, which is unboxed for setReadOnly.
        this.presenter.setReadOnly((Boolean)this.intentArgs.get(0));
        final String s = (String)this.intentArgs.get(5);
        // The stored int is an ordinal into MedicalSection.values(), so 1 selects the second
        // declared constant; the label at index 5 also serves as the title when index 6 is null.
        this.presenter.setNoteType(MedicalSection.values()[(int)this.intentArgs.get(8)], s, this.getNoteTitle(s));
        // The navigator and view must be set before load, because load calls navigator.getView()
        // at once and results are delivered to view.
        this.presenter.setNavigator(this.router);
        this.presenter.setView(this);
        this.presenter.load();
    }
    
    private void onSaveClicked(final View view) {
        this.presenter.onSave();
    }
    
    private void onSendClicked(final View view) {
        this.presenter.onSend();
    }
    
    private String getNoteTitle(final String s) {
        if (this.intentArgs.get(6) != null) {
            return (String)this.intentArgs.get(6);
        }
        return s;
    }
    
    private void setupBackHandler() {
        // A back press goes to presenter.onBack, the same path as the toolbar home button.
        this.backHandler.registerBackHandler(this, this.presenter::onBack);
    }
    
    private void setupToolbar() {
        this.toolbarManager.attachToolbar((Toolbar)this.findViewById(R.id.toolbar));
        // The title stays empty until showRecord sets it to the booking's full name.
        this.toolbarManager.setTitle("");
        // medical_note.xml also holds the analysis detail's toolbar, which this screen leaves empty
        this.binding.footerSection.getRoot().setVisibility(View.GONE);
    }
    
    private void setupBindings() {
        this.binding.annotations.setPresenter(this.annotationsHelper);
        // This reads binding, so it runs after inflateLayout; the annotations view gets the footer
        // to cover, plus the root and header views.
        this.binding.annotations.setViewToCover(this.binding.footer);
        this.binding.annotations.attachKeyboardViews(this.binding.getRoot(), null, this.binding.header.getRoot());
    }
    
    private void inflateLayout() {
        // Assigns binding in the same expression that sets the content view; every later method
        // depends on binding being set here first.
        this.setContentView((this.binding = MedicalNoteBinding.inflate(this.getLayoutInflater())).getRoot());
    }
    
    private void setupClickListeners() {
        // The icon leads to presenter.onSend, which answers with onSaveRequested (flag true). The
        // image leads to presenter.onSave, which answers with onSendRequested (flag false).
        this.binding.icon.setOnClickListener(view -> this.onSendClicked(view));
        this.binding.image.setOnClickListener(view2 -> this.onSaveClicked(view2));
    }
    
    private void updateHeader() {
        // Both sheet calls read the presenter's cached booking, visit, record and worker, which
        // the load callback fills.
        this.showSheetDefault(this.binding.header, this.getWindow(), this.presenter.getSelectedVisit(), this.flagHelper, this.bannerHelper, this.router);
        this.setupSheet(this.binding.header, this.getWindow(), this.presenter.getNoteRecord(), this.presenter.getRecordHeader(), this.presenter.getSelectedVisit(), this.presenter.getFormData(), this.bannerHelper, this.flagHelper);
    }
    
    @Override
    public void onSaveRequested(final String firstName, final String lastName, final String bookingId, final String code, final String specialty) {
        this.noteHelper.openNewNoteWithDefaults(new EpisodeReference(new ReferenceKey(firstName, lastName, bookingId), code), specialty, true, this.noteMode);
    }
    
    /**
     * Called from onCreate after inflateLayout, because it attaches the form view to
     * binding.section.
     */
    public void loadNoteState() {
        this.formRenderer.attachView(this.binding.section.getRoot());
        // Example: a value of 2 at index 7 selects the third ActivityDestination constant, and a
        // null value leaves noteMode null.
        this.noteMode = ((this.intentArgs.get(7) != null) ? ActivityDestination.values()[(int)this.intentArgs.get(7)] : null);
    }
    
    @Override
    public void showNoteText(final String text) {
        this.binding.noteText.setText(text);
    }
    
    @Override
    public void showFab() {
        this.binding.icon.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onSendRequested(final String firstName, final String lastName, final String bookingId, final String code, final String specialty) {
        this.noteHelper.openNewNoteWithDefaults(new EpisodeReference(new ReferenceKey(firstName, lastName, bookingId), code), specialty, false, this.noteMode);
    }
    
    @Override
    public void showPrintButton() {
        this.binding.image.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showRecord(final FormField superField, final Booking booking, final Encounter appointment, final Worker worker) {
        // Registers the record's id under the booking's display key as an annotation, before the
        // upload panel and title are set.
        this.binding.annotations.addAnnotation(superField.getId(), booking.getDisplayKey());
        this.activityLogger.showUploadWithMedia(this, superField, booking, appointment);
        this.toolbarManager.setTitle(booking.getFullName());
        // The editable form and its toggle icon appear only for a non-null appointment whose
        // service passes isEditable.
        if (appointment != null && this.presenter.isEditable(appointment)) {
            this.formRenderer.bindForm(worker, superField, booking, appointment, -1, null);
            this.toolbarManager.setEndIconListener(new VisibilityToggleListener(this.binding.section.getRoot()));
        }
        // The header sheet is redrawn last, after the presenter fields it reads have been filled
        // by the load callback.
        this.updateHeader();
    }
    
    @Override
    public void showDescription(final String s) {
        // updateView calls this before showStatus, so a later appendNote adds to this HTML text
        // and does not replace it.
        this.binding.noteTitle.setText(new HtmlFormatter().format(s));
    }
    
    @Override
    public void applyColors(final int navigationBarColor, final int statusBarColor) {
        this.toolbarManager.setColors(navigationBarColor, statusBarColor);
        // Invalidates the options menu so that it is rebuilt after the toolbar colors change.
        this.invalidateOptionsMenu();
    }
    
    @Override
    public void hidePrintButton() {
        this.binding.image.setVisibility(View.GONE);
    }
    
    /**
     * Setup runs on every creation, including a restore from saved state. intentArgs is read
     * first because every later step uses it, and the layout is inflated before anything touches
     * binding.
     * loadNoteState sets noteMode before the presenter loads.
     */
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.intentArgs = this.textRenderer.extractParams(this.getIntent());
        this.inflateLayout();
        this.setupBackHandler();
        this.loadNoteState();
        this.setupClickListeners();
        this.setupToolbar();
        this.applyIntentArgs();
        this.setupBindings();
        this.registerPicker();
        this.resumeLoaded = true;
        this.bannerHelper = new ContentFileManager(this.binding.getRoot().getContext(), this.resources);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean b;
        // The toolbar's home arrow uses the same back path as the registered back handler.
        if (menuItem.getItemId() == android.R.id.home) {
            this.presenter.onBack();
            b = true;
        }
        else {
            b = super.onOptionsItemSelected(menuItem);
        }
        return b;
    }
    
    @Override
    protected void onPause() {
        // The upload panel is released on pause; onResume shows it again only when a note record
        // is cached.
        this.activityLogger.release();
        this.bindView(this.binding.header);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Before the first load completes the record is null, and this redraw is skipped.
        if (this.presenter.getNoteRecord() != null) {
            this.activityLogger.showSimpleUpload(this, this.presenter.getNoteRecord());
            this.setupSheet(this.binding.header, this.getWindow(), this.presenter.getNoteRecord(), this.presenter.getRecordHeader(), this.presenter.getSelectedVisit(), this.presenter.getFormData(), this.bannerHelper, this.flagHelper);
        }
        // The first resume after onCreate skips load because applyIntentArgs already started one;
        // later resumes, such as a return from another screen, reload.
        if (!this.resumeLoaded) {
            this.presenter.load();
        }
        this.resumeLoaded = false;
    }
    
    @Override
    public void hideFab() {
        this.binding.icon.setVisibility(View.GONE);
    }
    
    @Override
    public void appendNote(final String s) {
        // For text X this builds a line break, a dashed separator and a second break, then the
        // localized printed label followed by X in italics, and appends it after the description.
        final String string = "<br>----<br><i>" + this.resources.getString(R.string.title_printed) + s + "</i>";
        this.binding.noteTitle.setVisibility(View.VISIBLE);
        this.binding.noteTitle.append(Html.fromHtml(string));
    }
}
