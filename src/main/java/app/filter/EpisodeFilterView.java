/*
 * Operations the filter screen calls on its presenter, EpisodeFilterPresenter: reading the filter
 * and its options, setting flags, sort order and date, and saving with a status. Each setter there
 * marks the filter as changed.
 */
package app.filter;

import java.util.Calendar;
import java.util.List;

import app.model3.ServiceCategory;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;

public interface EpisodeFilterView extends SwitchFilterPresenter {
    SearchFilter getEpisodeFilter();

    void setFlagOne(boolean checked);

    boolean canEdit();

    void setFlagTwo(boolean checked);

    void setFlagThree(boolean checked);

    void setSelectedOption(int id);

    void setDate(Calendar date);

    void close();

    String getTitle(SearchField filter);

    List<SelectOption> getOptions(SearchField filter);

    void setFlagFour(boolean checked);

    void save(ServiceCategory status);

    String getEpisodeId();
}
