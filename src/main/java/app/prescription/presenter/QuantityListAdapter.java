/*
 * RecyclerView adapter that shows each Measurement dose of a list in a quantity_input_row drawn by
 * QuantityViewHolder. Each holder receives the change listener and the selected id when it is
 * created, so setChangeListener and setSelectedId must be called before rows are built. When rows
 * are editable, an amount typed for one dose comes back through updateQuantities, which zeroes
 * every other dose.
 */
package app.prescription.presenter;

import app.login.BindingFactory;

import app.prescription2.DoseListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.Measurement;
import app.android.AndroidEnvironment;

public class QuantityListAdapter extends RecyclerView.Adapter {
    private DoseListener changeListener;
    private final boolean editable;
    private final AndroidEnvironment highlightColor;
    private LayoutInflater inflater;
    private final List items;
    /**
     * Passed to each new holder as its highlight background color; zero until setSelectedId is
     * called.
     */
    private int selectedId;
    private final boolean showHighlight;

    public QuantityListAdapter(List items, boolean editable, AndroidEnvironment highlightColor, boolean showHighlight) {
        this.items = items;
        this.editable = editable;
        this.highlightColor = highlightColor;
        this.showHighlight = showHighlight;
    }

    public QuantityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuantityViewHolder holder = new QuantityViewHolder(getInflater(parent).inflate(R.layout.quantity_input_row, parent, false), this.highlightColor, this, this.editable, this.showHighlight);
        // The listener is copied in at creation only; holders built before setChangeListener keep
        // a null listener and report no edits.
        holder.setChangeListener(this.changeListener);
        holder.setHighlightColor(this.selectedId);
        return holder;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    // Only the given dose keeps an amount; any other dose with an amount is reset to zero.
    void updateQuantities(int selectedId, float amount) {
        boolean changed = false;
        for (Measurement quantity : (List<Measurement>) this.items) {
            // Doses are keyed by getCount; e.g. doses 1, 2 and 3 holding 5, 0 and 2, with
            // selectedId 2 and amount 4, leave dose 1 and 3 at 0, each reported, and dose 2 at 4.
            if (quantity.getCount() != selectedId && quantity.getAmount() != 0.0f) {
                quantity.setAmount(0.0f);
                // setChangeListener must have been called, or this throws whenever another dose
                // still holds an amount.
                this.changeListener.setDose(quantity.getCount(), 0.0f);
                changed = true;
            } else if (quantity.getCount() == selectedId) {
                // The selected dose is set without a report, since its watcher has already passed
                // the value to the listener.
                quantity.setAmount(amount);
            }
        }
        if (changed) {
            // Only a zeroed dose leads to a full rebind; editing the one non-zero dose redraws
            // nothing.
            notifyDataSetChanged();
        }
    }

    public LayoutInflater getInflater(View view) {
        if (this.inflater == null) {
            this.inflater = BindingFactory.from(view);
        }
        return this.inflater;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((QuantityViewHolder) holder, position);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setChangeListener(DoseListener changeListener) {
        this.changeListener = changeListener;
    }

    public void bindItem(QuantityViewHolder holder, int position) {
        holder.bind((Measurement) this.items.get(position));
    }
}
