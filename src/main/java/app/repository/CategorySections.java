/*
 * Builds two single-entry heading maps for a screen: loadItems pairs one localized heading with an
 * entry for every order status, and getItems pairs another localized heading with every medication
 * alert. Both lists follow enum declaration order, and each call builds new maps.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.ColorEntry;
import app.model3.PrescriptionOrder;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups order status items and medication alerts under localized headings.
 */
public class CategorySections implements ScreenContent {
    private final ResourceProvider resources;

    CategorySections(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * The status text serves as both label and key, its localized text goes into hexValue, and its
     * color goes into colorHex.
     */
    private ColorEntry buildItem(PrescriptionOrder.OrderStatus status) {
        ColorEntry item = new ColorEntry();
        item.setLabel(status.getText());
        item.setHexValue(status.getLocalizedText(resources));
        item.setKey(status.getText());
        item.setColorHex(status.getColor());
        return item;
    }

    @Override
    public Map loadItems() {
        LinkedHashMap menu = new LinkedHashMap();
        menu.put(resources.getString(R.string.category_sections_2), buildAllItems());
        return menu;
    }

    @Override
    public Map getItems() {
        LinkedHashMap menu = new LinkedHashMap();
        // Arrays.asList gives a fixed-size list backed by the values array.
        List list = Arrays.asList(PrescriptionOrder.MedicationAlert.values());
        menu.put(resources.getString(R.string.category_sections), list);
        return menu;
    }

    public List buildAllItems() {
        List list = new ArrayList();
        for (PrescriptionOrder.OrderStatus status : PrescriptionOrder.OrderStatus.values()) {
            list.add(buildItem(status));
        }
        return list;
    }
}
