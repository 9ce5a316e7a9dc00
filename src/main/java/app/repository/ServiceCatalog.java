package app.repository;

import app.events.ResourceProvider;
import app.model3.SelectableOption2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Fixed option lists keyed by category name. Labels are resolved through resources once, at
 * construction.
 */
public class ServiceCatalog {
    private final ResourceProvider resources;
    /**
     * The keys must match the category strings used elsewhere, such as "Pase de Rehabilitacion"
     * and "Quirofanos" in PatientRepository.
     */
    private final HashMap categories;

    ServiceCatalog(ResourceProvider resources) {
        this.resources = resources;

        categories = new HashMap();
        categories.put("Pase de Rehabilitacion", rehabilitationItems());
        categories.put("Quirofanos", operatingRoomItems());
    }

    /**
     * The first argument is stored as the item's weight. Only the second is looked up as a string
     * resource.
     */
    private SelectableOption2 createItem(int weight, int resId) {
        SelectableOption2 item = new SelectableOption2();
        item.setWeight(weight);
        item.setLabel(resources.getString(resId));
        return item;
    }

    // Each item pairs a drawable resource id with a label string resource id.
    private List rehabilitationItems() {
        List items = new ArrayList();
        items.add(createItem(2131231020, 2131952651));
        items.add(createItem(2131231021, 2131952653));
        items.add(createItem(2131231008, 2131953206));
        items.add(createItem(2131231515, 2131953208));
        items.add(createItem(2131231365, 2131952284));
        items.add(createItem(2131231442, 2131952903));
        items.add(createItem(2131230854, 2131952352));
        items.add(createItem(2131231240, 2131952511));
        items.add(createItem(2131231272, 2131951983));
        items.add(createItem(2131230971, 2131952669));
        items.add(createItem(2131230855, 2131951696));
        items.add(createItem(2131230856, 2131951697));
        items.add(createItem(2131231075, 2131952210));
        items.add(createItem(2131231055, 2131952654));
        items.add(createItem(2131231467, 2131952732));
        items.add(createItem(2131231067, 2131952980));
        items.add(createItem(2131231183, 2131952647));
        return items;
    }

    private List operatingRoomItems() {
        List items = new ArrayList();
        items.add(createItem(2131230847, 2131951688));
        items.add(createItem(2131231335, 2131953183));
        items.add(createItem(2131231214, 2131952022));
        items.add(createItem(2131231160, 2131953004));
        items.add(createItem(2131231238, 2131952209));
        items.add(createItem(2131231156, 2131951695));
        items.add(createItem(2131231285, 2131952610));
        items.add(createItem(2131231284, 2131952657));
        items.add(createItem(2131231211, 2131951967));
        items.add(createItem(2131231159, 2131951716));
        items.add(createItem(2131231243, 2131951686));
        items.add(createItem(2131231166, 2131951724));
        items.add(createItem(2131231299, 2131952755));
        items.add(createItem(2131231281, 2131952649));
        return items;
    }

    /**
     * An unknown name gives an immutable empty list. A known name returns the stored list itself,
     * so a caller's changes show up in later calls.
     */
    public List getItems(String name) {
        if (categories.containsKey(name)) {
            return (List) categories.get(name);
        }
        return Collections.emptyList();
    }
}
