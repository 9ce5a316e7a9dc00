/*
 * Shows Petition rows in a RecyclerView, where a top-level row can be expanded to list its child
 * rows directly beneath it. allItems holds only top-level rows, and expandedChildren maps each
 * expanded row to its children. visibleItems is the flattened list the RecyclerView indexes: each
 * filtered top-level row followed by its expanded children. Child rows get view type 1 and a
 * different card binding. The selected row is the last visible top-level row, and only it and its
 * children bind as enabled. addChildren, removeItem, collapseChildren, forgetChildren and setItems
 * are synchronized, and the filter's scan locks the same instance.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.ItemCardBinding;
import app.consultation.OrderListPresenter;
import app.events.SyncCallbacks;
import app.login.BindingFactory;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Petition;
import app.ui2.ActivityDestination;
import app.ui2.FilterableEpisodeAdapter;
import app.util2.CollectionUtils;
import app.util2.DefaultValueMap;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.dialog.DialogHelper;

@SuppressLint("NotifyDataSetChanged")
public class PatientTaskAdapter extends FilterableEpisodeAdapter {

    private final SyncCallbacks tracker;
    private final Booking patient;
    private final Encounter episode;
    private final ActivityDestination provider;
    private final DialogHelper repository;

    private final ActionDispatcher presenter;
    private final OrderListPresenter callback;

    /**
     * Key is an expanded parent Petition; value is the List of its children, currently placed
     * right after it in visibleItems.
     */
    private final HashMap expandedChildren;
    /**
     * Top-level rows only; children are never added here. After construction it is the caller's
     * own list, so removeItem also changes that list.
     */
    private List allItems;
    /**
     * What the RecyclerView shows; every adapter position indexes this list.
     */
    private List visibleItems;
    private Petition selectedItem;
    /**
     * Null until the first filter run. Once set, setItems re-applies it instead of showing every
     * item.
     */
    private String filterText;

    private LayoutInflater inflater;

    PatientTaskAdapter(final List items, final ActionDispatcher presenter,
            final SyncCallbacks tracker, final Booking patient, final Encounter episode,
            final ActivityDestination provider, final DialogHelper repository,
            final OrderListPresenter callback) {

        this.allItems = items;
        this.presenter = presenter;
        // A separate copy, so inserting or removing children never touches allItems.
        this.visibleItems = new ArrayList(items);
        this.callback = callback;

        this.expandedChildren = new HashMap();

        this.tracker = tracker;
        this.patient = patient;
        this.episode = episode;
        this.provider = provider;
        this.repository = repository;

        // The last item starts selected; for three items that is index 2. An empty or missing list
        // leaves no selection.
        this.selectedItem = !CollectionUtils.isEmptyList(items) ? (Petition) items.get(
                items.size() - 1) : null;
    }

    private boolean isChildType(final int viewType) {
        // Matches the 1 returned by getItemViewType for child rows.
        return viewType == 1;
    }

    private boolean isChildPosition(final int position) {

        return isChildType(getItemViewType(position));
    }

    public void bindItem(FormItemViewHolder viewHolder, int position) {
        final var task = (Petition) visibleItems.get(viewHolder.getBindingAdapterPosition());
        // True when the next row is a child. For rows [A, a1, a2, B], A and a1 are true while a2
        // and B are false. The last-position check also keeps the lookup of the next index in
        // range.
        final var hasSibling = (position != (visibleItems.size() - 1)) && isChildPosition(
                viewHolder.getBindingAdapterPosition() + 1);
        final var isChild = isChildType(viewHolder.getItemViewType());

        final var actionable = (Petition) visibleItems.get(position);
        // Means the task is currently expanded (it has a map entry), not that it could have
        // children.
        final var hasChildren = expandedChildren.containsKey(task);
        boolean enabled;

        // Only the selected item and its expanded children are enabled
        if (expandedChildren.get(selectedItem) == null) {
            // Example: if A is selected with children [a1, a2], then A, a1 and a2 bind as enabled
            // and B as disabled.
            enabled = task.equals(selectedItem);
        } else {
            enabled = task.equals(selectedItem) || ((List) expandedChildren.get(
                    selectedItem)).contains(task);
        }

        viewHolder.bind(actionable, hasChildren, isChild, hasSibling, enabled);
    }

    @NonNull
    @Override
    public FormItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding cardItemBinding = null;
        ItemCardBinding itemCardBinding = null;

        // View type 0 uses ItemCardBinding and anything else uses CardItemBinding. The unused
        // binding is passed as null, so ItemViews holds exactly one binding.
        if (viewType == 0) {
            itemCardBinding = ItemCardBinding.inflate(getInflater(parent), parent, false);
        } else {
            cardItemBinding = CardItemBinding.inflate(getInflater(parent), parent, false);
        }

        return new FormItemViewHolder(new FormItemViewHolder.ItemViews(itemCardBinding,
                cardItemBinding), presenter, tracker, patient, episode, provider, repository,
                callback);
    }

    synchronized void removeItem(final Petition item) {
        // The index is taken before removal so notifyItemRemoved gets the row's old position. An
        // item hidden by the filter gives -1, so only the lists change.
        final int position = visibleItems.indexOf(item);

        visibleItems.remove(item);
        allItems.remove(item);
        if (position >= 0) {
            notifyItemRemoved(position);
        }
    }

    public synchronized void addChildren(final Petition actionable, final List children) {
        // The actionable is expected to be a visible row. Its children are spliced in right after
        // it, the parent is rebound to show its expanded state, and then the new range is
        // announced.
        expandedChildren.put(actionable, children);

        visibleItems.addAll(visibleItems.indexOf(actionable) + 1, children);

        notifyItemChanged(visibleItems.indexOf(actionable));
        notifyItemRangeInserted(visibleItems.indexOf(actionable) + 1, children.size());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                // Saved so setItems can run the same filter again later.
                filterText = constraint.toString();

                var filteredList = new ArrayList();
                // Locks the adapter so the synchronized mutators cannot change allItems or
                // expandedChildren mid-scan.
                synchronized (PatientTaskAdapter.this) {
                    final var safeMap = new DefaultValueMap(expandedChildren);

                    for (Petition action : (List<Petition>) allItems) {
                        // An empty constraint keeps every row; otherwise the match is a
                        // case-insensitive substring of the reference, so "ab" matches "XAB-1". A
                        // matching parent brings all its expanded children along even if they do
                        // not match.
                        if (StringUtils.isEmpty(constraint.toString()) || action.getReference().toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            filteredList.add(action);
                            filteredList.addAll(
                                    (List) safeMap.getOrDefaultValue(action, Collections.emptyList()));
                        }
                    }
                }

                final var filterResults = new FilterResults();
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

                return filterResults;
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the visible list as a whole rather than editing it.
                visibleItems = (List) results.values;

                if (!visibleItems.isEmpty()) {

                    // The last visible top-level item becomes the selected one
                    for (int i = allItems.size() - 1; i >= 0; --i) {
                        final var item = (Petition) allItems.get(i);

                        if (visibleItems.contains(item)) {
                            selectedItem = item;

                            break;
                        }
                    }
                } else {
                    selectedItem = null;
                }

                // Positions can shift arbitrarily after filtering, so the whole list is redrawn.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    // 1 when the item is a child of an expanded item, 0 otherwise
    @Override
    public int getItemViewType(final int position) {
        var isChild = 0;
        final var actionable = visibleItems.get(position);

        // A null entry is treated as a top-level row.
        if (actionable == null) {
            return 0;
        } else {

            final var safeMap = new DefaultValueMap(expandedChildren);
            final var keys = expandedChildren.keySet();

            // Linear scan over every expanded parent's child list. The row is a child as soon as
            // any list contains it, and it is top-level if none does.
            for (Object k : keys) {
                final var items = (List) safeMap.getOrDefaultValue((Petition) k, new ArrayList());

                isChild = items.contains(visibleItems.get(position)) ? 1 : 0;

                if (isChild == 1) {
                    return isChild;
                }
            }
        }

        return isChild;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FormItemViewHolder) holder, position);
    }

    List getVisibleItems() {
        return this.visibleItems;
    }

    public LayoutInflater getInflater(@NotNull final View parent) {
        // Built from the first parent and reused for every later view holder.
        if (inflater == null) {
            inflater = BindingFactory.inflaterFor(parent);
        }

        return inflater;
    }

    public synchronized void collapseChildren(final Petition task) {
        final var safeMap = new DefaultValueMap(expandedChildren);
        // A task with no expanded children makes the whole method a no-op.
        final var items = (List) safeMap.getOrDefaultValue(task, Collections.emptyList());

        if (!items.isEmpty()) {
            // The count is taken before removal and used as the size of the removed range.
            final var last = items.size();

            visibleItems.removeAll(items);
            expandedChildren.remove(task);

            // Children sat right after the parent, so removing them leaves the parent's index
            // unchanged. Collapsing A in [A, a1, a2, B] rebinds row 0 and removes 2 rows starting
            // at 1.
            notifyItemChanged(visibleItems.indexOf(task));
            notifyItemRangeRemoved(visibleItems.indexOf(task) + 1, last);
        }
    }

    public synchronized void forgetChildren(final Petition action) {
        // Only the map entry is dropped, and visibleItems is left as is. The item's visible row is
        // rebound.
        final int indexOf = visibleItems.indexOf(action);

        expandedChildren.remove(action);
        if (indexOf >= 0) {
            notifyItemChanged(indexOf);
        }
    }

    public synchronized void setItems(ArrayList items) {
        final Petition last;

        this.allItems = items;
        // Expansions are dropped because they refer to the previous items.
        expandedChildren.clear();

        if (filterText != null) {
            // With a filter active, the visible list and the selection are recomputed by the
            // filter's publishResults.
            getFilter().filter(filterText);
        } else {
            this.visibleItems = new ArrayList(this.allItems);
            if (!CollectionUtils.isEmptyList(this.allItems)) {
                // With no filter, the selection rule matches the constructor: the last item, or
                // null when the list is empty.
                last = (Petition) allItems.get(allItems.size() - 1);
            } else {
                last = null;
            }

            this.selectedItem = last;
        }

        notifyDataSetChanged();
    }
}
