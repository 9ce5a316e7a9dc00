/*
 * Feeds the dialog list with two sections, in this order: a header row, the header-section
 * toggles, a second header row, then the footer-section icon toggles. getItemViewType picks the
 * row kind from the position, and onCreateViewHolder builds the matching holder. Each holder then
 * resolves its own list index in bindPosition. The selected-state lists, the presenter and the
 * tint value are handed through to the holders.
 */
package app.ui4;

import app.android.AndroidEnvironment;
import app.consultation.PrescriptionPresenter;
import app.login.BindingFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.Arrays;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    private final List headerItems;
    private final List items;
    private final List footerItems;
    private final List extraItems;
    /**
     * Holds the color that DialogViewHolder passes in; each item holder receives it as its switch
     * tint style.
     */
    private final int spanCount;
    private final List headerLayouts;
    /**
     * Row counts of the two sections, in the same order as headerLayouts, for SectionHeaderHolder.
     */
    private final List counts;
    private final PrescriptionPresenter itemHandler;
    private final AndroidEnvironment resources;

    private LayoutInflater layoutInflater;

    public MultiTypeAdapter(
            List headerItems,
            List items,
            List footerItems,
            List extraItems,
            int spanCount,
            PrescriptionPresenter handler,
            AndroidEnvironment resources
    ) {
        this.resources = resources;

        this.headerItems = headerItems;
        this.items = items;
        this.footerItems = footerItems;
        this.extraItems = extraItems;
        this.spanCount = spanCount;

        headerLayouts = Arrays.asList(
                R.string.multi_type_adapter,
                R.string.category_sections_2
        );

        counts = Arrays.asList(
                headerItems.size(),
                footerItems.size()
        );

        itemHandler = handler;
    }

    @Override
    public int getItemCount() {
        // One row per header and footer item, plus the two section header rows. With 3 header and
        // 2 footer items this is 7.
        return 2 + headerItems.size() + footerItems.size();
    }

    // 0: section header, 2: header section item, 1: footer section item
    @Override
    public int getItemViewType(int position) {
        // With 3 headers, positions 0 and 4 are section headers, positions 1 to 3 are type 2, and
        // position 5 onward is type 1.
        if (position == 0 || position == headerItems.size() + 1) {
            return 0;
        }
        return position <= headerItems.size() ? 2 : 1;
    }

    public LayoutInflater inflater(View view) {
        // The inflater is created from the first parent view and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = BindingFactory.inflaterFor(view);
        }
        return layoutInflater;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = inflater(viewGroup).inflate(
                R.layout.item_detail,
                viewGroup,
                false
        );

        // Footer rows get the footer list as their entries and extraItems as the selected set.
        if (viewType == 1) {
            return new IconToggleViewHolder(
                    view,
                    headerItems,
                    footerItems,
                    extraItems,
                    spanCount,
                    itemHandler,
                    resources
            );
        }

        // Header rows get the header list as their entries and items as the selected set.
        if (viewType == 2) {
            return new ToggleViewHolder(
                    view,
                    headerItems,
                    items,
                    spanCount,
                    itemHandler,
                    resources
            );
        }

        View headerView = inflater(viewGroup).inflate(
                R.layout.dialog_section,
                viewGroup,
                false
        );

        return new SectionHeaderHolder(
                headerView,
                headerLayouts,
                counts,
                resources
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }
}
