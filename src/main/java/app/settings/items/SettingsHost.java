package app.settings.items;

import app.events.ResourceProvider;
import app.model3.AccessFlags;
import app.model3.Dimensions;

/**
 * Source of the settings rows: resources, theme and the AccessFlags they show and save.
 */
public interface SettingsHost {
    ResourceProvider getResourceProvider();

    Dimensions getAppTheme();

    AccessFlags getAccessFlags();

    void saveSettings();
}
