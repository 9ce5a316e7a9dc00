/*
 * Binds one footer row of the dialog list: a tinted circle icon, the entry's hex value as text,
 * and a switch showing whether the entry is selected. Layout sizes and the switch tint are applied
 * once at construction. bindPosition maps the adapter position into the entry list on every bind.
 * Switch changes go to PrescriptionPresenter.toggleItem with the bound ColorEntry.
 */
package app.ui4;

import app.android.AndroidEnvironment;
import app.consultation.PrescriptionPresenter;
import app.model3.ColorEntry;
import app.util3.ColorUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import java.util.List;

public class IconToggleViewHolder extends ItemViewHolder {

    private final AndroidEnvironment resources;
    /**
     * MultiTypeAdapter passes its footer list here. headers is only used for its size, to offset
     * positions.
     */
    private final List items;
    private final List headers;
    private final List selectedItems;
    private final PrescriptionPresenter itemSelectionHandler;

    private ImageView iconView;
    private TextView titleView;
    private SwitchCompat toggle;

    public IconToggleViewHolder(
            View view,
            List headers,
            List items,
            List selectedItems,
            int style,
            PrescriptionPresenter handler,
            AndroidEnvironment resources
    ) {
        super(view);
        this.resources = resources;
        this.items = items;
        this.headers = headers;
        this.selectedItems = selectedItems;
        this.itemSelectionHandler = handler;

        bindViews(view);
        bindStyle(style);
    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.theater_icon);
        titleView = view.findViewById(R.id.theater_name);
        toggle = view.findViewById(R.id.switch_button);
    }

    private void bindStyle(int style) {
        titleView.setTextSize(15);
        ColorUtils.setSwitchTint(toggle, style, resources.dimenToPx(R.color.text_color));

        // The cast requires the icon's parent in item_detail to be a ConstraintLayout; any other
        // parent type throws ClassCastException.
        ConstraintLayout.LayoutParams iconParams =
                (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
        iconParams.height = resources.dpToPx(20);
        iconParams.width = resources.dpToPx(20);
        iconView.setLayoutParams(iconParams);

        int verticalPadding = resources.dpToPx(5);
        int horizontalPadding = resources.dpToPx(15);

        itemView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );
    }

    private void onItemChecked(ColorEntry item, CompoundButton compoundButton, boolean isChecked) {
        itemSelectionHandler.toggleItem(item, isChecked);
    }

    @Override
    public void bindPosition(int position) {

        // Skips the first section header, the header rows and the second section header. With 3
        // headers, position 5 gives index 0 and position 6 gives index 1.
        int dataIndex = position - (headers.size() + 2);

        ColorEntry item =
                (ColorEntry) items.get(dataIndex);

        titleView.setText(item.getHexValue());

        iconView.setImageDrawable(
                resources.getDrawable(R.drawable.circle_shape)
        );
        ColorUtils.setImageViewTint(iconView, item.getColor());

        // The old listener is removed before setChecked, or restoring a recycled row's state would
        // call toggleItem for the previously bound entry.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(selectedItems.contains(item));
        toggle.setOnCheckedChangeListener(
                (btn, checked) -> onItemChecked(item, btn, checked)
        );
    }
}
