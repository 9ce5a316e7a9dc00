/*
 * Implements the schedule-editing callbacks for a non-pharmacological prescription that is neither
 * a diet document nor an isolation item. Almost every edit is forwarded to the shared
 * SchedulePresenter together with the current Prescription. loadScreen must run first, because it
 * supplies the prescription, the AuthFlow used for loading and errors, and the DietView, and the
 * forwarding methods read those fields. When a summary is shown, the selected Diet is uploaded
 * once the user is logged in. SaveCallback then either creates a new Prescription row or redraws
 * the existing one with the server's FormItem.
 */
package app.prescription2;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.CodedItem;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.LabeledNode;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Weekday;
import app.petition.data.ApiService;
import app.usecase.ResultCallback;
import app.util2.ShiftStatusRenderer;

import java.util.List;
import java.util.UUID;

public class BasicDietPresenter implements ScheduleView {
    final SchedulePresenter host;
    private final ApiService api;
    private final ResourceProvider resources;

    /**
     * Set by loadScreen and used for the loading indicator, the login-gated runner and error
     * handling.
     */
    AuthFlow progress;
    /**
     * Null until loadScreen passes a Prescription; SaveCallback fills it in if it is still null
     * after an upload.
     */
    Prescription diet;
    private DietView view;

    BasicDietPresenter(SchedulePresenter host, ApiService api, ResourceProvider resources) {
        this.host = host;
        this.api = api;
        this.resources = resources;
    }

    /**
     * Shows the loading indicator before the request, and SaveCallback hides it again on success.
     * The query is scoped to the host's current state description, the NON_PHARMACOLOGICAL filter
     * and the diet's id.
     */
    private void uploadDiet(Diet dietData) {
        progress.getView().showLoading();
        api.queryDetail(host.getState().getDescription(), FilterType.NON_PHARMACOLOGICAL,
                dietData.getId(), new SaveCallback(this, dietData));
    }

    /**
     * Keeps the presenter and the uploaded Diet so the response can be turned into a table row
     * when the request answers.
     */
    class SaveCallback implements ResultCallback {
        final BasicDietPresenter presenter;
        final Diet plan;

        SaveCallback(BasicDietPresenter presenter, Diet plan) {
            this.presenter = presenter;
            this.plan = plan;
        }

        public void onSaved(FormItem response) {
            // A null diet means nothing was preselected. In that case a new Prescription is built
            // from the uploaded Diet, keyed by a random UUID with a default amount of 1, and added
            // as a new row. Otherwise the existing row is redrawn with the response.
            if (presenter.diet == null) {
                presenter.diet = new Prescription(plan, UUID.randomUUID().toString());
                presenter.diet.setAmount(1f);
                presenter.host.renderNewRow(response, presenter.diet);
            } else {
                presenter.host.renderRow(presenter.diet, response);
            }
            presenter.progress.getView().hideLoading();
        }

        /**
         * Reports the failure through the login presenter with false as the second argument, then
         * resets the whole host screen.
         */
        @Override
        public void onError(ErrorInfo e) {
            presenter.progress.getLoginPresenter().handleError(e, false);
            presenter.host.resetScreen();
        }

        /**
         * The generic result is cast to FormItem, so a result of any other type raises
         * ClassCastException.
         */
        @Override
        public void onSuccess(Object d) {
            onSaved((FormItem) d);
        }
    }

    /**
     * A null Diet is ignored and nothing is uploaded; otherwise the upload waits until AuthFlow
     * runs it after login.
     */
    private void saveDietInBackground(Diet dietData) {
        if (dietData == null) {
            return;
        }
        progress.runAfterLogin(() -> uploadDiet(dietData));
    }

    @Override
    public void setWeight(int scale, float selected) {
        host.addValue(scale, selected, diet);
    }

    @Override
    public void clearForm() {
        host.selectAllDays(diet);
    }

    @Override
    public void setRunning(boolean running) {
        host.showRangePicker(running, diet);
    }

    @Override
    public void showLabel(app.model3.SelectOption value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void hideAll() {
        view.showPrescription(diet);
    }

    @Override
    public void setStep(int step) {
        host.showPicker(step, diet);
    }

    /**
     * The content node is cast to Prescription, so a non-null node of any other type fails here;
     * request, category and manual are accepted but not stored.
     */
    @Override
    public void loadScreen(FormField request, Encounter category, TreeNode content,
                           boolean manual, DietView view,
                           AuthFlow progress) {
        this.diet = (Prescription) content;
        this.progress = progress;
        this.view = view;
        view.showSummary();
        view.showContent();
    }

    @Override public void setBusy(boolean busy) { throw new UnsupportedOperationException(); }
    @Override public void showDuration(SelectOption duration) { host.setFromType(duration, diet); }
    @Override public void finish() { host.clearIfNotOnlyOne(diet); }
    @Override public void setOn(boolean on) { throw new UnsupportedOperationException(); }
    @Override public void showEmptyState() { host.clearStart(diet); }

    /**
     * An empty message from ShiftStatusRenderer lets the prescription be redrawn through hideAll.
     * A non-empty message is shown as an error and the view is left unchanged.
     */
    @Override
    public void refresh() {
        String shiftError = new ShiftStatusRenderer().resolveMessage(diet, resources);
        if (!shiftError.isEmpty()) {
            progress.getView().showError(shiftError);
        } else {
            hideAll();
        }
    }

    @Override public void showMessage(String message) { host.setNoteText(message, diet); }
    @Override public void showTitle(SelectOption title) { host.setPeriodUnit(title, diet); }
    @Override public void setCount(int count) { host.setRepeatUnit(count, diet); }
    @Override public void showError(String message) { throw new UnsupportedOperationException(); }
    @Override public void setIndex(int index) { host.setInterval(index, diet); }

    /**
     * The summary must be a Diet because it is cast before saving; the host detail is updated
     * first, then the upload is queued.
     */
    @Override
    public void showSummary(LabeledNode summary) {
        host.showDetail(summary);
        saveDietInBackground((Diet) summary);
    }

    @Override public void showSlot(StepInfo slot) { host.setPeriod(slot, diet); }
    @Override public void setTime(boolean hidden, int hours, int minutes) { host.setTime(hidden, hours, minutes, diet); }
    @Override public void setSelectedType(Weekday day, boolean selected) { host.setDaySelected(day, selected, diet); }
    @Override public void setVisible(boolean visible) { host.setOnlyOne(visible, diet); }
    @Override public void showProgress() { host.clearEnd(diet); }
    @Override public void setValue(int value) { host.setPeriodCount(value, diet); }
    @Override public void showOptions(CodedItem options) { throw new UnsupportedOperationException(); }
    @Override public void showDetail(SelectOption detail) { throw new UnsupportedOperationException(); }
    @Override public void setEnabledFlag(boolean enabled) { host.setActive(enabled, diet); }
    @Override public void showNote(String note) { throw new UnsupportedOperationException(); }
    @Override public void showItems(List items) { host.setHours(items, diet); }
    @Override public void setDateTime(boolean visible, int year, int month, int day) { host.setDate(visible, year, month, day, diet); }
    @Override public void showPeriod(SelectOption period) { host.setSelectedOption(period, diet); }
    @Override public void setChecked(boolean checked) { throw new UnsupportedOperationException(); }
}
