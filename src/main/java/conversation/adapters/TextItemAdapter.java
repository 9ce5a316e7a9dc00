/*
 * Shows select options as two-line rows, with the id as subtitle and the label as title, and
 * passes a tapped option to the presenter's showError. Styling is applied once per holder in
 * onCreateViewHolder, while bind only sets text and the click listener. appendItems grows the
 * shared list in place and notifies only the new range.
 */
package conversation.adapters;

import app.login.BindingFactory;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments.AppointmentSearchPresenter;

import app.binding.TwoTextBinding;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.SelectOption;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.TextItemViewHolder>
{

    private final List<SelectOption> items;
    private final AppointmentSearchPresenter listener;
    private final ResourceProvider resources;

    public TextItemAdapter(ResourceProvider resources, List<SelectOption> items, AppointmentSearchPresenter listener) {
        this.resources = resources;
        this.items = items;
        this.listener = listener;
    }

    public void appendItems(List<SelectOption> items) {
        // Adds to the list passed to the constructor, so that list must be mutable. The insert
        // range starts at the old size: with 5 rows and 3 appended, the count becomes 8 and the
        // range covers positions 5 to 7.
        this.items.addAll(items);
        notifyItemRangeInserted(getItemCount() - items.size(), items.size());
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TwoTextBinding twoTextBinding = TwoTextBinding.inflate(BindingFactory.getLayoutInflater(viewGroup));
        // Titles wrap to at most three lines and end with an ellipsis beyond that; text selection
        // is turned off on both views.
        twoTextBinding.titleText.setMaxLines(3);
        twoTextBinding.titleText.setEllipsize(TextUtils.TruncateAt.END);
        twoTextBinding.titleText.setTextIsSelectable(false);
        twoTextBinding.subtitleText.setTextIsSelectable(false);
        twoTextBinding.subtitleText.setTextColor(Color.BLACK);
        twoTextBinding.titleText.setTextColor(this.resources.dimenToPx(R.color.charcoal));
        // Ten dp converted to pixels for the current density, used as equal padding on all four
        // sides.
        int dpToPx = this.resources.dpToPx(10.0f);
        twoTextBinding.getRoot().setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        return new TextItemViewHolder(twoTextBinding, this.listener);
    }

    public void bindItem(TextItemAdapter.TextItemViewHolder viewHolder, int row) {
        viewHolder.bind(this.items.get(row));
    }

    @Override
    public void onBindViewHolder(TextItemAdapter.TextItemViewHolder viewHolder, int row) {
        bindItem(viewHolder, row);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class TextItemViewHolder extends RecyclerView.ViewHolder {
        private final AppointmentSearchPresenter listener;
        private final TwoTextBinding binding;

        public TextItemViewHolder(TwoTextBinding twoTextBinding, AppointmentSearchPresenter listener) {
            super(twoTextBinding.getRoot());
            this.listener = listener;
            this.binding = twoTextBinding;
        }

        private void onItemClick(SelectOption option, View view) {
            this.listener.showError(option);
        }

        /**
         * The listener is set on the whole row, and rebinding replaces it, so a recycled row
         * reports its current option.
         */
        public void bind(SelectOption option) {
            this.binding.subtitleText.setText(option.getId());
            this.binding.titleText.setText(option.getLabel());

            this.binding.getRoot().setOnClickListener((view) -> {
                onItemClick(option, view);
            });
        }
    }
}
