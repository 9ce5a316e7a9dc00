/*
 * Binds one primary row of SectionAdapter to a TreatmentType. bind picks the item from the adapter
 * position, sets its localized label and sets the toggle from the primary selection list. Toggling
 * calls onStatusSelected on the SelectionListener with the treatment and its new state. Views are
 * looked up and styled once in the constructor, so bind only sets text, state and the listener.
 */
package app.booking.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.android.AndroidEnvironment;
import com.zenvemex.iycp.R;
import prescription.SelectionListener;
import app.model3.TreatmentType;
import app.util3.ColorUtils;

import java.util.List;

// Renders a toggle row for a TreatmentType; toggle changes go to the SelectionListener.
public class FilterHolder
        extends RowHolder {

    private TextView label;
    private SwitchCompat toggle;

    /**
     * The number of secondary items ahead of the primary section in the adapter.
     */
    private final int headerCount;
    private final List items;
    private final SelectionListener listener;
    final private AndroidEnvironment resources;

    public FilterHolder(View viewHolder,
                        int headerCount,
                        List items,
                        int iconStyle,
                        SelectionListener listener,
                        AndroidEnvironment resources) {
        super(viewHolder);
        this.headerCount = headerCount;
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
     * The second set of lookups replaces label and toggle, so bind works on the label_6 and
     * toggle_3 views of itemView.
     */
    private void styleViews(int iconStyle) {
        label.setTextSize(15.0f);

        ColorUtils.setSwitchTint(toggle,
                iconStyle,
                resources.dimenToPx(R.color.text_color));

        final View v = this.itemView;
        // Filter rows show no icon.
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

    private void onToggle(TreatmentType treatment,
            CompoundButton compoundButton,
            boolean isChecked) {
        listener.onStatusSelected(treatment,
                isChecked);
    }

    @Override
    public void bind(int position,
            List secondarySelectedPositions,
            List primarySelectedPositions) {
        // Primary rows come after header 0, the secondary items and the second header, hence the
        // offset of headerCount + 2. For example, with 3 secondary items, position 5 maps to items
        // index 0.
        final TreatmentType status = (TreatmentType) items.get(position - (headerCount + 2));
        label.setText(status.getLocalizedLabel(resources));
        // The old listener is removed before setChecked, so restoring state on a recycled row is
        // not reported as a toggle of the treatment it showed before. The selection list is
        // searched for the TreatmentType object itself.
        toggle.setOnCheckedChangeListener(null);
        // ALL is displayed as checked when all other treatments are selected.
        toggle.setChecked(primarySelectedPositions.contains(status) || status == TreatmentType.ALL && primarySelectedPositions.size() == TreatmentType.values().length - 1);
        // Each bind installs a new listener that captures this row's treatment, so a recycled
        // holder reports the item it now shows.
        toggle.setOnCheckedChangeListener((btn,
                c) -> onToggle(status,
                btn,
                c));
    }
}
