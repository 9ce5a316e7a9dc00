/*
 * Header row for an expandable filter group. bind sets the title, builds a nested list of the
 * filter's current options from the presenter, sets the list height and arrow icon for the
 * expanded state without animation, and installs a click listener that toggles expansion. Removing
 * an entry from the nested list calls presenter.select for that option. After an expanding
 * animation ends, the list is reloaded from the presenter so it shows the latest options. Each
 * bind replaces the adapter and click listener, so state from a recycled holder does not carry
 * over.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.android.AndroidEnvironment;
import app.items.base.BaseItemViewHolder;
import app.model3.Department;
import app.model3.Describable;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.filter.EpisodeFilterView;
import app.util3.ColorUtils;
import app.ui2.EpisodeAdapter;
import app.ui2.HeightAnimation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class ExpandableGroupViewHolder extends BaseItemViewHolder {
    private ImageView arrowView;
    private TextView titleView;
    private RecyclerView listView;
    private final AndroidEnvironment dimens;
    private final String key;
    private final EpisodeFilterView presenter;

    ExpandableGroupViewHolder(View itemView, ItemAdapter adapter, AndroidEnvironment dimens, String key,  EpisodeFilterView presenter) {
        super(itemView, adapter);
        this.dimens = dimens;
        this.key=key;
        this.presenter = presenter;
        findViews(itemView);
    }

    /**
     * Runs a HeightAnimation on the nested list using 45 dp converted to pixels. A zero duration
     * applies the end state at once, as bind does. A list that is GONE is left untouched, and
     * setFillAfter keeps the final height after the animation ends.
     */
    private void animateArrow(SearchField filter, boolean isExpanded, int duration) {
        if(listView.getVisibility() == View.GONE) return;
        if(isExpanded) {
            HeightAnimation animation = new HeightAnimation(listView, dimens.dpToPx(45.0F), 0);
            animation.setDuration(duration);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                // Options are reloaded only after the expanding animation has ended; the
                // collapsing branch never reloads them.
                @Override
                public void onAnimationEnd(Animation animation) {
                    refreshList(filter);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            listView.startAnimation(animation);
        } else {
            HeightAnimation animation = new HeightAnimation(listView,-dimens.dpToPx(45.0F), dimens.dpToPx(45.0F));
            animation.setDuration(duration);
            animation.setFillAfter(true);
            listView.startAnimation(animation);
        }
    }

    private void setupList(SearchField filter) {
        // The options are copied into a new ArrayList, so the adapter works on its own list rather
        // than the presenter's.
        var filters = new ArrayList<>(presenter.getOptions(filter));
        var adapter = new EpisodeAdapter(filters, dimens);
        adapter.setItemRemoveListener(new GroupSelectionListener(filter));
        listView.setAdapter(adapter);
    }

    private void findViews(View itemView) {
        titleView = itemView.findViewById(R.id.field_title);
        listView = itemView.findViewById(R.id.category_type_list);
        arrowView = itemView.findViewById(R.id.field_arrow);
    }

    /**
     * Turns a removal in the nested list into presenter.select for this group's filter. The cast
     * requires every item in the list to be a SelectOption.
     */
    private class GroupSelectionListener implements EpisodeAdapter.ItemRemoveListener {
        private final SearchField filter;

        GroupSelectionListener(SearchField filter) {
            this.filter = filter;
        }

        @Override
        public void onItemRemoved(Describable item) {
            presenter.select(filter, (SelectOption) item);
        }
    }

    private void setArrowIcon(boolean expanded) {
        arrowView.setImageResource(expanded ? R.drawable.ic_down_round : R.drawable.ic_next_round);
    }

    /**
     * Does nothing when no adapter is set yet; otherwise it swaps in a fresh copy of the
     * presenter's options.
     */
    private void refreshList(SearchField filter) {
        var adapter = (EpisodeAdapter)listView.getAdapter();
        if(adapter != null) {
            adapter.setItems(new ArrayList<>(presenter.getOptions(filter)));
        }
    }

    public void bind(SearchField filter, boolean isExpanded) {
        // For the hold-operation field under an emergency-room key, the title switches to the
        // emergency operation type string. Every other field keeps its own resource.
        int resId = filter.getResourceId();
        resId = resId == R.string.filter_hold_operation && Department.isEmergencyRoom(key)
                ? R.string.emergency_operation_type
                : resId;
        titleView.setText(resId);
        setupList(filter);
        // A duration of 0 snaps the list straight to the bound state.
        animateArrow(filter, isExpanded, 0);
        setArrowIcon(isExpanded);
        arrowView.setOnClickListener(new GroupClickListener(filter, isExpanded));
        if(presenter.canEdit() && filter != SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR) {
            ColorUtils.setImageViewTint(arrowView, dimens.dimenToPx(R.color.color_utils));
            titleView.setTextColor(dimens.dimenToPx(R.color.disabled));
            arrowView.setEnabled(false);
        } else {
            ColorUtils.setImageViewTint(arrowView, dimens.dimenToPx(R.color.primary));
            titleView.setTextColor(dimens.dimenToPx(R.color.primary));
            arrowView.setEnabled(true);
        }
    }

    /**
     * Keeps its own copy of the expanded flag, seeded from bind, because a click toggles expansion
     * without a rebind.
     */
    private class GroupClickListener implements View.OnClickListener {
        private final SearchField filter;
        private boolean isExpanded;

        GroupClickListener(SearchField filter, boolean isExpanded) {
            this.filter = filter;
            this.isExpanded = isExpanded;
        }

        @Override
        public void onClick(View v) {
            toggleExpansion();
            setArrowIcon(!isExpanded);
            animateArrow(filter, !isExpanded, 500);
            isExpanded = !isExpanded;
        }
    }
}
