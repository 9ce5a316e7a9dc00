/*
 * Base for ScheduleEntryDto data access: replaceAll first removes every row for a key through the
 * subclass's deleteByKey, then calls insert for each item whose column3 passes
 * StringUtils.isEmpty.
 */
package app.dao;

import app.model.ScheduleEntryDto;
import app.util2.StringUtils;

import java.util.List;

public abstract class AbstractEntityDao implements EntityDao<ScheduleEntryDto> {

    public void replaceAll(
            String firstKey,
            List<ScheduleEntryDto> items
    ) {
        deleteByKey(firstKey);
        // Rows without a column3 value are skipped.
        for (ScheduleEntryDto item : items) {
            if (!StringUtils.isEmpty(item.getColumn3())) {
                insert(item);
            }
        }
    }

    protected abstract void deleteByKey(
            String firstKey
    );

    public abstract List<ScheduleEntryDto> findAllByKey(
            String firstKey
    );

    public abstract void deleteAll();
}
