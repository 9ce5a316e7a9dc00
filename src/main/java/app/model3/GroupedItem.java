package app.model3;

import java.util.List;

/**
 * Status and key go to SwipeDecorator. members is stored as passed, not copied.
 */
public class GroupedItem extends SwipeDecorator {

    private final String category;
    private final List members;
    private String id;
    private String name;

    public GroupedItem(String status, String category, String key, List members) {
        super(status, key);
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
