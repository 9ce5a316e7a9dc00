/*
 * An immutable grouping of a list, a ReportBlock and a label. The list reference is stored without
 * copying, so later changes made through the caller's list show up through getItems.
 */
package app.model3;

import java.util.List;

public class ItemGroup {
    private final List items;
    private final ReportBlock schedule;
    private final String label;

    public ItemGroup(List items, ReportBlock schedule, String label) {
        this.items = items;
        this.schedule = schedule;
        this.label = label;
    }

    public List getItems() {
        return items;
    }

    public ReportBlock getSchedule() {
        return schedule;
    }

    public String getLabel() {
        return label;
    }
}
