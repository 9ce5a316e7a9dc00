/*
 * Adapter listing Template items as checkable rows, with a badge for the chosen template and a
 * checkbox for multi-selection. The checkbox toggles the item's own checked flag, and
 * getSelectedItems later collects checked items through CheckedPredicate. Tapping the badge only
 * notifies the listener; the selected mark changes only on a later bind. updateItems diffs the old
 * and new lists and refills the same list in place.
 */
package app.list;

import app.R;
import app.ui2.EpisodeDiffCallback;

import androidx.core.content.res.ResourcesCompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckableItemBinding;

import java.util.List;
import java.util.stream.Collectors;

import app.templates.Template;
import app.templates.TemplateListener;

public class SelectableListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller and refilled in place by updateItems, so the caller's list must be
     * mutable.
     */
    private final List items;

    private final TemplateListener listener;

    public SelectableListAdapter(List items, TemplateListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list in current order; only the checked flag counts, not isSelected.
     */
    public List getSelectedItems() {
        return (List) items
                .stream()
                .filter(new CheckedPredicate())
                .collect(Collectors.toList());
    }

    public void bindItem(SelectableViewHolder holder, int position) {
        holder.bind((Template) items.get(position), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectableViewHolder) holder, position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableItemBinding binding = CheckableItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_checkable_item, parent, false));
        return new SelectableViewHolder(binding);
    }

    public void updateItems(List items1) {
        // The diff runs synchronously on the old contents, so it must precede clear.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new EpisodeDiffCallback(items, items1));
        items.clear();
        items.addAll(items1);
        result.dispatchUpdatesTo(this);
    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder {

        private final CheckableItemBinding binding;

        public SelectableViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onSelectClicked(TemplateListener listener, Template item, View view) {
            listener.onTemplateSelected(item);
        }

        /**
         * Flips the model flag without notifying the adapter; the CheckBox has already toggled
         * itself on click, so view and model stay in step.
         */
        private static void onCheckedClicked(Template item, View view) {
            item.setChecked(!item.isChecked());
        }

        public void bind(Template item, TemplateListener listener) {
            // Every bind sets all four visibilities because ServiceListAdapter uses the same
            // layout with the opposite choices.
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.secondaryText.setVisibility(View.VISIBLE);

            binding.icon.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);

            binding.checkBox.setChecked(item.isChecked());

            // Outline badge by default, replaced by a check circle when selected, so a recycled
            // row never keeps a stale mark.
            binding.badge.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_material_symbols_circle_outline, binding.getRoot().getContext().getTheme()));
            if (item.isSelected()) {
                binding.badge.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_check_circle, binding.getRoot().getContext().getTheme()));
            }
            binding.badge.setOnClickListener(view -> onSelectClicked(listener, item, view));
            binding.primaryText.setText(item.getTitle());
            binding.secondaryText.setText(item.getSubtitle());
            binding.checkBox.setOnClickListener(view -> onCheckedClicked(item, view));
        }
    }
}
