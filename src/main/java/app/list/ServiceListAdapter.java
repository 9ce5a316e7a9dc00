/*
 * Adapter listing Digest items in the shared checkable-row layout, with the checkbox and secondary
 * text hidden and the icon and container shown. Stat items get an icon chosen by code and no
 * badge. Detail items get an outline badge and a coverage icon. Every row shows title and amount,
 * and a badge tap passes the Digest to the listener; setItems swaps the list without notifying.
 */
package app.list;

import app.R;
import app.android.AndroidEnvironment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckableItemBinding;

import java.util.List;

import app.templates.Detail;
import app.templates.Digest;
import app.templates.TemplateListener;
import app.templates.Stat;

public class ServiceListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to look up drawables by resource id.
     */
    private final AndroidEnvironment iconProvider;

    private List items;

    private final TemplateListener listener;

    public ServiceListAdapter(List items, TemplateListener listener, AndroidEnvironment iconProvider) {
        this.items = items;
        this.listener = listener;
        this.iconProvider = iconProvider;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every element is cast to Digest, so other types throw on bind.
     */
    public void bindItem(ServiceViewHolder holder, int position) {
        holder.bind((Digest) items.get(position), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ServiceViewHolder) holder, position);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableItemBinding binding = CheckableItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_checkable_item, parent, false));
        return new ServiceViewHolder(binding);
    }

    public void setItems(List items1) {
        items = items1;
    }

    /**
     * Inner, not static, so bind can reach the owning adapter's iconProvider.
     */
    public final class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final CheckableItemBinding binding;

        public ServiceViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onItemClicked(TemplateListener listener, Digest item, View view) {
            listener.onDigestSelected(item);
        }

        public void bind(Digest item, TemplateListener listener) {
            binding.checkBox.setVisibility(View.GONE);
            binding.secondaryText.setVisibility(View.GONE);

            binding.icon.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);

            // A Digest that is neither Stat nor Detail keeps the badge visibility and icon
            // drawable that an earlier bind left on this recycled view.
            if (item instanceof Stat) {
                Stat stat = (Stat) item;

                binding.badge.setVisibility(View.GONE);

                // Codes MSAN01 and PROT01 get their own icons; any other code, null included,
                // falls back to ic_point.
                if ("MSAN01".equals(stat.getCode())) {
                    binding.icon.setImageDrawable(iconProvider.getDrawable(R.drawable.ic_medical_services));
                } else if ("PROT01".equals(stat.getCode())) {
                    binding.icon.setImageDrawable(iconProvider.getDrawable(R.drawable.ic_security));
                } else {
                    binding.icon.setImageDrawable(iconProvider.getDrawable(R.drawable.ic_point));
                }
            }

            if (item instanceof Detail) {
                binding.badge.setVisibility(View.VISIBLE);
                binding.badge.setImageDrawable(iconProvider.getDrawable(R.drawable.ic_material_symbols_circle_outline));
                binding.icon.setImageDrawable(iconProvider.getDrawable(R.drawable.ic_point_coverage));
            }

            // Attached for every item, but a Stat's badge is gone, so in practice only Detail rows
            // can fire it.
            binding.badge.setOnClickListener(view -> onItemClicked(listener, item, view));
            binding.primaryText.setText(item.getTitle());
            binding.tertiaryText.setText(String.valueOf(item.getAmount()));
        }

    }
}
