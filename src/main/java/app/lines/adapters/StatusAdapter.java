/*
 * Shows items as cards with a name, an amount, a subtitle, a status icon, and styling that depends
 * on count and highlight. RecyclerView creates holders over card_grid_row and binds each item
 * through StatusHolder.bind, which wires three click targets: two to the detail listener and one
 * to the status listener. updateItemStatus and refreshItem change or find an item in the shared
 * list and then call notifyItemChanged, so RecyclerView rebinds only that row.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.android.AndroidEnvironment;
import app.binding.CardGridBinding;
import androidx.core.content.ContextCompat;
import app.model.DetailActionListener;
import app.model.Item;
import app.model.StatusActionListener;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    private final List<Item> items;
    private final DetailActionListener listener;
    private final StatusActionListener statusListener;
    private final AndroidEnvironment resolver;

    public StatusAdapter(List<Item> items, DetailActionListener listener, StatusActionListener statusListener, AndroidEnvironment resolver) {
        this.items = items;
        this.listener = listener;
        this.statusListener = statusListener;
        this.resolver = resolver;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_grid_row, parent, false);
        CardGridBinding binding = CardGridBinding.bind(view);
        return new StatusHolder(binding);
    }

    /**
     * A status value of 4 marks the item active and any other value marks it inactive; for
     * example, updateItemStatus(2, 4) sets item 2 active and rebinds it. The position must be a
     * valid index or get throws.
     */
    public void updateItemStatus(int position, int item){
        boolean isPaid = item == 4;
        items.get(position).setActive(isPaid);
        notifyItemChanged(position);
    }

    public void refreshItem(Item item){
        // indexOf matches by equals; an item not in the list gives -1 and nothing is redrawn.
        int position = items.indexOf(item);

        if(position != -1){
            notifyItemChanged(position);
        }
    }

    public final class StatusHolder extends RecyclerView.ViewHolder {
        private final CardGridBinding binding;
        /**
         * Read from the freshly inflated layout so that bind can restore it after a row with a
         * count has drawn a stroke of width 6.
         */
        private final int defaultStrokeWidth;

        public StatusHolder(CardGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultStrokeWidth = binding.cardSecond.getStrokeWidth();
        }

        private void setStatusIcon(Item item) {
            // getFamilyCode() must be non-null here or this throws. The two known family codes take
            // priority over paid state.
            if (item.getFamilyCode().equals("PROT01")) {
                binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_red_tab));
            } else if (item.getFamilyCode().equals("MSAN01")) {
                binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_blue_tab));
            } else {
                // Items with neither family code show the checked box when paid and grey
                // otherwise.
                if (item.isPaid()) {
                    binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_checkbox_checked));
                } else {
                    binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_grey_tab));
                }
            }
        }

        public void bind(Item item, DetailActionListener listener){
            // Hidden first and then shown for new items, so a recycled card never keeps the
            // visibility of the previous item.
            binding.cardFirst.setVisibility(View.GONE);

            if(item.isNew()){
                binding.cardFirst.setVisibility(View.VISIBLE);
            }

            binding.cardImage.setImageDrawable(resolver.getDrawable(R.drawable.rounded_image));

            binding.cardSecond.setStrokeColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_color));
            binding.cardSecond.setStrokeWidth(defaultStrokeWidth);

            // The count is nullable; null, zero or less keeps the default image and stroke, while
            // a count of 3 gives the second image, the inactive color and width 6.
            if(item.getCount() != null && item.getCount() > 0){
                binding.cardImage.setImageDrawable(resolver.getDrawable(R.drawable.rounded_image_second));
                binding.cardSecond.setStrokeColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.inactive_color));
                binding.cardSecond.setStrokeWidth(6);
            }

            binding.cardLabel.setText(item.getArticleName());
            binding.cardSubtitle.setText(String.valueOf(item.getAmount()));
            binding.cardTitle.setText(item.getSubtitle());

            binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_badge));

            if(item.isPaid()){
                binding.cardIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_checkbox_checked));
            }

            if(item.isHighlighted()){
                // Both branches set a color so a recycled card never keeps the gray of a
                // highlighted item.
                binding.cardSecond.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray));
            }else{
                binding.cardSecond.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
            }

            setStatusIcon(item);

            // Each bind replaces these three listeners, and each lambda captures this bind's item.
            binding.cardThird.setOnClickListener(red -> listener.showItem(item));

            binding.cardFirst.setOnClickListener(red -> listener.showDetails(item));

            binding.rowOne.setOnClickListener(red -> statusListener.setFavorite(item));

        }

    }
}
