/*
 * Hosts the multi-step medical discharge flow. onCreate inflates the layout and wires the footer's
 * next and back views and the system back press to the presenter. It then gives the presenter the
 * episode read from the launching intent and starts it. The presenter drives the screen through
 * the DischargeView callbacks, which add section fragments to the container, toggle footer
 * controls, show dialogs and lock or release orientation. Section fragments are kept in a map
 * keyed by ActivityModuleHolder, so leaveStep can remove one and a later call can add the same
 * instance back. The upload view is released on pause and shown again on resume.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.binding.FragmentContainerBinding;
import app.discharge.DischargeHost;
import app.discharge.ActionListener;
import app.discharge.DischargeFragment;
import app.discharge.SearchModel;
import app.discharge.DischargeScreen;
import app.discharge.EvaluationListFragment;
import app.discharge.ItemListFragment;
import app.discharge.MedicalDischargeFormFragment;
import app.discharge.ReportFragment;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.ui.ParcelableEpisode;
import app.ui2.ActivityExtrasHelper;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util2.DefaultValueMap;
import app.util2.RowBinder;
import app.util2.StringUtils;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargePresenter.ActivityModuleHolder;
import java.util.HashMap;
import ui.dialog.DialogHelper;

public class MedicalDischargeActivity extends BaseMedicalDischargeActivity implements
    MedicalDischargePresenter.DischargeView,
    DischargeHost {

  private FragmentContainerBinding binding;
  private Dialog loadingDialog;
  private Dialog errorDialog;
  // Section fragments, reused when a section is shown again.
  private HashMap fragments;
  /**
   * Package-private, not private, so MedicalDischargeActivityMembersInjector can assign it and the
   * other injected fields below; all are set by the time super.onCreate returns.
   */
  MedicalDischargePresenter presenter;
  ToolbarController layoutHelper;
  RowBinder viewBinder;
  DialogHelper dialogFactory;
  ResourceProvider strings;
  UploadViewImpl locationTracker;
  ActionRunner backPressHandler;

  private EpisodeReference readParams(ActivityExtrasHelper extras) {
    EpisodeReference episode;

    // Any failure, such as a missing extra or one of another type, is printed and yields null, and
    // that null goes to the presenter unchanged.
    try {
      episode
          = ((ParcelableEpisode) extras.getParcelableExtra2(ActivityParam.ACTIVITY_PARAM_1.name()))
          .getEpisode();
    } catch (Exception e) {
      episode = null;
      e.printStackTrace();
    }

    return episode;
  }

  private void inflateBinding() {
    binding = FragmentContainerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  private void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Adds rather than replaces, so earlier section fragments stay in the container until
    // leaveStep removes them.
    transaction.add(R.id.fragmentContainer, fragment);
    transaction.commit();
  }

  private void registerBackHandler() {
    // The method reference captures the presenter now, so the system back press and the toolbar
    // home item both end in presenter.handleBack.
    backPressHandler.run(this, presenter::handleBack);
  }

  private void initPresenter() {
    ActivityExtrasHelper extrasHelper = new ActivityExtrasHelper(this);
    EpisodeReference episode = readParams(extrasHelper);
    // The episode is set before attachView and start, so the presenter already has it when it
    // begins calling back into this view.
    presenter.setEvaluation(episode);
    presenter.attachView(this);
    presenter.start();
  }

  private void setupViews() {
    layoutHelper.attachToolbar(binding.detailsBinding.getRoot());
    layoutHelper.setTitle("");
    viewBinder.setup(getLayoutInflater(), layoutHelper);
  }

  private void onNextClicked(View view) {
    presenter.onNext();
  }

  private void onBackClicked(View view) {
    presenter.onPrevious();
  }

  private void onCloseClicked(View view) {
    presenter.onClose();
  }

  private void bindRetryButton(View view) {
    Button closeButton = view.findViewById(R.id.closeButton);
    closeButton.setOnClickListener(this::onCloseClicked);
  }

  @Override
  public void showGeneralInfo() {
    DefaultValueMap values = new DefaultValueMap(fragments);
    // The new form fragment is built on every call as an argument, even when a stored one is
    // returned; putting the result back makes later calls reuse one instance.
    Fragment fragment = (Fragment) values
        .getOrDefaultValue(ActivityModuleHolder.GENERAL_INFO, new MedicalDischargeFormFragment());
    fragments.put(ActivityModuleHolder.GENERAL_INFO, fragment);
    showFragment(fragment);
  }

  @Override
  public void clearFields() {
    layoutHelper.updateVisibility();
  }

  @Override
  public void showReport() {
    DefaultValueMap values = new DefaultValueMap(fragments);
    Fragment fragment = (Fragment) values
        .getOrDefaultValue(ActivityModuleHolder.REPORT, new ReportFragment());
    fragments.put(ActivityModuleHolder.REPORT, fragment);
    showFragment(fragment);
  }

  @Override
  public void hideBackButton() {
    binding.footerBinding.avatarView.setVisibility(View.GONE);
  }

  @Override
  public void showHospitalization() {
    // Unlike the other sections, a fresh DischargeFragment replaces any stored one each time, so
    // the lookup below always finds it.
    fragments.remove(ActivityModuleHolder.HOSPITALIZATION_REQUEST);
    fragments.put(ActivityModuleHolder.HOSPITALIZATION_REQUEST, new DischargeFragment());
    Fragment fragment = (Fragment) fragments.get(ActivityModuleHolder.HOSPITALIZATION_REQUEST);
    if (fragment != null) {
      showFragment(fragment);
    }
  }

  @Override
  public void showSubmitButton() {
    // Locks the screen to portrait; hideSubmitButton releases the lock by setting it back to
    // unspecified.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void onSubmitSucceeded() {
    // Stored in loadingDialog so that hideForm can close it.
    loadingDialog = dialogFactory
        .showLayoutWithOptions(R.layout.dialog_retry_sign, false, this::bindRetryButton);
    loadingDialog.show();
  }

  @Override
  public void hideForm() {
    // Does nothing if onSubmitSucceeded never ran or the dialog is already closed.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void clearEntries() {
    MedicalDischargeFormFragment fragment = (MedicalDischargeFormFragment) fragments
        .get(ActivityModuleHolder.GENERAL_INFO);
    if (fragment != null) {
      // Acts only after showGeneralInfo has stored the form fragment.
      fragment.disableLocation();
    }
  }

  @Override
  public void hideSubmitButton() {
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

  }

  @Override
  public void confirmThen(ActionListener actionListener) {
    // Without a stored report fragment nothing happens, and actionListener is never called.
    if (fragments.containsKey(ActivityModuleHolder.REPORT)) {
      ReportFragment fragment = (ReportFragment) fragments.get(ActivityModuleHolder.REPORT);
      fragment.requestAndFinish(actionListener);
    }
  }

  @Override
  public void showPetitions() {
    DefaultValueMap values = new DefaultValueMap(fragments);
    Fragment fragment = (Fragment) values
        .getOrDefaultValue(ActivityModuleHolder.PETITIONS, new EvaluationListFragment());
    fragments.put(ActivityModuleHolder.PETITIONS, fragment);
    showFragment(fragment);
  }

  @Override
  public void clearForm() {
    // Expects showRetry to have set errorDialog first.
    errorDialog.dismiss();
  }

  @Override
  public SearchModel getPresenter() {
    return presenter;
  }

  @Override
  public void showContinueButton() {
    // Shows the disabled done icon on the next view; showFinishButton swaps in the enabled one.
    binding.footerBinding.coverView.setImageResource(R.drawable.ic_maxim_done_disabled);
  }

  @Override
  public DischargeScreen getDischargeView() {
    return presenter;
  }

  @Override
  public void showContent() {
    viewBinder.releaseRows();
  }

  @Override
  public void applyColors(int backgroundColor, int textColor) {
    // The upload view is shown with the presenter's current status, filter set and form before the
    // toolbar and footer are recolored.
    locationTracker.showUploadWithMedia(this, presenter.getStatus(), presenter.getFilterSet(),
        presenter.getForm());
    layoutHelper.setColors(backgroundColor, textColor);
    binding.footerBinding.getRoot().setBackgroundColor(backgroundColor);
  }

  @Override
  public void showBackButton() {
    binding.footerBinding.avatarView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDevices() {
    DefaultValueMap values = new DefaultValueMap(fragments);
    Fragment fragment = (Fragment) values
        .getOrDefaultValue(ActivityModuleHolder.DEVICES, new ItemListFragment());
    fragments.put(ActivityModuleHolder.DEVICES, fragment);
    showFragment(fragment);
  }

  @Override
  public void showRetry() {
    errorDialog = dialogFactory
        .showWithStringTitle(strings.getString(R.string.with_string_title), new DialogHelper.ThreeButtonListener() {
          @Override
          public void onPositiveClick() {
            presenter.confirmExit();
          }

          @Override
          public void onCancel() {
            errorDialog.dismiss();
          }

          @Override
          public void onNegativeClick() {
            errorDialog.dismiss();
          }
        });
    errorDialog.show();
  }

  @Override
  public void showHeader() {
    // Hides the whole footer; showStepHeader makes it visible again.
    binding.footerBinding.getRoot().setVisibility(View.GONE);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Every configuration change delivered to this activity resets the presenter's form.
    presenter.resetForm();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Setup runs on every creation, including a restore from saved state.
    fragments = new HashMap();
    inflateBinding();
    setupViews();
    binding.footerBinding.coverView.setOnClickListener(this::onNextClicked);
    binding.footerBinding.avatarView.setOnClickListener(this::onBackClicked);
    // Needs the presenter already injected, which the base class's context listener did during
    // super.onCreate.
    registerBackHandler();
    initPresenter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar home item takes the same presenter path as the system back press.
      presenter.handleBack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with onResume, which shows the upload view again.
    locationTracker.release();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Shown only when both the filter set and the form exist; until the presenter has them,
    // resuming does nothing here.
    if (presenter.getFilterSet() != null && presenter.getForm() != null) {
      locationTracker.showUploadWithMedia(this, presenter.getStatus(), presenter.getFilterSet(),
          presenter.getForm());
    }
  }

  @Override
  public void showStepHeader(String title, String subtitle, int index, int size) {
    binding.footerBinding.nameText.setText(title);
    // When StringUtils.isEmpty reports the subtitle empty, the line becomes INVISIBLE, keeping its
    // space, rather than GONE.
    if (!StringUtils.isEmpty(subtitle)) {
      binding.footerBinding.emailText.setText(subtitle);
      binding.footerBinding.emailText.setVisibility(View.VISIBLE);
    } else {
      binding.footerBinding.emailText.setVisibility(View.INVISIBLE);
    }
    // For index 2 and size 5 the text is 2, then the action_of string, then 5.
    String text = index + strings.getString(R.string.action_of) + size;
    binding.footerBinding.bioText.setText(text);
    binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
  }

  @Override
  public void leaveStep(ActivityModuleHolder moduleHolder) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The map entry is kept, so a later show call for the same module adds the stored instance
    // again; hospitalization gets a new fragment instead.
    transaction.remove((Fragment) fragments.get(moduleHolder));
    transaction.commit();
  }

  @Override
  public void showFinishButton() {
    binding.footerBinding.coverView.setImageResource(R.drawable.ic_maxim_done_enabled);
  }

  @Override
  public void bindData(Worker listener, FormField formField, Booking booking,
      Encounter appointment) {
    // The root and the fragment container are passed along with the data, so the binder can place
    // its rows in this layout.
    viewBinder.bind(formField, booking, appointment, listener, binding.getRoot(),
        binding.fragmentContainer);
  }
}
