package app.prescription2;

import app.model3.CodedItem;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;
import app.prescription.presenter.MixtureAdditivesListener;

import java.util.Date;
import java.util.List;

/**
 * Screen contract shared by the diet presenters. Besides its own methods it also carries the
 * mixture-additives callbacks.
 */
public interface DietView extends MixtureAdditivesListener {
    void setPosition(int position);
    void hideLoading();
    void clearError();
    void hideWarning();
    void showHint(String message);
    void clearList();
    /**
     * Returns the note currently entered on screen.
     */
    String getNote();
    void showEmptyMessage();
    void setLabelWithCount(String label, int count);
    void setRange(int min, int max, boolean enabled);
    void showInfo(String message);
    void clearSelection();
    void showSaving();
    void showProgress();
    void showSubtitle(String subtitle);
    void hideProgress();
    void showItem(String title, Prescription item);
    void resetForm();
    void hideContent();
    void showRetry();
    void showHours(List hours, String type, int scaleMax, int selected);
    void hideKeyboard();
    void showLoading();
    void clearDetails();
    void setEditable(boolean editable);
    void showChoices(List options);
    void showTypeOptions(SelectOption options, List types);
    void showSelection(SelectOption options, List values);
    /**
     * Called by BasicDietPresenter.hideAll and refresh with the current Prescription, which may be
     * null.
     */
    void showDiet(TreeNode diet);
    void hideEmpty();
    /**
     * Presenters call this right after setInteractive(false), once a delegate has received its
     * summary.
     */
    void finishLoading();
    /**
     * Presenters pass false here after rendering a summary.
     */
    void setInteractive(boolean interactive);
    void showPlaceholder(String hint);
    void showSuccess();
    void showSelected(SelectOption option);
    void showEntries(List entries);
    /**
     * Returns the text currently in the search field.
     */
    String getSearchQuery();
    void clearSearch();
    void hideError();
    void showFooter();
    void showNotice(String text);
    void showField(Dimensions dimensions, boolean required, String initialValue, List options, FormField fieldInfo);
    void hideNotice();
    void setVisible(boolean visible);
    /**
     * BasicDietPresenter.loadScreen calls this immediately after showProgress.
     */
    void showContent();
    void resetScroll();
    void showWeighted(float weight, SelectOption cell, List revisions, boolean modify);
    void hideDetails();
    void hideRetryButton();
    void showGroup(SelectOption options, List selected);
    void showCoded(CodedItem item);
    void hideAlert();
    void clearInput();
    void showSummaryList(List summaries);
    void hideBanner();
    void showAnswers(List answers);
    void showOptionList(List options);
    void setMaxCount(int max);
    void showFilters(List filters);
    void showHistory(List history);
    void setRefreshing(boolean visible);
    void showNamedItem(String name, Prescription item);
    void setProgress(int value);
    void showChoice(SelectOption option);
    void setDateRange(boolean dateTimeAttribute, Date minDate, Date maxDate);
    void showRange(List options, String type, int value, int unit);
    void showGrid(List grid);
    void hideGrid();
    void showCaption(String caption);
    void setWeekday(Weekday day, boolean state);
    void hideList();
    void clearErrors();
    void showMenu(String text, List options);
    void hideDivider();
    void setDate(boolean dateTimeAttribute, Date date);
    void setShowHistory(boolean visible);
    void setSaveEnabled(boolean canSave);
    void showSaveButton();
    void showList(List summaries);
    void showMessage(String message);
    void hideMessage();
    void showIcons(List icons);
    void showStep(StepInfo stepInfo);
    void setNote(String note);
    void showCode(String code);
    void setActive(boolean isActive);
}
