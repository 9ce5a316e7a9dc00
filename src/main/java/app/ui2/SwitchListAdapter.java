/*
 * Adapts a list of Describable items for a RecyclerView, showing each as a row with a title, an
 * optional switch, a star icon and a badge. Rows get their state from a SwitchItemListener and
 * report clicks and switch changes back to it, so the listener must be set before any row is
 * bound. Background and tint are applied only when a view holder is created, while switch
 * visibility is read on each bind.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;
import app.model3.Describable;
import app.util3.ColorUtils;

import java.util.List;

public final class SwitchListAdapter extends RecyclerView.Adapter  {
    /**
     * A raw list whose elements are cast to Describable when their row is bound, so any other
     * element type fails at that point.
     */
    private List items_;
    private int backgroundRes_;
    private final AndroidEnvironment settings_;

    private boolean switchVisible_;
    /**
     * Created lazily from the first parent view and reused for every later holder.
     */
    private LayoutInflater inflater_;
    private SwitchItemListener listener_;
    private int tintColor_;
    /**
     * Supplies per-item state for binding and receives the row's click and switch events.
     * isSwitchEnabled controls the star icon, not the switch.
     */
    public interface SwitchItemListener {
        boolean isSwitchEnabled();
        boolean hasBadge(Describable item);
        boolean isFavorite(Describable item);
        boolean isChecked(Describable item);
        boolean isCheckable(Describable item);
        void onSwitchChanged(Describable item, boolean isChecked, SwitchCompat switchView);
        void onItemClick2(Describable item);
    }

    public SwitchListAdapter(AndroidEnvironment settings_, List items) {
        this.settings_ = settings_;
        // The tint starts from settings_.getVersionCode() until setTintColor replaces it.
        this.tintColor_ = settings_.getVersionCode();
        this.items_ = items;
    }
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
        bindItem((SwitchViewHolder)viewHolder, position);
    }

    public void setItems(List items) {
        items_ = items;
        // Rebinds every row against the new list.
        notifyDataSetChanged();
    }

    public void bindItem(SwitchViewHolder holder, int position) {
        var item = (Describable) (items_.get(position));
        holder.bindItem(item);
    }

    @NonNull
    @Override
    public SwitchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Holder creation reads backgroundRes_ and tintColor_, so setters called later affect only
        // holders created afterwards.
        return new SwitchViewHolder(inflaterFor(viewGroup), viewGroup);
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {

        private void resetToggle() {
            toggle_.setOnCheckedChangeListener(null);
        }

        private void bindClick(Describable item) {
            itemView.setOnClickListener(i -> onItemClicked(item,i));
        }

        private void bindToggle(Describable item) {
            toggle_.setOnCheckedChangeListener((x, isChecked) -> onToggled(item,x,isChecked));
        }

        private void onItemClicked(Describable item, View view){
            listener_.onItemClick2(item);
        }

        private void onToggled(Describable item, CompoundButton button, boolean isChecked) {
            listener_.onSwitchChanged(item,isChecked, toggle_);
        }

        private void bindStatusIcon(Describable item) {
            // listener_ is used here without a null check, so binding fails on the first row if no
            // listener has been set.
            if (listener_.isSwitchEnabled()) {
                statusIcon_.setVisibility(View.VISIBLE);
                boolean isFav = listener_.isFavorite(item);
                statusIcon_.setImageResource(isFav ? R.drawable.icon_star_filled : R.drawable.icon_star_empty);
            }
            else
                statusIcon_.setVisibility(View.GONE);
        }

        private void updateToggle(Describable item) {
            // Detach the listener first so setting the checked state does not fire it
            resetToggle();
            // The switch shows only when switchVisible_ is set and the item is checkable. When
            // switchVisible_ is false, short-circuiting skips the isCheckable call.
            var visible = switchVisible_ && listener_.isCheckable(item);
            toggle_.setVisibility(visible ? View.VISIBLE : View.GONE);
            toggle_.setChecked(listener_ != null && listener_.isChecked(item));
        }

        private void bindBadge(Describable item) {
            boolean hasBadge = listener_ != null && listener_.hasBadge(item);
            badgeView_.setVisibility(hasBadge ? View.VISIBLE: View.GONE);
        }

        /**
         * bindToggle must stay after updateToggle. Otherwise setChecked on a recycled row would
         * fire onSwitchChanged for the item just being bound.
         */
        private void bindItem(Describable item) {
            titleView_.setText(item.describe(settings_));
            updateToggle(item);
            bindStatusIcon(item);
            bindBadge(item);
            bindToggle(item);
            bindClick(item);
        }

        private final TextView titleView_;
        private final ImageView badgeView_;
        private final SwitchCompat toggle_;
        private final ImageView statusIcon_;
        private SwitchViewHolder(LayoutInflater inflater, ViewGroup root) {
            super(inflater.inflate(R.layout.item_switch_row, root, false));
            titleView_ = itemView.findViewById(R.id.title);
            badgeView_ = itemView.findViewById(R.id.badge_icon);
            toggle_ = itemView.findViewById(R.id.switch_action);
            statusIcon_ = itemView.findViewById(R.id.star_icon);
            itemView.setBackgroundResource(backgroundRes_);
            ColorUtils.setSwitchTint(toggle_, tintColor_, settings_.getScreenWidth());
        }
    }

    public void setBackgroundRes(int backgroundRes_) {
        this.backgroundRes_ = backgroundRes_;
    }

    public void setSwitchVisible(boolean switchVisible_) {
        this.switchVisible_ = switchVisible_;
    }

    public void setListener(SwitchItemListener listener_) {
        this.listener_ = listener_;
    }

    public void setTintColor(int tintColor_) {
        this.tintColor_ = tintColor_;
    }
}
