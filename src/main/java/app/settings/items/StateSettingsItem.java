/*
 * Settings list item with a single switch bound to the locked flag of the host's AccessFlags.
 * bind() sets the switch from isLocked and then attaches the listener. Toggling writes the new
 * value into the flags and asks the host to save right away. The switch tint is applied once, when
 * the view is looked up.
 */
package app.settings.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.items.adapter.ItemAdapter;

import app.model3.AccessFlags;
import app.util3.ColorUtils;

import app.items.base.BaseSubItem;

public class StateSettingsItem extends BaseSubItem {

    private final SettingsHost settingsSource;
    private final ResourceProvider dependencies;

    StateSettingsItem(SettingsHost settingsSource) {
        this.settingsSource = settingsSource;
        dependencies = settingsSource.getResourceProvider();
    }

    @Override
    public boolean equals(Object other) {
        // Equal by type alone, so all StateSettingsItem instances count as one item.
        return other instanceof StateSettingsItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.state_settings_item;
    }

    /**
     * Payloads are ignored, so each bind refreshes the switch fully.
     */
    @Override
    public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder settingsViewHolder, int pos, List payloads) {
        ((SettingsViewHolder) settingsViewHolder).bind();
    }

    @Override
    public SettingsViewHolder createViewHolder(View v, ItemAdapter adapters) {
        return new StateViewHolder(v, adapters);
    }

    private class StateViewHolder extends SettingsViewHolder {
        private SwitchCompat stateSwitch;

        public StateViewHolder(View view, ItemAdapter adapters) {
            super(view, adapters);
            // The listener is not attached here but at the end of bind.
            findViews(view);
        }

        private void attachListener() {
            stateSwitch.setOnCheckedChangeListener(this::onStateChanged);
        }

        private void findViews(View view) {
            stateSwitch = view.findViewById(R.id.stateSwitch);
            ColorUtils.setSwitchTintStates(stateSwitch ,settingsSource.getAppTheme().getWidth(), dependencies.getScreenWidth(), dependencies.dimenToPx(R.color.darken_color));
        }

        private void onStateChanged(CompoundButton buttonView, boolean isChecked) {
            saveState(isChecked);
        }

        private void saveState(boolean isChecked) {
            // The flags are fetched from the host on each toggle, and the save runs once per
            // change.
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            accessFlags.setLocked(isChecked);

            settingsSource.saveSettings();
        }

        @Override
        public void bind() {
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            // Uses isLocked rather than a raw getter such as the privacy item reads.
            stateSwitch.setChecked(accessFlags.isLocked());
            attachListener();
        }
    }

}
