/*
 * Hosts the consult list screen. It builds the view, gives the presenter its collaborators, then
 * reacts to presenter callbacks by showing, appending or hiding rows, toggling the progress bar
 * and opening other screens through the router. onCreate reads the argument and the host form
 * state before onCreateView runs, because wirePresenter passes activityParam on and starts the
 * first load. Both result launchers are registered in field initializers, during construction; an
 * OK export result reloads the whole list, and an OK consult form result goes to the presenter.
 */
package welroto.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.RefreshListBinding3;
import app.data.AppLauncher;
import app.login.AuthFlowController;
import app.model3.FormField;
import app.ui3.ToolbarController;
import app.ui.uploads.EndlessScrollListener;
import app.util2.ActivityParam;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;

import java.util.List;

/**
 * Lists consults in pages of 15, with pull-to-refresh, export and opening a consult. The
 * package-private fields are filled by WelrotoFieldSetters during injection in onAttach.
 */
public class WelrotoFragment extends HiltFragmentBase implements
        WelrotoPresenter.WelrotoView {

    ActivityNavigatorImpl router;
    AppLauncher analytics;
    WelrotoPresenter presenter;
    AndroidEnvironment resources;
    AuthFlowController sessionStore;
    ToolbarController toolbar;
    /**
     * Set in onCreateView; every show and hide callback reads it.
     */
    private RefreshListBinding3 binding;
    /**
     * Consult parameter from the arguments, keyed by the name of ACTIVITY_PARAM_1; stays null when
     * there are no arguments.
     */
    private String activityParam;
    private final ActivityResultLauncher pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickerResult(result));
    private final ActivityResultLauncher confirmLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onConfirmResult(result));
    /**
     * Drives the export menu icon: setFavoriteFlag writes it and onPrepareMenu reads it.
     */
    private boolean favorite;
    private FormField homeState;
    private MenuHost menuHost;
    private MenuProvider menuProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar and presenter setup need the binding, so inflation comes first.
        binding = RefreshListBinding3.inflate(inflater, container, false);
        setupToolbar();
        wirePresenter();
        setupRefresh();
        return binding.getRoot();
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseBundle paramsBundle = getArguments();
        if (paramsBundle != null) {
            activityParam = paramsBundle.getString(ActivityParam.ACTIVITY_PARAM_1.name());
        }
        // The cast means the fragment can be hosted only by HomeActivity; any other host throws
        // ClassCastException.
        HomeActivity hostActivity = (HomeActivity) requireActivity();
        homeState = hostActivity.getFormField();
        setupMenu();
        super.onCreate(savedInstanceState);
    }

    private void setupMenu() {
        menuProvider = new MenuProvider() {

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.iycp_export_menu, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                boolean handled = false;
                if (item.getItemId() == android.R.id.home) {
                    presenter.onHomeSelected();
                    handled = true;
                } else if (item.getItemId() == R.id.action_export) {
                    presenter.onExport();
                }
                return handled;
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                MenuItem exportItem = menu.findItem(R.id.action_export);
                // One icon is shown while favorite is true and the other while it is false.
                exportItem.setIcon(favorite ? R.drawable.ic_star_black :
                                           R.drawable.ic_starbox_black);
                MenuProvider.super.onPrepareMenu(menu);
            }

            @Override
            public void onMenuClosed(Menu menu) {
                MenuProvider.super.onMenuClosed(menu);
            }
        };
        // The host activity serves as the menu host; the reference is kept so onDestroy removes
        // the same provider.
        menuHost = requireActivity();
        menuHost.addMenuProvider(menuProvider, this);
    }

    private void setupToolbar() {
        toolbar.attachToolbar(binding.headerState.toolbarView);
        toolbar.setTitle(resources.getString(R.string.intc_label_title));
        toolbar.applyColors(resources.dimenToPx(R.dimen.iycp_warning), Color.WHITE, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuHost.removeMenuProvider(menuProvider);
    }

    private void wirePresenter() {
        // View and task runner are set before refreshConsults, since the load it starts calls back
        // into both.
        presenter.setView(this);
        presenter.setTaskRunner(sessionStore);
        presenter.setParam(activityParam);
        // getContext here returns the component-wrapped context from HiltFragmentBase.
        presenter.setContext(getContext());
        presenter.setLauncher(confirmLauncher);
        presenter.refreshConsults();
    }

    private void onPickerResult(ActivityResult activityResult) {
        // Only RESULT_OK reloads; any other result leaves the list as it is.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            presenter.reloadConsults();
        }
    }

    private void onRefresh() {
        presenter.onRefreshRequested();
    }

    @Override
    public void setFavoriteFlag(boolean isFavorite) {
        this.favorite = isFavorite;
        // Invalidating the menu runs onPrepareMenu again, so the icon follows the new flag.
        menuHost.invalidateMenu();
    }

    private class PagingScrollListener extends EndlessScrollListener {
        public PagingScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // Only a full page of 15 items can be followed by another page
            if (totalItemsCount % 15 == 0) {
                // With 30 rows the next page is requested; with 37 rows paging ends and the
                // loading indicator is hidden.
                presenter.onPageReached(page);
            } else {
               presenter.onNoMorePages();
            }
        }
    }

    @Override
    public void showConsults(List consults) {
        // Stops the pull-to-refresh spinner for every result, empty or not.
        binding.refreshLayout.setRefreshing(false);
        if (!CollectionUtils.isEmptyList(consults)) {
            binding.label.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter over the new list replaces the old one, so a refresh starts again from
            // the first page.
            binding.recyclerView.setAdapter(new WelrotoAdapter(consults,
                                                                    presenter,
                                                                    resources));
            // Removes the previous paging listener, so only one is attached to the list.
            binding.recyclerView.clearOnScrollListeners();
            binding.recyclerView.addOnScrollListener(
                    new PagingScrollListener((LinearLayoutManager) binding.recyclerView.getLayoutManager()));
        } else {
            // An empty result hides the list and shows the label in its place.
            binding.recyclerView.setVisibility(View.GONE);
            binding.label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showExport(String consultParam) {
        router.onAuthRequested(pickerLauncher, getContext(), homeState,
                consultParam, WelrotoPresenter.PROTOCOL_NAME);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAppended(List list) {
        WelrotoAdapter adapter = (WelrotoAdapter) binding.recyclerView.getAdapter();
        // There is no adapter until showConsults has shown a non-empty list, so a page that
        // arrives before that is dropped.
        if (adapter != null) {
            adapter.addItems(list);
        }
    }

    private void onConfirmResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Confirm results come from the consult form that openConsult opens through
            // confirmLauncher.
            presenter.onPickerResult();
        }
    }

    @Override
    public void openFormDocument(ActivityResultLauncher launcher, Context context, String consultId, String consultParam) {
        router.openFormDocument(launcher, context, consultId, consultParam);
    }
}
