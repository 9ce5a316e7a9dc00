/*
 * Adapter for the timeline rows that binds LabeledNode items to one of four holder types, chosen
 * by useIcons and selectionEnabled. It keeps a copy of the first list so restoreItems can bring it
 * back after updateItems has narrowed the list or clear has emptied it. showActions tracks whether
 * rows show their action view: updateItems turns it on, clear and restoreItems turn it off, and
 * bindItem pushes it into selectable holders on each bind.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;
import app.model3.LabeledNode;

public class RowAdapter extends RecyclerView.Adapter {
    private final AndroidEnvironment resources;
    /**
     * A snapshot taken at construction; later changes to the caller's list do not reach it.
     */
    private final List originalItems;
    private LayoutInflater inflater;
    private EpisodeActions actions;
    private List items;
    private boolean showActions;
    private boolean useIcons;
    private int backgroundColor;
    private int accentColor;
    private boolean selectable;
    private boolean selectionEnabled;

    /**
     * The accent colour default comes from dimenToPx. Selection starts on and actions and icons
     * start off, until the setters change them.
     */
    public RowAdapter(List items, AndroidEnvironment resources) {
        this.items = items;
        this.resources = resources;
        originalItems = new ArrayList(items);
        this.accentColor = resources.dimenToPx(R.dimen.accent_color);
        this.selectionEnabled = true;
        this.showActions = false;
        this.useIcons = false;
    }

    private LayoutInflater getInflater(View context) {
        if (inflater == null) {
            inflater = BindingFactory.from(context);
        }
        return inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    void clear() {
        showActions = false;
        // clear swaps in a new empty list rather than emptying the current one, which may be the
        // caller's list or a list passed to updateItems.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseRowViewHolder) holder, position);
    }

    public void updateItems(List photos) {
        EpisodeDiffCallback diffCallback = new EpisodeDiffCallback(this.items, photos);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The new list is used as given, not copied as the snapshot is.
        showActions = true;
        items = photos;
        diffResult.dispatchUpdatesTo(this);
    }

    public void bindItem(BaseRowViewHolder holder, int position) {
        // Only selectable holders, including the icon subclass, get showActions here. Refreshing
        // it on each bind lets a holder created before updateItems show the action view
        // afterwards.
        if (holder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) holder).setShowActions(showActions);
        }
        holder.bind((LabeledNode) items.get(position));
    }

    @Override
    public BaseRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four holder types inflate the same row layout.
        View view = getInflater(parent).inflate(R.layout.abc_timeline_row, parent, false);
        BaseRowViewHolder rowViewHolder;
        if (useIcons) {
            if (selectionEnabled) {
                SelectableIconViewHolder selectableIconViewHolder = new SelectableIconViewHolder(resources, this, view);
                selectableIconViewHolder.setShowActions(showActions);
                selectableIconViewHolder.setSelectable(selectable);
                rowViewHolder = selectableIconViewHolder;
            } else {
                rowViewHolder = new IconActionViewHolder(resources, view);
            }
        } else {
            if (selectionEnabled) {
                SelectableViewHolder selectableViewHolder = new SelectableViewHolder(resources, this, view);
                selectableViewHolder.setShowActions(showActions);
                selectableViewHolder.setSelectable(selectable);
                rowViewHolder = selectableViewHolder;
            } else {
                rowViewHolder = new ActionViewHolder(resources ,view);
            }
        }
        // Actions, colours and selectable are copied into the holder only when it is created, so
        // changing them later affects new holders only.
        rowViewHolder.setActions(actions);
        rowViewHolder.setBackgroundColor(backgroundColor);
        rowViewHolder.setAccentColor(accentColor);
        return rowViewHolder;

    }


    public void restoreItems() {
        showActions = false;
        this.items = new ArrayList<>(originalItems);
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Selectable rows start with their action view shown.
        this.showActions = selectable;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setUseIcons(boolean b) {
        this.useIcons = b;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setActions(EpisodeActions actions) {
        this.actions = actions;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }
}
