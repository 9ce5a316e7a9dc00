package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.login.BindingFactory;
import app.model3.Describable;
import app.util3.ColorUtils;

import java.util.List;

/**
 * Shows each Describable as a row. When there is more than one row, every row but the last gets a
 * tinted icon and a click handler, and the last row is drawn bold.
 */
public final class BreadcrumbAdapter extends RecyclerView.Adapter {

    private final List items_;
    private LayoutInflater inflater_;
    /**
     * Stays -1 until setSelectedColor is called, and is used as both the icon tint and the text
     * colour.
     */
    private int selectedColor_ = -1;
    private final int defaultColor_;
    private ItemClickListener listener_ ;
    private final ResourceProvider resourceProvider_;

    public BreadcrumbAdapter(AndroidEnvironment app, List items) {
        items_ = items;
        defaultColor_ = app.dimenToPx(R.color.colorSecondary);
        resourceProvider_ = app;
    }

    /**
     * Inflater is created from the first parent view and reused for every holder afterwards.
     */
    private LayoutInflater inflaterFor(View item) {
        if (inflater_ == null)
            inflater_ = BindingFactory.inflaterFrom(item);
        return inflater_;
    }

    @Override
    public int getItemCount() {
        return items_.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    /**
     * The last position is flagged because bind treats it differently from the other rows.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        var item = (Describable) (items_.get(position));
        var isLast = position == items_.size()-1;
        holder.bind(item, isLast);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(viewGroup);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView_;
        private final ImageView iconView_;

        /**
         * Clicks are dropped while no listener is set.
         */
        private void dispatchClick(Describable item, View v) {
            if (listener_ != null)
                listener_.onItemClick(item);
        }

        /**
         * Both branches set the click listener, so a recycled holder never keeps the handler of
         * the item it showed before.
         */
        private void bind(Describable item, boolean isLast) {
            titleView_.setText(item.describe(resourceProvider_));
            // Every row except the last one is clickable when there is more than one row
            boolean isActive = getItemCount() > 1 && !isLast;
            titleView_.setTypeface(null, isLast ? Typeface.BOLD : Typeface.NORMAL);
            if (isActive) {
                ColorUtils.setImageViewTint(iconView_, selectedColor_);
                iconView_.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> dispatchClick(item, v));
            }
            else {
                iconView_.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
            // With zero or one rows the title uses the default colour; otherwise every row,
            // including the last, uses selectedColor_.
            titleView_.setTextColor(getItemCount() <= 1 ? defaultColor_ : selectedColor_);
        }
        private ItemViewHolder(ViewGroup root) {
            super(inflaterFor(root).inflate(R.layout.item_list_row, root, false));
            titleView_ = itemView.findViewById(R.id.title);
            iconView_ = itemView.findViewById(R.id.click);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Describable item);
    }

    public void setItemClickListener(ItemClickListener listener) {
        listener_ = listener;
    }
    public void setSelectedColor(int color) {
        selectedColor_ = color;
    }
}
