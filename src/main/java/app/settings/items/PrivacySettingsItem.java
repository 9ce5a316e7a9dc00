/*
 * Settings list item with four switches that read and write the writable, sharable, readable and
 * deletable flags of the host's AccessFlags. Each toggle changes one flag and asks the host to
 * save the settings at once. bind() detaches the listeners, copies the raw flag values onto the
 * switches and only then reattaches the listeners, so a refresh never writes back. Switch tints
 * are applied once, when the views are looked up.
 */
package app.settings.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.items.adapter.ItemAdapter;

import app.model3.AccessFlags;
import app.util3.ColorUtils;

import app.items.base.BaseSubItem;

public class PrivacySettingsItem extends BaseSubItem {

    /**
     * Supplies the flags, the theme and the save call, and is asked again on every bind and toggle
     * rather than cached.
     */
    private final SettingsHost settingsSource;
    private final ResourceProvider dependencies;

    PrivacySettingsItem(SettingsHost settingsSource) {
        this.settingsSource = settingsSource;
        // The resource provider is taken once, at construction.
        dependencies = settingsSource.getResourceProvider();
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances are equal by type alone, so a list treats every PrivacySettingsItem as
        // the same item.
        return other instanceof PrivacySettingsItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.privacy_settings_item;
    }

    /**
     * Payloads are ignored, so every bind is a full refresh; the cast holds because
     * createViewHolder returns a SettingsViewHolder subtype.
     */
    @Override
    public void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder holder, int pos, List payloads) {
        ((SettingsViewHolder) holder).bind();
    }

    @Override
    public SettingsViewHolder createViewHolder(View v, ItemAdapter adapters) {
        return new PrivacyViewHolder(v, adapters);
    }

    private class PrivacyViewHolder extends SettingsViewHolder {
        /**
         * The switches map to flags as follows: first is detailsSwitch for writable, second is
         * shareSwitch for sharable, third is voiceActivationSwitch for readable, and fourth is
         * trashSwitch for deletable.
         */
        private SwitchCompat firstSwitch;
        private SwitchCompat secondSwitch;
        private SwitchCompat thirdSwitch;
        private SwitchCompat fourthSwitch;

        public PrivacyViewHolder(View view, ItemAdapter adapters) {
            super(view, adapters);
            // No listeners are attached here; they are attached only at the end of bind.
            findViews(view);
        }

        private void attachListeners() {
            firstSwitch.setOnCheckedChangeListener(this::onFirstSwitchChanged);
            secondSwitch.setOnCheckedChangeListener(this::onSecondSwitchChanged);
            thirdSwitch.setOnCheckedChangeListener(this::onThirdSwitchChanged);
            fourthSwitch.setOnCheckedChangeListener(this::onFourthSwitchChanged);
        }

        private void findViews(View view) {
            firstSwitch = view.findViewById(R.id.detailsSwitch);
            secondSwitch = view.findViewById(R.id.shareSwitch);
            thirdSwitch = view.findViewById(R.id.voiceActivationSwitch);
            fourthSwitch = view.findViewById(R.id.trashSwitch);

            // Each switch gets its tint states from getAppTheme().getWidth(), the screen width and
            // the darken_color resource.
            for (SwitchCompat s : Arrays.asList(firstSwitch, secondSwitch, thirdSwitch, fourthSwitch))
                ColorUtils.setSwitchTintStates(s, settingsSource.getAppTheme().getWidth(), dependencies.getScreenWidth(), dependencies.dimenToPx(R.color.darken_color));
        }

        private void onFirstSwitchChanged(CompoundButton buttonView, boolean isChecked) {
            saveFirstSetting(isChecked);
        }

        private void onSecondSwitchChanged(CompoundButton buttonView, boolean isChecked) {
            saveSecondSetting(isChecked);
        }

        private void onThirdSwitchChanged(CompoundButton buttonView, boolean isChecked) {
            saveThirdSetting(isChecked);
        }

        private void onFourthSwitchChanged(CompoundButton buttonView, boolean isChecked) {
            saveFourthSetting(isChecked);
        }

        private void saveFirstSetting(boolean isChecked) {
            // The flags are fetched again from the host on every toggle, and saveSettings runs
            // once per change.
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            accessFlags.setWritable(isChecked);
            settingsSource.saveSettings();
        }

        private void saveSecondSetting(boolean isChecked) {
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            accessFlags.setSharable(isChecked);
            settingsSource.saveSettings();
        }

        private void saveThirdSetting(boolean isChecked) {
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            accessFlags.setReadable(isChecked);
            settingsSource.saveSettings();
        }

        private void saveFourthSetting(boolean isChecked) {
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            accessFlags.setDeletable(isChecked);
            settingsSource.saveSettings();
        }

        @Override
        public void bind() {
            // Switch states are set while no listeners are attached, so setting them does not
            // write the flags back.
            firstSwitch.setOnCheckedChangeListener(null);
            secondSwitch.setOnCheckedChangeListener(null);
            thirdSwitch.setOnCheckedChangeListener(null);
            fourthSwitch.setOnCheckedChangeListener(null);
            AccessFlags accessFlags = settingsSource.getAccessFlags();
            // The raw getters are read here, while the setters above write the same four flags.
            firstSwitch.setChecked(accessFlags.isWritableRaw());
            secondSwitch.setChecked(accessFlags.isSharableRaw());
            thirdSwitch.setChecked(accessFlags.isReadableRaw());
            fourthSwitch.setChecked(accessFlags.isDeletableRaw());
            // Listeners are attached last, after all four states are set.
            attachListeners();
        }
    }
}
