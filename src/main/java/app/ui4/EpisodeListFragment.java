/*
 * Lists prescription orders with pull-to-refresh, swipe to delete or edit, and confirm dialogs.
 * onCreateView takes the host as an EpisodeFilterHost, inflates the layout, builds the
 * DialogViewHolder and wires refresh. While the static shouldRefresh is true, onResume attaches
 * the PrescriptionPresenter with the host's form and filter data. The presenter then drives the
 * screen through the view callbacks: showSelectedItems creates or refills the RecordAdapter, the
 * dialog methods open and close confirmations, and the retained-item callbacks write selections
 * back to the host. SwipeCallback reads the same adapter and the presenter's checked state to
 * decide which rows may swipe.
 */
package app.ui4;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.RefreshListBinding;
import app.consultation.PrescriptionPresenter;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.PrescriptionOrder;
import app.threading.ViewExecutor;
import app.tour.HintSequencer;
import app.tour.PrescriptionStep;
import app.ui2.ActivityDestination;
import app.ui2.RecyclerViewHelper;
import app.ui2.SwipeActionCallback;
import app.util3.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public class EpisodeListFragment extends HiltEpisodeListFragmentBase implements PrescriptionPresenter.PrescriptionView, PrescriptionPresenter.ItemsConsumer {

	/**
	 * Shared by all instances and reset to true after every onResume, so setting it false
	 * elsewhere skips exactly one attach.
	 */
	public static boolean shouldRefresh = true;

	/**
	 * Filled through EpisodeListFieldSetter, like the other package-private fields below.
	 */
	PrescriptionPresenter listPresenter;

	AndroidEnvironment resourceProvider;

	AuthFlow userProfile;

	SyncCallbacks analytics;

	DialogHelper dialogs;

	DialogFactory notifier;

	app.ui2.DialogFactory dialogFactory;

	private DialogViewHolder detailPresenter;
	private RefreshListBinding binding;
	private EpisodeFilterHost hostCallbacks;
	/**
	 * Kept so that showBusy can dismiss the picker dialog later.
	 */
	private Dialog discardDialog;
	/**
	 * Kept so that hideSpinner can dismiss the confirmation opened by openRecordEditor.
	 */
	private Dialog confirmDialog;

	/**
	 * Reads the empty state from the host's search state, so hostCallbacks must be assigned first.
	 */
	private void setupPresenters() {
		new DialogViewHolder(binding, listPresenter, resourceProvider, dialogs)
				.bindEmptyState(hostCallbacks.getSearchState().getEmptyState());
		detailPresenter = new DialogViewHolder(
				binding, listPresenter, resourceProvider, dialogs);

		detailPresenter.bindEmptyState(hostCallbacks.getSearchState().getEmptyState());
	}

	private void reloadItems() {
		listPresenter.startLoad();
	}

	private void showTutorial(List items) {
		// The first child row is the tutorial anchor; it is null when the list has no children.
		View anchor = binding.list.getChildAt(0);
		new HintSequencer(
				requireActivity(),
				resourceProvider,
				resourceProvider.getVersionCode()
		).build(items,
				new PrescriptionStep(anchor)
		).start();
	}

	private void onRetryClicked(String key, View v) {
		// The message dialog appears only while no row is checked.
		if (!listPresenter.hasChecked()) {
			notifier.showMessageDialog(key).show();
		}
	}

	private void setupListeners() {
		// A pull reloads through startLoad, and showSelectedItems or showLoadError stop the
		// spinner.
		binding.refresh.setOnRefreshListener(
				this::reloadItems);
	}

	@Override
	public void showTitle(String title) {
		detailPresenter.setStatusText(title);
	}

	@Override
	public void openRecordEditor(PrescriptionOrder record) {
		// Confirming deletes the record through the presenter; cancelling only hides the loading
		// state.
		confirmDialog = dialogFactory.createConfirmDialog(
				new app.ui2.DialogFactory.DialogCallback() {
					@Override
					public void onCancel() {
						listPresenter.hideLoading();
					}

					@Override
					public void onConfirm() {
						listPresenter.deleteRecord(record);
					}
				});
		confirmDialog.show();
	}

	@Override
	public void hideSpinner() {
		// Assumes openRecordEditor has already created confirmDialog.
		confirmDialog.dismiss();
	}

	@Override
	public void showRecordDetail(
			Booking booking, Encounter appointment, PrescriptionOrder record) {
		// Reports a deletion to analytics, built from booking, appointment and record identifiers,
		// with the flag set to true and the current activity as destination.
		analytics.onItemDeleted(
				booking.getKey2(),
				appointment.getName(),
				booking.getId(),
				appointment.getCode(),
				record.getId(),
				true,
				ActivityDestination.fromActivity(requireActivity()));
	}

	@Override
	public void setRetainedItems(List items) {
		hostCallbacks.setSelectedStatuses(items);
	}

	@Override
	public void setRetainedSelections(List selections) {
		hostCallbacks.setSortOptions(selections);
	}

	@Override
	public void showPicker() {
		// The positive button and a cancel both call showLoading; only the negative button reloads
		// everything.
		discardDialog = dialogs.showConfirm(
				resourceProvider.getString(R.string.confirm_delete),
				resourceProvider.getString(R.string.ok),
				resourceProvider.getString(R.string.cancel),
				new DialogHelper.ThreeButtonListener() {
					@Override
					public void onPositiveClick() {
						listPresenter.showLoading();
					}

					@Override
					public void onNegativeClick() {
						listPresenter.reloadAll();
					}

					@Override
					public void onCancel() {
						onPositiveClick();
					}
				});
		discardDialog.show();
	}

	@Override
	public void showSelectedItems(List items) {
		binding.refresh.setRefreshing(false);
		binding.list.setVisibility(View.VISIBLE);
		binding.container.setVisibility(View.GONE);

		// The adapter and swipe handling are created once, on the first call made with an activity
		// attached; later calls only replace the adapter's items. If no activity is attached on
		// the first call, nothing is bound and the next call tries again.
		if (binding.list.getAdapter() == null) {
			if (getActivity() != null) {
				// Copied so the adapter never shares the presenter's list.
				items = new ArrayList<>(items);
				RecyclerViewHelper helper =
						new RecyclerViewHelper(
								requireActivity(), binding.list);
				helper.setVerticalLayout();
				helper.setAdapter(new RecordAdapter(
						requireActivity(),
						analytics,
						hostCallbacks.getFormSummary(),
						hostCallbacks.getCheckListData(),
						new ArrayList<>(items),
						listPresenter));
				
				// Attached only in this branch, so the list never gets a second swipe handler.
				new ItemTouchHelper(
						new SwipeCallback()).attachToRecyclerView(binding.list);
			}
		} else {
			((RecordAdapter) binding.list.getAdapter())
					.setItems(new ArrayList<>(items));
		}
	}

	@Override
	public void onItems(List items) {
		// The tutorial runs through a ViewExecutor bound to the list rather than immediately,
		// since its anchor is the list's first child.
		new ViewExecutor(binding.list).execute(
				() -> showTutorial(items));
	}

	@Override
	public void applyColors(int current, int total) {
		// Only current affects the tint.
		ColorUtils.setProgressBarTint(
				binding.progress, current);
	}

	public void refreshAdapter() {
		// Checks are cleared in the presenter first, then every row is redrawn so that checkboxes
		// and swipe rules show the cleared state.
		listPresenter.resetChecked();
		RecordAdapter adapter =
				(RecordAdapter) binding.list.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showLoadError() {
		binding.refresh.setRefreshing(false);
	}

	@Override
	public void showDetailError(String key) {
		binding.emptyState.retryButton.setVisibility(View.VISIBLE);
		// The listener captures key, so the retry dialog shows the message from the latest error.
		binding.emptyState.retryButton.setOnClickListener(
				v -> onRetryClicked(key, v));
	}

	public void onSyncRequested() {
		listPresenter.openFilters();
	}

	@Override
	public void setFilterEnabled(boolean enabled) {
		hostCallbacks.setFavoritesOnly(enabled);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		// hostCallbacks and binding must both exist before setupPresenters reads the search state
		// and writes into the binding.
		hostCallbacks = (EpisodeFilterHost) requireActivity();
		binding = RefreshListBinding.inflate(
				inflater, container, false);
		setupPresenters();
		setupListeners();
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Example: another screen sets shouldRefresh to false, the next resume skips attach, and
		// the reset below restores true so the following resume attaches again.
		if (shouldRefresh) {
			listPresenter.attach(
					hostCallbacks.getFormDetails(),
					hostCallbacks.getFormSummary(),
					hostCallbacks.getCheckListData(),
					hostCallbacks.getSelectedFilters(),
					hostCallbacks.getSelectedItems(),
					this, userProfile
			);
		}
		shouldRefresh = true;
	}

	@Override
	public void showCount(int count) {
		detailPresenter.showIcon(count);
	}

	@Override
	public void showBusy() {
		// dismissIfShowing returns the value stored back here, so the field follows the dialog's
		// new state.
		discardDialog = dialogs.dismissIfShowing(discardDialog);
	}

	@Override
	public void showEmptyState() {
		binding.emptyState.retryButton.setVisibility(View.GONE);
	}

	@Override
	public void showSingleItem() {
		detailPresenter.hideIcon();
	}

	/**
	 * Swipe rules: a row can swipe only while nothing is checked, and only in the directions the
	 * record allows. Pull-to-refresh is switched off while a row is swiped and back on once the
	 * swipe ends.
	 */
	private class SwipeCallback extends SwipeActionCallback {

		private SwipeCallback() {
			// Gives the base class the delete and edit icons for the two swipe directions.
			super(requireActivity(), resourceProvider,
					R.drawable.ic_delete, R.drawable.ic_edit);
		}

		// A left swipe deletes the record, any other swipe edits it
		@Override
		public void onSwiped(
				RecyclerView.ViewHolder viewHolder, int swipeDir
		) {
			RecordAdapter adapter =
					(RecordAdapter) binding.list.getAdapter();
			if (adapter == null) {
				return;
			}

			int position =
					viewHolder.getBindingAdapterPosition();
			PrescriptionOrder record =
					(PrescriptionOrder) adapter.getItems().get(position);

			if (swipeDir == 4) {
				// Removing the row before calling the presenter makes it disappear at once; an
				// edit leaves the row in place.
				adapter.removeItem(position);
				listPresenter.deleteRecord(record);
			} else {
				listPresenter.editRecord(record);
			}

			// Re-enables the refresh that onSelectedChanged switched off when the swipe began.
			binding.refresh.setEnabled(true);
		}

		@Override
		protected SwipeRefreshLayout refreshToPause() {
			return binding.refresh;
		}

		@Override
		public int getMovementFlags(
				@NonNull
				RecyclerView recyclerView,
				@NonNull
				RecyclerView.ViewHolder viewHolder
		) {
			RecordAdapter adapter =
					(RecordAdapter) binding.list.getAdapter();

			int position =
					viewHolder.getBindingAdapterPosition();
			// With no adapter, with binding.refresh.isRefreshing() true, or with no bound position, only UP
			// is returned and no swipe direction.
			if (adapter == null ||
					binding.refresh.isRefreshing()
					|| (position == RecyclerView.NO_POSITION)) {
				return ItemTouchHelper.Callback.makeMovementFlags(
						ItemTouchHelper.UP,
						0);
			}

			// Example: with nothing checked, canDelete true and canEdit false give LEFT only. With
			// any row checked the direction stays 0, so no row can swipe, though UP is still
			// returned.
			int direction = 0;
			// recyclerView here is binding.list, because the helper was attached to it in
			// showSelectedItems.
			PrescriptionOrder record = (PrescriptionOrder)
					((RecordAdapter) recyclerView.getAdapter()
					).getItems().get(position);
			if (!listPresenter.hasChecked()) {
				if (record.canDelete(
						hostCallbacks.getFormSummary(),
						hostCallbacks.getCheckListData())) {

					direction |= ItemTouchHelper.LEFT;
				}

				if (record.canEdit(
						hostCallbacks.getFormSummary(),
						hostCallbacks.getCheckListData())) {

					direction |= ItemTouchHelper.RIGHT;
				}
			}

			return ItemTouchHelper.Callback.makeMovementFlags(
					ItemTouchHelper.UP, direction);
		}
	}
}
