/*
 * Shows a list of SurgeryCase forms as two-line rows. Every row's click goes to the one
 * SelectionCallback given to the adapter.
 */
package app.ui4;

import app.binding.TwoLineItemBinding;
import app.model3.SurgeryCase;
import app.login.BindingFactory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Every element must be a SurgeryCase, or binding throws ClassCastException. The list is kept by
 * reference, so outside changes show only after a notify call.
 */
public class FormListAdapter extends RecyclerView.Adapter {
    private final List forms;
    private final SelectionCallback viewHolderListener;

    public FormListAdapter(List forms, SelectionCallback viewHolderListener) {
        this.forms = forms;
        this.viewHolderListener = viewHolderListener;
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    /**
     * Rebinding both the text and the click listener on each call keeps a recycled row tied to the
     * form currently at that position.
     */
    public void bindFormItem(FormTemplateViewHolder holder, int position) {
        var form = (SurgeryCase) forms.get(position);

        holder.bindText((SurgeryCase) forms.get(position));
        holder.bindClick(form);
    }

    /**
     * viewType is ignored, so every row uses the two-line layout. It is inflated with
     * attachToParent false, as RecyclerView attaches rows itself.
     */
    @Override
    public FormTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = BindingFactory.inflaterFor(parent);
        var itemBinding = TwoLineItemBinding.inflateWithParent(inflater, parent, false);

        return new FormTemplateViewHolder(itemBinding, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFormItem((FormTemplateViewHolder) holder, position);
    }
}
