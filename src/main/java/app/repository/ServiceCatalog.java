/*
 * Builds legend entries for two patient categories, rehabilitation pass and operating rooms, once
 * at construction, and hands them out by category name. Each entry holds a drawable id in its
 * weight and a label string resolved from resources. Any other category name gets an empty list.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.LegendIconEntry;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ServiceCatalog {
    private final ResourceProvider resources;
    /**
     * Keyed by the same category strings that PatientRepository uses for its fetchers, and filled
     * only in the constructor.
     */
    private final HashMap categories;

    /**
     * Labels are resolved here, so they reflect the resources at construction time and are not
     * refreshed later.
     */
    ServiceCatalog(ResourceProvider resources) {
        this.resources = resources;

        categories = new HashMap();
        categories.put("Pase de Rehabilitacion", rehabilitationItems());
        categories.put("Quirofanos", operatingRoomItems());
    }

    /**
     * The first argument is stored as the weight, and the label is the resolved string rather than
     * the resource id.
     */
    private LegendIconEntry createItem(int weight, int resId) {
        LegendIconEntry item = new LegendIconEntry();
        item.setWeight(weight);
        item.setLabel(resources.getString(resId));
        return item;
    }

    // Each item pairs a drawable resource id with a label string resource id.
    private List rehabilitationItems() {
        // Holds seventeen rehabilitation entries, kept in the order they are added.
        List items = new ArrayList();
        items.add(createItem(R.drawable.ic_confirmed, R.string.service_catalog_17));
        items.add(createItem(R.drawable.ic_confirmed_2, R.string.service_catalog_18));
        items.add(createItem(R.drawable.ic_service_catalog_3, R.string.service_catalog_28));
        items.add(createItem(R.drawable.ic_risk_3, R.string.service_catalog_29));
        items.add(createItem(R.drawable.ic_risk, R.string.service_catalog_11));
        items.add(createItem(R.drawable.ic_risk_2, R.string.service_catalog_24));
        items.add(createItem(R.drawable.ic_service_catalog, R.string.service_catalog_12));
        items.add(createItem(R.drawable.ic_service_catalog_13, R.string.service_catalog_13));
        items.add(createItem(R.drawable.ic_service_catalog_15, R.string.service_catalog_7));
        items.add(createItem(R.drawable.ic_service_catalog_2, R.string.service_catalog_21));
        items.add(createItem(R.drawable.ic_is_finished, R.string.service_catalog_2));
        items.add(createItem(R.drawable.ic_is_finished_2, R.string.service_catalog_3));
        items.add(createItem(R.drawable.ic_service_catalog_6, R.string.service_catalog_10));
        items.add(createItem(R.drawable.ic_service_catalog_4, R.string.service_catalog_19));
        items.add(createItem(R.drawable.ic_service_catalog_21, R.string.service_catalog_22));
        items.add(createItem(R.drawable.ic_service_catalog_5, R.string.service_catalog_25));
        items.add(createItem(R.drawable.ic_service_catalog_10, R.string.service_catalog_15));
        return items;
    }

    private List operatingRoomItems() {
        // Holds fourteen operating-room entries, kept in the order they are added.
        List items = new ArrayList();
        items.add(createItem(R.drawable.ic_icon, R.string.service_catalog_allergy));
        items.add(createItem(R.drawable.ic_service_catalog_20, R.string.service_catalog_27));
        items.add(createItem(R.drawable.ic_service_catalog_12, R.string.service_catalog_8));
        items.add(createItem(R.drawable.ic_service_catalog_8, R.string.service_catalog_26));
        items.add(createItem(R.drawable.ic_hospitalized, R.string.service_catalog_9));
        items.add(createItem(R.drawable.ic_ambulant, R.string.preset_labels));
        items.add(createItem(R.drawable.ic_service_catalog_18, R.string.service_catalog_14));
        items.add(createItem(R.drawable.ic_service_catalog_17, R.string.service_catalog_20));
        items.add(createItem(R.drawable.ic_service_catalog_11, R.string.service_catalog_6));
        items.add(createItem(R.drawable.ic_service_catalog_7, R.string.service_catalog_4));
        items.add(createItem(R.drawable.ic_service_catalog_14, R.string.service_catalog));
        items.add(createItem(R.drawable.ic_service_catalog_9, R.string.service_catalog_5));
        items.add(createItem(R.drawable.ic_service_catalog_19, R.string.service_catalog_23));
        items.add(createItem(R.drawable.ic_service_catalog_16, R.string.service_catalog_16));
        return items;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in later calls. Unknown
     * names get Collections.emptyList(), which cannot be modified.
     */
    public List getItems(String name) {
        if (categories.containsKey(name)) {
            return (List) categories.get(name);
        }
        return Collections.emptyList();
    }
}
