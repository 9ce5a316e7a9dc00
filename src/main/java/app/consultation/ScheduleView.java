/*
 * Declares the operations of a schedule list screen: items, dates, times, counts, filters, paging,
 * footer, badge, and the empty, retry and progress states.
 */
package app.consultation;

import java.util.Date;
import java.util.List;

import app.model3.PriorityLevel;

public interface ScheduleView {

    void showItems(PriorityLevel session, boolean isSaving);
    void showNothing();
    void showWarning(String message);
    void showSnack(String message, boolean isSuccess, int actionRes);
    void showDate(Date date, int ordinal);
    void showTime(int first, int second);
    void clearFilters();
    void setSelection(int position);
    void showHint();
    void setEnabled(boolean enabled);

    void showBadge();

    void hideBadge();

    void showNote(String noDate, boolean isFilled);

    void clearList();

    /**
     * Progress, footer, badge, retry and empty states each have separate show and hide calls, so
     * each state is switched explicitly.
     */
    void showProgress();

    void hideProgress();

    void showDetails(String description, boolean enable, boolean flag, int rate);

    void showRange(String s, int i, int rate);

    void showCount(String patientCount, int count);

    void showTitle(String resName);

    void showTotals(String serviceCode, int once, int rate);

    void setFilters(boolean enabled, boolean b);

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void showList(List list);

    void hideFooter();

    void showFooter();

    void onRefresh();

    void reset();

    void showPage(int page);

    void showEmpty2();


    void showMessage(String methodType);

    void showRetry();

    void showSearch();

    void hideRetry();

    void hideEmpty();

    void showHeader();
}
