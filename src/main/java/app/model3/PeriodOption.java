package app.model3;

import app.events.ResourceProvider;

import java.util.List;

/**
 * Contract for a selectable time period with a key, labels, an hour range, a sort order and a
 * rank, able to filter a list of entries.
 */
public interface PeriodOption extends Keyed {

    List filterBy(List entries);

    String getDisplayLabel(ResourceProvider resources);

    String getLabel();

    int getSortOrder();

    int getStartHour();

    int getEndHour();

    int getRank();
}
