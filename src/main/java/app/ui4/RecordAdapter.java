/*
 * Lists `PrescriptionOrder` items for one patient and encounter in a `RecyclerView`, keeping the
 * checked state in the `PrescriptionPresenter`. A tap with nothing checked previews the order.
 * Once any item is checked, a tap toggles items that can be dispensed. A long press starts a
 * selection only when nothing is checked yet. Each bind redraws the row from the presenter's
 * checked state and re-attaches both listeners.
 */
package app.ui4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardContainerBinding;
import app.consultation.PrescriptionPresenter;
import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.PrescriptionOrder;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {

    private final PrescriptionPresenter selector;
    private final LayoutInflater inflater;
    private final SyncCallbacks actions;
    private final Booking patient;
    private final Encounter visit;
    private List items;

    RecordAdapter(Activity activity,
                  SyncCallbacks actions,
                  Booking patient,
                  Encounter visit,
                  List items,
                  PrescriptionPresenter selector) {
        this.inflater = LayoutInflater.from(activity);
        this.actions = actions;
        this.patient = patient;
        this.visit = visit;
        this.items = items;
        this.selector = selector;
    }

    private void attachEditClick(PrescriptionItemViewHolder holder, PrescriptionOrder item) {
        holder.setOnItemClick(view -> onItemTap(item, holder, view));
    }

    private void attachDeleteClick(PrescriptionItemViewHolder holder, PrescriptionOrder item) {
        holder.setOnItemLongClick(view -> onItemLongPress(item, holder, view));
    }

    /**
     * While a selection is active, taps on orders that cannot be dispensed do nothing.
     */
    private void onItemTap(PrescriptionOrder item, PrescriptionItemViewHolder holder, View view) {
        if (selector.hasChecked()) {
            if (item.canBeDispensed(patient, visit)) {
                toggleSelection(holder, item);
            }
        } else {
            actions.onPreviewReady(patient, visit, item);
        }
    }

    /**
     * Returning true consumes the long press only when it started a selection; otherwise false
     * leaves the event unhandled.
     */
    private boolean onItemLongPress(PrescriptionOrder item, PrescriptionItemViewHolder holder, View view) {
        if (!selector.hasChecked() && item.canBeDispensed(patient, visit)) {
            toggleSelection(holder, item);
            return true;
        }
        return false;
    }

    /**
     * The row is redrawn from the state before the toggle, so an unchecked item is shown selected
     * and then marked checked.
     */
    private void toggleSelection(PrescriptionItemViewHolder holder, PrescriptionOrder item) {
        if (!selector.isChecked(item)) {
            holder.showSelected();
        } else {
            holder.showUnselected();
        }

        selector.toggleChecked(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items must hold only PrescriptionOrder or this cast throws.
        PrescriptionOrder model = (PrescriptionOrder) items.get(position);

        // `onCreateViewHolder` only ever returns this holder type, so this cast matches it.
        PrescriptionItemViewHolder viewHolder = (PrescriptionItemViewHolder) holder;
        viewHolder.bindItem(model, selector.isChecked(model));

        // Listeners are reattached on every bind because holders are recycled and each lambda
        // captures the item it was bound with.
        attachEditClick(viewHolder, model);
        attachDeleteClick(viewHolder, model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardContainerBinding binding = CardContainerBinding.inflate(inflater, parent, false);
        return new PrescriptionItemViewHolder(binding.getRoot());
    }

    /**
     * Returns the adapter's live list, so changes made through it bypass the change notifications.
     */
    List getItems() {
        return items;
    }

    void setItems(List items) {
        this.items = items;
        // Replacing the list triggers a full redraw, which also refreshes every row's checked
        // state.
        notifyDataSetChanged();
    }

    void removeItem(int index) {
        // The index must be in range or `List.remove` throws; the removal notice is sent only
        // after the list has shrunk.
        items.remove(index);
        notifyItemRemoved(index);

    }

}
