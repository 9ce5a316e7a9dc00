/*
 * RecyclerView adapter that shows each Page as an info row: an icon chosen by page code, then
 * title, amount and description. setItems swaps the list reference without notifying the adapter.
 * updateItems diffs old against new, copies the new items into the existing list and dispatches
 * the changes.
 */
package app.list;

import app.R;
import app.ui2.EpisodeDiffCallback;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InfoRowBinding2;

import java.util.List;

import app.templates.Page;

public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller; updateItems clears and refills this same list, so it must be
     * mutable.
     */
    private List items;

    public ProductListAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every element is cast to Page, so any other type throws ClassCastException on bind.
     */
    public void bindItem(ProductViewHolder holder, int position) {
        holder.bindProduct((Page) items.get(position));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InfoRowBinding2 binding = InfoRowBinding2.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_info_row, parent, false));
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProductViewHolder) holder, position);
    }

    public void setItems(List items1) {
        items = items1;
    }

    public void updateItems(List items1) {
        // DiffUtil.calculateDiff runs synchronously, so it must come before clear, which empties
        // the very list it compares.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new EpisodeDiffCallback(items, items1));
        items.clear();
        items.addAll(items1);
        result.dispatchUpdatesTo(this);
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final InfoRowBinding2 binding;

        public ProductViewHolder(InfoRowBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindProduct(Page page) {
            // Starts with the disabled icon and replaces it only for codes MSAN01 and PROT01; any
            // other code, null included, keeps the disabled one.
            Drawable drawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_medical_services_disabled, binding.getRoot().getContext().getTheme());
            binding.avatar.setImageDrawable(drawable);

            if ("MSAN01".equals(page.getCode())) {
                drawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_medical_services, binding.getRoot().getContext().getTheme());
                binding.avatar.setImageDrawable(drawable);
            }

            if ("PROT01".equals(page.getCode())) {
                drawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_security, binding.getRoot().getContext().getTheme());
                binding.avatar.setImageDrawable(drawable);
            }
            binding.text2.setText(page.getTitle());
            binding.text.setText(String.valueOf(page.getAmount()));
            binding.text3.setText(page.getDescription());
        }
    }
}
