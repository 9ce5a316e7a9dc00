/*
 * Holds a list row made of an icon and a label, built from ListRowBinding, and fills it from an
 * Option. The constructor fixes the icon to a square of iconSize, and bind sets the text, image
 * and tint.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListRowBinding;
import app.util3.ColorUtils;

public class IconTextViewHolder extends RecyclerView.ViewHolder {
    private final ListRowBinding binding;

    public static class Option {
        private final String label;
        private final int tint;
        private int iconRes;

        public Option(String label, int iconRes, int tint) {
            this.label = label;
            this.iconRes = iconRes;
            this.tint = tint;
        }

        /**
         * Leaves iconRes at 0, which bind treats as no icon.
         */
        public Option(String label, int tint) {
            this.label = label;
            this.tint = tint;
        }

        public int getTint() {
            return tint;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getLabel() {
            return label;
        }
    }

    public IconTextViewHolder(ListRowBinding b, int iconSize) {
        super(b.getRoot());
        this.binding = b;
        // The cast requires the icon to sit in a LinearLayout; the params object is changed in
        // place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b.iconView.getLayoutParams();
        params.height = iconSize;
        params.width = iconSize;
    }

    public static ListRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ListRowBinding.inflate(inflater, parent, false);
    }

    public void bind(Option option) {
        binding.titleText.setText(option.getLabel());
        // A zero icon or tint is skipped rather than cleared, so a recycled row keeps the image or
        // tint of the previous option.
        if (option.getIconRes() != 0) {
            binding.iconView.setImageResource(option.getIconRes());
        }
        if (option.getTint() != 0) {
            ColorUtils.setImageViewTint(binding.iconView, option.getTint());
        }
    }
}
