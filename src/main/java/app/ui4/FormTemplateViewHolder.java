/*
 * Shows one SurgeryCase as a title and subtitle row and reports clicks to a SelectionCallback.
 * bindText and bindClick are called separately by the adapter.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoLineItemBinding;
import app.model3.SurgeryCase;
import app.ui2.ScreenTarget;

public class FormTemplateViewHolder extends RecyclerView.ViewHolder {
    private final TwoLineItemBinding binding;
    private final SelectionCallback listener;

    public FormTemplateViewHolder(TwoLineItemBinding binding, SelectionCallback listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Each click passes FORM_LIST_VIEW as the screen target and false as the flag.
     */
    private void onItemClick(SurgeryCase item, View view) {
        listener.onSelect(item, ScreenTarget.FORM_LIST_VIEW, false);
    }

    public void bindClick(SurgeryCase item) {
        binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
    }

    public void bindText(SurgeryCase item) {
        binding.subtitleText.setText(item.getSubtitle());
        binding.titleText.setText(item.getTitle());
    }
}
