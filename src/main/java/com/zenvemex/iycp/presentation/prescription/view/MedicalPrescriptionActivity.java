/*
 * Shows one prescription in a detail sheet and serves as the PrescriptionView that a
 * PrescriptionPresenter writes into. onCreate inflates the binding, builds the header holder and
 * toolbar, and then reads five intent parameters. From these it sets the presenter's ids, session
 * key, collaborators and view before asking it to load details, and the presenter calls back into
 * the setters here, which write text and visibility into the binding. Two flags, warningVisible
 * and checkmarkVisible, decide which toolbar menu items appear whenever the menu is rebuilt.
 * onResume and onPause show and release the upload view and sheet once data is loaded.
 */
package com.zenvemex.iycp.presentation.prescription.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.DetailSheetBinding;
import app.data.AppLauncher;
import app.prescription.ContentFileManager;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EmptyPrescription;
import app.model3.FormField;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.prescription3.PrescriptionPresenter;
import app.prescription3.PrescriptionView;
import app.ui2.ActivityDestination;
import ui.dialog.ConfirmDialogFactory;
import app.ui2.ImputationCallback;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.PrescriptionItemViewHolder;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;
import app.util3.ColorUtils;

import ui.dialog.DialogFactory;

import java.util.List;

public class MedicalPrescriptionActivity extends MedicalPrescriptionBaseActivity implements PrescriptionView {
    PrescriptionPresenter presenter;
    AuthFlowController authFlow;
    AndroidEnvironment environment;
    ToolbarController toolbarController;
    PinFlowController pinFlow;
    UploadViewImpl uploadView;
    ActivityNavigatorImpl activityNavigator;
    FormViewImpl formView;
    DialogFactory dialogHelper;
    AppLauncher appLauncher;
    Navigator navigator;
    ConfirmDialogFactory dialogFactory;
    /**
     * Built in setupLoadingView, which onCreate runs before loadIntentData, so presenter callbacks
     * that use it find it set.
     */
    private PrescriptionItemViewHolder episodeHolder;
    /**
     * Read by onCreateOptionsMenu to show the note item; set by showWarning and cleared by
     * hideNote.
     */
    private boolean warningVisible;
    /**
     * Read by onCreateOptionsMenu to show the refresh item; set by showCheckmark and cleared by
     * hideAlert.
     */
    private boolean checkmarkVisible;
    /**
     * Built at the end of onCreate from the root view's context and the environment, and passed to
     * every sheet setup call.
     */
    private ContentFileManager episodeListHolder;
    private DetailSheetBinding binding;
    /**
     * Holds the dialog opened by showRefresh; finishView dismisses it, so showRefresh must have
     * run first.
     */
    private Dialog dialog;

    /**
     * The intent must yield at least five parameters: indices 0 to 2 are the ids, 3 is the session
     * key and 4 goes to loadDetails. The view is set before loadDetails so that any callback it
     * triggers reaches this activity.
     */
    private void loadIntentData() {
        List<String> params = navigator.extractParams(getIntent());
        presenter.setIds(params.get(0), params.get(1), params.get(2));
        presenter.setSessionKey(params.get(3));
        presenter.setScheduler(authFlow);
        presenter.setNavigator(pinFlow);
        presenter.setView(this);
        presenter.loadDetails(params.get(4));
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        toolbarController.setTitle(getString(R.string.toolbar_controller_5));
        // The toolbar's end icon toggles the visibility of the avatar section.
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.avatarSection.getRoot()));
    }

    private void setupLoadingView() {
        // Hides the section's header before the holder wraps it; showHeader later fills it through
        // the holder.
        binding.switchSection.headerView.setVisibility(View.GONE);
        episodeHolder = new PrescriptionItemViewHolder(binding.switchSection.getRoot());
    }

    @Override
    public void showRefresh() {
        (dialog = dialogFactory.showDefaultConfirmDialog(true, new ConfirmDialogFactory.ConfirmListener() {
            @Override
            public void onCancel() {
                presenter.stopLoading();
            }

            @Override
            public void onConfirm() {
                presenter.reloadDetails();
            }
        })).show();
    }

    @Override
    public void setDosage(String text) {
        binding.thirdLabel.setText(text);
    }

    @Override
    public void setInstructions(String text) {
        // Shows the second row that hideInfo hides, then fills it.
        binding.secondRow.setVisibility(View.VISIBLE);
        binding.firstLabel.setText(text);
    }

    @Override
    public void showReadOnly() {
    }

    @Override
    public void showHeader(int iconRes, String tag) {
        episodeHolder.showHeader(iconRes, tag);
    }

    @Override
    public void hideAlert() {
        // Clears the refresh flag and rebuilds the menu so the item disappears at once.
        checkmarkVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void hideNote() {
        // Only clears the flag; the menu is not rebuilt here, so the note item stays until the
        // next rebuild.
        warningVisible = false;
    }

    @Override
    public void setFrequency(String text) {
        binding.hintText.setText(text);
    }

    @Override
    public void showDuration(String text) {
        // Changes visibility only when the value is not already shown, and shows the divider along
        // with it; showPlaceholder undoes both.
        if (binding.actionValue.getVisibility() != View.VISIBLE) {
            binding.actionValue.setVisibility(View.VISIBLE);
            findViewById(R.id.vertical_divider_schedule).setVisibility(View.VISIBLE);
        }
        binding.actionValue.setText(text);
    }

    @Override
    public void setStatus(FormField.FieldCategory category, String status) {
        binding.nameText.setText(status);
        // A null category hides the icon; otherwise the icon comes from the category.
        if (category == null) {
            binding.avatarImage.setVisibility(View.GONE);
        } else {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.avatarImage.setImageResource(category.getIconRes());
        }
    }

    @Override
    public void setDoctor(String text) {
        binding.footerText.setText(text);
    }

    @Override
    public void hideInfo() {
        binding.secondRow.setVisibility(View.GONE);
    }

    @Override
    public void showPrescription(FormField field, Booking booking, Encounter appointment, Worker worker) {
        // Attaches the form view to the avatar section before binding, then sets the title from
        // the booking and builds the sheet from the presenter's current data.
        formView.attachView(binding.avatarSection.getRoot());
        formView.bindForm(worker, field, booking, appointment, -1, null);
        toolbarController.setTitle(booking.getFullName());
        showSheetDefault(binding.headerSection, getWindow(), presenter.getDetailsInfo(), appLauncher, episodeListHolder, authFlow);
        setupSheet(binding.headerSection, getWindow(), presenter.getUser(), presenter.getPrescription(), presenter.getDetailsInfo(), presenter.getPrescriptionInfo(), episodeListHolder, appLauncher);
    }

    @Override
    public void showPlaceholder() {
        if (binding.actionValue.getVisibility() != View.GONE) {
            binding.actionValue.setVisibility(View.GONE);
            findViewById(R.id.vertical_divider_schedule).setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditable() {
        episodeHolder.showEditable();
    }

    @Override
    public void setPharmacy(String text) {
        binding.emailText.setText(text);
    }

    @Override
    public void applyColors(int accentColor, int bgColor) {
        // Shows the upload view, recolors the toolbar and rebuilds the menu, then tints all three
        // checkboxes with the same text color.
        uploadView.showUploadWithMedia(this, presenter.getUser(), presenter.getPrescription(), presenter.getDetailsInfo());
        toolbarController.setColors(accentColor, bgColor);
        invalidateOptionsMenu();
        ColorUtils.setCompoundButtonTint(binding.checkBoxSecondary, environment.dimenToPx(R.color.text_color), environment.getScreenWidth());
        ColorUtils.setCompoundButtonTint(binding.checkBoxFooter, environment.dimenToPx(R.color.text_color), environment.getScreenWidth());
        ColorUtils.setCompoundButtonTint(binding.checkBoxMain, environment.dimenToPx(R.color.text_color), environment.getScreenWidth());
    }

    @Override
    public void showSummary(String endLabelText, String headerLabelText, String labelText) {
    }

    @Override
    public void showCheckmark() {
        checkmarkVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void showTags(List descriptors) {
        episodeHolder.showTags(descriptors);
    }

    @Override
    public void openDetails(String episodeId, String type, String refId, String title, String badgeText) {
        // The edit screen takes the prescription id first, then the case as the confirmation
        // screen hands it on: center, service, episode, patient.
        activityNavigator.onItemDeleted(badgeText, episodeId, type, title, refId, true, ActivityDestination.resolve(type, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views, toolbar, loading and picker are set up on every creation, with or without
        // saved state.
        binding = DetailSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupLoadingView();
        setupToolbar();
        loadIntentData();
        registerPicker();
        // Created after the presenter has been wired and asked to load.
        episodeListHolder = new ContentFileManager(binding.getRoot().getContext(), environment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when at least one flag is set. For example, warningVisible
        // true and checkmarkVisible false shows the note item and hides the refresh item.
        if (this.warningVisible || this.checkmarkVisible) {
            getMenuInflater().inflate(R.menu.menu_menu_inflater, menu);
            menu.findItem(R.id.menu_item_refresh).setVisible(this.checkmarkVisible);
            menu.findItem(R.id.menu_note).setVisible(this.warningVisible);
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its resources once the activity is gone.
        presenter.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        // Up navigation is sent to the presenter as startLoading instead of being passed to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            handled = true;
            presenter.startLoading();
        } else if (menuItem.getItemId() == R.id.menu_note) {
            handled = true;
            presenter.refreshNotes();
        } else if (menuItem.getItemId() == R.id.menu_item_refresh) {
            handled = true;
            presenter.refreshView();
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the upload view and hands the header section to bindView while the activity is
        // paused.
        uploadView.release();
        bindView(binding.headerSection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both prescription and details must be loaded; before then, showPrescription and
        // applyColors set up the sheet and upload view instead.
        if (presenter.getPrescription() != null && presenter.getDetailsInfo() != null) {
            uploadView.showUploadWithMedia(this, presenter.getUser(), presenter.getPrescription(), presenter.getDetailsInfo());
            setupSheet(binding.headerSection, getWindow(), presenter.getUser(), presenter.getPrescription(), presenter.getDetailsInfo(), presenter.getPrescriptionInfo(), episodeListHolder, appLauncher);
        }
    }

    @Override
    public void showNotes(List notes) {
        // Cancel does nothing; a result is passed to the presenter as an action request.
        dialogHelper.showSpinnerDialog(notes, new ImputationCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ActionParams params) {
                presenter.requestAction(params);
            }
        }).show();
    }

    @Override
    public void showWarning() {
        // Sets the note flag and rebuilds the menu so the note item shows.
        this.warningVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void clearView() {
        binding.bottomRow.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String text) {
        binding.noteText.setText(text);
    }

    @Override
    public void finishView() {
        dialog.dismiss();
    }

    @Override
    public void setNote(String text) {
        binding.actionLabel.setText(text);
    }

    @Override
    public void setPeriod(String text) {
        binding.roleText.setText(text);
    }

    @Override
    public void showDetails(EmptyPrescription emptyPrescription) {
        // Reveals the first row and sets the three checkboxes from the prescription's visible,
        // editable and enabled flags.
        binding.firstRow.setVisibility(View.VISIBLE);
        binding.checkBoxSecondary.setChecked(emptyPrescription.isVisible());
        binding.checkBoxFooter.setChecked(emptyPrescription.isEditable());
        binding.checkBoxMain.setChecked(emptyPrescription.isEnabled());
    }
}
