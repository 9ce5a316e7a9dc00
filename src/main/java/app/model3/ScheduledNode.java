/*
 * Tree node that also carries a repeat schedule: start and end dates, a week interval, a repeat
 * count, and "from" and "to" SelectOption values, all read and written through paired accessors.
 */
package app.model3;

import java.util.Calendar;

public interface ScheduledNode extends TreeNode {

    void setInterval(int weekInterval);

    void setStartDate(Calendar start);

    int getInterval();

    int getRepeatCount();

    void setEndDate(Calendar end);

    void setFromType(SelectOption fromType);

    void setToType(SelectOption toType);

    SelectOption getToType();

    Calendar getStartDate();

    SelectOption getFromType();

    Calendar getEndDate();

    void setRepeatCount(int repeatCount);
}
