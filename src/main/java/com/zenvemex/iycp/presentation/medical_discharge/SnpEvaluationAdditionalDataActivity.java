/*
 * Runs the additional-data step of an SNP evaluation. onCreate inflates the screen, routes the
 * system back press to showCompletion and sets up the toolbar and footer. loadEvaluation then
 * copies the evaluation keys, remarks and note from the launching intent into
 * MedicalDischargeFormPresenter and loads it. The presenter calls back through FormView to switch
 * the container between MedicalFormFragment and ReportFragment, update the footer and open
 * dialogs. Requests meant for a fragment check the current fragment's type and do nothing when it
 * differs.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.binding.FragmentScreenBinding;
import app.discharge.DischargeHost;
import app.discharge.SearchModel;
import app.discharge.DischargeScreen;
import app.discharge.ReportFragment;
import app.discharge.SnpEvaluationNavigator;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.ui.LabelResolver;
import app.ui3.ToolbarController;
import app.usecase.ResultCallback;
import app.util2.RowBinder;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeFormPresenter.FormView;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragment;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragment.MedicalFormHost;
import ui.dialog.DialogHelper;

public class SnpEvaluationAdditionalDataActivity extends BaseSnpEvaluationAdditionalDataActivity
    implements
    FormView,
    DischargeHost,
    MedicalFormHost {

  /**
   * Set through the base class's inject during super.onCreate, before this onCreate body uses
   * them.
   */
  SnpEvaluationNavigator navigator;
  MedicalDischargeFormPresenter presenter;
  ToolbarController layoutHelper;
  RowBinder viewBinder;
  DialogHelper dialogFactory;
  ResourceProvider strings;
  ActionRunner backPressHandler;
  private FragmentScreenBinding binding;
  private Dialog errorDialog;

  private void initBinding() {
    binding.footerBinding.coverView.setOnClickListener(this::onNextClicked);
    binding.footerBinding.avatarView.setOnClickListener(this::onPreviousClicked);
  }

  private void loadEvaluation() {
    Intent intent = getIntent();
    EpisodeReference reference = navigator.readEvaluation(intent);
    // The key holds three parts: the first becomes the unit id, the second the evaluation and the
    // third the department, while the value is the discharge type.
    presenter.setUnitId(reference.getKey().getFirst());
    presenter.setEvaluation(reference.getKey().getSecond());
    presenter.setDischargeType(reference.getValue());
    presenter.setDepartment(reference.getKey().getThird());
    presenter.setRemarks(navigator.readRemarks(intent));
    presenter.setNote(navigator.readNote(intent));
    // All setters run before attachView and load, so the presenter has the full evaluation when it
    // loads.
    presenter.attachView(this);
    presenter.load();
  }

  private void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Replaces rather than adds, so the container holds only the latest fragment added here, which
    // requestInput and showChoice look up.
    transaction.replace(R.id.fragmentContainer, fragment);
    transaction.commit();
  }

  private void initBackHandler() {
    // The system back press skips the presenter and leaves for the home screen directly.
    backPressHandler.run(this, this::showCompletion);
  }

  private void initToolbar() {
    layoutHelper.attachToolbar(binding.contentBinding.getRoot());
    layoutHelper.setTitle("");
    viewBinder.setup(getLayoutInflater(), layoutHelper);
  }

  private void onNextClicked(View view) {
    presenter.onNext();
  }

  private void onPreviousClicked(View view) {
    presenter.onPrevious();
  }

  @Override
  public void clearForm() {
    // The helper's return value replaces the field, so later calls work on whatever it returns.
    errorDialog = dialogFactory.dismissIfShowing(errorDialog);
  }

  @Override
  public void showInitialStep() {
    errorDialog = dialogFactory.showWithTwoActions(strings.getString(R.string.dialog_confirm_exit),
        strings.getString(R.string.button_modify), new DialogHelper.TwoActionListener() {
          @Override
          public void onPositive() {
            presenter.confirmExit();
          }

          @Override
          public void onCancel() {
          }
        });
    // Not cancelable, so only the dialog's buttons close it; the onCancel above does nothing.
    errorDialog.setCancelable(false);
    errorDialog.show();
  }

  @Override
  public boolean isCloseOnSave() {
    // Always true, and setCloseOnSave ignores its argument, so callers always see this fixed
    // value.
    return true;
  }

  @Override
  public void setEditing(boolean editable) {
    presenter.setEditable(editable);
  }

  @Override
  public SearchModel getPresenter() {
    // Returns null, so callers get no SearchModel from this host.
    return null;
  }

  @Override
  public EntryMode getFormState() {
    return EntryMode.MANUAL;
  }

  @Override
  public void showNextStep() {
    // Passes null rather than true or false, then swaps in a new ReportFragment.
    presenter.setEditable(null);
    showFragment(new ReportFragment());
  }

  @Override
  public DischargeScreen getDischargeView() {
    return presenter;
  }

  @Override
  public void applyColors(int backgroundColor, int textColor) {
    layoutHelper.setColors(backgroundColor, textColor);
    binding.footerBinding.getRoot().setBackgroundColor(backgroundColor);
  }

  @Override
  public void requestInput(ResultCallback resultCallback) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // Only a ReportFragment in the container is asked for content; otherwise resultCallback is
    // never called.
    if (fragment instanceof ReportFragment) {
      ((ReportFragment) fragment).requestContent(resultCallback);
    }
  }

  @Override
  public Encounter getFormHeader() {
    return presenter.getForm();
  }

  @Override
  public void refreshStep() {
    showFragment(new MedicalFormFragment());
  }

  @Override
  public FormField getFormData() {
    return presenter.getStatus();
  }

  @Override
  public void showChoice(boolean isSubmitEnabled) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // Forwarded only while MedicalFormFragment is displayed; otherwise the value is dropped.
    if (fragment instanceof MedicalFormFragment) {
      ((MedicalFormFragment) fragment).onToggle(isSubmitEnabled);
    }
  }

  @Override
  public void onBack() {
    presenter.handleBack();
  }

  @Override
  public void setCloseOnSave(boolean submitting) {
  }

  @Override
  public void showCompletion() {
    Intent intent = new Intent(this, HomeActivity.class);
    // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the activities
    // above it, this one included, are closed; this method does not call finish itself.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public Dimensions getPagination() {
    // LabelResolver turns the booking and form into an int label, which is paired with -1 as the
    // second value.
    int text = new LabelResolver(strings).resolveLabel(presenter.getBooking(), presenter.getForm());
    return new Dimensions(text, -1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = FragmentScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initBackHandler();
    initToolbar();
    initBinding();
    // Runs last, after the binding, toolbar and footer exist, because the FormView callbacks it
    // triggers touch them.
    loadEvaluation();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Unlike MedicalDischargeActivity, the home item bypasses the presenter, just as the back
      // press does here.
      showCompletion();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showStepHeader(String title, String subtitle, int index, int size) {
    // For 3 of 3 the enabled done icon shows, and for 2 of 3 the disabled one; the previous view
    // is hidden only on step 1.
    int iconRes = index == size ? R.drawable.ic_maxim_done_enabled : R.drawable.ic_maxim_done_disabled;
    binding.footerBinding.coverView.setImageResource(iconRes);
    binding.footerBinding.avatarView.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
    binding.footerBinding.nameText.setText(title);
    // The subtitle is always set, even when empty, and its visibility is left unchanged.
    binding.footerBinding.emailText.setText(subtitle);
    binding.footerBinding.bioText.setText(index + strings.getString(R.string.action_of) + size);
    binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
  }

  @Override
  public void bindData(Worker listener, FormField formField, Booking booking,
      Encounter appointment) {
    viewBinder.bind(formField, booking, appointment, listener, binding.getRoot(),
        binding.fragmentContainer);
  }
}
