package app.filter;

import app.model3.Dimensions;
import app.model3.SearchField;
import app.model3.SelectOption;

/**
 * What a filter row needs: the screen colours and the selection of each field's options.
 * select takes the option out of the selection, deselect puts it back in.
 */
public interface SwitchFilterPresenter {
    Dimensions getSummary();

    void select(SearchField filter, SelectOption option);

    boolean isSelected(SearchField filter, SelectOption option);

    void deselect(SearchField filter, SelectOption option);
}
