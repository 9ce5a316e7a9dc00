package app.model3;

import java.util.List;

/**
 * Status is the id and key the name. members is stored as passed, not copied.
 */
public class GroupedItem {

    private final String category;
    private final List members;
    private final String id;
    private final String name;

    public GroupedItem(String status, String category, String key, List members) {
        this.id = status;
        this.name = key;
        this.category = category;
        this.members = members;
    }

    public List getMembers() {
        return members;
    }

    public String getCategory() {
        return category;
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
