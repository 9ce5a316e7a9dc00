/*
 * Backs a RecyclerView of medical records in which a root record can be expanded in place to show
 * its children. items holds the root records in order. childItems maps each expanded root to its
 * child list. visibleItems is the flattened list the view displays, and addChildItems and
 * removeChildItems splice children into and out of it with matching change notifications. The
 * filter rebuilds visibleItems from items plus the expanded children, and lastMatch tracks the
 * last visible root so the holder can mark it and its children as active.
 */
package app.ui4;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import app.android.AndroidEnvironment;
import app.binding.CardSummaryBinding;
import app.binding.EpisodeItemBinding;
import app.consultation.DocumentItemPresenter;
import app.consultation.HistoryPresenter;
import app.events.SyncCallbacks;
import app.form.ItemFetcher;
import app.login.AuthFlow;
import app.login.BindingFactory;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.ui2.ActivityDestination;
import app.ui2.FilterableEpisodeAdapter;
import app.usecase.SingleItemLoader;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Filterable list of episodes whose entries can be expanded to show their child entries.
 */
public class EpisodeListAdapter extends FilterableEpisodeAdapter {

    private final List items;
    private final FormField formField;

    private LayoutInflater mInflater;
    /**
     * Flattened display list in which each expanded root is followed directly by its children;
     * every RecyclerView position indexes into this list.
     */
    private List visibleItems;

    /**
     * Last root of items that is currently visible, or null when nothing is visible.
     */
    private MedicalRecord lastMatch;
    private final AndroidEnvironment environment;
    private final ItemFetcher fetcher;
    private final PageNavigator navigator;
    private final ActivityDestination destination;
    private final SyncCallbacks callbacks;
    /**
     * Root records that have a key here count as expanded; puts, removes and filter reads lock on
     * this map.
     */
    private final HashMap childItems;
    private final Booking booking;
    private final AuthFlow authFlow;
    private final Encounter appointment;
    private final int index;
    private final HistoryPresenter presenter;
    private final SingleItemLoader loader;

    EpisodeListAdapter(FormField formField, Booking booking, Encounter appointment, List items, SyncCallbacks callbacks, int index, AndroidEnvironment environment, PageNavigator navigator, ActivityDestination destination, HistoryPresenter presenter, ItemFetcher fetcher, AuthFlow authFlow, SingleItemLoader loader) {
        this.formField = formField;
        this.environment = environment;
        this.items = items;

        // Copied so that splicing children in and out never changes items.
        this.visibleItems = new ArrayList(items);

        this.index = index;

        this.callbacks = callbacks;

        this.booking = booking;
        this.appointment = appointment;

        this.navigator = navigator;
        this.destination = destination;
        this.childItems = new HashMap();

        this.presenter = presenter;

        // For items [A, B, C] this starts as C, the same value publishResults computes when
        // nothing is filtered out.
        this.lastMatch = !CollectionUtils.isEmptyList(items) ? (MedicalRecord) items.get(items.size() - 1) : null;

        this.fetcher = fetcher;
        this.authFlow = authFlow;
        this.loader = loader;
    }


    /**
     * Created from the first parent view and reused for every later inflation.
     */
    private LayoutInflater getInflater(View view) {
        if (mInflater == null) {
            mInflater = BindingFactory.inflaterOf(view);
        }

        return mInflater;
    }

    private boolean isSpecialViewType(int viewType) {
        // Type 1 marks a child row, as returned by getItemViewType.
        return viewType == 1;
    }

    private boolean isSpecialViewTypeAt(int position) {
        return isSpecialViewType(getItemViewType(position));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                ArrayList filteredList;

                // The map lock is held while children are read, because Filter runs
                // performFiltering on a worker thread while addChildItems and removeChildItems
                // change the map.
                synchronized (childItems) {
                // An empty query keeps every root, each followed by its expanded children, which
                // reproduces the unfiltered layout.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    filteredList = new ArrayList();

                    for (MedicalRecord item : (List<MedicalRecord>) items) {
                        filteredList.add(item);

                        if (childItems.containsKey(item)) {
                            filteredList.addAll((List<MedicalRecord>) childItems.get(item));
                        }
                    }
                } else {
                    filteredList = new ArrayList();
                    for (int i = 0; i < items.size(); i++) {
                        MedicalRecord currentItem = (MedicalRecord) items.get(i);
                        // A root is kept when its name contains the query ignoring case, or when
                        // it is the allergy or medical background section, which stay visible for
                        // any query; for example, "card" keeps "Cardiology" and both sections.
                        // Children are never matched on their own and only come along with a kept
                        // root.
                        if (currentItem.getName().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                                currentItem.getName().equalsIgnoreCase(MedicalSection.ALLERGY.getLabel()) ||
                                currentItem.getName().equalsIgnoreCase(MedicalSection.MEDICAL_BACKGROUND.getLabel())) {
                            filteredList.add(currentItem);

                            if (childItems.containsKey(currentItem)) {
                                filteredList.addAll((List<MedicalRecord>) childItems.get(currentItem));
                            }
                        }
                    }
                }
                }

                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                visibleItems = (List) filterResults.values;

                if (!visibleItems.isEmpty()) {
                    // Walking items backwards makes lastMatch the last root still visible; with
                    // [A, B, C] and only A and B visible, lastMatch becomes B.
                    for (int i = items.size() - 1; i >= 0; i --) {
                        MedicalRecord currentItem = (MedicalRecord) items.get(i);
                        if (visibleItems.contains(currentItem)) {
                            lastMatch = currentItem;
                            break;
                        }
                    }
                } else {
                    lastMatch = null;
                }

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a child when any expanded root's child list contains it; each call scans every
        // entry of the map.
        boolean isChild = false;

        for (MedicalRecord currentItem : (Set<MedicalRecord>) childItems.keySet()) {
            isChild = ((List<MedicalRecord>) childItems.get(currentItem)).contains(visibleItems.get(position));
            if (isChild) {
                break;
            }
        }

        return isChild ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((EpisodeViewHolder) holder, position);
    }

    public void removeChildItems(MedicalRecord episode) {
        // Read before the entry is removed because it sets how many rows are reported as removed;
        // episode must be a key in childItems.
        int childCount = ((List) childItems.get(episode)).size();

        visibleItems.removeAll((List<MedicalRecord>) childItems.get(episode));
        synchronized (childItems) {
            childItems.remove(episode);
        }

        notifyItemChanged(visibleItems.indexOf(episode)); // root's icon has now changed
        // The index is taken after the children are removed, so the range starts right after the
        // root; a root at 2 with 3 children reports positions 3 to 5 as removed.
        notifyItemRangeRemoved(visibleItems.indexOf(episode) + 1, childCount); // additional items that have been dynamically removed
    }

    public void bindItem(final EpisodeViewHolder holder, int position) {
        final MedicalRecord episode = (MedicalRecord) visibleItems.get(holder.getBindingAdapterPosition());

        // True when the next row is a child card, which makes the holder drop this card's bottom
        // margin and show its arrow hint.
        boolean isNextSpecial = position != visibleItems.size() - 1 &&
                isSpecialViewTypeAt(holder.getBindingAdapterPosition() + 1);

        boolean isItemSpecial = isSpecialViewType(holder.getItemViewType());

        // Active rows are the last visible root plus, when that root is expanded, each of its
        // children. When lastMatch is null, the HashMap lookup returns null and the equality check
        // fails, so no row is active.
        boolean isForActiveEpisode = childItems.get(lastMatch) == null ?
                episode.equals(lastMatch) :
                episode.equals(lastMatch) || ((List<MedicalRecord>) childItems.get(lastMatch)).contains(episode);

        // Passes whether this root is currently expanded, along with the child-row flag, the
        // next-is-child flag and the active flag.
        holder.bindEpisode(formField, booking, appointment, episode, index, childItems.containsKey(episode), isItemSpecial, isNextSpecial, isForActiveEpisode, authFlow);
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardSummaryBinding binding = null;
        EpisodeItemBinding itemBinding = null;

        // Type 0 inflates the summary card and any other type inflates the compact item card;
        // exactly one of the two bindings is non-null, which ViewRefs relies on.
        if (viewType == 0) {
            binding = CardSummaryBinding.inflate(getInflater(parent), parent, false);
        } else {
            itemBinding = EpisodeItemBinding.inflate(getInflater(parent), parent, false);
        }

        // Each holder gets its own DocumentItemPresenter, built from the dependencies this adapter
        // shares.
        return new EpisodeViewHolder(
                new EpisodeViewHolder.ViewRefs(binding, itemBinding),
                new DocumentItemPresenter(callbacks, environment, fetcher, loader),
                navigator,
                destination,
                presenter,
                environment
        );
    }

    public void addChildItems(MedicalRecord parent, List childItems) {
        // Children are stored first, so getItemViewType already reports them as child rows when
        // the inserted range is bound.
        synchronized (this.childItems) {
            this.childItems.put(parent, childItems);
        }

        // Insertion goes right after the parent's visible position; a parent at 4 with 2 children
        // puts them at 5 and 6.
        visibleItems.addAll(visibleItems.indexOf(parent) + 1, childItems);

        notifyItemChanged(visibleItems.indexOf(parent)); // root's icon has now changed
        notifyItemRangeInserted(visibleItems.indexOf(parent) + 1, childItems.size()); // newly added children
    }
}
