package app.settings.items;

import android.view.View;

import adapterbase.ItemAdapter;

import holderbase.ItemViewHolder;

/**
 * Base holder for settings rows. It refreshes from its own source in bind() and takes no
 * arguments.
 */
public abstract class SettingsViewHolder extends ItemViewHolder {
    SettingsViewHolder(View itemView, ItemAdapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Both settings items call this on every adapter bind, so it must reapply the full state each
     * time.
     */
    public abstract void bind();
}
