/*
 * Hosts the screen for creating a new ambulant prescription and listens to SubmitPresenter.
 * onCreate reads the destination, builds the allergy binder, sends back navigation to
 * presenter.checkCompletion, sets up the toolbar, then registers itself as listener and starts the
 * presenter with the patient data from the intent extras. The presenter drives the screen through
 * callbacks. showPage caches the booking and encounter and fills the sheet. showCount changes the
 * submit icon. showErrors offers a resubmit. onSubmitted gives haptic feedback. The submit menu
 * appears only when the intent is not read-only.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;
import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.binding.MainScreenBinding;
import ui.dialog.ActionCallback;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import app.events.SyncCallbacks;
import extras.PrescriptionExtras;
import app.login.ActionRunner;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.prescription.ContentFileManager;
import java.util.List;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.Worker;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.form.ui.PatientRowView;
import app.prescription2.SubmitPresenter;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.ui4.VisibilityToggleListener;
import app.prescription.presenter.PrescriptionViewState;

public class NewAmbulantPrescriptionActivity extends NewAmbulantPrescriptionActivityBase implements PrescriptionViewState, SubmitPresenter.Listener {

	/**
	 * These collaborators have no initializer here and onCreate dereferences several of them, so
	 * they must be assigned before onCreate runs.
	 */
	UploadViewImpl analytics;
	AppLauncher mapper;
	AndroidEnvironment resourceProvider;
	DialogFactory dialogs;
	DialogHelper dialogFactory;
	SubmitPresenter presenter;
	ActionRunner navigationGuard;
	PrescriptionExtras viewModel;
	SyncCallbacks dataSource;
	ToolbarController toolbarController;
	AllergiesScreen allergyNavigator;
	AuthFlowController reportTracker;
	PatientRowView layoutHelper;

	MainScreenBinding binding;
	/**
	 * This comes from the intent's destination index and is passed along with each conflict
	 * reported in saveDetails.
	 */
	private ActivityDestination frequency;
	int pageCount;
	int pageIndex;
	private Booking currentItem;
	private Dialog loadingDialog;
	private Encounter currentMedication;
	private ContentFileManager helpOverlay;
	/**
	 * This is the count last given by showCount. onCreateOptionsMenu turns it into the submit icon
	 * through countIcon.
	 */
	int menuIconIndex;
	private AllergyCardBinder actionHandler;

	private void setupFromIntent(Intent intent) {
		// The listener is set before start, so any callback the presenter makes while starting
		// reaches this activity.
		presenter.setListener(this);
		presenter.start(viewModel.getPatientId(intent), viewModel.getPatientName(intent), viewModel.getDoctorName(intent), viewModel.getDepartmentCode(intent), dataSource);
	}

	private void initFrequency(Intent intent) {
		// An index outside ActivityDestination's range throws ArrayIndexOutOfBoundsException.
		frequency = ActivityDestination.values()[viewModel.getDestinationIndex(intent)];
		// The binder is built here rather than in its own step, so it exists before
		// setupFromIntent starts the presenter. binding must already be inflated.
		actionHandler = new AllergyCardBinder(dialogs, dataSource, allergyNavigator, binding.listSection.title, binding.listSection.image, actionCallback);
	}

	private void setupBackHandler() {
		navigationGuard.run(this, presenter::checkCompletion);
	}

	private void setupToolbar() {
		toolbarController.attachToolbar(findViewById(R.id.actionBar));
		toolbarController.setTitle("");
		// The end icon toggles the visibility of the dialog section's root, and layoutHelper is
		// attached to that same view.
		toolbarController.setEndIconListener(new VisibilityToggleListener(binding.dialogSection.getRoot()));
		layoutHelper.attachView(binding.dialogSection.getRoot());
	}

	@Override
	public void hideLoading() {
		// Finishing the load puts a pharma-mode form into form_section and replaces any earlier
		// form. This matches getSchedule, which always reports PHARMACOLOGICAL.
		PrescriptionFormFragment fragment = PrescriptionFormFragment.newInstance(PrescriptionFormFragment.FormMode.MODE_PHARMA_PRESCRIPTION);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.form_section, fragment);
		transaction.commit();
	}

	@Override
	public void showPage(Worker treatingAgent, Booking basePath, Encounter doctor, FormField name) {
		// These cached fields let onResume and onFailure rebuild the screen without asking the
		// presenter again.
		currentItem = basePath;
		this.currentMedication = doctor;
		toolbarController.setTitle(basePath.getFullName());
		layoutHelper.showForm(treatingAgent, name, basePath, basePath.getAppointment(), false, -1, null);
		// The bottom secondary view is hidden on every page load. The sheet is then reset to its
		// defaults and filled with the presenter's page, config, session and state.
		binding.bottomSection.secondaryBinding.setVisibility(View.GONE);
		showSheetDefault(binding.toolbarSection, getWindow(), presenter.getSession(), mapper, helpOverlay, reportTracker);
		setupSheet(binding.toolbarSection, getWindow(), presenter.getPage(), presenter.getConfig(), presenter.getSession(), presenter.getState(), helpOverlay, mapper);
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public boolean isAttached() {
		// isAttached reports the intent's read-only flag.
		return viewModel.isReadOnly(getIntent());
	}

	@Override
	public void showProgress(int page, int of) {
		pageIndex = page;
		pageCount = of;
		toolbarController.setColors(page, of);
	}

	@Override
	public FormField getPatient() {
		return presenter.getPage();
	}

	@Override
	public void setPrescription(TreeNode medPresc) {
	}

	@Override
	public Encounter getState() {
		return presenter.getSession();
	}

	@Override
	public Diet getDurationUnit() {
		return null;
	}

	@Override
	public Booking getDoctor() {
		return presenter.getConfig();
	}

	@Override
	public int getFrequencyIndex() {
		return pageCount;
	}

	@Override
	public SyncCallbacks getTypeInfo() {
		return dataSource;
	}

	@Override
	public FilterType getSchedule() {
		return FilterType.PHARMACOLOGICAL;
	}

	@Override
	public boolean containsPrescription(TreeNode prescription) {
		return false;
	}

	@Override
	public TreeNode findPrescription(String name) {
		return null;
	}

	@Override
	public void reloadPrescriptions() {
		presenter.resume();
	}

	@Override
	public TreeNode getSelectedPrescription() {
		return null;
	}

	@Override
	public int getCount() {
		return pageIndex;
	}

	@Override
	public AuthFlow getDateRange() {
		return presenter.getView();
	}

	@Override
	public void saveDetails(String isoTimestamp, String type, String urlPosition, String nextHint) {
		// The conflict details are forwarded together with the destination chosen in
		// initFrequency.
		dataSource.onConflictDetected(isoTimestamp, type, urlPosition, nextHint, frequency);
	}

	@Override
	public void showCount(int totalCount) {
		menuIconIndex = totalCount;
		// invalidateOptionsMenu makes onCreateOptionsMenu run again. For example, showCount(3)
		// shows img_number_3 and showCount(12) shows img_number_plus_9.
		invalidateOptionsMenu();
	}

	@Override
	public void showPrescription(TreeNode med) {
		presenter.addItem(med);
	}

	@Override
	public void onPrescriptionSaved(TreeNode prescription) {
	}

	@Override
	public void showText(String information) {
		binding.listSection.arrow.setVisibility(View.VISIBLE);
		binding.listSection.arrow.setOnClickListener(view -> showInfoDialog(information, view));
	}

	@Override
	public void onSubmitted() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// VibrationEffect needs API 26 or later. Older devices use the duration overload instead.
		// Both paths vibrate for 100 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			VibrationEffect effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
			vibrator.vibrate(effect);
		} else {
			vibrator.vibrate(100);
		}
	}

	private void showInfoDialog(String message, View anchor) {
		dialogs.showMessageDialog(message).show();
	}

	private void refreshPrescription() {
		presenter.scheduleLoadFromCache();
	}

	/**
	 * The launcher is registered during construction, as the Activity Result API requires. Its
	 * results go to onResultReceived, separately from onActivityResult.
	 */
	private final ActivityResultLauncher actionCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onResultReceived(result));

	@Override
	public void showItems(Booking doctor, Encounter state, List items) {
		actionHandler.bindSummary(doctor, state, items);
	}

	@Override
	public void finishEditing() {
		presenter.pause();
	}

	@Override
	public void onEmptyResult() {
		binding.listSection.arrow.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the creation-confirmation request with RESULT_OK makes the presenter fetch items
		// again. Other results are left to the superclass.
		if (requestCode == ActivityRequestCode.SHOW_PRESCRIPTION_CREATION_CONFIRMATION.getCode() && resultCode == RESULT_OK) {
			presenter.fetchItems();
		}
	}

	private void onResultReceived(ActivityResult result) {
		presenter.scheduleLoadFromCache();
	}

	@Override
	public void showErrors(List errorMessages) {
		// In the error dialog the first button does nothing, and the second one resubmits the
		// batch through the presenter.
		Dialog dialog = dialogs.createHistoryDialog(resourceProvider.getString(R.string.error_something_wrong), errorMessages, new ActionCallback() {
			@Override
			public void onFirst() {
			}

			@Override
			public void onSecond() {
				presenter.submitBatch();
			}
		});
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MainScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		Intent intent = getIntent();
		// initFrequency runs first because it builds actionHandler, which presenter callbacks use
		// once setupFromIntent starts the presenter.
		initFrequency(intent);
		setupBackHandler();
		setupToolbar();
		setupFromIntent(intent);
		registerPicker();
		helpOverlay = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
	}

	/** The submit icon that draws a line count, as both prescription screens show it. */
	static int countIcon(int count) {
		// Counts from 0 to 9 map to their digit drawables. Anything else, including negative
		// values and counts of 10 or more, falls to the plus-nine icon.
		int icon;
		switch (count) {
			case 0:
				icon = R.drawable.img_number_0;
				break;
			case 1:
				icon = R.drawable.img_number_1;
				break;
			case 2:
				icon = R.drawable.img_number_2;
				break;
			case 3:
				icon = R.drawable.img_number_3;
				break;
			case 4:
				icon = R.drawable.img_number_4;
				break;
			case 5:
				icon = R.drawable.img_number_5;
				break;
			case 6:
				icon = R.drawable.img_number_6;
				break;
			case 7:
				icon = R.drawable.img_number_7;
				break;
			case 8:
				icon = R.drawable.img_number_8;
				break;
			case 9:
				icon = R.drawable.img_number_9;
				break;
			default:
				icon = R.drawable.img_number_plus_9;
				break;
		}
		return icon;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A read-only screen inflates no menu, so it has no submit item.
		if (!viewModel.isReadOnly(getIntent())) {
			this.getMenuInflater().inflate(R.menu.new_prescription, menu);
			menu.findItem(R.id.action_submit).setIcon(countIcon(menuIconIndex));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		if (item.getItemId() == android.R.id.home) {
			// The home item calls the same completion check as the back handler registered in
			// setupBackHandler.
			presenter.checkCompletion();
			result = true;
		} else if (item.getItemId() == R.id.action_submit) {
			presenter.submit();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The toolbar section's sheet is handed to bindView from the base class when the activity
		// pauses.
		bindView(binding.toolbarSection);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// currentItem is set only by showPage, so a resume before the first page load restores
		// nothing.
		if (currentItem != null) {
			analytics.showUploadWithMedia(this, presenter.getPage(), currentItem, currentMedication);
			setupSheet(binding.toolbarSection, getWindow(), presenter.getPage(), currentItem, currentMedication, presenter.getState(), helpOverlay, mapper);
		}
	}

	@Override
	public void showLoading() {
		// All three buttons close the dialog, and only the positive one calls presenter.finish.
		// The listener reads loadingDialog when a button is clicked, after the assignment on this
		// line has happened.
		loadingDialog = dialogFactory.showWithStringTitle(resourceProvider.getString(R.string.text_waiting), new DialogHelper.ThreeButtonListener() {
			@Override
			public void onNegativeClick() {
				loadingDialog.dismiss();
			}

			@Override
			public void onPositiveClick() {
				loadingDialog.dismiss();
				presenter.finish();
			}

			@Override
			public void onCancel() {
				loadingDialog.dismiss();
			}
		});
		loadingDialog.show();
	}

	@Override
	public void onFailure() {
		// The retry action binds the cached booking and encounter. When it completes, it reloads
		// from cache.
		actionHandler.bindAction(currentItem, currentMedication, getPatient(), () -> refreshPrescription());
	}

	@Override
	public void onDataReady() {
		// Once the data is ready, the list section's icon is hidden.
		binding.listSection.icon.setVisibility(View.GONE);
	}

	@Override
	public void onPageLoaded(FormField prescription, Booking medication, Encounter state) {
		analytics.showUploadWithMedia(this, prescription, medication, state);
	}
}
