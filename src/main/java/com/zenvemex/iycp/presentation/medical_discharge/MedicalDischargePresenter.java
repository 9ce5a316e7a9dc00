/*
 * Drives a discharge wizard whose step list is rebuilt from current state on each use rather than
 * stored. start needs a reference set by setEvaluation, then loads reservation details after
 * login; DischargeLoadCallback fills the shared fields and shows the general info step. The many
 * setters write user choices into the loaded episode or into location, so they need the load and
 * setLocation to have happened first. onNext validates the current step with a resolver chosen by
 * the appointment's detail and, on the last step, asks for a PIN before submitting everything
 * through the order submitter.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.ActionListener;
import app.discharge.ResourceIdLists;
import app.discharge.SearchModel;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.DisplayItem;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.Note;
import app.model3.EpisodeReference;
import app.model3.ReportResult;
import app.model3.InterceptorFactory;
import app.model3.SelectOption;
import app.model3.SelectableOption;
import app.model3.Slot;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.usecase.BasicMessageResolver;
import app.usecase.FullMessageResolver;
import app.usecase.MessageResolver;
import app.usecase.OrderSubmitter;
import app.usecase.ReservationDetailsLoader;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalDischargePresenter implements SearchModel {
    /**
     * Title and subtitle resource ids indexed by ActivityModuleHolder ordinal; a secondary id of 0
     * means no subtitle.
     */
    private static final List primaryIds = ResourceIdLists.primaryIds;
    private static final List secondaryIds = ResourceIdLists.secondaryIds;
    final AuthFlow authFlow;
    final ResourceProvider resources;
    Worker worker;
    FormField form;
    Booking booking;
    Encounter appointment;
    EpisodeDetails episode;
    List related;
    List favorites;
    private List bookmarks;
    /**
     * Current screen; it must equal buildSteps().get(stepIndex), which keepStepInRange restores
     * when the list shrinks.
     */
    ActivityModuleHolder step;
    List itemList;
    List items;
    DischargeView view;
    private final ReservationDetailsLoader loader;
    private final OrderSubmitter submitter;
    private final PinFlowController pinFlow;
    private DischargeInfo assignment;
    private SelectableOption selectedOption;
    private EpisodeReference reference;
    private ReportResult result;
    private boolean loading;
    /**
     * Set by any setLoading call that flips the flag and never cleared here; it decides whether
     * submit sends result.
     */
    private boolean changed;
    private String searchText;
    private CaseFile location;
    // Step validators, keyed by the appointment's detail
    private final Map resolvers;
    /**
     * 0-based position in buildSteps(); the header shows it plus one.
     */
    private int stepIndex;

    public MedicalDischargePresenter(ReservationDetailsLoader reservationDetailsLoader, AuthFlow flow, OrderSubmitter orderSubmitter, PinFlowController pinFlowController, ResourceProvider provider) {
        loader = reservationDetailsLoader;
        authFlow = flow;
        resources = provider;
        submitter = orderSubmitter;
        pinFlow = pinFlowController;
        // Keys must equal the appointment's detail text exactly; any other detail makes
        // validateStep fail without an error message.
        resolvers = new HashMap();
        resolvers.put("Hospitalizacion", new BasicMessageResolver());
        resolvers.put("Hospital De Dia", new BasicMessageResolver());
        resolvers.put("Urgencias", new FullMessageResolver());
    }

    private void refreshStep() {
        // Example: steps [GENERAL_INFO, REPORT] with stepIndex 1 and step REPORT read
        // primaryIds.get(3), show 2 of 2, the back button and the finish button.
        view.showStepHeader(resources.getString((int) primaryIds.get(step.ordinal())), (int) secondaryIds.get(step.ordinal()) != 0 ? resources.getString((int) secondaryIds.get(step.ordinal())) : "", stepIndex + 1, stepCount());
        if (stepIndex > 0) view.showBackButton();
        else view.hideBackButton();
        if (stepIndex == stepCount() - 1) view.showFinishButton();
        else view.showContinueButton();
    }

    private void submitWhenReady() {
        if (loading) {
            MedicalDischargePresenter self = this;
            // While loading is true the view asks for confirmation first and submits only through
            // the callback; otherwise it submits at once.
            view.confirmThen(() -> self.submit());
        } else submit();
    }

    @Override
    public void setFavorite(Boolean confirmed) {
        // Needs episode, which exists only after the details load; the same holds for every
        // episode setter below.
        episode.setConfirmed(confirmed);
    }

    @Override
    public void setSubscribed(Boolean verified) {
        episode.setVerified(verified);
    }

    @Override
    public void setSelectedItem(SelectOption item) {
        // A null item stores an empty string, not null; clearSelection later sets null instead.
        episode.setOutcome(item != null ? item.getId() : "");
    }

    @Override
    public void setPendingItem(SelectOption item) {
        episode.setStamp(item != null ? item.getId() : "");
    }

    @Override
    public void removeItem(SelectOption item) {
        // Location setters need setLocation to have been called with a non-null CaseFile.
        location.setIsolation(item);
    }

    public void onClose() {
        view.hideForm();
        authFlow.getView().hideOverlay();
    }

    @Override
    public void setCurrent(SelectOption current) {
        location.setCurrentItem(current);
    }

    @Override
    public void setStatus(Note status) {
        location.setNote(status);
    }

    @Override
    public void setSettings(Note settings) {
        episode.setHistory(settings);
        // settings must be non-null here; setTitle is the path that clears the history.
        episode.setTitle(settings.getText());
    }

    @Override
    public void setItem(SelectOption item) {
        episode.setRoom(item != null ? item.getId() : "");
    }

    @Override
    public void pushItem(SelectOption item) {
        episode.setSignature(item != null ? item.getId() : "");
    }

    @Override
    public void setSearchHistory(InterceptorFactory searchHistory) {
        // A null argument blanks both decision and comment; getQuery reads the comment back.
        episode.setDecision(searchHistory != null ? searchHistory.getDecision() : "");
        episode.setComment(searchHistory != null ? searchHistory.getComment() : "");
    }

    @Override
    public void setTitle(String title) {
        episode.setHistory(null);
        episode.setTitle(title);
    }

    @Override
    public void setBookmark(SelectableOption option) {
        selectedOption = option;
    }

    @Override
    public void setLastItem(SelectOption item) {
        location.setLastItem(item);
    }

    @Override
    public void setCategoryName(String name) {
        location.setCategory(name);
    }

    @Override
    public void setDate(Calendar date) {
        location.setDate(date);
    }

    @Override
    public void setRange(Integer min, Integer max) {
        location.setMinRange(min);
        location.setMaxRange(max);
    }

    @Override
    public void setState(ReportResult state) {
        result = state;
    }

    @Override
    public void setSort(Slot sort) {
        location.setSort(sort);
    }

    @Override
    public void setFilter(DisplayItem f) {
        location.setFilter(f);
    }

    @Override
    public void setSearchText(String txt) {
        searchText = txt;
    }

    @Override
    public void setSelected(SelectOption item) {
        location.setSelectedItem(item);
    }

    @Override
    public void saveAssignments(DischargeInfo a, List bookmarks) {
        this.assignment = a;
        this.bookmarks = bookmarks;
        // Sets assignment before refreshStep so the header counts the readmission step it may add;
        // keepStepInRange then trims if the new list is shorter.
        episode.setResult(a.getDestinationCode());
        refreshStep();
        keepStepInRange();
    }

    @Override
    public void resetForm() {
        view.clearFields();
    }

    @Override
    public void setLoading(boolean on) {
        // Example: from false, setLoading(true) sets changed; a second setLoading(true) leaves it
        // as it was.
        if (loading != on) changed = true;
        loading = on;
    }

    private boolean validateStep() {
        // Looks up the resolver with the booking's appointment detail, which needs the details
        // load to have run.
        MessageResolver resolver = (MessageResolver) resolvers.get(booking.getAppointment().getDetail());
        if (resolver == null) {
            return false;
        }
        String msg = resolver.resolveMessage(step, episode, assignment, searchText, selectedOption, location, resources);
        if (!StringUtils.isEmpty(msg)) {
            authFlow.getView().showError(msg);
        }
        // Passes only when the resolver's message counts as empty; otherwise it is shown as an
        // error and the step is blocked.
        return StringUtils.isEmpty(msg);
    }

    private List buildSteps() {
        // Order is fixed: general info, petitions if there are bookmarks, devices if there are
        // related items, report, then the hospitalization request when the assignment applies to
        // the appointment's name. Example: bookmarks present, related empty, no assignment gives
        // [GENERAL_INFO, PETITIONS, REPORT].
        List steps = new ArrayList();
        steps.add(ActivityModuleHolder.GENERAL_INFO);
        if (hasBookmarks()) steps.add(ActivityModuleHolder.PETITIONS);
        if (hasRelated()) steps.add(ActivityModuleHolder.DEVICES);
        steps.add(ActivityModuleHolder.REPORT);
        DischargeInfo a = assignment;
        if (a != null && a.isReadmissionApplicable(booking.getAppointment().getName()))
            steps.add(ActivityModuleHolder.HOSPITALIZATION_REQUEST);
        return steps;
    }

    /**
     * When the step list has shrunk past the current step, goes back to the new last step and
     * takes the dropped step's screen away.
     */
    private void keepStepInRange() {
        List steps = buildSteps();
        // Example: at HOSPITALIZATION_REQUEST with stepIndex 4 of five steps, clearing the
        // assignment leaves four, so stepIndex becomes 3 and step REPORT.
        if (stepIndex >= steps.size()) {
            ActivityModuleHolder was = step;
            stepIndex = steps.size() - 1;
            step = (ActivityModuleHolder) steps.get(stepIndex);
            refreshStep();
            updateNavigation(step);
            view.leaveStep(was);
        }
    }

    private void updateNavigation(ActivityModuleHolder s) {
        // Only REPORT gets the submit button, whatever its position in the list.
        if (s == ActivityModuleHolder.REPORT) view.showSubmitButton();
        else view.hideSubmitButton();
    }

    private void submit() {
        authFlow.getView().showLoading();
        // result is sent only after some setLoading call changed the loading flag; otherwise null
        // goes to the submitter.
        ReportResult pending = changed ? result : null;
        submitter.submitOrder(
                form, worker, booking, appointment, assignment, bookmarks, pending, episode, location,
                new OrderSubmitter.SubmitCallback() {
                    @Override
                    public void onSubmitted() {
                        // Success hides the loading that submit showed, then hands off to the
                        // view.
                        authFlow.getView().hideLoading();
                        view.onSubmitSucceeded();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().handleError(error, false);
                    }
                });
    }

    @Override
    public String getNote() {
        // Returns null when no option was set through setBookmark.
        return getSelection() != null ? getSelection().getTag() : null;
    }

    private int stepCount() {
        // Rebuilds the list each time, so the count follows the latest bookmarks, related items
        // and assignment.
        return buildSteps().size();
    }

    public void confirmExit() {
        view.clearForm();
        authFlow.getView().close();
    }

    @Override
    public Booking getFilterSet() {
        return booking;
    }

    @Override
    public Note getSettings() {
        return episode.getHistory();
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public Encounter getForm() {
        return appointment;
    }

    @Override
    public SelectableOption getSelection() {
        return selectedOption;
    }

    @Override
    public CaseFile getLocation() {
        return location;
    }

    private boolean hasNoReference() {
        EpisodeReference r = reference;
        // Without a reference or its key, nothing is loaded (see start).
        return r == null || r.getKey() == null;
    }

    private boolean hasRelated() {
        return !CollectionUtils.isEmptyList(related);
    }

    private boolean hasBookmarks() {
        List bookmarksList = bookmarks;
        if(bookmarksList != null && !bookmarksList.isEmpty()){
            return true;
        }
        return false;
    }

    @Override
    public EpisodeDetails getSelectedOption() {
        return episode;
    }

    private void loadDetails() {
        authFlow.getView().showLoading();
        // DischargeLoadCallback hides this loading indicator once the details arrive.
        loader.loadDetails(reference, new DischargeLoadCallback(this));
    }

    private void loadDetailsAfterLogin() {
        MedicalDischargePresenter self = this;
        authFlow.runAfterLogin(() -> self.loadDetails());
    }

    @Override
    public ReportResult getState() {
        return result;
    }

    /**
     * onNext calls this only when the current step is not the last, so stepIndex + 1 is a valid
     * position.
     */
    private void nextStep() {
        stepIndex++;
        // Re-reads the step from a freshly built list, so a step added or removed since the last
        // move is taken into account.
        step = (ActivityModuleHolder) buildSteps().get(stepIndex);
        refreshStep();
        updateNavigation(step);
        switch (step) {
            case GENERAL_INFO:
                view.showGeneralInfo();
                break;
            case PETITIONS:
                view.showPetitions();
                break;
            case DEVICES:
                view.showDevices();
                break;
            case REPORT:
                view.showReport();
                break;
            case HOSPITALIZATION_REQUEST:
                view.showHospitalization();
                break;
        }
    }

    @Override
    public DischargeInfo getAssignment() {
        return assignment;
    }

    @Override
    public FormField getStatus() {
        return form;
    }

    @Override
    public FormField getAccount() {
        return form;
    }

    @Override
    public List getRelated() {
        return related;
    }

    @Override
    public Worker getOptions() {
        return worker;
    }

    @Override
    public boolean isComplete() {
        return loading;
    }

    @Override
    public void setLocation(CaseFile location) {
        this.location = location;
    }

    @Override
    public String getQuery() {
        return episode.getComment();
    }

    public void bindView() {
        // Does nothing until the details load has set booking.
        if (booking != null) {
            view.showHeader();
            view.bindData(worker, form, booking, appointment);
            view.showContent();
        }
    }

    @Override
    public List getBookmarks() {
        return bookmarks;
    }

    @Override
    public List getItemList() {
        return itemList;
    }

    @Override
    public List getFavorites() {
        return favorites;
    }

    @Override
    public void clearSelection() {
        // Dropping the assignment can remove the hospitalization request step, so keepStepInRange
        // runs right after it; the four episode fields are then cleared to null.
        view.clearEntries();
        assignment = null;
        keepStepInRange();
        episode.setStamp(null);
        episode.setDecision(null);
        episode.setSignature(null);
        episode.setOutcome(null);
    }

    public void onNext() {
        List steps = buildSteps();
        // Steps are enum constants, so an identity comparison with the last built step tells
        // whether this is the final screen.
        if (step != steps.get(steps.size() - 1)) {
            if (validateStep()) nextStep();
            return;
        }
        // On the last step, besides validation, a ReportResult must have been set through
        // setState; onPrevious clears it.
        if (validateStep() && result != null) {
            pinFlow.setListener(new ActionCallback() {
                @Override
                public void showProgress() {
                    authFlow.getView().showLoading();
                }

                @Override
                public void hideProgress() {
                    authFlow.getView().hideLoading();
                }

                @Override
                public void onAccept() {
                    submitWhenReady();
                }

                @Override
                public void onRetry() {
                }
            });
            // Acceptance leads to submitWhenReady; onRetry does nothing.
            pinFlow.requestPinCheck(form.getDescription());
        }
    }

    public void onPrevious() {
        // Expects stepIndex above 0; refreshStep hides the back button at 0.
        ActivityModuleHolder was = (ActivityModuleHolder) buildSteps().get(stepIndex);
        stepIndex--;
        step = (ActivityModuleHolder) buildSteps().get(stepIndex);
        updateNavigation(step);
        refreshStep();
        // Going back discards the report result, so the last step needs setState again before it
        // can submit.
        result = null;
        view.leaveStep(was);
    }

    public void start() {
        if (hasNoReference()) {
            // Shows an error message instead of loading when no usable reference was set.
            authFlow.getView().showMessage(resources.getString(R.string.list_presenter_error), true);
            return;
        }
        loadDetailsAfterLogin();
    }

    /**
     * Must be called before start, which reads this reference.
     */
    public void setEvaluation(EpisodeReference r) {
        reference = r;
    }

    public void handleBack() {
        view.showRetry();
    }

    public void attachView(DischargeView v) {
        view = v;
    }

    public interface DischargeView extends BaseView {
        void showRetry();
        void showHeader();
        void bindData(Worker worker, FormField form, Booking booking, Encounter appointment);
        void showContent();
        void showStepHeader(String title, String subtitle, int step, int total);
        void showGeneralInfo();
        void showPetitions();
        void showDevices();
        void showReport();
        void showHospitalization();
        void showBackButton();
        void hideBackButton();
        void showSubmitButton();
        void hideSubmitButton();
        void showContinueButton();
        void showFinishButton();
        void onSubmitSucceeded();
        void leaveStep(ActivityModuleHolder was);
        void confirmThen(ActionListener action);
        void clearForm();
        void clearEntries();
        void clearFields();
        void hideForm();
    }

    /**
     * Ordinals index primaryIds and secondaryIds, so reordering constants changes which titles
     * appear.
     */
    public enum ActivityModuleHolder {
        GENERAL_INFO,
        PETITIONS,
        DEVICES,
        REPORT,
        HOSPITALIZATION_REQUEST
    }
}
