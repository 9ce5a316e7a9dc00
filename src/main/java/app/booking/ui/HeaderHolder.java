/*
 * Shows a section title in SectionAdapter's header rows and picks the label from the header's
 * adapter position and the section item counts.
 */
package app.booking.ui;

import android.view.View;
import android.widget.TextView;

import app.android.AndroidEnvironment;

import java.util.List;

// Renders a section header title for SectionAdapter.
public class HeaderHolder
        extends RowHolder {

    private final TextView title;
    private final List items;
    private final List counts;

    public HeaderHolder(View viewHolder,
                        List items,
                        List counts,
                        AndroidEnvironment resources) {
        super(viewHolder);
        // Pads the top and sides by 15dp, with no padding below.
        final int paddingPx = resources.dpToPx(15.0f);
        itemView.setPadding(paddingPx,
                paddingPx,
                paddingPx,
                0);
        title = viewHolder.findViewById(app.appointment_calendar_react.R.id.item_header_title);
        this.items = items;
        this.counts = counts;
    }

    @Override
    public void bind(int position,
            List secondarySelectedPositions,
            List primarySelectedPositions) {
        // Find the header index for this position from the section item counts.
        int headerIndex = 0;
        int runningOffset = 0;
        // This handles the two header positions SectionAdapter uses. Position 0 skips the loop and
        // shows label 0. With 3 secondary items, position 4 runs one pass, the offset becomes 3 +
        // 1 = 4, and label 1 is shown.
        while (runningOffset < position) {
            runningOffset = (int) counts.get(headerIndex) + 1;
            headerIndex++;
        }
        title.setTextSize(12.0f);
        // The stored labels are string resource ids, so setText(int) resolves them.
        title.setText((int) items.get(headerIndex));
    }
}
