/*
 * Hosts the surgery checklist screen. It builds the views, tags three rows with PageStep values,
 * reads three ids from the launch intent and passes them with itself to ChecklistPresenter.init.
 * Row taps, the floating button, back, home and image picks go to the presenter. The presenter
 * calls back through the ChecklistScreen methods to color stages, highlight a section, swap the
 * page fragment and show dialogs. Colors and dimensions arrive in showStages and are kept in
 * fields that later calls read.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.checklist.ChecklistPresenter;
import app.checklist.ChecklistView;
import app.checklist.FilingState;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.data.AppLauncher;

import app.login.ActionRunner;

import app.ui4.AllergyMenuActions;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import app.binding.HomeScreenBinding;

import upload.UploadViewImpl;

import app.util3.ColorUtils;

import ui.dialog.ConditionalDialog;
import ui.dialog.ConsentDialogView;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurgeryCheckListFormActivity
                                    extends HiltSurgeryCheckListFormActivityBase
                                            implements ChecklistPresenter.ChecklistScreen, MedicalFormHost {

  /**
   * The values serve as view tags on the three rows and as keys of pageActions. All three carry
   * the same layout, R.layout.recycler.
   */
  public enum PageStep {
    BEFORE_ENTRANCE_PAGE(R.layout.recycler),
    BEFORE_START_PAGE(R.layout.recycler),
    BEFORE_EXIT_PAGE(R.layout.recycler);

    private final int layoutId;

    PageStep(int layoutId) {
      this.layoutId = layoutId;
    }

    public int getLayoutId() {
      return layoutId;
    }
  }

  /**
   * showPageFragment replaces this container and notifyFragmentResult looks it up, so both must
   * use the same id for results to reach the shown page.
   */
  private final int fragmentContainerId = R.id.survey;
  AppLauncher reflectionLoader;
  ActivityNavigatorImpl navigator;
  ToolbarController toolbarHelper;
  DialogFactory dialogFactory;
  Navigator intentReader;
  DialogHelper imageLoader;
  ConditionalDialog.ConditionalDialogBuilder dialogBuilder;
  AndroidEnvironment resourceHelper;
  ChecklistPresenter presenter;
  UploadViewImpl uploadView;
  ActionRunner actionRunner;
  ConsentDialogView snackbarHelper;
  AllergiesScreen allergyManager;
  private HomeScreenBinding binding;
  private int primaryColor;
  private Dimensions dimensions;
  private Dialog progressDialog;
  private Dialog errorDialog;
  private AllergyMenuActions allergyMenuActions;
  private Map pageActions;
  /**
   * Registered in a field initializer, so registration happens during construction, before the
   * activity starts, as the Activity Result API requires. Any result, whatever its result code,
   * leads to presenter.retryFetch.
   */
  private final ActivityResultLauncher imagePickerLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
          result -> onImagePicked(result));

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are built on every creation, including a restore from saved state.
    // setContentView has to run before initImagePicker, because that method looks up imagePrev
    // with findViewById.
    binding = HomeScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initBackHandler();
    initImagePicker();
    toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.modalToolbar));
    bindPageClickListeners();
    bindSubmitButton();
    // pageActions has to exist before loadFormFromIntent starts the presenter. If the presenter
    // calls markStage or openStage during init, a null map would throw.
    initPageActions();
    loadFormFromIntent();
  }

  /**
   * Row-to-step mapping: labelsResetLinear is entrance, navLocationsResetLinear is start, navLocationPlusLinear is exit.
   * PageClickListener casts the tag back, so every row given this listener needs a PageStep tag.
   */
  private void bindPageClickListeners() {
    PageClickListener listener = new PageClickListener();
    binding.labelsResetLinear.setTag(PageStep.BEFORE_ENTRANCE_PAGE);
    binding.labelsResetLinear.setOnClickListener(listener);
    binding.navLocationsResetLinear.setTag(PageStep.BEFORE_START_PAGE);
    binding.navLocationsResetLinear.setOnClickListener(listener);
    binding.navLocationPlusLinear.setTag(PageStep.BEFORE_EXIT_PAGE);
    binding.navLocationPlusLinear.setOnClickListener(listener);
  }

  private void bindSubmitButton() {
    binding.navPressedFloatingActionButton.setOnClickListener(view -> onSubmitClicked(view));
  }

  private void loadFormFromIntent() {
    // Values are read by position: 0 is the patient id, 1 the payment id, 2 the discharge id. A
    // list shorter than three throws IndexOutOfBoundsException, and a non-String element throws
    // ClassCastException.
    List params = intentReader.extractParams(getIntent());
    String patientId = (String) params.get(0);
    String paymentId = (String) params.get(1);
    String dischargeId = (String) params.get(2);
    presenter.init(patientId, paymentId, dischargeId, navigator, this, reflectionLoader);
  }

  private void initImagePicker() {
    // The helper receives imagePickerLauncher, so picks it starts come back through onImagePicked.
    allergyMenuActions = new AllergyMenuActions((ImageView) findViewById(R.id.imagePrev), dialogFactory, allergyManager, navigator, presenter, imagePickerLauncher);
  }

  private void initBackHandler() {
    // The registered action sends back to presenter.goBack, the same call the toolbar home item
    // makes in onOptionsItemSelected.
    actionRunner.runAction(this, () -> presenter.goBack());
  }

  private void initPageActions() {
    // A raw map keyed by PageStep. markStage runs the stored action, while openStage only checks
    // that the key is present.
    pageActions = new HashMap();
    pageActions.put(PageStep.BEFORE_ENTRANCE_PAGE, new EntrancePageAction());
    pageActions.put(PageStep.BEFORE_START_PAGE, new StartPageAction());
    pageActions.put(PageStep.BEFORE_EXIT_PAGE, new ExitPageAction());
  }

  private void onSubmitClicked(View view) {
    presenter.startOperation();
  }

  private void onImagePicked(ActivityResult result) {
    presenter.retryFetch();
  }

  private void onProgressDismissed() {
    // The stored dialog is closed first, then the presenter is told the operation finished.
    progressDialog.dismiss();
    presenter.onFinished();
  }

  private void notifyFragmentResult(String requestKey, String message) {
    // Null when no page fragment has been shown yet; the result is then dropped. The message is
    // passed first and requestKey second.
    MedicalFormListFragment fragment = (MedicalFormListFragment) getSupportFragmentManager().findFragmentById(fragmentContainerId);
    if (fragment != null) fragment.applyResult(message, requestKey);
  }

  private void onRetryConfirmed(String target) {
    presenter.showMessage(target);
  }

  @Override
  public void showTitle(String caseTitle) {
    ((TextView) findViewById(R.id.headerTime)).setText(caseTitle);
  }

  @Override
  public void markStage(PageStep step) {
    // A step missing from the map, null included, is ignored.
    PageAction action = (PageAction) pageActions.get(step);
    if (action != null) action.run();
  }

  @Override
  public void openStage(PageStep step) {
    PageAction action = (PageAction) pageActions.get(step);
    // The action itself is not run here. Its presence only gates the fragment swap, so
    // openStage(null) does nothing.
    if (action != null) showPageFragment(step);
  }

  public void showPageFragment(PageStep step) {
    MedicalFormListFragment fragment = MedicalFormListFragment.newInstance(step);
    // A fresh fragment replaces whatever the container holds. commit throws IllegalStateException
    // if it runs after the activity has saved its state.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(fragmentContainerId, fragment);
    transaction.commit();
  }

  /**
   * primaryColor must be set before showEntrancePage, because the section tints read it.
   * newDimensions is kept for getDimensions and showMessage.
   */
  @Override
  public void showStages(Dimensions currentDimensions, Dimensions newDimensions) {
    // The upload view is refreshed with the presenter's current session, source and config before
    // any colors are applied.
    uploadView.showUploadWithMedia(this, presenter.getCurrentSession(), presenter.currentSource(), presenter.getFormConfig());
    this.dimensions = newDimensions;
    // The width and height of currentDimensions serve as the primary and secondary color ints. For
    // example, a width holding an ARGB value tints the toolbar, the three row labels and the
    // active section.
    this.primaryColor = currentDimensions.getWidth();
    int secondaryColor = currentDimensions.getHeight();
    toolbarHelper.setColors(primaryColor, secondaryColor);
    binding.labelsResetTextview.setTextColor(primaryColor);
    binding.navLocationsResetTextview.setTextColor(primaryColor);
    binding.navLocationPlusTextview.setTextColor(primaryColor);
    showEntrancePage();
    // The FAB background takes primaryColor, then its image tint takes secondaryColor.
    ColorUtils.setFabTint(binding.navPressedFloatingActionButton, primaryColor);
    ColorUtils.setImageButtonTint(binding.navPressedFloatingActionButton, secondaryColor);
  }

  @Override
  public void showNotice(String message) {
    toolbarHelper.setTitle(message);
  }

  @Override
  public ChecklistView getFormPresenter() {
    return presenter;
  }

  @Override
  public void showReady() {
    // The dialog is kept so onProgressDismissed can close it. Its dismissal callback also reports
    // onFinished to the presenter.
    progressDialog = imageLoader.showWithDefaultTitle(resourceHelper.getString(R.string.progress_dialog), () -> onProgressDismissed());
    progressDialog.show();
  }

  @Override
  public void showError(String message, String target) {
    // One builder field serves every call. Each call sets the title, negative label and confirm
    // action again, so a retry sends this call's target to presenter.showMessage.
    dialogBuilder
         .title(message)
         .negativeLabel(resourceHelper.getString(R.string.with_message))
         .confirmAction(() -> onRetryConfirmed(target))
        .build()
         .show();
  }

  @Override
  public void showStart() {
    allergyMenuActions.bindActionButton(() -> presenter.retryFetch());
  }

  @Override
  public void showItems(Booking summary, Encounter checkList, List items) {
    allergyMenuActions.showDialog(summary, checkList, items);
  }

  /**
   * Each page method shows one section and hides the other two, so only one row label stays
   * visible.
   */
  public void showEntrancePage() {
    showEntranceSection();
    hideExitSection();
    hideStartSection();
  }

  public void showEntranceSection() {
    ColorUtils.setImageViewTint(binding.labelsPlusImageview, primaryColor);
    binding.labelsResetTextview.setVisibility(View.VISIBLE);
  }

  public void hideEntranceSection() {
    // Hidden sections are tinted with the value from getScreenWidth in place of primaryColor.
    ColorUtils.setImageViewTint(binding.labelsPlusImageview, resourceHelper.getScreenWidth());
    binding.labelsResetTextview.setVisibility(View.GONE);
  }

  public void showStartPage() {
    hideEntranceSection();
    hideExitSection();
    showStartSection();
  }

  public void showStartSection() {
    ColorUtils.setImageViewTint(binding.locationBarcodeImageview, primaryColor);
    // This reveals navLocationPlusTextview, the label of the row tagged BEFORE_EXIT_PAGE. It is
    // reached through ExitPageAction.
    binding.navLocationPlusTextview.setVisibility(View.VISIBLE);
  }

  public void hideStartSection() {
    ColorUtils.setImageViewTint(binding.locationBarcodeImageview, resourceHelper.getScreenWidth());
    binding.navLocationPlusTextview.setVisibility(View.GONE);
  }

  public void showExitPage() {
    hideEntranceSection();
    showExitSection();
    hideStartSection();
  }

  public void showExitSection() {
    // This reveals navLocationsResetTextview, the label of the row tagged BEFORE_START_PAGE. It is
    // reached through StartPageAction.
    ColorUtils.setImageViewTint(binding.navLocationsPressedImageview, primaryColor);
    binding.navLocationsResetTextview.setVisibility(View.VISIBLE);
  }

  public void hideExitSection() {
    ColorUtils.setImageViewTint(binding.navLocationsPressedImageview, resourceHelper.getScreenWidth());
    binding.navLocationsResetTextview.setVisibility(View.GONE);
  }

  @Override
  public void showMessage(String formTitle) {
    // The listener captures formTitle, so a later value from the snackbar reaches the page
    // fragment with formTitle as its request key. dimensions is null until showStages runs, so an
    // earlier call throws.
    snackbarHelper.setListener(newValue -> notifyFragmentResult(formTitle, newValue));
    snackbarHelper.display(resourceHelper.getString(R.string.form_presenter_summary), dimensions.getWidth());
  }

  @Override
  public void showEnd() {
    allergyMenuActions.bindCloseButton();
  }

  @Override
  public void showLabel(String className) {
    try {
      reflectionLoader.loadWithFlag(className, true);
    } catch (ClassNotFoundException e) {
      // A missing class is ignored
    }
  }

  /**
   * Positive discards and exits; negative saves and exits. The dialog is stored so
   * resetView can close it.
   */
  @Override
  public void close() {
    errorDialog = imageLoader.showWithCallbacks(resourceHelper.getString(R.string.error_dialog_3),
                                                  resourceHelper.getString(R.string.tertiary_button),
                                                  resourceHelper.getString(R.string.capture_fragment),
                                                  new DialogHelper.PositiveNegativeListener() {
    @Override
    public void onPositive() {
      presenter.resetAndNavigate();
    }
    @Override
    public void onNegative() {
      presenter.saveAndExit();
    }
    });
    errorDialog.show();
  }

  @Override
  public void resetView() {
    Dialog dialog = errorDialog;
    // errorDialog is null until close has run once. A dialog that is already dismissed is left
    // alone.
    if (dialog != null && dialog.isShowing()) {
      errorDialog.dismiss();
    }
  }

  @Override
  public void showDialog(FilingState dialog) {
    binding.animationImage2.setVisibility(View.VISIBLE);
    // The indicator is made visible and its icon comes from the FilingState. showEmpty hides it
    // again.
    binding.animationImage2.setImageResource(dialog.getIconRes());
  }

  @Override
  public void showEmpty() {
    binding.animationImage2.setVisibility(View.GONE);
  }

  @Override
  public Dimensions getDimensions() {
    return dimensions;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // AllergyMenuActions sees every result before the superclass does.
    allergyMenuActions.handleResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // The toolbar up arrow is handled like a back press. Other items fall through to the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
      presenter.goBack();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is detached after the superclass has finished destroying the activity.
    presenter.detach();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The upload view is shown again only when the presenter already has a source. This pairs with
    // the release in onPause.
    if (presenter.currentSource() != null) {
      uploadView.showUploadWithMedia(this, presenter.getCurrentSession(), presenter.currentSource(), presenter.getFormConfig());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    uploadView.release();
  }

  @Override
  public void onFileSaved(File file) {
  }

  @Override
  public boolean handleDialog(Dialog dialog) {
    // The result comes straight from the dialog helper's dismissal check.
    return imageLoader.isDismissed(dialog);
  }

  private class PageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      // The tag set in bindPageClickListeners is handed to the presenter. A row without a PageStep
      // tag throws ClassCastException.
      presenter.setStage((PageStep) view.getTag());
    }
  }

  private interface PageAction {
    void run();
  }

  private class EntrancePageAction implements PageAction {
    @Override
    public void run() {
      showEntrancePage();
    }
  }

  private class StartPageAction implements PageAction {
    /**
     * BEFORE_START_PAGE runs showExitPage, which reveals the start row's label,
     * navLocationsResetTextview.
     */
    @Override
    public void run() {
      showExitPage();
    }
  }

  private class ExitPageAction implements PageAction {
    /**
     * BEFORE_EXIT_PAGE runs showStartPage, which reveals the exit row's label,
     * navLocationPlusTextview.
     */
    @Override
    public void run() {
      showStartPage();
    }
  }
}
