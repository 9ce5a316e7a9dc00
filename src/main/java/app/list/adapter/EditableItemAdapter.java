/*
 * RecyclerView adapter that shows one editable text row per ClipboardItem. Each row shows the
 * item's label as hint text and its value in the input field, and each later edit is passed to the
 * listener with the row position and the new text. The list reference from the constructor is kept
 * as is, so getItems and clearItems work on the caller's own list.
 */
package app.list.adapter;

import app.login.BindingFactory;
import app.binding.TextInputRowBinding;
import app.model3.ClipboardItem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class EditableItemAdapter extends RecyclerView.Adapter {

    private final List items;
    private final com.zenvemex.iycp.presentation.annotations.ItemListPresenter listener;

    public static class EditableItemViewHolder extends RecyclerView.ViewHolder {

        private final com.zenvemex.iycp.presentation.annotations.ItemListPresenter listener;
        private final TextInputRowBinding binding;
        /**
         * Watcher attached for the row this holder last bound; null before the first bind.
         */
        private TextWatcher itemTextWatcher;

        public EditableItemViewHolder(TextInputRowBinding binding, com.zenvemex.iycp.presentation.annotations.ItemListPresenter listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
        }

        public void bind(int position, ClipboardItem item) {
            binding.hintText.setText(item.getLabel());
            // The holder is recycled across rows, so the previous row's watcher is removed before
            // the text is set and a new one is added. Otherwise one field would report edits for
            // several positions.
            binding.inputField.removeTextChangedListener(itemTextWatcher);
            // The new watcher is added only after this setText, so loading a row's stored value is
            // not reported as an edit.
            binding.inputField.setText(item.getValue());
            itemTextWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at edit time.
                    listener.loadItem(position, editable.toString());

                }
            };
            binding.inputField.addTextChangedListener(itemTextWatcher);
        }

    }

    public EditableItemAdapter(com.zenvemex.iycp.presentation.annotations.ItemListPresenter listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public EditableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = BindingFactory.from(parent);
        TextInputRowBinding binding = TextInputRowBinding.inflate(inflater, parent, false);
        return new EditableItemViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EditableItemViewHolder) holder, position);
    }

    public void bindItem(EditableItemViewHolder holder, int position) {
        // The cast expects every element to be a ClipboardItem, and get throws for a position
        // outside the list.
        ClipboardItem item = (ClipboardItem) items.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List getItems() {
        return this.items;
    }

    public void clearItems() {
        // The removed range is taken from the size before the list is emptied; after clear the
        // size would be zero.
        notifyItemRangeRemoved(0, this.items.size());
        items.clear();
    }

}
