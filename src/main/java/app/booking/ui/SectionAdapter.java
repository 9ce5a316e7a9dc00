/*
 * Drives a RecyclerView of two toggle sections, each under a header: the secondary StatusFilter
 * items first, then the primary TreatmentType items. getItemViewType maps each position to a
 * header, secondary or primary row, and onCreateViewHolder builds the matching RowHolder. Every
 * bind passes the current selection lists so the holders can set their toggles. The holders send
 * toggle changes straight to the SelectionListener, and updateSelections swaps in new lists and
 * redraws.
 */
package app.booking.ui;

import app.android.AndroidEnvironment;
import com.zenvemex.iycp.R;
import prescription.SelectionListener;
import app.login.BindingFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

// Sectioned adapter with three item view types:
//   TITLE_STATUS (0)     - section header
//   STATUS (1)           - primary item toggle (FilterHolder)
//   SECONDARY_STATUS (2) - secondary item toggle (SwitchHolder)
// Headers sit at position 0 and at secondaryItems.size() + 1; the secondary items come
// first, then the primary items.
//
// The selection lists are held here and passed to each holder on bind.
public class SectionAdapter
        extends RecyclerView.Adapter {

    private static final int TITLE_STATUS = 0;
    private static final int STATUS = 1;
    private static final int SECONDARY_STATUS = 2;

    /**
     * Obtained from the first parent through inflaterFor and reused for later rows.
     */
    private LayoutInflater inflater;
    private final List items;
    private List selectedItems;
    private final List secondaryItems;
    private List selectedSecondary;
    private final int layoutMode;
    private final SelectionListener listener;
    private final List headerLabels;
    /**
     * These sizes are read once, at construction; HeaderHolder uses them to tell which header a
     * position belongs to.
     */
    private final List headerCounts;
    private final AndroidEnvironment resources;

    public SectionAdapter(List primaryItems,
            List primarySelectedPositions,
            List secondaryItems,
            List secondarySelectedPositions,
            int layoutMode,
            SelectionListener listener,
            AndroidEnvironment resources) {
        this.items = primaryItems;
        this.selectedItems = primarySelectedPositions;
        this.secondaryItems = secondaryItems;
        this.selectedSecondary = secondarySelectedPositions;
        this.layoutMode = layoutMode;
        this.listener = listener;
        this.resources = resources;

        // Section header labels and the item counts used to find them.
        headerLabels = Arrays.asList(R.string.header_labels,
        R.string.section_title_2);
        headerCounts = Arrays.asList(secondaryItems.size(),
                primaryItems.size());
    }

    private LayoutInflater inflaterFor(View v) {
        if (inflater == null)
            inflater = BindingFactory.inflaterOf(v);
        return inflater;
    }

    @Override
    public int getItemCount() {
        // +2 for the two section headers.
        return secondaryItems.size() + 2 + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 must be tested first, because it would also pass the position <=
        // secondaryItems.size() test.
        if (position == 0)
            return TITLE_STATUS;
        if (position == secondaryItems.size() + 1)
            return TITLE_STATUS;
        // With no secondary items, position 1 is the second header and the primary rows start at
        // 2.
        if (position <= secondaryItems.size())
            return SECONDARY_STATUS;
        return STATUS;
    }

    public void bindHolder(RowHolder holder,
            int position) {
        holder.bind(position,
                selectedSecondary,
                selectedItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        bindHolder((RowHolder) holder,
                position);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // Both toggle row types share the section_adapter_rendered layout, and headers use
        // header_view.
        final View rendered = inflaterFor(parent).inflate(R.layout.section_adapter_rendered,
                parent,
                false);

        final RowHolder holder;
        switch (viewType) {
            case SECONDARY_STATUS:
                holder = new SwitchHolder(rendered,
                        secondaryItems,
                        layoutMode,
                        listener,
                        resources);
                break;
            case STATUS:
                // headerCount is the number of secondary items ahead of this section.
                holder = new FilterHolder(rendered,
                        secondaryItems.size(),
                        items,
                        layoutMode,
                        listener,
                        resources);
                break;
            default:
                final View headerView = inflaterFor(parent).inflate(R.layout.header_view,
                        parent,
                        false);
                holder = new HeaderHolder(headerView,
                        headerLabels,
                        headerCounts,
                        resources);
                break;
        }
        return holder;
    }

    // Replaces both selection lists and redraws the list.
    public void updateSelections(List primarySelectedPositions,
            List secondarySelectedPositions) {
        this.selectedItems = primarySelectedPositions;
        this.selectedSecondary = secondarySelectedPositions;
        // Rebinds every row, so each toggle is set from the new lists while its listener is
        // detached.
        notifyDataSetChanged();
    }

}
