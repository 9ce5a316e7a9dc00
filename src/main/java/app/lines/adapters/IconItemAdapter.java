/*
 * Shows items as rows of the checkable_item layout with their checkbox always hidden, each with a
 * title, a price, an icon and an optional badge. onCreateViewHolder inflates the layout and wraps
 * it, and bind then resets visibility, fills the text and picks the icon. Featured items get a
 * visible badge and an icon chosen by paid state, while other items hide the badge and get an icon
 * chosen by their code. Tapping the badge passes the item to the listener.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.CheckableItemBinding;
import app.model.IconActionListener;
import app.model.Item;

import java.util.List;

public class IconItemAdapter extends RecyclerView.Adapter<IconItemAdapter.ItemHolder>{
    private final List<Item> items;
    private final IconActionListener listener;

    public IconItemAdapter(List<Item> items, IconActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.checkable_item, parent, false);
        CheckableItemBinding binding = CheckableItemBinding.bind(view);
        return new ItemHolder(binding);
    }

    /**
     * Static holder, so it loads drawables through the row root's resources and theme rather than
     * through an adapter field.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private final CheckableItemBinding binding;

        public ItemHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Paid items get the checked box and all others the circle; this is reached only for
         * featured items.
         */
        private void setCheckIcon(Item item){
            if(item.isPaid()){
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_checkbox_checked, binding.getRoot().getContext().getTheme()));
                return;
            }

            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_check_circle, binding.getRoot().getContext().getTheme()));
        }

        /**
         * Only "MSAN01" gives blue and "PROT01" gives red; a null or any other code falls through
         * to grey, so code "X" shows grey.
         */
        private void setIconByCode(Item item){
            if(item.getCode() != null) {
                if (item.getCode().equals("MSAN01")) {
                    binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_blue_tab, binding.getRoot().getContext().getTheme()));
                    return;
                }

                if(item.getCode().equals("PROT01")) {
                    binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_red_tab, binding.getRoot().getContext().getTheme()));
                    return;
                }
            }

            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_grey_tab, binding.getRoot().getContext().getTheme()));
        }

        public void bind(Item item, IconActionListener listener){
            // These four visibilities are set on every bind so a recycled row never keeps the
            // state of its previous item.
            binding.checkBox.setVisibility(View.GONE);
            binding.secondaryText.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);

            binding.primaryText.setText(item.getTitle());

            // The price is turned into text with String.valueOf, with no formatting or currency
            // symbol.
            binding.tertiaryText.setText(String.valueOf(item.getPrice()));

            if(item.isFeatured()){
                binding.badge.setVisibility(View.VISIBLE);
                binding.badge.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_badge, binding.getRoot().getContext().getTheme()));
                setCheckIcon(item);
            }else{
                binding.badge.setVisibility(View.GONE);
                setIconByCode(item);
            }

            // The listener captures this item and replaces the one left from the row's previous
            // item.
            binding.badge.setOnClickListener(view -> listener.onIconSelected(item));
        }
    }
}
