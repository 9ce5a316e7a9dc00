/*
 * State contract for the discharge screen that ListPresenter and its callbacks read and write.
 * Setters record the chosen category, the pending and pushed items, the search input, favorite and
 * assignment data. Getters return the current lists, form, status, options and filter set, which
 * the presenter passes on to its loaders.
 */
package app.discharge;

import java.util.Calendar;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CaseFile;
import app.model3.DisplayItem;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.InterceptorFactory;
import app.model3.Note;
import app.model3.SelectOption;
import app.model3.SelectableOption;
import app.model3.Slot;
import app.model3.Worker;

public interface DischargeState extends DischargeScreen {
    void setSubscribed(Boolean enabled);

    void setPendingItem(SelectOption category);

    void setDate(Calendar date);

    void setSearchText(String result);

    List getBookmarks();

    void setBookmark(SelectableOption bookmark);

    void clearSelection();

    /**
     * ItemAssignCallback stores here the first list loaded for the given assignment, before it
     * toggles the filters.
     */
    void saveAssignments(DischargeInfo appointment, List items);

    /**
     * Written on every suggestion input change, as an unselected entry, and by loadHistory with
     * the request it receives.
     */
    void setSearchHistory(InterceptorFactory text);

    void setFavorite(Boolean subscribed);

    void setSelectedItem(SelectOption category);

    CaseFile getLocation();

    void setLocation(CaseFile location);

    void setLastItem(SelectOption item);

    void setSettings(Note data);

    void setFilter(DisplayItem filter);

    void setStatus(Note data);

    List getFavorites();

    DischargeInfo getAssignment();

    List getRelated();

    /**
     * ListPresenter passes indexes into this list to the view as positions; an item not in it
     * gives index -1.
     */
    List getItemList();

    void setRange(Integer dateFrom, Integer dateTo);

    void setCurrent(SelectOption category);

    void setSelected(SelectOption current);

    Booking getFilterSet();

    void setCategoryName(String name);

    void setItem(SelectOption category);

    Note getSettings();

    String getQuery();

    void pushItem(SelectOption category);

    void setSort(Slot slot);

    void removeItem(SelectOption value);

    void setTitle(String item);

    /**
     * When this returns null, ListPresenter.init shows the presenter's own items instead of saved
     * ones.
     */
    List getItems();

    /**
     * Redeclares four DischargeScreen getters that ListPresenter relies on.
     */
    @Override
    Encounter getForm();

    @Override
    FormField getStatus();

    @Override
    Worker getOptions();

    @Override
    EpisodeDetails getSelectedOption();
}
