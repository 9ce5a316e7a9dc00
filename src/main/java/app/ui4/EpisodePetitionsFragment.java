package app.ui4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.MaxHeightListBinding;
import app.binding.RefreshListBinding5;
import app.consent.ConsentEntry;
import app.consultation.OrderListPresenter;
import app.consultation.OrderView;
import app.consultation.PresenterHolder;
import app.data.AppLauncher;
import app.login.ProgressView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ItemParcel;
import app.model3.Petition;
import com.zenvemex.iycp.R;
import ui.dialog.DialogHelper;
import app.ui2.ActivityDestination;
import app.ui2.PayloadParcelable;
import app.ui2.RecyclerViewHelper;
import app.ui2.SwipeActionCallback;
import app.util2.ActivityParam;
import app.util3.ColorUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvemex.iycp.presentation.episode_detail.view.FilterPetitionByStatusActivity;

import java.util.ArrayList;
import java.util.List;


/**
 * Lists petitions for the host's filters, with search, status filtering, swipe-to-remove and
 * expandable children.
 */
public class EpisodePetitionsFragment extends HiltEpisodePetitionsFragmentBase
		implements OrderView, ListCallback {
	private class EpisodeSwipeCallback extends SwipeActionCallback {

		@Override
		public void onSwiped( RecyclerView.ViewHolder f, int pos ) {
			PatientTaskAdapter adapter = ( (PatientTaskAdapter) binding.list.getAdapter() );
			if ( null == adapter ) {
				return;
			}
			int positionToRemove = f.getBindingAdapterPosition();
			Petition petition = (Petition) adapter.getVisibleItems().get( positionToRemove );
			adapter.removeItem( petition );
			presenter.removeItem( petition );
			binding.refreshLayout.setEnabled( true );
		}

		@Override
		public int getMovementFlags( RecyclerView unused, RecyclerView.ViewHolder f ) {
			PatientTaskAdapter adapter = ( (PatientTaskAdapter) binding.list.getAdapter() );
			int actionState = 1;
			// Without an adapter, or when refreshLayout.isRefreshing() is true, no swipe directions are
			// allowed.
			if ( null == adapter || binding.refreshLayout.isRefreshing() ) {
				return ItemTouchHelper.Callback.makeMovementFlags( actionState, 0 );
			}
			Petition petition = (Petition) adapter.getVisibleItems().get( f.getBindingAdapterPosition() );

			int swipeFlags;
			// Only petitions the presenter can edit may be swiped, in either direction.
			if ( presenter.canEdit( petition ) ) {
				swipeFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
			}
			else {
				swipeFlags = 0;
			}

			return ItemTouchHelper.Callback.makeMovementFlags( actionState, swipeFlags );
		}

		@Override
		protected SwipeRefreshLayout refreshToPause() {
			return binding.refreshLayout;
		}

		private EpisodeSwipeCallback() {
			super( requireActivity(), resources, R.drawable.ic_require_activity );
		}
	}

	/**
	 * Static, so it is shared by all instances and outlives this fragment. It is reset to false
	 * after each load.
	 */
	public static boolean needsReload = false;

	AppLauncher analytics;
	ProgressView repository;

	ActivityNavigatorImpl actionHandler;
	DialogHelper dialogFactory;

	AndroidEnvironment resources;
	PresenterHolder navigator;

	OrderListPresenter presenter;
	/**
	 * Registered as a field initializer because activity result launchers must be registered
	 * before the fragment starts.
	 */
	private final ActivityResultLauncher<android.content.Intent> filterLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), this::onFilterResult );
	private RefreshListBinding5 binding;
	private EpisodeFilterHost host;

	private Dialog loadingDialog;

	private Dialog contextDialog;

	/**
	 * True between onCreateView and the next onResume, so that first resume does not load a second
	 * time.
	 */
	private boolean resumed;

	private SearchBarController searchBar;

	/**
	 * Passes needsReload to setLoading before attaching the presenter with the host's current
	 * form, summary, checklist and status options.
	 */
	private void loadData() {
		presenter.setLoading( needsReload );
		presenter.attach( host.getFormDetails(),
				host.getFormSummary(),
				host.getCheckListData(),
				host.getStatusOptions(),
				this );
	}

	private void setupList() {
		searchBar = new SearchBarController( getActivity(), binding.listItem, navigator );
		searchBar.bindListeners();
		binding.refreshLayout.setOnRefreshListener( () -> {
			onRefresh();
		} );
	}

	private static void applyQuery( PatientTaskAdapter adapter, String text ) {
		adapter.getFilter().filter( text );
	}

	private void onRefresh() {
		presenter.scheduleRefresh( false );
	}

	private void onFilterResult( ActivityResult activityResult ) {
		// Anything but -1 from getResultCode(), or no data from getData(), leaves the filters unchanged.
		if ( -1 != activityResult.getResultCode() || activityResult.getData() == null ) {
			return;
		}
		List checkedStatuses = activityResult.getData().getStringArrayListExtra(
				ActivityParam.ACTIVITY_PARAM_3.name() );
		List status = new ArrayList();
		// A missing list yields an empty status filter, which still replaces the host's filters.
		if ( null != checkedStatuses ) {
			for ( final String label: (List<String>) checkedStatuses ) {
				status.add( Petition.PetitionEventState.fromLabel( label ) );
			}
		}
		host.setFilters( status );
		presenter.replaceSelection( status );
	}

	private void dismissLoading() {
		loadingDialog.dismiss();
	}

	private void onRetryClicked( View v ) {
		presenter.toggleFlag();
	}

	@Override
	public void openOptionsDialog( Booking summary, Encounter layoutDetail, ConsentEntry designKey ) {
		if ( designKey.getState().isNone() ) {
			actionHandler.onFolderClosed( summary, layoutDetail, designKey );
		}
		else {
			actionHandler.onSearchCompleted( summary, layoutDetail, designKey );
		}
	}

	@Override
	public void showItems( List checklist, List items ) {
		binding.refreshLayout.setRefreshing( false );
		searchBar.setItems( Petition.PetitionEventState.toLabels( checklist ) );
		host.setFilters( checklist );
		RecyclerView recycler = binding.list;
		if ( null == recycler.getAdapter() ) {
			RecyclerViewHelper helper = new RecyclerViewHelper( getActivity(), binding.list );
			helper.setVerticalLayout();
			ActivityDestination destination = ActivityDestination.fromActivity( requireActivity() );
			PatientTaskAdapter adapter = new PatientTaskAdapter( items,
					new ActionDispatcher( actionHandler,
							host.getFormDetails(),
							host.getFormSummary(),
							host.getCheckListData(),
							resources,
							repository,
							destination ),
					actionHandler,
					host.getFormSummary(),
					host.getCheckListData(),
					destination,
					dialogFactory,
					presenter );
			helper.setAdapter( adapter );

			searchBar.setSearchListener( ( s ) -> applyQuery( adapter, s ) );
			searchBar.setFilterListener( this );
			final EpisodePetitionsFragment.EpisodeSwipeCallback swipeCallback =
					new EpisodePetitionsFragment.EpisodeSwipeCallback();
			final ItemTouchHelper itemTouchHelper = new ItemTouchHelper( swipeCallback );
			itemTouchHelper.attachToRecyclerView( binding.list );
		}
		else {
			PatientTaskAdapter loadedAdapter = ( (PatientTaskAdapter) recycler.getAdapter() );
			// Copied, so the adapter does not share the caller's list.
			loadedAdapter.setItems( new ArrayList( items ) );
		}
	}

	@Override
	public void scrollToTop() {
		loadingDialog = dialogFactory.showWithDefaultTitle( resources.getString( R.string.loading_dialog ), () -> {
			dismissLoading();
		} );
		loadingDialog.show();
	}

	@Override
	public void showDetailsList( Petition item, List subItems ) {
		PatientTaskAdapter adapter = ( (PatientTaskAdapter) binding.list.getAdapter() );
		if ( null == adapter ) {
			return;
		}
		adapter.addChildren( item, subItems );
		// Holds the parent item's index among the visible items, or -1 if it is absent.
		int layerSize = adapter.getVisibleItems().indexOf( item );
		binding.list.scrollToPosition( layerSize );
	}

	@Override
	public void showChoices( List items ) {
		MaxHeightListBinding dialogBinding = MaxHeightListBinding.inflate( getLayoutInflater() );
		contextDialog = dialogFactory.wrapView( dialogBinding.getRoot() );

		dialogBinding.emptyText.setText( R.string.empty_text );
		dialogBinding.list.setAdapter( new NoteListAdapter( resources, presenter, items ) );

		RecyclerViewHelper helper = new RecyclerViewHelper( requireActivity(), dialogBinding.list );
		helper.addDivider();

		contextDialog.show();
	}

	@Override
	public void showItemDetail( Petition item ) {
		PatientTaskAdapter adapter = ( (PatientTaskAdapter) binding.list.getAdapter() );
		if ( null == adapter ) {
			return;
		}
		adapter.collapseChildren( item );
	}


	@Override
	public void onListReady( List checked ) {
		Intent intent = new Intent( getActivity(), FilterPetitionByStatusActivity.class );
		intent.putExtra( ActivityParam.ACTIVITY_PARAM_1.name(),
				new PayloadParcelable( host.getSearchState() ) );
		// Checked labels are sent only when the host has status options.
		if ( null != host.getStatusOptions() ) {
			intent.putStringArrayListExtra( ActivityParam.ACTIVITY_PARAM_2.name(),
					(ArrayList) checked );
		}

		intent.putExtra( ActivityParam.ACTIVITY_PARAM_3.name(), new ItemParcel( presenter.getScope() ) );

		// Without a detail, all four source and detail extras are put as null.
		boolean isDetailNull = presenter.getDetail() == null;
		intent.putExtra( ActivityParam.ACTIVITY_PARAM_5.name(),
				isDetailNull ? null : presenter.getSource().getName() );
		intent.putExtra( ActivityParam.ACTIVITY_PARAM_6.name(),
				isDetailNull ? null : presenter.getSource().getId() );
		intent.putExtra( ActivityParam.ACTIVITY_PARAM_7.name(),
				isDetailNull ? null : presenter.getDetail().getFilterValue() );
		intent.putExtra( ActivityParam.ACTIVITY_PARAM_8.name(),
				isDetailNull ? null : presenter.getDetail().getFilterExtra() );

		filterLauncher.launch( intent );
	}

	@Override
	public void applyColors( int value, int offset ) {
		ColorUtils.setProgressBarTint( binding.progressBar, value );
	}

	@Override
	public void showMessage( String text ) {
		searchBar.showMessage( text );
	}

	@Override
	public void showProgress() {
		contextDialog = dialogFactory.dismissIfShowing( contextDialog );
	}

	@Override
	public void hideProgress() {
		binding.refreshLayout.setRefreshing( false );
	}

	@Override
	public void setSaveEnabled( boolean enabled ) {
		searchBar.updateFavoriteIcon( enabled );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		binding = RefreshListBinding5.inflate( inflater, container, false );
		host = (EpisodeFilterHost) requireActivity();

		setupList();

		loadData();

		// Cleared here because loadData has already used the flag.
		needsReload = false;
		resumed = true;

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		searchBar.dismissSearch();
		presenter.detach();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when a reload was requested after the view was created. The resume right
		// after onCreateView is skipped because that already loaded.
		if ( needsReload && !resumed ) {
			presenter.setLoading( true );
			loadData();
		}

		needsReload = false;
		resumed = false;
	}

	@Override
	public void showItemError( Petition item ) {
		PatientTaskAdapter adapter = ( (PatientTaskAdapter) binding.list.getAdapter() );
		if ( null == adapter ) {
			return;
		}
		adapter.forgetChildren( item );
	}

	@Override
	public void clearErrors() {
		searchBar.setSearchClickListener( ( v ) -> {
			onRetryClicked( v );
		} );
	}
}
