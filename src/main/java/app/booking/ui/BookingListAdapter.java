/*
 * Shows one RecyclerView row per KeyValuePair and pairs the item at each position with the icon id
 * at the same position of a parallel list. onCreateViewHolder inflates an ImageCaptionBinding and
 * wraps it in an ItemHolder. onBindViewHolder goes through bindItem, which resolves the icon id
 * and hands the item and the icon to ItemHolder.bind.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.ImageCaptionBinding;
import app.model3.KeyValuePair;

import com.zenvemex.iycp.R;
import java.util.List;

// Renders a list of (icon, caption) items.
public class BookingListAdapter
		extends RecyclerView.Adapter {

	/**
	 * Only this list's size sets the row count, so iconIds must be at least as long.
	 */
	private final List items;
	private final List iconIds;
	private final AndroidEnvironment resources;

	public BookingListAdapter(List items,
			List iconIds,
			AndroidEnvironment resources) {
		this.items = items;
		this.iconIds = iconIds;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void bindItem(BookingListAdapter.ItemHolder holder,
			int slot) {
		// A null icon id becomes -1, which bind turns into the default ic_icon_3 drawable. For
		// example, iconIds [null, id] gives slot 0 the default icon and slot 1 the stored id.
		holder.bind(resources,
				(KeyValuePair) items.get(slot),
				iconIds.get(slot) != null ? (Integer) iconIds.get(slot) : -1);
	}

	@Override
	public BookingListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		final ImageCaptionBinding binding = BookingListAdapter.ItemHolder.inflateBinding(LayoutInflater.from(parent.getContext()),
				parent);
		return new BookingListAdapter.ItemHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		bindItem((BookingListAdapter.ItemHolder) holder,
				position);
	}

	public static class ItemHolder
			extends RecyclerView.ViewHolder {
		private final ImageCaptionBinding binding;

		public ItemHolder(ImageCaptionBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public static ImageCaptionBinding inflateBinding(LayoutInflater inflater,
				ViewGroup parent) {
			// attachToRoot is false because RecyclerView attaches the row view itself.
			return ImageCaptionBinding.inflate(inflater,
					parent,
					false);
		}

		public void bind(AndroidEnvironment resources,
				KeyValuePair item,
				int iconId) {
			binding.icon.setImageDrawable(resources.getDrawable(iconId == -1 ? R.drawable.ic_icon_3 : iconId));
			// The caption shows only the pair's value; the key is never displayed.
			binding.caption.setText(item.getValue());
		}
	}
}
