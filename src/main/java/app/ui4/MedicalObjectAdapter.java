/*
 * Binds a list of calendar items to label rows. Each row shows the label, the text and a formatted
 * date, and a tap reports the row's item to the listener. The list is kept by reference, so every
 * element must be a CalendarItem, and changes the caller makes show up after a notify.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LabelsBinding;
import app.model3.CalendarItem;
import app.util2.CalendarUtils;

import java.util.List;

public class MedicalObjectAdapter
		extends RecyclerView.Adapter<MedicalObjectAdapter.ItemViewHolder> {

	private final List items;
	private final OnItemClickListener listener;

	public MedicalObjectAdapter(
			List items, OnItemClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, int viewType
	) {
		LayoutInflater inflater =
				LayoutInflater.from(parent.getContext());

		LabelsBinding binding =
				LabelsBinding.inflate(inflater, parent, false);
		return new ItemViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(
			@NonNull ItemViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public void bindItem(
			ItemViewHolder holder, int position
	) {
		CalendarItem item =
				(CalendarItem) items.get(position);

		holder.bind(item);
		// The click handler captures the position at bind time and reads the list again when
		// tapped, so it reports whatever item sits at that position at click time.
		holder.itemView.setOnClickListener(
				v -> dispatchClick(position, v));
	}

	private void dispatchClick(int index, View v) {
		listener.onItemClick(
				(CalendarItem) items.get(index));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public interface OnItemClickListener {
		void onItemClick(CalendarItem item);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		private final LabelsBinding binding;

		public ItemViewHolder(
				LabelsBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bind(CalendarItem item) {
			binding.labelsTypeTextview.setText(
					item.getLabel());
			binding.labelsTextview.setText(
					item.getText());
			// A null date shows an empty string; otherwise the date's time is passed to
			// CalendarUtils.formatDate.
			binding.labelsBackingTextview.setText(
					item.getDate() != null
							? CalendarUtils.formatDate(
							item.getDate().getTime()) : "");
		}
	}
}
