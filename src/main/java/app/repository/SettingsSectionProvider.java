/*
 * Builds the settings screen's content: it takes the map from the SectionMapProvider and adds one
 * extra section of colour entries built from petition statuses. The entries come from every status
 * the EnumListProvider returns except the first. loadItems adds the extra section, while getItems
 * returns the provider's map unchanged.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.ColorEntry;
import app.model3.Petition;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingsSectionProvider implements ScreenContent {

    private final EnumListProvider sectionSource;
    private final SectionMapProvider settingsRepo;
    private final ResourceProvider resources;

    SettingsSectionProvider(EnumListProvider sectionSource, SectionMapProvider settingsRepo, ResourceProvider resources) {
        this.sectionSource = sectionSource;
        this.settingsRepo = settingsRepo;
        this.resources = resources;
    }

    /**
     * Makes one ColorEntry per status. Label and key both hold the status name, hexValue holds its
     * localized label, and colorHex holds its color.
     */
    private List buildEntries() {
        List<Petition.PetitionStatus> petitionStatusesList = sectionSource.valuesWithoutFirst();
        List colorEntries = new ArrayList();
        for (Petition.PetitionStatus item : petitionStatusesList) {
            ColorEntry entry = new ColorEntry();
            entry.setLabel(item.getName());
            entry.setHexValue(item.getLocalizedLabel(resources));
            entry.setKey(item.getName());
            entry.setColorHex(item.getColor());
            colorEntries.add(entry);
        }
        return colorEntries;
    }

    @Override
    public Map loadItems() throws DataSourceException {
        // The map returned by settingsRepo gets the extra section put into it directly, not into a
        // copy.
        Map settingsMap = settingsRepo.loadItems();
        List entriesList = buildEntries();
        // With no statuses after the first, no section is added and the map is returned as loaded.
        if (!entriesList.isEmpty()) {
            // string resource used as the section title
            settingsMap.put(resources.getString(R.string.settings_section_provider), entriesList);
        }
        return settingsMap;
    }

    @Override
    public Map getItems() {
        // Leaves out the status colour section that loadItems adds.
        return settingsRepo.getItems();
    }
}
