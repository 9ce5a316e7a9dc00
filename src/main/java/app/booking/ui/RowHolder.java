/*
 * Common base for SectionAdapter rows, so the adapter can bind every view type through one call.
 */
package app.booking.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Base holder used by SectionAdapter.
// Subclasses: HeaderHolder, FilterHolder, SwitchHolder.
public abstract class RowHolder
        extends RecyclerView.ViewHolder {

    public RowHolder(View viewHolder) {
        super(viewHolder);
    }

    /**
     * currentPos is the adapter position; subclasses subtract the rows ahead of their section to
     * index their own list.
     */
    public abstract void bind(int currentPos,
                              List secondarySelectedPositions,
                              List primarySelectedPositions);
}
