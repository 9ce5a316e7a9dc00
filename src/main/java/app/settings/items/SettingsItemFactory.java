/*
 * Maps each LegalTextType to a creator that builds its settings item for a given host: PRIVACY
 * gives a PrivacySettingsItem and STATE gives a StateSettingsItem. A type with no registered
 * creator yields null, so callers must check the result.
 */
package app.settings.items;

import java.util.HashMap;

import app.items.base.BaseSubItem;

import app.model3.LegalTextType;

public class SettingsItemFactory {

    /**
     * Filled once in the constructor and never changed afterwards.
     */
    private final HashMap<LegalTextType, ItemCreator> factories;

    public SettingsItemFactory() {
        factories = new HashMap<>();
        factories.put(LegalTextType.PRIVACY, new PrivacyItemCreator());
        factories.put(LegalTextType.STATE, new StateItemCreator());
    }


    public BaseSubItem create(LegalTextType type, SettingsHost settingsSource) {
        ItemCreator itemCreator = factories.get(type);
        // A new item is built on every call.
        if(itemCreator != null)
            return itemCreator.create(settingsSource);

        return null;
    }

    public interface ItemCreator {
        BaseSubItem create(SettingsHost settingsSource);
    }

    public static class StateItemCreator implements ItemCreator {
        @Override
        public BaseSubItem create(SettingsHost settingsSource) {
            return new StateSettingsItem(settingsSource);
        }
    }

    public static class PrivacyItemCreator implements ItemCreator {
        @Override
        public BaseSubItem create(SettingsHost settingsSource) {
            return new PrivacySettingsItem(settingsSource);
        }
    }
}
