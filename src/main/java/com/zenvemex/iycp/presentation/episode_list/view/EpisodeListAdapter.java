/*
 * Binds a mutable list of encounters to a RecyclerView and forwards each row click to
 * ItemListPresenter as changeSort with that row's code. The list passed to the constructor is kept
 * by reference, so appendItems and replaceItems change the caller's list as well. hasMoreItems is
 * recomputed from each incoming page and decides whether the final row is bound as the last item.
 */
package com.zenvemex.iycp.presentation.episode_list.view;

import app.ui2.EpisodeDiffCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CollectionUtils;

import java.util.List;

import app.model3.Encounter;

import itemlist.ItemListPresenter;

import episodelist.EpisodeViewHolder;

public class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {

    private final List<Encounter> items;
    private final ItemListPresenter presenter;
    private LayoutInflater inflater;
    private boolean hasMoreItems;

    EpisodeListAdapter(final List<Encounter> list, final ItemListPresenter presenter) {
        this.items = list;
        this.presenter = presenter;
        updateHasMoreFlag(list);
    }

    // A page with fewer than 10 items marks the end of the list.
    private void updateHasMoreFlag(List<Encounter> list) {
        // For example, a page of 7 gives true and a page of 10 gives false; a null list throws at
        // size().
        hasMoreItems = list.size() < 10 || CollectionUtils.isEmptyList(list);
    }


    /**
     * The inflater built from the first parent's context is cached and reused for all later rows.
     */
    private LayoutInflater getInflater(final Context context) {
        if(null == inflater) {
            inflater = LayoutInflater.from(context);
        }

        return inflater;
    }


    private boolean isLastItem(final int position) {
        return hasMoreItems && position == items.size() - 1;
    }

    private void onItemClick(Encounter item, View view) {
        presenter.changeSort(item.getCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void appendItems(final List<Encounter> list) {
        updateHasMoreFlag(list);
        // The start index is taken before addAll: with 20 rows and 10 appended, rows 20 to 29 are
        // reported as inserted.
        final int index = getItemCount();
        items.addAll(list);
        notifyItemRangeInserted(index, list.size());

    }


    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public void bindItem(EpisodeViewHolder holder, int position) {
        final Encounter it = items.get(position);
        holder.bind(it, isLastItem(position));
        holder.itemView.setOnClickListener(view -> onItemClick(it, view));
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(EpisodeViewHolder.inflate(getInflater(parent.getContext()), parent));
    }

    void replaceItems(final List<Encounter> filteredItems) {
        // The diff is calculated while items still holds the old rows; clearing first would
        // compare against the wrong contents and dispatch wrong updates.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new EpisodeDiffCallback(items, filteredItems));
        items.clear();
        items.addAll(filteredItems);
        // After a replace, the last row is always marked, whatever the size of the new list.
        hasMoreItems = true;
        result.dispatchUpdatesTo(this);
    }
}
