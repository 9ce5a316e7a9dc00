/*
 * Binds one secondary row of SectionAdapter to a StatusFilter. bind picks the item from the
 * adapter position, sets its localized name and checks the toggle when the secondary selection
 * list contains the item. Toggling calls onFilterSelected on the SelectionListener with the filter
 * and its new state. Views are looked up and styled once in the constructor, so bind only sets
 * text, state and the listener.
 */
package app.booking.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.android.AndroidEnvironment;
import com.zenvemex.iycp.R;
import prescription.SelectionListener;
import app.model3.StatusFilter;
import app.util3.ColorUtils;

import java.util.List;

// Renders a toggle row for a StatusFilter; toggle changes go to the SelectionListener.
public class SwitchHolder
        extends RowHolder {

    private TextView label;
    private SwitchCompat toggle;

    private final List items;
    private final SelectionListener listener;
    final private AndroidEnvironment resources;

    public SwitchHolder(View viewHolder,
                        List items,
                        int iconStyle,
                        SelectionListener listener,
                        AndroidEnvironment resources) {
        super(viewHolder);
        this.resources = resources;
        this.items = items;
        this.listener = listener;
        findViews(viewHolder);
        styleViews(iconStyle);
    }

    private void findViews(View v) {
        label = v.findViewById(app.appointment_calendar_react.R.id.section_label);
        toggle = v.findViewById(app.appointment_calendar_react.R.id.section_switch);
    }

    /**
     * The later lookups replace label and toggle, so bind works on the label_6 and toggle_3 views
     * of itemView.
     */
    private void styleViews(int iconStyle) {
        label.setTextSize(15.0f);

        ColorUtils.setSwitchTint(toggle,
                iconStyle,
                resources.dimenToPx(R.color.text_color));

        final View v = this.itemView;
        // Switch rows show no icon.
        v.findViewById(R.id.switch_holder).setVisibility(View.GONE);
        label = v.findViewById(R.id.label_6);
        label.setTextSize(15.0f);
        toggle = v.findViewById(R.id.toggle_3);
        ColorUtils.setSwitchTint(toggle,
                iconStyle,
                resources.dimenToPx(R.color.text_color));
        final int paddingPx = resources.dpToPx(15.0f);
        v.setPadding(paddingPx,
                0,
                paddingPx,
                0);
    }

    private void onToggle(StatusFilter status,
                          CompoundButton buttonView,
                          boolean isChecked) {
        listener.onFilterSelected(status,
                isChecked);
    }

    @Override
    public void bind(int currentPos,
            List secondarySelectedPositions,
            List primarySelectedPositions) {
        // Secondary rows start right after header 0, so position 1 maps to items index 0 and
        // position 3 maps to index 2.
        final StatusFilter item = (StatusFilter) items.get(currentPos - 1);
        label.setText(item.getLocalizedName(resources));
        // Detach the listener while restoring the checked state so the restore is
        // not reported as a user change.
        toggle.setOnCheckedChangeListener(null);
        // The selection list is searched for the StatusFilter object itself, not for an index.
        toggle.setChecked(secondarySelectedPositions.contains(item));
        // A fresh listener on each bind captures this row's item, so a recycled holder reports the
        // filter it now shows.
        toggle.setOnCheckedChangeListener((btn,
                c) -> onToggle(item,
                btn,
                c));
    }
}
