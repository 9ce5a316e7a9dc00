/*
 * Shows notifications in a RecyclerView with pull-to-refresh, endless scrolling and
 * swipe-to-delete, and acts as NotificationController's view. onCreateView inflates the binding,
 * attaches and starts the presenter, sets up the empty-state toolbar, and wires swipe and refresh.
 * The presenter then drives the screen. showNotifications swaps in a new adapter or the empty
 * layout, while appendNotifications and onItemRemoved notify the existing adapter.
 * NotificationsFragmentInjector sets the dependency fields during attach, before onCreateView.
 */
package com.zenvemex.iycp.presentation.notification;

import app.android.AndroidEnvironment;
import app.binding.RefreshListBinding4;
import app.events.SyncCallbacks;
import app.notification.NotificationAdapter;
import app.notification.NotificationDispatcher;
import app.session2.Appointment;
import app.ui.uploads.EndlessScrollListener;
import app.ui2.SwipeActionCallback;
import app.ui3.ToolbarController;
import app.util2.CollectionUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvemex.iycp.R;
import java.util.List;

public class NotificationsFragment extends NotificationFragmentBase implements NotificationController.NotificationView {

    private RefreshListBinding4 binding;

    NotificationController presenter;

    AndroidEnvironment resources;

    NotificationDispatcher navigator;

    ToolbarController emptyState;

    SyncCallbacks allergyStore;

    private void attachScrollListener() {
        binding.recycler.clearOnScrollListeners();
        // Existing listeners are cleared first, so only one is active. A fresh instance is
        // attached after each full show or append.
        binding.recycler.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.recycler.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Assumes pages of 15. For example, page 2 with 30 items requests more. With 28
                // items the last page was short, so nothing is requested.
                if (totalItemsCount == page * 15)
                    presenter.onScrolledTo(page);
            }
        });
    }

    private void attachPresenter() {
        presenter.attachView(this);
        // start triggers a load that calls showProgress on the binding, so this must follow
        // inflation in onCreateView.
        presenter.start();
    }

    private void setupEmptyState() {
        emptyState.attachToolbar(binding.include3.getRoot());
        emptyState.setTitle(resources.getString(R.string.empty_state));
        emptyState.applyColors(resources.getVersionCode(), Color.WHITE, false);
    }

    private void reloadNotifications() {
        presenter.refresh();
    }

    @Override
    public void onItemRemoved(int index) {
        // There is no adapter until a non-empty list has been shown. Until then nothing is
        // notified.
        NotificationAdapter adapter = (NotificationAdapter) binding.recycler.getAdapter();
        if (adapter != null)
            adapter.notifyItemRemoved(index);
    }

    @Override
    public void onNotificationAdded(Appointment notification) {
        NotificationAdapter adapter = (NotificationAdapter) binding.recycler.getAdapter();
        if (adapter != null)
            adapter.notifyItemUpdated(notification);
    }

    @Override
    public void hideProgress() {
        binding.loadingProgress.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through getLayoutInflater, which returns the component-wrapped inflater from
        // the base class.
        binding = RefreshListBinding4.inflate(getLayoutInflater());
        attachPresenter();
        setupEmptyState();
        new ItemTouchHelper(new NotificationSwipeCallback()).attachToRecyclerView(binding.recycler);
        binding.refreshLayout.setOnRefreshListener(() -> reloadNotifications());
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotifications(List notifications) {
        // An empty list only switches layouts and keeps any previous adapter.
        if (CollectionUtils.isEmptyList(notifications)) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            // Each non-empty show builds a new adapter from the presenter, resources and list,
            // which replaces the old adapter's state.
            NotificationAdapter adapter = new NotificationAdapter(presenter, resources, notifications);
            binding.recycler.setAdapter(adapter);
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            attachScrollListener();
        }
        // The refresh spinner is stopped in both branches.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void openNotification(Appointment notification) {
        navigator.dispatch(notification.getOwner(), false, false, false);
    }

    @Override
    public void appendNotifications(List notifications) {
        NotificationAdapter adapter = (NotificationAdapter) binding.recycler.getAdapter();
        // Without an adapter the append is skipped, but the scroll listener is still re-attached.
        if (adapter != null)
            adapter.notifyRangeChanged(notifications);
        attachScrollListener();
    }

    private class NotificationSwipeCallback extends SwipeActionCallback {

        NotificationSwipeCallback() {
            super(NotificationsFragment.this.requireActivity(), NotificationsFragment.this.resources, R.drawable.ic_require_activity);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is passed to deleteAt as a list index, which assumes adapter order
            // matches the presenter's list.
            int position = viewHolder.getBindingAdapterPosition();
            NotificationsFragment.this.presenter.deleteAt(position);
            // Pull-to-refresh is turned back on after each completed swipe.
            NotificationsFragment.this.binding.refreshLayout.setEnabled(true);
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // While refreshLayout.isRefreshing() is true the row gets no swipe movement.
            if (NotificationsFragment.this.binding.refreshLayout.isRefreshing())
                return 0;
            else {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        }

        @Override
        protected SwipeRefreshLayout refreshToPause() {
            // Gives the superclass the refresh layout to work with while a swipe is in progress.
            return NotificationsFragment.this.binding.refreshLayout;
        }
    }
}
