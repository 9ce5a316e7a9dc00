/*
 * Base holder for settings items: each subclass refreshes its views from the current settings in
 * bind(), which the items call from bindViewHolder.
 */
package app.settings.items;

import android.view.View;

import app.items.adapter.ItemAdapter;

import app.items.base.BaseItemViewHolder;

public abstract class SettingsViewHolder extends BaseItemViewHolder {
    SettingsViewHolder(View itemView, ItemAdapter adapter) {
        super(itemView, adapter);
    }

    public abstract void bind();
}
