/*
 * Displays a list of QisEpisode items as rows inflated from detail_row, copying six text fields
 * plus a footer into each row. All rows share one icon and an optional tint fixed at construction.
 * A row click reaches the listener given to setClickListener, if any, with the item bound to that
 * row. The footer's text color depends on the item's status code, and the holder keeps the
 * layout's original colors so recycled rows can be reset.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailBinding;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

import java.util.List;

import app.model.QisEpisode;

import android.content.res.ColorStateList;

public class LineListAdapter extends RecyclerView.Adapter<LineListAdapter.LineViewHolder> {

    /**
     * This is the caller's list itself, and the adapter reads it by position on every count and
     * bind.
     */
    private final List<QisEpisode> items;
    private final int iconRes;
    /**
     * A value of -1 means no tint; any other value is used directly as a color.
     */
    private final int iconTint;
    private final ResourceProvider imageLoader;
    /**
     * Null until setClickListener is called, and clicks that happen before then are ignored.
     */
    private LineClickListener clickListener;

    public LineListAdapter(List<QisEpisode> items, int iconRes, int iconTint, ResourceProvider imageLoader) {
        this.items = items;
        this.imageLoader = imageLoader;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }

    private void notifyItemClicked(QisEpisode item, View view) {
        if (clickListener != null)
            clickListener.onLineClicked(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(LineViewHolder holder, int position) {
        QisEpisode item = items.get(position);

        holder.title.setText(item.getColumn15());
        holder.subtitle.setText(item.getColumn7());
        // The count is converted to text so setText gets a string rather than an int, which
        // TextView would treat as a resource id.
        holder.count.setText(String.valueOf(item.getColumn16()));
        holder.detail.setText(item.getColumn20());
        holder.status.setText(item.getStatus());
        holder.code.setText(item.getCode());

        // The icon is set on every bind; when iconTint is -1 the tint is cleared with null, so the
        // icon keeps its drawable's own colors.
        holder.icon.setImageResource(iconRes);
        if (iconTint != -1)
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(iconTint));
        else
            ImageViewCompat.setImageTintList(holder.icon, null);

        holder.extra.setText(item.getColumn13());
        // getStatusCode() must not be null here. Only code "040" changes the text color.
        if (item.getStatusCode().equals("040")) {
            holder.extra.setTextColor(imageLoader.dimenToPx(R.color.line_list_adapter_extra));
        } else {
            // Restoring the captured default colors is needed because holders are recycled:
            // without it, a row that once showed a "040" item would keep that color for other
            // items.
            holder.extra.setTextColor(holder.extraDefaultColors);
        }

        // The lambda captures the item bound now, so each rebind replaces the listener and a click
        // always reports the row's current item.
        holder.itemView.setOnClickListener(view -> notifyItemClicked(item, view));
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        DetailBinding binding = DetailBinding.bind(layoutInflater.inflate(R.layout.detail_row, parent, false));
        return new LineViewHolder(binding);
    }

    public void setClickListener(LineClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface LineClickListener {
        void onLineClicked(QisEpisode item);
    }

    public static final class LineViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final TextView subtitle;
        private final TextView count;
        private final TextView detail;
        private final TextView status;
        private final TextView code;
        private final TextView extra;
        /**
         * Read from the footer view once at construction, before bindItem has changed any color.
         */
        private final ColorStateList extraDefaultColors;

        public LineViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            icon = binding.iconStart;
            title = binding.titleText;
            subtitle = binding.subtitleText;
            count = binding.countText;
            detail = binding.detailText;
            status = binding.statusText;
            code = binding.captionText;
            extra = binding.footerTitle;
            extraDefaultColors = extra.getTextColors();
        }
    }
}
