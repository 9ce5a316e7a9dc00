/*
 * Fragment screen that lists Case entries. It takes its account, settings and entry list from the
 * host activity and gives them to ListPresenter. It implements the presenter's view callbacks by
 * swapping adapters, appending pages, editing rows, and toggling the empty state, refresh and
 * progress, and it shows dialogs. Three activity-result launchers route results back: pick results
 * go to the search controller, edit results become row edits, and search results reset the search.
 * The presenter holds this fragment as its view only from onCreateView until onDestroyView, and
 * the adapter in use is always the one last built by showItems.
 */
package app.entries;

import app.android.AndroidEnvironment;

import app.ui2.Navigator;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RefreshListBinding;

import app.events.SyncCallbacks;

import app.model3.FormField;
import app.model3.Case;
import app.model3.Worker;

import app.presenter.ListPresenter;

import app.ui.uploads.EndlessScrollListener;

import app.ui3.SearchInputController;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import conversation.adapters.ConversationLauncher;

import ui.dialog.DialogHelper;

import java.util.Calendar;
import java.util.List;

public class EntryListFragment extends HiltFragmentBase implements ListPresenter.ListView {
    /**
     * These fields are package-visible so that EntryListFragmentInjector's static setters can
     * assign them during attach, before onCreateView reads them.
     */
    AndroidEnvironment resources;
    ListPresenter presenter;
    Navigator imageLoader;
    SyncCallbacks scheduler;
    DialogHelper dialogFactory;
    SearchInputController searchController;

    private RefreshListBinding binding;
    private TextView titleView;
    private List items;
    private boolean filterActive;
    private MenuItem filterItem;
    private Dialog dialog;
    private ConversationLauncher itemActions;

    /**
     * registerForActivityResult must be called before the fragment is created; field initializers
     * run at construction, which meets that.
     */
    private final ActivityResultLauncher pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
    private final ActivityResultLauncher editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    private final ActivityResultLauncher searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);

    private void setupScrollListener() {
        // Removes any earlier listener, so repeated showItems calls keep a single paging listener,
        // bound to the current layout manager.
        binding.itemList.clearOnScrollListeners();
        binding.itemList.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.itemList.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Hides the page progress bar on every load-more callback, even when no page is
                // then requested.
                hidePageProgress();
                // only request the next page while every loaded page was full (15 items each)
                if (totalItemsCount == page * 15) {
                    // For example, page 2 with 30 items requests page 2, while 27 items means a
                    // short page came back and nothing is requested.
                    presenter.loadPage(page);
                }
            }
        });
    }

    private void setupMenu() {
        MenuProvider menuProvider = new MenuProvider() {
            private void findTitleView() {
                titleView = (TextView) EntryListFragment.this.requireActivity().findViewById(R.id.action_name);
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater inflater) {
                // The filter menu is inflated only when the host's entry list is empty at menu
                // creation; otherwise filterItem stays null and updateFilterIcon does nothing.
                if (CollectionUtils.isEmptyList(items)) {
                    inflater.inflate(R.menu.menu_filter, menu);
                    filterItem = menu.findItem(R.id.action_filter);
                    // The title-view lookup is posted to this thread's looper, so it runs after
                    // onCreateMenu has returned.
                    new Handler().post(() -> findTitleView());
                    updateFilterIcon();
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.action_filter) {
                    presenter.showEmptyState();
                } else if (item.getItemId() == R.id.action_name) {
                    showPopupMenu(titleView);
                }
                // Returns false for the handled ids as well as for others, so no selection is
                // reported as consumed.
                return false;
            }
        };
        // Tied to the view lifecycle owner, so the menu provider is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner());
    }

    private void setupPresenter() {
        // The activity must implement EntryListHost or the cast throws. attachView comes first, so
        // the presenter has its view before it receives filter, session and items, and
        // restoreItems runs last.
        presenter.attachView(this);
        EntryListHost host = (EntryListHost) requireActivity();
        presenter.setFilter(host.getAccount());
        presenter.setSession(host.getSettings());
        // items keeps the host's list, which onCreateMenu checks for emptiness.
        items = host.getEntries();
        presenter.setItems(items);
        presenter.restoreItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        // The empty-state layout starts hidden; showEmptyState toggles emptyText, not this view.
        binding.emptyState.getRoot().setVisibility(View.GONE);
        // Built with editLauncher before the presenter is attached, so updateItemAt can use it
        // from the first callback.
        itemActions = new ConversationLauncher(imageLoader, editLauncher);
        setupPresenter();
        setupMenu();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching keeps presenter callbacks from reaching a fragment whose views are gone.
        presenter.attachView(null);
    }

    private void refreshData() {
        presenter.refresh();
    }

    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only OK results are forwarded, passed to the controller in the same shape as an
            // onActivityResult call, with a fixed request code.
            searchController.onActivityResult(1011,
                    result.getResultCode(), result.getData());
        }
    }

    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String newName = result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name());
            EntryAdapter adapter = (EntryAdapter) binding.itemList.getAdapter();
            if (adapter != null) {
                String id = result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name());
                // A result of -1 means no row has the returned id, and the size check guards
                // against an index past the end. Either case drops the whole result.
                int position = adapter.indexOfId(id);
                if (position >= adapter.getItems().size() || position == -1) {
                    return;
                }
                var item = (Case) adapter.getItems().get(position);
                // The rename goes through the presenter only when the returned name is non-empty
                // and differs from the row's observations.
                if (!item.getObservations().equals(newName) && !StringUtils.isEmpty(newName)) {
                    presenter.onSessionStateChanged(position, newName);
                }
                // A missing duration extra becomes 0, which the row shows by hiding its label.
                adapter.setItemValue(position, result.getData().getIntExtra(ActivityParam.ACTIVITY_PARAM_4.name(), 0));
                var moveToTop = result.getData().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_3.name(), false);
                // When flagged, the row takes the returned date and moves to index 0, and the list
                // scrolls there so the moved row is visible.
                if (moveToTop) {
                    Calendar date = (Calendar) result.getData().getSerializableExtra(ActivityParam.ACTIVITY_PARAM_1.name());
                    adapter.updateDateAndMoveToTop(position, date);
                    binding.itemList.scrollToPosition(0);
                }
            }
        }
    }

    private void onSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            boolean isDeviceNearby = result.getData().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_1.name(), false);
            // The filter icon is refreshed for any OK result that has data.
            updateFilterIcon();
            if (isDeviceNearby) {
                // The watcher is detached while the text is cleared, so the clear is not seen by
                // it; the empty search is then started once, explicitly.
                searchController.removeWatcher();

                binding.sectionBinding.searchInput.setText("");
                searchController.addWatcher(binding.sectionBinding.searchInput);
                presenter.startSearch("");
            }
        }
    }

    @Override
    public void showItems(List items) {
        // An empty list shows the empty text and leaves any earlier adapter attached but hidden.
        if (CollectionUtils.isEmptyList(items)) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            // A fresh adapter is built on each call, with the presenter as the row click listener;
            // later page, rename and remove calls act on this one.
            EntryAdapter adapter = new EntryAdapter(resources, presenter);
            adapter.setItems(items);
            // The count check adds the divider only once across repeated calls.
            if (binding.itemList.getItemDecorationCount() == 0) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.line_divider));
                binding.itemList.addItemDecoration(dividerItemDecoration);
            }
            binding.itemList.setAdapter(adapter);
            // Reset after each new adapter, so paging starts over with the new list.
            setupScrollListener();
        }
    }

    @Override
    public void setHasNextPage(boolean hasNextPage) {
        // No next page marks the filter active: false gives ic_filter, true gives ic_filter_empty.
        filterActive = !hasNextPage;
        updateFilterIcon();
    }

    private void onSearchSubmit(EditText searchInput, View dialogView) {
        // The trimmed dialog text goes to deleteItem; the dialog stays open until onItemDeleted
        // dismisses it.
        presenter.deleteItem(searchInput.getText().toString().trim());
    }

    private void onDialogCancel(View dialogView) {
        dialog.dismiss();
    }

    private void initDialogView(String title, View dialogView) {
        EditText input = (EditText) dialogView.findViewById(R.id.dialog_input);
        input.setText(title);
        Button confirmButton = (Button) dialogView.findViewById(R.id.dialog_ok);
        confirmButton.setOnClickListener(view -> onSearchSubmit(input, view));
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> onDialogCancel(view));
    }

    /**
     * Only action_refresh is handled and consumed; other items return false.
     */
    private class FilterMenuClickListener implements MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            if (item.getItemId() == R.id.action_refresh) {
                presenter.loadTitle();
                return true;
            }
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    private void updateFilterIcon() {
        if (filterItem != null) {
            filterItem.setIcon(filterActive ? R.drawable.ic_filter : R.drawable.ic_filter_empty);
        }
    }

    private void showEmptyState(boolean show) {
        if (show) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
        } else {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    private void showPopupMenu(View v) {
        // PopupMenu serves only as the source of a MenuInflater. The menu itself is a MenuBuilder
        // shown through MenuPopupHelper, so that setForceShowIcon can display item icons.
        PopupMenu popup = new PopupMenu(requireActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        MenuBuilder menu = new MenuBuilder(requireActivity());
        menu.setCallback(new FilterMenuClickListener());
        inflater.inflate(R.menu.menu_date, menu);
        MenuPopupHelper menuPopupHelper =
                new MenuPopupHelper(requireActivity(), menu, v);
        menuPopupHelper.setForceShowIcon(true);
        menuPopupHelper.show();
    }

    @Override
    public void showEmptyMessage() {
        // Passes searchLauncher with the presenter's filter name and filter, so an activity
        // started with it reports back through onSearchResult.
        scheduler.onDeviceRegistered(searchLauncher, presenter.getFilterName(), presenter.getFilter());
    }

    @Override
    public void showLoading() {
        // Shows the search section and binds it with pickLauncher, so pick results come back
        // through onPickResult, and the presenter receives queries.
        binding.sectionBinding.getRoot().setVisibility(View.VISIBLE);
        searchController.bindSearchBar(binding.sectionBinding,
                new SearchInputController.SearchState(true, true, true, false),
                pickLauncher, requireActivity());
        searchController.setQueryListener(presenter);
        searchController.setHintText(resources.getString(R.string.title_search));
    }

    @Override
    public void hideContent() {
        // hideContent turns pull-to-refresh on and wires it to presenter.refresh, while
        // showContent turns it off.
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    @Override
    public void showContent() {
        binding.refreshLayout.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void updateItemAt(FormField filter, int count, Case item) {
        // itemActions was built with editLauncher; this passes the filter's description, the Case
        // and the count.
        itemActions.launchForResult(filter.getDescription(), item, count);
    }

    @Override
    public void showPage(List items) {
        // Appends only when the page has items and an adapter exists; pages arriving before
        // showItems has built one are dropped.
        if (!CollectionUtils.isEmptyList(items)) {
            EntryAdapter adapter = (EntryAdapter) binding.itemList.getAdapter();
            if (adapter != null) {
                adapter.addItems(items);
            }
        }
    }

    @Override
    public void showClosedWarning(int position) {
        EntryAdapter adapter = (EntryAdapter) binding.itemList.getAdapter();
        if (adapter != null) {
            adapter.removeAt(position);
        }
    }

    @Override
    public void setTitle(String title) {
        // The dialog is kept in a field so the cancel button and onItemDeleted can dismiss it; the
        // title prefills the input.
        dialog = dialogFactory.showLayoutWithOptions(R.layout.custom_dialog_layout,
                true,
                view -> initDialogView(title, view));
        dialog.show();
    }

    @Override
    public void onItemDeleted() {
        // Dismisses only a dialog still on screen; if none was ever shown, it does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setSessionState(int position, String title) {
        EntryAdapter adapter = (EntryAdapter) binding.itemList.getAdapter();
        if (adapter != null) {
            // The rename reaches the row only if an adapter has been set.
            adapter.renameItem(position, title);
        }
    }

    @Override
    public void showPageLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePageProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }


    /**
     * The contract the host activity must meet; setupPresenter reads all three values from it and
     * casts the activity without checking.
     */
    public interface EntryListHost {
        FormField getAccount();

        Worker getSettings();

        List getEntries();
    }
}
