/*
 * Binds one ConsentEntry row: its label, an icon chosen by the entry's state, and a tint derived
 * from that state. A tap on the row reports the entry to ItemListener.onItemSelected.
 */
package app.ui4;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;
import app.consent.ConsentEntry;
import app.events.ResourceProvider;
import app.model3.TreatmentItem;

public class NoteItemViewHolder extends RecyclerView.ViewHolder {
    private final ResourceProvider theme;

    private final IconLabelBinding binding;
    private final ItemListener listener;

    public interface ItemListener {

        /**
         * NoteListAdapter reads this when it creates rows; null leaves the inflated row's
         * background unchanged.
         */
        Integer getBackgroundColor();

        void onAction(TreatmentItem treatmentItem, int width);

        void onItemSelected(ConsentEntry consentEntry);

        boolean matchesId(String str);
    }

    public NoteItemViewHolder(ResourceProvider theme,
                              ItemListener listener,
                              IconLabelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.theme = theme;
        this.listener = listener;
    }

    private void onItemClicked(ConsentEntry entry, View view) {
        this.listener.onItemSelected(entry);
    }

    public void bind(ConsentEntry result) {
        this.binding.label.setText(result.getLabel());
        this.binding.icon.setImageResource(result.getState().getTitleRes());
        // The state's description resource goes through dimenToPx, and the result is used as a
        // single-color tint.
        this.binding.icon.setImageTintList(ColorStateList
                .valueOf(theme.dimenToPx(result.getState().getDescriptionRes())));
        // The click listener captures this entry, so each rebind of a recycled row replaces the
        // click target.
        this.binding.getRoot().setOnClickListener(view -> onItemClicked(result, view));
    }
}
