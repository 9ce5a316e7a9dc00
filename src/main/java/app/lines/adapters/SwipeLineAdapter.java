/*
 * Shows Item lines as swipeable rows, each a front card over a swipe menu. getViewTypeFor turns an
 * item's deleted, family code, kit-group and prosthesis flags into a view type. The view holder is
 * created with that type and uses it to choose which views show and which badge appears. Taps on
 * the card, icon, title, quantity and price go to the matching QisActionListener method, and the
 * three swipe-menu rows call onLineAction with an action name. One shared ViewBinderHelper keeps
 * each row's swipe state keyed by the item's new line id, and updateItems swaps the list contents
 * through a DiffUtil diff.
 */
package app.lines.adapters;

import app.android.AndroidEnvironment;

import app.ui2.EpisodeDiffCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import app.binding.SwipeItemBinding;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model.Item;
import domain.QisActionListener;

public class SwipeLineAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, which updateItems clears and refills in place.
     */
    private final List<Item> items;
    private final AndroidEnvironment resourceHost;
    /**
     * One helper serves all rows, so a row's open or closed swipe state follows its new line id
     * rather than its recycled holder.
     */
    private final ViewBinderHelper swipeState = new ViewBinderHelper();
    private final QisActionListener actionListener;
    private final Context context;

    public SwipeLineAdapter(Context context, List<Item> items, QisActionListener actionListener, AndroidEnvironment resourceHost) {
        this.items = items;
        this.actionListener = actionListener;
        this.context = context;
        this.resourceHost = resourceHost;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        Item item = items.get(position);
        // The RecyclerView id of a row is the item's own id.
        return item.getId();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeFor(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SwipeLineViewHolder
        // instances.
        bindItem((SwipeLineViewHolder) holder, position);
    }

    public int findPosition(Item item) {
        return items.indexOf(item);
    }

    // Maps the line's state and type code to the layout variant used by the view holder.
    public int getViewTypeFor(Item item) {
        // This is the default for a plain line: empty family code, not a kit group, and not a
        // prosthesis with a non-zero id.
        int type = 1;

        // A deleted item gets 5 whatever its other flags, the same type as an unknown family code.
        if (item.isDeleted()) {
            return 5;
        }

        // getFamilyCode must be non-null here. Examples: "MSAN01" gives 3, or 33 as a kit group;
        // "PROT01" gives 4 or 44; "LAB01" gives 6, but 44 as a kit group; any other code gives 5
        // or 44.
        if (!item.getFamilyCode().isEmpty()) {
            if (item.getFamilyCode().equals("MSAN01")) {
                type = 3;

                if (item.isKitGroup())
                    type = 33;
            } else if (item.getFamilyCode().equals("PROT01")) {
                type = 4;

                if (item.isKitGroup())
                    type = 44;
            } else if (item.getFamilyCode().equals("LAB01")) {
                type = 6;

                if (item.isKitGroup())
                    type = 44;
            } else {
                type = 5;

                if (item.isKitGroup())
                    type = 44;
            }
        } else {
            // With no family code, a prosthesis with id 0 is treated like a plain line and gives
            // 11 as a kit group or 1 otherwise. A prosthesis with a non-zero id gives 2, or 22 as
            // a kit group.
            if (item.isProsthesis() && item.getId() != 0) {
                type = 2;

                if (item.isKitGroup())
                    type = 22;
            } else if (item.isKitGroup())
                type = 11;
        }
        return type;
    }

    public void bindItem(SwipeLineViewHolder holder, int position) {
        Item item = items.get(position);
        // Set on every bind, so several rows may be open at the same time.
        swipeState.setOpenOnlyOne(false);
        // Restores the stored swipe state for this new line id onto the recycled layout.
        swipeState.bind(holder.getSwipeLayout(), item.getNewLineId());
        swipeState.e(item.getNewLineId());
        // bindLine runs before the menu visibility, and both reattach listeners that capture this
        // item.
        holder.bindLine(item);
        holder.bindSwipeMenuVisibility(item);
    }

    @Override
    public SwipeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SwipeItemBinding binding = SwipeItemBinding.bind(layoutInflater.inflate(R.layout.swipe_line_adapter_binding, parent, false));
        // The view type is passed in the holder's position field. RecyclerView only reuses a
        // holder for items of the same type, so that value stays correct for every item the holder
        // binds.
        return new SwipeLineViewHolder(binding, viewType);
    }

    public void updateItems(List<Item> newItems) {
        // The diff must be computed before the list is cleared, because the callback is given the
        // current list and reads it during calculateDiff.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EpisodeDiffCallback(this.items, newItems));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public final class SwipeLineViewHolder extends RecyclerView.ViewHolder {

        private final SwipeItemBinding binding;
        /**
         * Holds the view type from onCreateViewHolder, not an adapter position.
         */
        private final int position;

        public SwipeLineViewHolder(SwipeItemBinding binding, int position) {
            super(binding.getRoot());
            this.binding = binding;
            this.position = position;
        }

        private void bindCardAction(Item item) {
            binding.cardFront.setOnClickListener(v -> onCardClicked(item, v));
        }

        private void bindSecondaryAction(Item item) {
            binding.icon.setOnClickListener(v -> onIconClicked(item, v));
        }

        private void bindTertiaryAction(Item item) {
            binding.title.setOnClickListener(v -> onTitleClicked(item, v));
        }

        private void bindQuaternaryAction(Item item) {
            binding.date.setOnClickListener(v -> onDateClicked(item, v));
        }

        private void bindSwipeAction(Item item) {
            binding.price.setOnClickListener(v -> onPriceClicked(item, v));
        }

        /**
         * The second row reports "faultyLineDetail", the third "deleteLineDetail" and the start
         * actions "editLineDetail".
         */
        private void bindSwipeMenu(Item item) {
            binding.rowTwo.setOnClickListener(v -> onFaultyClicked(item, v));
            binding.rowThree.setOnClickListener(v -> onDeleteClicked(item, v));
            binding.actionsStart.setOnClickListener(v -> onEditClicked(item, v));
        }

        private void onCardClicked(Item item, View view) {
            actionListener.toggleLineValidation(item);
        }

        private void onIconClicked(Item item, View view) {
            actionListener.onKitClicked(item);
        }

        private void onTitleClicked(Item item, View view) {
            actionListener.onEditLineDetail(item);
        }

        private void onDateClicked(Item item, View view) {
            actionListener.showConfirmDialog(item);
        }

        private void onPriceClicked(Item item, View view) {
            actionListener.onEditPrice(item);
        }

        private void onFaultyClicked(Item item, View view) {
            actionListener.onLineAction(item, "faultyLineDetail");
        }

        private void onDeleteClicked(Item item, View view) {
            actionListener.onLineAction(item, "deleteLineDetail");
        }

        private void onEditClicked(Item item, View view) {
            actionListener.onLineAction(item, "editLineDetail");
        }

        private void applyCardColor(int colorRes) {
            // Background and stroke get the same color, but applyStrokeForState runs later in
            // bindLine and replaces the stroke.
            binding.cardFront.setCardBackgroundColor(ContextCompat.getColorStateList(binding.getRoot().getContext(), colorRes));
            binding.cardFront.setStrokeColor(ContextCompat.getColorStateList(binding.getRoot().getContext(), colorRes));
        }

        private void applyStrokeForState(Item item) {
            // A highlighted line gets a stroke of width 6 in its own color; otherwise the width is
            // 0, so no stroke shows.
            if (item.isHighlighted()) {
                binding.cardFront.setStrokeColor(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.swipe_line_adapter_context));
                binding.cardFront.setStrokeWidth(6);
            } else {
                binding.cardFront.setStrokeColor(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.swipe_line_adapter_context_2));
                binding.cardFront.setStrokeWidth(0);
            }
        }

        private void applySwipeBackground(Item item) {
            // A null price is treated as zero.
            if (item.getPrice() != null && item.getPrice() > 0)
                binding.price.setBackgroundColor(context.getResources().getColor(R.color.swipe_line_adapter, null));
            else
                binding.price.setBackgroundColor(context.getResources().getColor(R.color.swipe_line_adapter_context, null));
        }

        private void applyVisibilityForType() {
            // Every view is made visible first, so each case below only needs to hide what its
            // type lacks.
            binding.price.setVisibility(View.VISIBLE);
            binding.cardBack.setVisibility(View.VISIBLE);
            binding.actionsEnd.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.VISIBLE);

            // Kit-group types 11, 22, 33 and 44 match no case, so for them all four views stay
            // visible and the badge from bindLine is kept. Example: type 2 hides the back card and
            // end actions but keeps the price and icon.
            switch (position) {
                case 1:
                    binding.price.setVisibility(View.GONE);
                    binding.actionsEnd.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.cardBack.setVisibility(View.GONE);
                    binding.actionsEnd.setVisibility(View.GONE);
                    break;
                case 3:
                    // Types 3 to 6 replace the badge that bindLine set just before calling this
                    // method.
                    binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge_3));
                    binding.icon.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge_4));
                    binding.icon.setVisibility(View.GONE);
                    break;
                case 5:
                    binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge_5));
                    binding.icon.setVisibility(View.GONE);
                    binding.cardBack.setVisibility(View.GONE);
                    binding.actionsEnd.setVisibility(View.GONE);
                    break;
                case 6:
                    // Type 6 shows the same badge as type 5 but keeps the back card and end
                    // actions.
                    binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge_5));
                    binding.icon.setVisibility(View.GONE);
                    break;
            }
        }

        public void bindLine(Item item) {
            // This is the default badge, which is replaced for prosthesis lines and may be
            // replaced again by applyVisibilityForType.
            binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge_2));
            if (item.isProsthesis()) {
                binding.badge.setImageDrawable(resourceHost.getDrawable(R.drawable.ic_badge));
            }

            if (item.isDefective()) {
                // Defective lines use one card color and all others use another; each sets
                // background and stroke together.
                applyCardColor(R.color.apply_card_color);
            } else {
                applyCardColor(R.color.apply_card_color_2);
            }

            binding.subtitle.setText(item.getArticleCode());
            binding.status.setText(item.getLineDetailStatus());
            // Converted to text so the quantity is not read as a resource id.
            binding.date.setText(String.valueOf(item.getConsumedQuantity()));
            binding.title.setText(item.getArticleName());
            applyVisibilityForType();
            applySwipeBackground(item);
            applyStrokeForState(item);
            bindTertiaryAction(item);
            bindSwipeAction(item);
            bindQuaternaryAction(item);
            bindCardAction(item);
            bindSecondaryAction(item);
        }

        /**
         * Starts with all three menu actions visible and then hides some. Example: an "MSAN01"
         * line with no lock code loses only the faulty action. Any line with a non-null lock code
         * loses both the faulty and the edit action, so only delete stays.
         */
        public void bindSwipeMenuVisibility(Item item) {
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.actionsStart.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.VISIBLE);

            if (item.getFamilyCode() != null && item.getFamilyCode().equals("MSAN01"))
                binding.rowTwo.setVisibility(View.GONE);

            if (item.getLockCode() != null) {
                binding.rowTwo.setVisibility(View.GONE);
                binding.actionsStart.setVisibility(View.GONE);
            }

            bindSwipeMenu(item);
        }

        public SwipeRevealLayout getSwipeLayout() {
            // The adapter passes this layout to the shared ViewBinderHelper.
            return binding.swipeContainer;
        }
    }
}
