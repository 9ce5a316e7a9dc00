/*
 * Text row holder for ItemListAdapter. It shows an item's description, colours the background for
 * the selected state and passes taps and long presses to a RowListener. Styling through TextStyle
 * is optional and overrides only the values that are nonzero.
 */
package app.ui2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBinding;

import app.events.ResourceProvider;

import app.model3.Describable;

public class TextRowViewHolder extends RecyclerView.ViewHolder {
    private final TextBinding binding;
    private final ResourceProvider resources;

    public TextRowViewHolder(TextBinding b, ResourceProvider resources) {
        super(b.getRoot());
        this.binding = b;
        this.resources = resources;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return TextBinding.inflate(inflater, parent, false);
    }

    public void bind(Describable item, TextStyle textStyle, RowListener listener, boolean isSelected) {
        bindLabel(item.describe(resources), textStyle);
        // Both branches set a colour, so a recycled row never keeps the selection background.
        if (isSelected) {
            binding.getRoot().setBackgroundColor(resources.dimenToPx(R.dimen.primary));
        } else {
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }
        // The lambdas capture this item, replacing the listeners from any earlier bind.
        itemView.setOnClickListener(v -> onItemClick(listener, item, v));
        itemView.setOnLongClickListener(v -> onItemLongClick(listener, item, v));
    }

    private static void onItemClick(RowListener listener, Describable item, View v) {
        listener.onItemClick(item);
    }

    private static boolean onItemLongClick(RowListener listener, Describable item, View v) {
        listener.onItemLongClick(item);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }

    public void bindLabel(String item, TextStyle style) {
        binding.text.setText(item);
        if (style != null) {
            // Padding changes only when some value is nonzero; with 0 and 0, the view keeps
            // whatever padding it had, for example from an earlier bind.
            if (style.getPaddingHorizontal() != 0 || style.getPaddingVertical() != 0) {
                // Horizontal goes to left and right, and vertical to top and bottom: TextStyle(c,
                // 4, 8) gives 4, 8, 4, 8.
                binding.text.setPadding(style.getPaddingHorizontal(), style.getPaddingVertical(), style.getPaddingHorizontal(), style.getPaddingVertical());
            }
            // A colour of 0 is taken as not set, so the text keeps its current colour.
            if (style.getTextColor() != 0) {
                binding.text.setTextColor(style.getTextColor());
            }
        }
    }

    public interface RowListener {
        void onItemClick(Describable item);

        void onItemLongClick(Describable item);
    }

    public static class TextStyle {
        private final int textColor;
        private final int paddingHorizontal;
        private final int paddingVertical;

        public TextStyle(int textColor, int paddingHorizontal, int paddingVertical) {
            this.textColor = textColor;
            this.paddingHorizontal = paddingHorizontal;
            this.paddingVertical = paddingVertical;
        }

        public int getPaddingHorizontal() {
            return paddingHorizontal;
        }

        public int getPaddingVertical() {
            return paddingVertical;
        }

        public int getTextColor() {
            return textColor;
        }
    }
}
