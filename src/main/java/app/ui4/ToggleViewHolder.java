/*
 * Binds one header-section row of the dialog list: the ScheduleType's label and a switch showing
 * whether that type is selected, with the icon hidden. Styling is done once in the constructor.
 * bindPosition looks up the type and rewires the switch so that changes reach
 * PrescriptionPresenter.toggleStatus.
 */
package app.ui4;

import app.android.AndroidEnvironment;
import app.consultation.PrescriptionPresenter;
import app.model3.ScheduleType;
import app.util3.ColorUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvemex.iycp.R;

import java.util.List;

public class ToggleViewHolder extends ItemViewHolder {

    private final AndroidEnvironment resources;
    private final List items;
    /**
     * MultiTypeAdapter passes its items list here as the set of selected types.
     */
    private final List selectedItems;
    private final PrescriptionPresenter itemSelectionHandler;

    private final TextView titleView;
    private final SwitchCompat toggle;


    public ToggleViewHolder(
            View view,
            List items,
            List selectedItems,
            int style,
            PrescriptionPresenter handler,
            AndroidEnvironment resources
    ) {
        super(view);

        this.resources = resources;
        this.items = items;
        this.selectedItems = selectedItems;
        this.itemSelectionHandler = handler;

        ImageView iconView = view.findViewById(R.id.theater_icon);
        iconView.setVisibility(View.GONE);

        titleView = view.findViewById(R.id.theater_name);
        titleView.setTextSize(15);

        toggle = view.findViewById(R.id.switch_button);
        ColorUtils.setSwitchTint(
                toggle,
                style,
                resources.dimenToPx(R.color.text_color)
        );

        int vPad = resources.dpToPx(5);
        int hPad = resources.dpToPx(15);
        view.setPadding(hPad, vPad, hPad, vPad);
    }

    private void onItemChecked(ScheduleType type, CompoundButton btn, boolean isChecked) {
        itemSelectionHandler.toggleStatus(type, isChecked);
    }

    @Override
    public void bindPosition(int position) {

        // Position 0 is the section header, so position 1 reads entry 0 and position 3 reads entry
        // 2.
        int adjustedPosition = position - 1;

        ScheduleType type =
                (ScheduleType) items.get(adjustedPosition);

        titleView.setText(type.getLabel(resources));

        // Clearing the listener first keeps setChecked from reporting a toggle for the type
        // previously bound to this recycled row.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(selectedItems.contains(type));
        toggle.setOnCheckedChangeListener(
                (btn, checked) -> onItemChecked(type, btn, checked)
        );
    }
}
