package app.petition.data;

import app.events.ResourceProvider;
import app.model3.ScheduleType;

import java.util.List;

public class ItemLabelFormatter {

    private final ResourceProvider resources;

    public ItemLabelFormatter(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Builds the label: the single entry's label, the comma-joined labels of a partial
     * selection, or the default text otherwise.
     *
     * @param itemsList Selected items.
     * @param emittersList All items.
     * @return The label as a string.
     */
    public String joinLabels(List itemsList, List emittersList) {
        // A single-entry emittersList wins even when itemsList is empty or holds other entries.
        if (emittersList.size() == 1) {
            // Every element must be a ScheduleType, or the casts throw ClassCastException.
            return ((ScheduleType) emittersList.get(0)).getLabel(resources);
        } else if (!itemsList.isEmpty() && itemsList.size() != emittersList.size()) {
            // Partial selection, e.g. 2 of 5 selected gives "A,B": joined by a comma with no space
            // and no trailing separator.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < itemsList.size(); i++) {
                ScheduleType emitter = (ScheduleType) itemsList.get(i);
                builder.append(emitter.getLabel(resources));
                if (i != itemsList.size() - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        } else {
            // Reached when nothing or everything is selected, and also when emittersList is empty.
            return resources.getString(R.string.FILTER_ALL_TYPES);
        }
    }
}
