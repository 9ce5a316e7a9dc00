/*
 * Shows a grid of bitmaps in a RecyclerView, one cell per map entry, and forwards taps and
 * checkbox changes to a callback that also supplies each cell's title and checked state.
 * onCreateViewHolder inflates a cell and sizes its images from the screen width so that whole
 * columns fill the row. onBindViewHolder turns a position into the bitmap of the map's n-th key
 * and hands it to the holder. The holder then reports that same position back to the callback, so
 * the callback and the map's iteration order must agree.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectableItemBinding;

import app.events.ResourceProvider;

import app.login.BindingFactory;

import app.util3.ColorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends RecyclerView.Adapter {
    private final ResourceProvider resourceProvider;
    private final ImageListAdapter listener;
    /**
     * Held by reference, not copied. The item count and the cell order both come from this map's
     * key set, so position n is the n-th key in iteration order.
     */
    private final Map<File, Bitmap> bitmaps;

    public interface ImageListAdapter {
        void onItemClick(int position);

        void onCheckedChange(final boolean isChecked, final int pos);

        boolean isChecked(final int pos);

        String getTitle(final int pos);
    }

    public ImageGridAdapter(final ResourceProvider resourceProvider, final Map<File, Bitmap> bitmaps, final ImageListAdapter listener) {
        super();
        this.resourceProvider = resourceProvider;
        this.listener = listener;
        this.bitmaps = bitmaps;
    }

    /**
     * Splits the screen width evenly and truncates the fraction, e.g. 1080 px / 3 = 360, and 1080
     * px / 7 = 154.28, which becomes 154.
     */
    private int getColumnWidth(final int columnCount) {
        final double result = (double)resourceProvider.getScreenSize().x / columnCount;
        return (int)result;
    }

    /**
     * Counts how many 106 dp columns fit, rounding down: if dpToPx gives 278 px, 1080 / 278 = 3,
     * so each cell ends up at least 106 dp wide.
     */
    private int getColumnCount() {
        final int screenWidth = resourceProvider.getScreenSize().x;
        final int width = resourceProvider.dpToPx(106.0F);
        return screenWidth / width;
    }

    /**
     * Sets only the width and leaves the height from the layout; does nothing when the view has no
     * layout params.
     */
    private void setImageWidth(final ImageView view, final int width) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
        }
    }

    /**
     * Makes the view square at the given size; does nothing when the view has no layout params.
     */
    private void setImageSize(final ImageView view, final int size) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = size;
            params.width = size;
        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder iHolder = (ImageViewHolder)holder;
        bindViewHolder(iHolder, position);
    }

    /**
     * Copies the key set into a list on every bind so it can be indexed, which costs time linear
     * in the map size; a position at or beyond the size throws IndexOutOfBoundsException.
     */
    public void bindViewHolder(final ImageViewHolder holder, final int position) {
        final List<File> keys = new ArrayList<>(bitmaps.keySet());
        final Bitmap bitmap = bitmaps.get(keys.get(position));
        holder.bind(bitmap, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final SelectableItemBinding binding = SelectableItemBinding.inflate(BindingFactory.getLayoutInflater(parent), parent, false);
        // The badge becomes a square of one column width, while the icon only gets that width.
        final int columnWidth = getColumnWidth(getColumnCount());
        setImageSize(binding.badge, columnWidth);
        setImageWidth(binding.icon, columnWidth);
        // Both tint arguments are white.
        ColorUtils.setCompoundButtonTint(binding.checkbox, Color.WHITE, Color.WHITE);
        return new ImageViewHolder(binding, listener);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final SelectableItemBinding binding;
        private final ImageListAdapter listener;

        /**
         * The old listener is removed before setChecked so that restoring the stored state on a
         * recycled view does not report a change for the previous position; a listener for this
         * position is attached afterwards.
         */
        private void bind(final Bitmap bitmap, final int position) {
            binding.badge.setOnClickListener(v -> onItemClick(position, v));
            binding.badge.setImageBitmap(bitmap);
            binding.title.setText(listener.getTitle(position));
            binding.checkbox.setOnCheckedChangeListener(null);
            binding.checkbox.setChecked(listener.isChecked(position));
            binding.checkbox.setOnCheckedChangeListener((v, c) -> onCheckedChanged(position, v, c));
        }

        /**
         * The clicked view is ignored; only the bound position reaches the callback.
         */
        private void onItemClick(final int position, final View view) {
            listener.onItemClick(position);
        }

        /**
         * Only isChecked and the bound position are forwarded, in the callback's argument order.
         */
        private void onCheckedChanged(final int position, final CompoundButton buttonView, final boolean isChecked) {
            listener.onCheckedChange(isChecked, position);
        }

        /**
         * Private, so only the enclosing adapter creates holders.
         */
        private ImageViewHolder(final SelectableItemBinding binding, final ImageListAdapter listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }
}
