/*
 * Shows care records as cards in a RecyclerView and forwards taps to the presenter. Each
 * ItemHolder owns an ItemBinder that reads a CareRecord and pushes formatted values back through
 * the ItemView methods, which keeps the record-to-text mapping apart from the card widgets. The
 * adapter keeps the list it was given and grows it in place when further pages arrive. A row's
 * badge is hidden only on the final row of a list whose size is not a multiple of 15.
 */
package welroto.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.ColorUtils;
import app.binding.DetailCardBinding;
import app.model3.CareRecord;
import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.util2.DateFormatter;
import app.util2.StringUtils;

import java.util.List;

public class WelrotoAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of CareRecord; addItems appends to it, so it must be a list that supports addAll.
     */
    private final List items;
    private final WelrotoPresenter presenter;
    /**
     * Handed to each holder so the binder can resolve the status display text.
     */
    private final ResourceProvider stringProvider;

    public WelrotoAdapter(List items,
                               WelrotoPresenter presenter,
                               AndroidEnvironment stringProvider) {
        this.items = items;
        this.presenter = presenter;
        this.stringProvider = stringProvider;
    }

    private void onItemClick(int position, View view) {
        // Looks the record up by the position captured at bind time and opens it by its id.
        presenter.openConsult(((CareRecord) items.get(position)).getId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List list) {
        // Size is read before appending, so it is the index of the first new row; with 15 rows and
        // 15 more, rows 15 to 29 are reported as inserted.
        int size = items.size();
        items.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        CareRecord consult = (CareRecord) items.get(position);
        // Last row of a partial page (pages hold 15 items)
        boolean lastItem = items.size() % 15 != 0 && position == items.size() - 1;
        holder.bind(consult, lastItem);
        // The lambda keeps this bind's position, and the listener is replaced on each rebind, so a
        // recycled card opens the record it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; every row gets the same card layout.
        return new ItemHolder(ItemHolder.createBinding(parent), stringProvider);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements ItemBinder.ItemView {

        private final DetailCardBinding binding;
        private final ResourceProvider stringProvider;
        private final ItemBinder binder;

        public ItemHolder(DetailCardBinding binding, ResourceProvider stringProvider) {
            super(binding.getRoot());
            this.binding = binding;
            binder = new ItemBinder(this);
            this.stringProvider = stringProvider;
        }

        public static DetailCardBinding createBinding(ViewGroup parent) {
            // Inflated with attachToParent false because the RecyclerView adds the row view
            // itself.
            return DetailCardBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
        }

        @Override
        public void setStatus(int color, String statusText) {
            binding.actionSection.bodyText.setText(statusText);
            ColorUtils.setImageViewTint(binding.actionSection.iconImage, color);
        }

        @Override
        public void setPatient(String name) {
            binding.nameText.setText(name);
        }

        @Override
        public void setSpecialty(String specialty) {
            binding.titleText.setText(specialty);
        }

        public void bind(CareRecord consult, boolean isLast) {
            binder.bindItem(consult, isLast, stringProvider);
        }

        @Override
        public void showBadge() {
            binding.statusSection.getRoot().setVisibility(View.VISIBLE);
        }

        @Override
        public void hideBadge() {
            // INVISIBLE keeps the badge's space, so the card keeps the same layout with or without
            // it.
            binding.statusSection.getRoot().setVisibility(View.INVISIBLE);
        }

        @Override
        public void setSubtitle(String status) {
            binding.valueText.setText(status);
        }

        @Override
        public void setComment(String diagnosis) {
            // An empty diagnosis collapses the note with GONE so it takes no space; otherwise the
            // note is shown with the text.
            if (!StringUtils.isEmpty(diagnosis)) {
                binding.noteText.setVisibility(View.VISIBLE);
                binding.noteText.setText(diagnosis);
            } else {
                binding.noteText.setVisibility(View.GONE);
            }
        }

        @Override
        public void setReference(String endTime) {
            binding.dateText.setText(endTime);
        }

        @Override
        public void setRoute(String route) {
            binding.totalText.setText(route);
        }
    }

    public static class ItemBinder {

        private final ItemView view;

        public ItemBinder(ItemView view) {
            this.view = view;
        }

        void bindItem(CareRecord consult, boolean lastItem, ResourceProvider stringProvider) {
            view.setPatient(consult.getLocation());
            // Color.parseColor throws IllegalArgumentException when the status colour string is
            // not a valid colour.
            view.setStatus(Color.parseColor(consult.getProcedureStatus().getColorHex()),
                           consult.getProcedureStatus().getDisplayText(stringProvider));
            // Route text is source, an arrow, then category, so A and B give "A -> B".
            view.setRoute(consult.getSource() + " -> " + consult.getCategory());
            view.setReference(consult.getEndTime());
            // The subtitle is the record date formatted from its millisecond time, while the
            // reference line shows the end time unchanged.
            view.setSubtitle(DateFormatter.formatDateTime(consult.getDate().getTime()));
            view.setSpecialty(consult.getObservation());
            view.setComment(consult.getDiagnosis());

            if (lastItem) {
                view.hideBadge();
            } else {
                view.showBadge();
            }
        }

        /**
         * Implemented by ItemHolder; the binder depends only on these setters, not on the card
         * widgets.
         */
        public interface ItemView {
            void setStatus(int color, String statusText);

            void setPatient(String name);

            void setSpecialty(String specialty);

            void showBadge();

            void hideBadge();

            void setSubtitle(String status);

            void setComment(String diagnosis);

            void setReference(String endTime);

            void setRoute(String route);
        }
    }
}
