/*
 * Shows one text label per `Petition` row, adding a trailing icon when the petition has detail,
 * and sends label clicks to the `ReportPresenter`, which opens that petition.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;
import app.consultation.ReportPresenter;
import app.model3.Petition;
import com.zenvemex.iycp.R;

public class TextItemViewHolder extends RecyclerView.ViewHolder {

    private final SingleTextBinding binding;
    private final ReportPresenter clickHandler;

    public TextItemViewHolder(SingleTextBinding binding, ReportPresenter clickHandler) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickHandler = clickHandler;
    }

    private void onItemClick(Petition item, View view) {
        clickHandler.openEntry(item);
    }

    public void bind(String item, Petition model) {
        // Items with extra detail get a trailing icon
        if (model.getDetail() != null) {
            binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_label, 0);
        } else {
            // The icon is cleared explicitly because recycled holders would otherwise keep the
            // icon from a previous row.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        binding.label.setText(item);
        // The click listener is replaced on each bind, so it always opens the petition currently
        // shown.
        binding.label.setOnClickListener(view -> onItemClick(model, view));
    }
}
