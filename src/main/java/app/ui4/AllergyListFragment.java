/*
 * Shows a patient's allergy history as an expandable list under a search and filter header.
 * onCreateView takes the host activity as an EpisodeFilterHost, builds a RecordActionPresenter
 * over the header, wires pull-to-refresh and starts the HistoryPresenter with the fragment as its
 * view. The presenter answers through showGroups, which rebuilds the list adapter, and through
 * showEntries and showSummary, which add and remove child rows under a record. onListReady opens
 * the type filter screen, and its result returns to the presenter through onFilterResult. The
 * static flags pendingReload and pendingSync are shared by every instance and cleared on creation
 * and on each resume.
 */
package app.ui4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterMedicalObjectByTypeActivity;

import app.android.AndroidEnvironment;
import app.binding.ListScreenBinding6;
import app.consultation.HistoryPresenter;
import app.consultation.ListPresenter;
import app.consultation.PresenterHolder;
import app.consultation.ReportView;
import app.events.SyncCallbacks;
import app.form.ItemFetcher;
import app.login.AuthFlow;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.ItemParcel;
import app.tour.HintSequencer;
import app.tour.HistoryStep;
import app.threading.ViewExecutor;
import app.ui.LabelResolver;
import app.ui2.ActivityDestination;
import app.ui2.PayloadParcelable;
import app.ui2.RecyclerViewHelper;
import app.usecase.SingleItemLoader;
import app.util2.ActivityParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.dialog.DialogFactory;

public class AllergyListFragment extends HiltAllergyListFragmentBase
		implements ReportView, ListCallback, HistoryPresenter.HistoryView {

	/**
	 * Set outside this class; when true, the next onResume may restart the presenter. Both
	 * onCreateView and onResume reset it to false, so one request triggers at most one restart.
	 */
	public static boolean pendingReload;
	/**
	 * Passed as the last argument to allergyPresenter.start and reset together with pendingReload.
	 */
	public static boolean pendingSync;

	/**
	 * These package-private fields are filled through AllergyListFieldSetter before onCreateView
	 * runs.
	 */
	HistoryPresenter allergyPresenter;
	PresenterHolder listPresenter;
	DialogFactory patientStore;
	SyncCallbacks analyticsTracker;
	AndroidEnvironment resourceProvider;
    ListPresenter filterState;
	SingleItemLoader sessionStore;
    AllergiesScreen allergyNavigator;
    ItemFetcher pagerState;
    AuthFlow profileStore;

	/**
	 * resultReceived is set by the camera and gallery result callbacks, and resumed is set only in
	 * onCreateView; onResume reads both and then clears them.
	 */
	private boolean resultReceived, resumed;
	private ListScreenBinding6 binding;
	private EpisodeFilterHost hostCallbacks;
	/**
	 * Null until the presenter calls showAttachment; it is read when row labels are built and when
	 * the header is bound in showGroups.
	 */
	private Encounter currentFilter;
	private RecordActionPresenter searchHandler;

	/**
	 * Needs hostCallbacks already assigned, because the three form values are read from the host
	 * at call time.
	 */
	private void loadAllergies() {
		allergyPresenter.start(
				hostCallbacks.getFormDetails(),
				hostCallbacks.getFormSummary(),
				hostCallbacks.getCheckListData(),
				this, profileStore, profileStore.getView(), pendingSync);
	}

	/**
	 * Needs binding inflated for includedHeader. The launchers it hands out already exist because
	 * they are field initializers, which run at construction, before the fragment is created, as
	 * registerForActivityResult requires.
	 */
	private void setupAdapters() {
		allergyNavigator.setCameraLauncher(firstResultLauncher);
		allergyNavigator.setGalleryLauncher(secondResultLauncher);
		searchHandler = new RecordActionPresenter(requireActivity(),
				binding.includedHeader, analyticsTracker, listPresenter, filterState, allergyNavigator,
				patientStore, allergyResultLauncher);
	}

	/**
	 * Does nothing while the activity is finishing or when the host has no form summary. Otherwise
	 * it builds a new adapter on every call and replaces the previous one.
	 */
	private void updateAllergyList(List items) {
		if (!requireActivity().isFinishing()) {
			if (hostCallbacks.getFormSummary() != null) {
				RecyclerViewHelper helper =
						new RecyclerViewHelper(
								getActivity(), binding.recyclerView);
				helper.setVerticalLayout();

				EpisodeListAdapter adapter =
						new EpisodeListAdapter(
								hostCallbacks.getFormDetails(),
								hostCallbacks.getFormSummary(),
								hostCallbacks.getCheckListData(),
								items,
								analyticsTracker,
								new LabelResolver(resourceProvider)
										.resolveLabel(
												hostCallbacks.getFormSummary(),
												currentFilter),
								resourceProvider,
								profileStore.getView(),
								ActivityDestination.fromActivity(
										requireActivity()),
								allergyPresenter, pagerState,
								profileStore, sessionStore);

				helper.setAdapter(adapter);
				// The listener captures this adapter, so each rebuild sends later search queries
				// to the newest list.
				searchHandler.setSearchListener(
						query -> applyFilter(adapter, query));
				searchHandler.setFilterListener(this);
			}
		}
	}

	/**
	 * Hands the query to the adapter's Android Filter, which applies it asynchronously rather than
	 * before this method returns.
	 */
	private static void applyFilter(EpisodeListAdapter adapter, String query) {
		adapter.getFilter().filter(query);
	}

	/**
	 * Given to allergyNavigator as its camera launcher. Results are forwarded with request code
	 * 1001, and the gallery launcher below uses 1002, so handleActivityResult can tell the two
	 * apart.
	 */
	private final ActivityResultLauncher<Intent> firstResultLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					result -> onFirstResult(result)
			);

	private final ActivityResultLauncher<Intent> secondResultLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					result -> onSecondResult(result)
			);

	private void onFirstResult(ActivityResult result) {
		// Recorded so that the first onResume after creation can skip its restart.
		resultReceived = true;
		searchHandler.handleActivityResult(
				1001,
				result.getResultCode(),
				result.getData());
	}

	private void onSecondResult(ActivityResult result) {
		resultReceived = true;
		searchHandler.handleActivityResult(
				1002,
				result.getResultCode(),
				result.getData());
	}

	/**
	 * Handed to RecordActionPresenter; any result, whatever its code, reloads the history.
	 */
	private final ActivityResultLauncher<Intent> allergyResultLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					result -> onAllergyResult(result)
			);

	private void onAllergyResult(ActivityResult result) {
		allergyPresenter.reloadHistory();
	}

	private final ActivityResultLauncher<Intent> filterResultLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					result -> onFilterResult(result)
			);

	/**
	 * Ignores cancelled results and results without data. The selection is read under
	 * ACTIVITY_PARAM_3 and passed on as is, so it is null when that extra is missing.
	 */
	private void onFilterResult(ActivityResult result) {
		if ((Activity.RESULT_OK == result.getResultCode())
				&& (result.getData() != null)) {
			ArrayList selected = result.getData()
					.getStringArrayListExtra(
							ActivityParam.ACTIVITY_PARAM_3.name());

			allergyPresenter.updateHistory(selected);
		}
	}

	/**
	 * Queued through searchHandler.post in setupRefresh rather than called directly from
	 * onCreateView.
	 */
	private void onSearchRequested() {
		allergyPresenter.onResume();
	}

	private void onRefresh() {
		allergyPresenter.reloadHistoryForced();
	}

	private void showTutorialOverlay(List items) {
		HintSequencer sequencer = new HintSequencer(
				requireActivity(),
				resourceProvider,
				resourceProvider.getVersionCode());

		// HistoryStep receives the keys "allergy", "filter" and "episode". A view missing from the
		// layout is stored as null, because findViewById returns null when nothing matches; the
		// third view is looked up in the activity, not the fragment root.
		Map<String, View> anchors = new HashMap<>();
		View searchAnchor = binding.getRoot().findViewById(R.id.menu_search);
		View filterAnchor = binding.getRoot().findViewById(R.id.menu_filter);
		View menuAnchor = requireActivity().findViewById(R.id.switch_input);

		anchors.put("allergy", searchAnchor);
		anchors.put("filter", filterAnchor);
		anchors.put("episode", menuAnchor);

		sequencer.build(items,
				new HistoryStep(anchors)
		).start();
	}

	private void setupRefresh() {
		searchHandler.post(this::onSearchRequested);
		binding.refreshLayout.setOnRefreshListener(
				this::onRefresh);
	}

	/**
	 * Only stores the encounter; the label built from it appears the next time updateAllergyList
	 * runs.
	 */
	@Override
	public void showAttachment(Encounter appointment) {
		currentFilter = appointment;
	}

	/**
	 * Does nothing until showGroups has set an adapter.
	 */
	@Override
	public void showEntries(MedicalRecord parent,
							List data) {
		EpisodeListAdapter adapter = (EpisodeListAdapter)
				binding.recyclerView.getAdapter();

		if (adapter != null) {
			adapter.addChildItems(parent, data);
		}
	}

	@Override
	public void showHistory(List items) {
		// The overlay is built through a ViewExecutor bound to the root view, not immediately.
		new ViewExecutor(
				binding.getRoot().getRootView()).execute(
				() -> showTutorialOverlay(items));
	}

	/**
	 * Builds the intent for FilterMedicalObjectByTypeActivity and launches it through
	 * filterResultLauncher, so the chosen types come back in onFilterResult.
	 */
	@Override
	public void onListReady(List tree) {
		Intent intent = new Intent(requireActivity(),
				FilterMedicalObjectByTypeActivity.class);

		intent.putExtra(
				ActivityParam.ACTIVITY_PARAM_1.name(),
				new PayloadParcelable(
						hostCallbacks.getSearchState()));

		// When present, tree must really be an ArrayList of strings, because it is cast before
		// being put as a string list extra.
		if (tree != null) {
			intent.putStringArrayListExtra(
					ActivityParam.ACTIVITY_PARAM_2.name(),
					(ArrayList<String>) tree);
		}

		intent.putExtra(
				ActivityParam.ACTIVITY_PARAM_3.name(),
				new ItemParcel(allergyPresenter.getPatientInfo()));

		// True when the history date is null. Example: getHistoryDate() returns null, so extras 5
		// to 8 are all put as null. Otherwise key2 and id come from getPatientId(), and code and
		// subtype come from the history date, so getPatientId() must then be non-null.
		boolean hasDate =
				allergyPresenter.getHistoryDate() == null;

		intent.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(),
				hasDate ? null :
						allergyPresenter.getPatientId().getKey2());
		intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(),
				hasDate ? null :
						allergyPresenter.getPatientId().getId());
		intent.putExtra(ActivityParam.ACTIVITY_PARAM_7.name(),
				hasDate ? null :
						allergyPresenter.getHistoryDate().getCode());
		intent.putExtra(ActivityParam.ACTIVITY_PARAM_8.name(),
				hasDate ? null :
						allergyPresenter.getHistoryDate().getSubtype());

		filterResultLauncher.launch(intent);
	}

	@Override
	public void setVisible(boolean visible) {
		searchHandler.setVisible(visible);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		// Order matters: binding comes before setupAdapters for the header view, hostCallbacks
		// before loadAllergies for the form data, and searchHandler, built in setupAdapters,
		// before setupRefresh posts to it.
		binding = ListScreenBinding6.inflate(
				inflater, container, false);
		hostCallbacks = (EpisodeFilterHost) requireActivity();
		setupAdapters();
		setupRefresh();
		loadAllergies();
		// Clearing the static flags and setting resumed marks the coming onResume as the first one
		// after creation.
		pendingReload = false;
		pendingSync = false;
		resumed = true;
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the fragment so the presenter stops calling back into a destroyed view.
		allergyPresenter.setHistoryView(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skip the reload only when a result arrived before the first resume after creation
		if (pendingReload) {
			// Example: pendingReload and resultReceived both true with resumed false restarts the
			// presenter; the same values with resumed true skip the start, because creation has
			// just loaded.
			if (!resultReceived || !resumed) {
				allergyPresenter.start(
						hostCallbacks.getFormDetails(),
						hostCallbacks.getFormSummary(),
						hostCallbacks.getCheckListData(),
						this, profileStore, profileStore.getView(), pendingSync);
			}
		}

		// Cleared on every resume, so each reload request and each result is used only once.
		pendingSync = false;
		pendingReload = false;
		resumed = false;
		resultReceived = false;
	}

	@Override
	public void showSummary(MedicalRecord parent) {
		EpisodeListAdapter adapter = (EpisodeListAdapter)
				binding.recyclerView.getAdapter();

		if (adapter != null) {
			adapter.removeChildItems(parent);
		}
	}

	@Override
	public void showGroups(
			List items, List history) {
		// The header gets the groups and the spinner stops first. Then the list is rebuilt so the
		// search listener points at the new adapter, and last the header is bound to the current
		// form and filter.
		searchHandler.setItems(items);
		binding.refreshLayout.setRefreshing(false);
		updateAllergyList(history);
		searchHandler.bind(hostCallbacks.getFormDetails(),
				hostCallbacks.getFormSummary(),
				currentFilter, profileStore.getView());
	}
}
