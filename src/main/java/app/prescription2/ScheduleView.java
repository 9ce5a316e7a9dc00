/*
 * Declares the operations a schedule screen offers: check and visibility flags, number and date
 * setters, option and detail displays, progress, empty, error and message feedback, and item
 * lists. loadScreen receives the form field, encounter, tree node, notify flag, diet view and auth
 * flow together in one call. Only signatures are declared here, so all behavior comes from the
 * implementing class.
 */
package app.prescription2;

import java.util.List;

import app.login.AuthFlow;

import app.model3.Encounter;
import app.model3.CodedItem;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;

public interface ScheduleView {
    void setChecked(boolean on);
    void setDateTime(boolean start, int type, int index, int value);
    void setStep(int toType);
    void hideAll();
    void setRunning(boolean b);
    void clearForm();
    void setVisible(boolean b);
    void setEnabledFlag(boolean start);
    void setValue(int idx);
    void setCount(int repeatCount);
    void showTitle(SelectOption value);
    void showDuration(SelectOption value);
    void showDetail(SelectOption value);
    void refresh();
    void showOptions(CodedItem value);
    void setOn(boolean b);
    /**
     * Takes the same flag, hour and minute values that SchedulePresenter.setTime receives.
     */
    void setTime(boolean flag, int hourOfDay, int minute);
    void showPeriod(SelectOption value);
    void setSelectedType(Weekday type, boolean b);
    void showLabel(SelectOption value);
    void setWeight(int i, float amount);
    void showProgress();
    void showEmptyState();
    void setIndex(int idx);
    void showSummary(LabeledNode value);
    void setBusy(boolean b);
    void showItems(List items);
    void loadScreen(FormField formItem, Encounter item, TreeNode info, boolean notifyEnabled, DietView diet, AuthFlow base);
    void showNote(String value);
    void showSlot(StepInfo scheduleType);
    void showError(String message);
    void showMessage(String message);
    void finish();
}
