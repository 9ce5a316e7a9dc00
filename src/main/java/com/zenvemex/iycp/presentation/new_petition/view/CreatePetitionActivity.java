/*
 * Builds a new petition on one screen. onCreate reads a positional argument list from the
 * launching intent and hands it, together with this activity as the view, to a PetitionPresenter.
 * The presenter then drives the screen through the view methods: it swaps list or recipient
 * fragments into one container, highlights one of three rows, shows dialogs and sets a numeric
 * badge on the approve menu item. Row taps, menu items, the recipient anchor and dialog buttons
 * all call back into the presenter. Callbacks share currentColor, progressLevel, listFilter and
 * the stored dialogs, and onCreate has to run its setup steps in order.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.RecyclerScreenBinding;
import app.cart.ListActions;
import app.cart.PetitionPresenter;
import app.cart.PresenterView;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.SelectOption;
import app.model3.Sex;
import app.model3.Worker;
import app.petition.PetitionView;
import app.prescription.ContentFileManager;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui2.PayloadParcelable;
import app.ui3.SearchInputController;
import app.usecase.ListSection;
import app.util2.SectionRowBinder;
import app.util3.ColorUtils;

import com.zenvemex.iycp.R;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import upload.UploadViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The package-private collaborator fields below are never assigned in this class, so they must be
 * set before onCreate, which uses intentParser, confirmationGate, listController, viewRenderer and
 * sharingPolicy straight away.
 */
public class CreatePetitionActivity extends HiltCreatePetitionActivity implements PresenterView, PetitionView {
	PetitionPresenter presenter;

	DialogHelper dialogFactory;

	Navigator intentParser;

	ConfirmDialogFactory pendingAction;

	DialogFactory choiceDialogs;

	ActionRunner confirmationGate;

	SectionRowBinder viewRenderer;

	AuthFlowController sharingPolicy;

	UploadViewImpl summaryPresenter;

	AndroidEnvironment stringResolver;

	ActivityNavigatorImpl petitionSelection;

	AppLauncher themeConfig;

	SearchInputController listController;

	private RecyclerScreenBinding binding;
	private ListSection listFilter;
	/**
	 * Primary color from applyColors, used to tint the highlighted row and returned by getStep.
	 */
	private int currentColor;
	/**
	 * Badge count set by showStep; onCreateOptionsMenu turns 0 to 9 into digit icons and any other
	 * value into the 9-plus icon.
	 */
	private int progressLevel;
	/**
	 * Dialogs are kept in fields so that their listener callbacks, or dismissErrorDialog and
	 * dismissOptionsDialog, can close them later. Each stays null until its show method runs.
	 */
	private Dialog confirmDialog;
	private Dialog optionsDialog;
	private Dialog errorDialog;
	private ActivityDestination petitionType;
	private String petitionTitle;
	private String petitionSlug;
	private Encounter petitionDetail;
	private String petitionCode;
	private String petitionOwnerId;
	private String petitionSubtitle;
	private Sex selectionCriteria;
	private FormField session;
	private PetitionActionMenu actionMenu;
	/**
	 * Positional list from intentParser: index 0 is the ActivityDestination ordinal, 1 a
	 * PayloadParcelable, 2 to 6 strings, 7 an ArrayList, 8 a PatientSummary, 9 the recipient and
	 * 10 the EntryMode ordinal.
	 */
	private List intentArgs;
	private ContentFileManager layoutHelper;

	/**
	 * The top, middle and bottom rows call presenter.clearError, clearAttachments and showEmpty.
	 * This runs from onCreate and again through rebindClickListeners after showListFragment has
	 * cleared the listeners.
	 */
	private void bindClickListeners () {
		binding.topRow.setOnClickListener(view -> onFirstActionClicked(view));
		binding.middleRow.setOnClickListener(view -> onSecondActionClicked(view));
		binding.bottomRowLayout.setOnClickListener(view -> onThirdActionClicked(view));
	}

	/**
	 * Each index is cast without a check, so a wrong type throws ClassCastException. Index 10 must
	 * be a non-null Integer that is a valid EntryMode ordinal. The local petitionSelection hides
	 * the field of the same name. The presenter gets petitionType and sharingPolicy too, so both
	 * must already be set.
	 */
	private void readIntentExtras () {
		Dimensions payload = ((PayloadParcelable) intentArgs.get(1)) .getPayload();
		petitionTitle = (String) intentArgs.get(2);
		petitionSlug = (String) intentArgs.get(3);
		petitionOwnerId = (String) intentArgs.get(4);
		petitionSubtitle = (String) intentArgs.get(5);
		petitionCode = (String) intentArgs.get(6);
		ArrayList items = (ArrayList) intentArgs.get(7);
		PatientSummary petitionSelection = (PatientSummary) intentArgs.get(8);
		String recipient = (String) intentArgs.get(9);
		EntryMode entryMode = EntryMode.values()[(Integer) intentArgs.get(10)];
		presenter.initialize(petitionCode, petitionSlug, petitionTitle, petitionOwnerId, payload, recipient, petitionSubtitle, items, sharingPolicy, petitionSelection, petitionType, entryMode, this);
	}

	/**
	 * Row listeners are removed before the fragment swap and come back only through
	 * rebindClickListeners, so until then taps on the three rows do nothing. The replace drops
	 * whatever fragment is in six_table, including a recipient fragment from showResults.
	 */
	private void showListFragment (ArrayList items, boolean showCheckbox) {
		clearClickListeners();
		PetitionListFragment listFragment = PetitionListFragment.newInstance(listFilter, items, showCheckbox);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.six_table, listFragment);
		transaction.commit();
	}

	private void clearClickListeners () {
		binding.topRow.setOnClickListener(null);
		binding.middleRow.setOnClickListener(null);
		binding.bottomRowLayout.setOnClickListener(null);
	}

	/**
	 * Greys the middle icon with the value stringResolver returns for grey_600 and hides its
	 * title. The top and bottom helpers do the same for their rows.
	 */
	private void hideFavouritesState () {
		ColorUtils.setImageViewTint(binding.middleIcon, stringResolver.dimenToPx(R.color.grey_600));
		binding.middleTitle.setVisibility(View.GONE);
	}

	private void hideAllState () {
		ColorUtils.setImageViewTint(binding.topIcon, stringResolver.dimenToPx(R.color.grey_600));
		binding.topTitle.setVisibility(View.GONE);
	}

	private void hideTemplatesState () {
		ColorUtils.setImageViewTint(binding.bottomIcon, stringResolver.dimenToPx(R.color.grey_600));
		binding.bottomTitle.setVisibility(View.GONE);
	}

	/**
	 * System back goes to presenter.proceed, the same call as toolbar home in
	 * onOptionsItemSelected and the footer back action set in initViews.
	 */
	private void setupBackConfirmation () {
		confirmationGate.registerBackHandler(this, presenter::proceed);
	}

	private void onFirstActionClicked (View view) {
		presenter.clearError();
	}

	private void onSecondActionClicked (View view) {
		presenter.clearAttachments();
	}

	private void onThirdActionClicked (View view) {
		presenter.showEmpty();
	}

	private void onBackConfirmed () {
		presenter.proceed();
	}

	private void dismissErrorDialog () {
		errorDialog.dismiss();
	}

	/**
	 * actionMenu is created here. Because initViews runs before readIntentExtras hands this view
	 * to the presenter, showFilteredList and showWarning have a menu to use.
	 */
	private void initViews () {
		listController.setBackAction(() -> onBackConfirmed());
		listController.bindFormBar(binding.footer, new SearchInputController.SearchState(false, false, true, false, true));
		viewRenderer.attach(binding.bottomPanel.getRoot().getRootView(), getLayoutInflater());
		TextView textView = (TextView) findViewById(R.id.anchor_recipients);
		actionMenu = new PetitionActionMenu(textView);
	}

	/**
	 * Reloads the list with null items and checkboxes shown. listFilter is left as it is, so the
	 * section chosen last stays in place.
	 */
	final void refreshList () {
		showListFragment(null, true);
	}

	/**
	 * Exactly one row is highlighted: the other two are greyed and lose their titles. Until
	 * applyColors runs, currentColor is 0.
	 */
	private void showFavouritesState () {
		listController.reset();
		hideTemplatesState();
		hideAllState();
		ColorUtils.setImageViewTint(binding.middleIcon, currentColor);
		binding.middleTitle.setVisibility(View.VISIBLE);
	}

	private void showAllState () {
		listController.reset();
		hideTemplatesState();
		hideFavouritesState();
		ColorUtils.setImageViewTint(binding.topIcon, currentColor);
		binding.topTitle.setVisibility(View.VISIBLE);
	}

	private void showTemplatesState () {
		listController.reset();
		hideFavouritesState();
		hideAllState();
		ColorUtils.setImageViewTint(binding.bottomIcon, currentColor);
		binding.bottomTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * The PopupMenu supplies only its inflater. Items go into a separate MenuBuilder shown by
	 * MenuPopupHelper, so that visibility can be set for each item before display and clicks reach
	 * MenuItemClickHandler. An item is visible only when actionMenu has an active summary for its
	 * id.
	 */
	private void showOverflowMenu (View anchorView) {
		PopupMenu popupMenu = new PopupMenu(this, anchorView);
		MenuInflater menuInflater = popupMenu.getMenuInflater();
		MenuBuilder menuBuilder = new MenuBuilder(this);
		menuBuilder.setCallback(new MenuItemClickHandler());
		menuInflater.inflate(R.menu.menu_petition_recipient_anchor, menuBuilder);
		MenuPopupHelper menuPopupHelper = new MenuPopupHelper(this, menuBuilder, anchorView);
		menuPopupHelper.setForceShowIcon(false);
		for (int i = 0; i < menuBuilder.size(); i++) {
			MenuItem item = menuBuilder.getItem(i);
			item.setVisible(actionMenu.isItemAvailable(item.getItemId()));
		}
		menuPopupHelper.show();
	}

	/**
	 * Pairs the FAVOURITES filter with the highlighted top row. showAttachments pairs ALL with the
	 * middle row and showError pairs TEMPLATES with the bottom row.
	 */
	@Override
	public void showDialog (ArrayList items, boolean showCheckbox) {
		listFilter = ListSection.FAVOURITES;
		showListFragment(items, showCheckbox);
		showAllState();
	}

	/**
	 * Returns currentColor, which is 0 until applyColors runs.
	 */
	@Override
	public int getStep () {
		return currentColor;
	}

	@Override
	public void showDetails (FormField policy, Booking booking, Encounter appointment, Worker doctor) {
		summaryPresenter.showUploadWithMedia(this, policy, booking, appointment);
		viewRenderer.bind(policy, booking, appointment, doctor, binding.bottomPanel.getRoot());
	}

	@Override
	public void showResults (ArrayList items) {
		PetitionRecipientFragment fragment = PetitionRecipientFragment.newInstance(items);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.six_table, fragment);
		transaction.commit();
	}

	@Override
	public void showNextStep () {
		// The one-button failure dialog is stored so that its accept action can dismiss it through
		// dismissErrorDialog.
		errorDialog = pendingAction.showSingleButtonDialog(stringResolver.getString(R.string.title_overlay_request_failed), stringResolver.getString(R.string.accept), () -> dismissErrorDialog());
		errorDialog.show();
	}

	/**
	 * Prefers the display name of the encounter stored by showSummary and falls back to the owner
	 * id from intent index 4.
	 */
	@Override
	public String getPetitionName () {
		return petitionDetail != null ? petitionDetail.getDisplayName() : petitionOwnerId;
	}

	@Override
	public void showAttachments (ArrayList items) {
		listFilter = ListSection.ALL;
		showListFragment(items, false);
		showFavouritesState();
	}

	/**
	 * Updates only when the old or the new count is at most 9. For example, going from 12 to 15 is
	 * skipped because the badge already shows 9-plus, while going from 12 to 3 is applied.
	 * invalidateOptionsMenu makes onCreateOptionsMenu run again.
	 */
	@Override
	public void showStep (int auth) {
		if (progressLevel <= 9 || auth <= 9) {
			progressLevel = auth;
			invalidateOptionsMenu();
		}
	}

	@Override
	public String getDescription () {
		return null;
	}

	@Override
	public void completeLoading () {
		// Vibrates for 100 ms, using VibrationEffect on API 26 and above and the older
		// vibrate(long) call below that.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			vibrator.vibrate(100);
		}
	}

	@Override
	public void showFilteredList (List items, PatientSummary petitionSelection) {
		actionMenu.populateItems(items, petitionSelection);
	}

	String getPetitionOptions () {
		return petitionCode;
	}

	@Override
	public SearchInputController getLocation () {
		return listController;
	}

	public void rebindClickListeners () {
		bindClickListeners();
	}

	@Override
	public PatientSummary getSettings () {
		return presenter.getSelection();
	}

	@Override
	public void showSummary (FormField policy, Booking booking, Encounter appointment) {
		// These stored values are later returned by getPolicy, getAccount and getPetitionName.
		// layoutHelper is passed as it is and is null if this runs before onCreate finishes.
		session = policy;
		selectionCriteria = booking.getLinkedEntry();
		petitionDetail = appointment;
		// The header is first set up with defaults and then set up again with the presenter's
		// doctor summary, status, summary and role.
		showSheetDefault(binding.header, getWindow(), presenter.getSummary(), themeConfig, layoutHelper, sharingPolicy);
		setupSheet(binding.header, getWindow(), presenter.getDoctorSummary(), presenter.getStatus(), presenter.getSummary(), presenter.getRole(), layoutHelper, themeConfig);
	}

	@Override
	public List getSelectedItems () {
		return null;
	}

	/**
	 * Only the titles are recolored here. The icon of an already highlighted row keeps its old
	 * tint until the next show state call reads currentColor.
	 */
	@Override
	public void applyColors (int primary, int secondary) {
		currentColor = primary;
		listController.applyColors(primary, secondary);
		binding.topTitle.setTextColor(primary);
		binding.bottomTitle.setTextColor(primary);
		binding.middleTitle.setTextColor(primary);
	}

	/**
	 * Tells the list fragment in six_table that its data changed, and does nothing when the
	 * container is empty.
	 */
	@Override
	public void hideLoading () {
		PetitionListFragment fragment = (PetitionListFragment) getSupportFragmentManager().findFragmentById(R.id.six_table);

		if (fragment != null) {
			fragment.notifyDataChanged();
		}
	}

	@Override
	public RecyclerView getRecyclerView () {
		return binding.recyclerView;
	}

	@Override
	public FormField getPolicy () {
		return session;
	}

	@Override
	public void showError (ArrayList items) {
		listFilter = ListSection.TEMPLATES;
		showListFragment(items, false);
		showTemplatesState();
	}

	public void setSelectionCriteria (Sex criteria) {
		selectionCriteria = criteria;
	}

	public void applyFilter (ArrayList items) {
		presenter.displayAttachments(items);
	}

	@Override
	public void showLoading () {
		// Only the positive button calls presenter.finishFlow. The negative button and cancel just
		// close the dialog.
		confirmDialog = dialogFactory.showWithStringTitle(stringResolver.getString(R.string.saving_changes), new DialogHelper.ThreeButtonListener() {
			@Override
			public void onNegativeClick () {
				confirmDialog.dismiss();
			}

			@Override
			public void onCancel () {
				confirmDialog.dismiss();
			}

			@Override
			public void onPositiveClick () {
				confirmDialog.dismiss();
				presenter.finishFlow();
			}
		});
		confirmDialog.show();
	}

	@Override
	public void dismissOptionsDialog () {
		optionsDialog.dismiss();
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// Only this request code is handled here, and only RESULT_OK triggers refreshView. Every
		// other request code goes to listController.
		if (requestCode == ActivityRequestCode.SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST.getCode()) {
			if (resultCode == Activity.RESULT_OK) {
				presenter.refreshView();
			}
		} else {
			listController.onActivityResult(requestCode, resultCode, result);
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup runs on every creation, including a restore from saved state.
		intentArgs = intentParser.extractParams(getIntent());
		binding = RecyclerScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// A null index 0 falls back to ordinal 0, the first ActivityDestination value.
		int ordinal = intentArgs.get(0) != null ? (Integer) intentArgs.get(0) : 0;
		petitionType = ActivityDestination.values()[ordinal];
		setupBackConfirmation();
		initViews();
		// This must come after petitionType is set and after initViews, because the presenter
		// receives petitionType and this view.
		readIntentExtras();
		bindClickListeners();
		registerPicker();
		// layoutHelper is created last, after readIntentExtras and registerPicker have run.
		layoutHelper = new ContentFileManager(binding.getRoot().getContext(), stringResolver);
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater().inflate(R.menu.menu_approve, menu);
		MenuItem menuItem = menu.findItem(R.id.approve);
		int resourceId;

		// Maps the count to an icon. For example, 4 gives ic_numeric_4, while 10 or a negative
		// value gives the 9-plus icon.
		switch (progressLevel) {
		case 0:
			resourceId = R.drawable.ic_numeric_0_circle_48dp;
			break;
		case 1:
			resourceId = R.drawable.ic_numeric_1_circle_48dp;
			break;
		case 2:
			resourceId = R.drawable.ic_numeric_2_circle_48dp;
			break;
		case 3:
			resourceId = R.drawable.ic_numeric_3_circle_48dp;
			break;
		case 4:
			resourceId = R.drawable.ic_numeric_4_circle_48dp;
			break;
		case 5:
			resourceId = R.drawable.ic_numeric_5_circle_48dp;
			break;
		case 6:
			resourceId = R.drawable.ic_numeric_6_circle_48dp;
			break;
		case 7:
			resourceId = R.drawable.ic_numeric_7_circle_48dp;
			break;
		case 8:
			resourceId = R.drawable.ic_numeric_8_circle_48dp;
			break;
		case 9:
			resourceId = R.drawable.ic_numeric_9_circle_48dp;
			break;
		default:
			resourceId = R.drawable.ic_numeric_9_plus_circle_48dp;
			break;
		}

		menuItem.setIcon(resourceId);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem menuItem) {
		boolean handled;

		// Toolbar home goes through presenter.proceed, the same path as system back. Approve calls
		// submitEdit.
		if (menuItem.getItemId() == android.R.id.home) {
			presenter.proceed();
			handled = true;
		} else if (menuItem.getItemId() == R.id.approve) {
			presenter.submitEdit();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(menuItem);
		}

		return (handled);
	}

	@Override
	protected void onPause () {
		super.onPause();
		// Releases what summaryPresenter is showing while the screen is paused. onResume rebuilds
		// it when the presenter has data.
		summaryPresenter.release();
		bindView(binding.header);
	}

	@Override
	protected void onResume () {
		super.onResume();

		// Rebuilds only when both status and summary are non-null, so a resume before the
		// presenter has that data changes nothing.
		if (presenter.getStatus() != null && presenter.getSummary() != null) {
			summaryPresenter.showUploadWithMedia(this, presenter.getDoctorSummary(), presenter.getStatus(), presenter.getSummary());
			setupSheet(binding.header, getWindow(), presenter.getDoctorSummary(), presenter.getStatus(), presenter.getSummary(), presenter.getRole(), layoutHelper, themeConfig);
		}
	}

	@Override
	public void showOptionsDialog (List options) {
		// Cancel calls onRetry, dismissal calls hideLoading and a picked option goes to
		// applyOption. The dialog is stored for dismissOptionsDialog.
		optionsDialog = choiceDialogs.showListDialog(options, new DialogFactory.ListListener() {
			@Override
			public void onCancelled () {
				presenter.onRetry();
			}

			@Override
			public void onDismissed () {
				presenter.hideLoading();
			}

			@Override
			public void onItemSelected (SelectOption option) {
				presenter.applyOption(option);
			}
		});
		optionsDialog.show();
	}

	@Override
	public void showWarning () {
		// Detaches the anchor click, so the recipient menu can no longer be opened.
		actionMenu.unbindAnchor();
	}

	@Override
	public ListActions getDocument () {
		return presenter;
	}

	@Override
	public AuthFlow getPresenter () {
		return sharingPolicy;
	}

	@Override
	public Sex getAccount () {
		return selectionCriteria;
	}

	@Override
	public void setItems (ArrayList items) {
		presenter.showResults(items);
	}

	/**
	 * Handed to presenter.confirmChange by PetitionActionMenu. PetitionItemActionCallback
	 * implements both steps for one chosen summary.
	 */
	public interface ItemActionListener {
		void showConfirmation();

		void onConfirmed();
	}

	private class MenuItemClickHandler implements MenuBuilder.Callback {
		@Override
		public void onMenuModeChange (MenuBuilder menu) {

		}

		@Override
		public boolean onMenuItemSelected (MenuBuilder menu, MenuItem item) {
			// Only the four department item ids are consumed and passed to actionMenu. Any other
			// id returns false.
			boolean handled = (item.getItemId() == R.id.menu_item_focused) || (item.getItemId() == R.id.menu_item_internal) || (item.getItemId() == R.id.menu_item_inpatients) || (item.getItemId() == R.id.menu_item_outpatients);

			if (handled) {
				actionMenu.onItemSelected(item.getItemId());
			}

			return handled;
		}
	}

	/**
	 * Links the recipient anchor TextView to the overflow menu. It holds which PatientSummary
	 * belongs to each department menu item and applies the chosen one through the presenter.
	 */
	class PetitionActionMenu {
		final TextView anchorView;
		/**
		 * Keys are menu item ids. A later summary of the same department replaces the earlier one.
		 */
		private final HashMap itemsById;
		Dialog actionDialog;

		public PetitionActionMenu (TextView anchorView) {
			this.anchorView = anchorView;
			itemsById = new HashMap<>();
			bindAnchorClick();
		}

		private void bindAnchorClick () {
			anchorView.setOnClickListener(view -> openMenuFromAnchor(CreatePetitionActivity.this, view));
		}

		private void openMenuFromAnchor (CreatePetitionActivity activity, View view) {
			activity.showOverflowMenu(view);
		}

		private void registerItem (int menuItemId, PatientSummary item) {
			itemsById.put(menuItemId, item);
		}

		public void unbindAnchor () {
			anchorView.setOnClickListener(null);
		}

		public void populateItems (List items, PatientSummary petitionSelection) {
			// Each summary is registered under the menu entry of its department type
			for (PatientSummary item : (List<PatientSummary>) items) {
				// Checks run in order and the first match wins. A summary matching none of the
				// four tests is not registered, so its item stays hidden.
				if (Department.isExternalConsultation(item.getSurname())) {
					registerItem(R.id.menu_item_focused, item);
				} else if (Department.isInternalConsultation(item.getSurname())) {
					registerItem(R.id.menu_item_internal, item);
				} else if (Department.isSurgery(item.getSurname())) {
					registerItem(R.id.menu_item_inpatients, item);
				} else if (Department.isHospitalization(item.getSurname())) {
					registerItem(R.id.menu_item_outpatients, item);
				}
			}
			// The anchor text always shows the notes of the current selection.
			anchorView.setText(petitionSelection.getNotes());
		}

		public boolean isItemAvailable (int resourceId) {
			// An item counts as available only when a summary is registered under its id and that
			// summary is active.
			return itemsById.containsKey(resourceId) && ((PatientSummary) itemsById.get(resourceId)).isActive();
		}

		public void onItemSelected (final int menuItemId) {
			PatientSummary item = (PatientSummary) itemsById.get(menuItemId);

			// Ids with no registered summary are ignored.
			if (item != null) {
				presenter.confirmChange(item, new PetitionItemActionCallback(this, item));
			}
		}

		class PetitionItemActionCallback implements ItemActionListener {
			final PetitionActionMenu menu;
			final PatientSummary item;

			PetitionItemActionCallback (PetitionActionMenu menu, PatientSummary item) {
				this.menu = menu;
				this.item = item;
			}

			@Override
			public void showConfirmation () {
				// The dialog goes into the menu's actionDialog field, which ConfirmDialogCallback
				// closes on every button.
				actionDialog = dialogFactory.showConfirm(stringResolver.getString(R.string.title_cancel_request), stringResolver.getString(R.string.request_cancellation_confirmation_desc), stringResolver.getString(R.string.ok_overlay_request), new ConfirmDialogCallback(this));
				actionDialog.show();
			}

			@Override
			public void onConfirmed () {
				// Applies the new selection, reloads the list under the current filter and puts
				// the chosen summary's notes on the anchor.
				presenter.setSelection(item);
				refreshList();
				menu.anchorView.setText(item.getNotes());
			}

			class ConfirmDialogCallback implements DialogHelper.ThreeButtonListener {
				final PetitionItemActionCallback itemCallback;

				ConfirmDialogCallback (PetitionItemActionCallback itemCallback) {
					this.itemCallback = itemCallback;
				}

				@Override
				public void onNegativeClick () {
					// Negative and cancel both just close the dialog without touching the
					// presenter.
					onCancel();
				}

				@Override
				public void onCancel () {
					itemCallback.menu.actionDialog.dismiss();
				}

				@Override
				public void onPositiveClick () {
					// The order is cancelRequest first, then the selection change in onConfirmed,
					// then closing the dialog.
					presenter.cancelRequest();
					itemCallback.onConfirmed();
					itemCallback.menu.actionDialog.dismiss();
				}
			}
		}
	}
}
