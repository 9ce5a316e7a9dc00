/*
 * Drives the discharge form: it loads the case's records and option lists, fills the view's
 * spinners, cascades dependent lists and debounces the note search. load() must run after
 * bindModel and bindView; it creates the Handler and requests records, whose callback stores the
 * location and populates the spinners. Choosing a fifth option loads the item list, choosing an
 * item loads the slot list, and clearing either resets everything below it. Text of three or more
 * characters schedules a search 600 ms later through authFlow, using one pending Runnable that a
 * newer keystroke or a picked note cancels.
 */
package app.discharge;

import android.os.Handler;

import app.login.AuthFlow;
import app.model3.CaseFile;
import app.model3.DisplayItem;
import app.model3.Note;
import app.model3.SelectOption;
import app.model3.Slot;
import app.model3.ErrorInfo;
import app.usecase.FilteredListLoader;
import app.usecase.SectionUserLoader;
import app.usecase.SecondaryDiagnosisLoader;
import app.usecase.RecordsLoader;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

import app.common.CollectionUtil;

import java.util.List;

public class DischargePresenter {

    /**
     * Shared SearchModel supplied by bindModel; every spinner choice is written here.
     */
    private SearchModel model;

    DischargeView view;

    private FilteredListLoader filteredLoader;
    private SectionUserLoader listLoader;
    private RecordsLoader recordsLoader;
    private AuthFlow authFlow;
    private SecondaryDiagnosisLoader itemLoader;

    /**
     * The Runnable currently posted to the handler, kept so removeCallbacks can cancel exactly
     * that instance.
     */
    private Runnable pendingSearch;
    /**
     * Latest query text; runSearch reads it when the delayed task fires, so the search uses the
     * newest text.
     */
    private String searchText;
    /**
     * Created in load(), so onTextEdited and onNoteSelected rely on load having run first.
     */
    private Handler handler;

    public DischargePresenter(RecordsLoader recordsLoader, FilteredListLoader filteredLoader,
                              SectionUserLoader listLoader, AuthFlow authFlow,
                              SecondaryDiagnosisLoader itemLoader) {
        this.recordsLoader = recordsLoader;
        this.filteredLoader = filteredLoader;
        this.listLoader = listLoader;
        this.authFlow = authFlow;
        this.itemLoader = itemLoader;
    }

    /**
     * True when the option's id equals the loaded location's number; used to preselect the second
     * spinner.
     */
    private boolean matchesLocation(SelectOption o) {
        return o.getId().equals(model.getLocation().getNumber());
    }

    /**
     * Records the text and returns the pending Runnable, creating one only when none exists.
     * onTextEdited's first call returns the already posted instance for removal; after
     * pendingSearch is nulled, its second call creates a new one.
     */
    private Runnable searchTask(String searchText) {
        this.searchText = searchText;
        if (pendingSearch == null) {
            pendingSearch = this::scheduleRun;
        }
        return pendingSearch;
    }

    /**
     * Used when records fail to load: disables the fifth and second spinners plus items and slots,
     * without clearing model values.
     */
    private void resetSelections() {
        view.disableFifthOption();
        view.disableSecondOption();
        resetFilters(false);
    }

    /**
     * Lowest level of the cascade: disables the slot spinner and, when reset is true, clears the
     * model's sort.
     */
    private void resetItems(boolean reset) {
        view.disableSlots();
        if (reset) model.setSort(null);
    }

    /**
     * Disables the item spinner and, on true, clears the filter, then calls resetItems with the
     * same flag, so items and slots are reset together.
     */
    private void resetFilters(boolean status) {
        view.disableItems();
        if (status) model.setFilter(null);
        resetItems(status);
    }

    /**
     * Fills spinners 5 and 2 from the two loaded lists and the yes/no spinners 1 and 6, preselects
     * the second option matching the location, then disables items and slots and clears filter and
     * sort, since no fifth option is chosen yet.
     */
    private void populate(List items1, List items2) {
        // Must populate search panels
        restoreNote();
        view.showFifthOptions(items1);
        view.showSecondOptions(items2);
        view.showFirstOptions();
        view.showSixthOptions();
        selectLocation(items2);
        resetFilters(true);
    }

    /**
     * Returns the first DisplayItem whose isSelected() is true, or null for an empty list or when
     * none is selected; the loop condition stops at the first match.
     */
    private DisplayItem findSelected(List list) {
        DisplayItem item = null;
        // Find first selected item
        for (int i = 0; item == null && i < list.size(); i++) {
            if (((DisplayItem)list.get(i)).isSelected()) {
                item = (DisplayItem)list.get(i);
            }
        }
        return item;
    }

    /**
     * Loads notes for the account and the current searchText; results come back through
     * ListLoadCallback.
     */
    private void runSearch() {
        view.showSuggestionProgress();
        itemLoader.load(model.getAccount(), searchText, new ListLoadCallback(this));
    }

    /**
     * If saved settings have a non-empty label, puts the settings' text into the search field and
     * makes the settings the current status; otherwise clears the search field.
     */
    private void restoreNote() {
        if (model.getSettings() != null && !StringUtils.isEmpty(model.getSettings().getLabel())) {
            view.setSearchText(model.getSettings().getText());
            model.setStatus(model.getSettings());
        } else {
            view.setSearchText(null);
        }
    }

    /**
     * Skips preselection when the location has no number; otherwise selects the first option whose
     * id matches it, if one exists.
     */
    private void selectLocation(List items1) {
        if (!StringUtils.isEmpty(model.getLocation().getNumber())) {
            SelectOption option = (SelectOption) CollectionUtil.find(items1, (o) -> matchesLocation((SelectOption)o));
            if (option != null) {
                view.selectSecondOption(option);
            }
        }
    }

    /**
     * Runs when the delayed task fires; the search itself is handed to authFlow.runAfterLogin.
     */
    private void scheduleRun() {
        authFlow.runAfterLogin(this::runSearch);
    }

    public void bindModel(SearchModel model) {
        this.model = model;
    }

    public void bindView(DischargeView view) {
        this.view = view;
    }

    /**
     * Any edit clears the chosen note. Example: typing "abc" posts a search for 600 ms later;
     * typing "abcd" before then removes that task and posts a new one; deleting back to "ab"
     * removes the pending task, hides progress and clears suggestions.
     */
    public void onTextEdited(String text) {
        model.setStatus(null);
        handler.removeCallbacks(searchTask(text));
        if (text.length() > 2) {
            pendingSearch = null;
            view.showSuggestionProgress();
            handler.postDelayed(searchTask(text), 600);
        } else {
            view.hideProgress();
            view.clearSuggestions();
        }
    }

    /**
     * Stores the picked note and cancels any search still waiting to fire.
     */
    public void onNoteSelected(Note selection) {
        view.hideKeyboard();
        model.setStatus(selection);
        handler.removeCallbacks(searchTask(searchText));
        view.hideProgress();
        view.clearSuggestions();
    }

    /**
     * These setters store spinner choices in the model; null stands for position 0, no choice.
     */
    public void setSlot(Slot s) {
        model.setSort(s);
    }

    public void setOption(SelectOption o) {
        model.removeItem(o);
    }

    public void setSecondOption(SelectOption o) {
        model.setSelected(o);
    }

    public void setCurrentOption(SelectOption o) {
        model.setCurrent(o);
    }

    /**
     * Fifth option change: null resets items, filter, slots and sort. Otherwise the item list is
     * requested for the option id, the location's request code and the assignment, with the
     * loading indicator shown.
     */
    public void selectOption(SelectOption o) {
        model.setLastItem(o);
        if (o == null) {
            resetFilters(true);
        } else {
            authFlow.getView().showLoading();
            filteredLoader.loadFiltered(model.getAccount(), o.getId(), model.getLocation().getRequestCode(),
                    model.getAssignment(), new ResultCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            applyFilteredItems((List) object);
                        }

                        public void applyFilteredItems(List items3) {
                            authFlow.getView().hideLoading();
                            view.showItems(items3);
                            // Preselects the first item the result marks as selected, if any.
                            DisplayItem item = findSelected(items3);
                            if (item != null) {
                                view.selectItem(item);
                            }
                        }

                        @Override
                        public void onError(ErrorInfo error) {
                            // On failure the item and slot spinners are disabled and filter and
                            // sort are cleared before the error is handled.
                            resetFilters(true);
                            authFlow.getLoginPresenter().handleError(error, false);
                        }
                    });
        }
    }

    /**
     * Item change: null resets slots and sort; otherwise the slot list is requested by the item's
     * title.
     */
    public void selectItem(DisplayItem item) {
        model.setFilter(item);
        if (item == null) {
            resetItems(true);
        } else {
            authFlow.getView().showLoading();
            listLoader.loadList(model.getAccount(), item.getTitle(), new ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    applyItems((List) object);
                }

                public void applyItems(List list) {
                    authFlow.getView().hideLoading();
                    view.showSlots(list);
                    // When the item has a non-empty icon value, preselects the slot whose first
                    // part equals it.
                    if (!StringUtils.isEmpty(item.getIcon())) {
                        Slot slot = (Slot) CollectionUtil.find(list, (slot1) -> matches(item, (Slot) slot1));
                        if (slot != null) {
                            view.selectSlot(slot);
                        }
                    }
                }

                private static boolean matches(DisplayItem item, Slot slot1) {
                    return slot1.getFirstPart().equals(item.getIcon());
                }

                @Override
                public void onError(ErrorInfo error) {
                    resetItems(true);
                    authFlow.getLoginPresenter().handleError(error, false);
                }
            });
        }
    }

    /**
     * On error every spinner is disabled and the error is handled; on success the location is
     * stored before populate, because selectLocation reads it.
     */
    public void load() {
        handler = new Handler();
        authFlow.getView().showLoading();
        recordsLoader.loadRecords(model.getAccount(), model.getQuery(), model.getAssignment(), new RecordsLoader.RecordsCallback() {
            @Override
            public void onError(ErrorInfo error) {
                resetSelections();
                authFlow.getLoginPresenter().handleError(error, false);
            }

            @Override
            public void onLoaded(CaseFile location, List c1, List c2) {
                model.setLocation(location);
                authFlow.getView().hideLoading();
                populate(c1, c2);
            }
        });
    }

    /**
     * Implemented by DischargeFragment: disable* leaves a spinner with only its placeholder, show*
     * fills it, select* sets its current item.
     */
    public interface DischargeView {
        void disableSecondOption();
        void showFirstOptions();
        void clearSuggestions();
        void hideProgress();
        void showSlots(List optionList);
        void selectItem(DisplayItem item);
        void showSixthOptions();
        void showSecondOptions(List categoryList);
        void setSearchText(String text);
        void showItems(List items2);
        void hideKeyboard();
        void disableFifthOption();
        void selectSlot(Slot slot);
        void disableItems();
        void showSuggestions(List notes);
        void showSuggestionProgress();
        void selectSecondOption(SelectOption so);
        void disableSlots();
        void showFifthOptions(List items1);
    }
}
