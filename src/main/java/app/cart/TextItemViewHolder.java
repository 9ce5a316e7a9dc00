/*
 * Binds a ConsentDocument.ConsentOption to a row made of a label and a text input, and reports
 * edits and selection through an ItemChangeListener. Binding sets the label and its check icon,
 * attaches a fresh TextWatcher for this option, and then fills the input with the option's value.
 * Because RecyclerView reuses holders, the holder keeps at most one watcher attached at a time.
 */
package app.cart;

import app.android.TextCodec;

import app.consent.ConsentDocument;

import app.model3.LabeledNode;

import app.ui.widgets.TextHelper;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.InputFieldBinding;

public class TextItemViewHolder extends BaseViewHolder {

    private final InputFieldBinding binding;
    private final TextHelper imageLoader;
    private final ItemChangeListener listener;
    private TextWatcher watcher;

    public TextItemViewHolder(InputFieldBinding binding, ItemChangeListener listener, TextHelper imageLoader) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    private void bindItem(ConsentDocument.ConsentOption option) {
        // A required option shows the marker and the listener's selection state, while an optional
        // one always shows the unchecked icon.
        if (option.isRequired()) {
            binding.label.setText(new TextCodec().appendRequiredMarker(option.getId()));
            bindSelection(option);
        } else {
            binding.label.setText(option.getId());
            setChecked(false);
        }
    }

    private void attachWatcher(ConsentDocument.ConsentOption option) {
        // Removing the previous watcher first keeps a recycled row from reporting edits under the
        // option it showed before.
        if (watcher != null) {
            binding.input.removeTextChangedListener(watcher);
        }
        watcher = new TextChangeWatcher(option);
        binding.input.addTextChangedListener(watcher);
    }

    @Override
    public void bind(LabeledNode node) {
        // Any node that is not a ConsentOption throws ClassCastException.
        ConsentDocument.ConsentOption option = (ConsentDocument.ConsentOption) node;
        bindCell(option);
    }

    @Override
    public void bindSelection(LabeledNode node) {
        boolean selected = listener.isSelected(node);
        setChecked(selected);

    }

    public void bindCell(ConsentDocument.ConsentOption option) {
        bindItem(option);
        attachWatcher(option);
        // The text is set after the watcher is attached, so filling the input also fires
        // afterTextChanged and reports the option's own value to the listener.
        binding.input.setText(option.getValue());
    }

    public void setChecked(boolean active) {
        // The checked state appears only as an icon on the label, set through TextHelper.setIcon.
        imageLoader.setIcon(binding.label, active);
    }

    public interface ItemChangeListener {

        boolean isSelected(LabeledNode node);

        void onTextChanged3(LabeledNode item, String text);
    }

    private class TextChangeWatcher implements TextWatcher {
        private final ConsentDocument.ConsentOption item;

        public TextChangeWatcher(ConsentDocument.ConsentOption item) {
            this.item = item;
        }

        @Override
        public void afterTextChanged(Editable s) {
            listener.onTextChanged3(item, s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
