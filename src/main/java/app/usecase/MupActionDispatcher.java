package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.CachedRepository;
import app.repository.ListingService;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

/**
 * Decides between showing the trial alert and resolving a value in the background for the patient.
 */
public class MupActionDispatcher {

    private final TaskExecutor runner;
    private final LocalStore repo;
    private final ListingService catalog;
    private final CachedRepository builder;
    private final SectionRepository resources;

    public MupActionDispatcher(TaskExecutor runner, LocalStore repo, ListingService catalog, CachedRepository builder,
                             SectionRepository resources) {
        this.runner = runner;
        this.repo = repo;
        this.catalog = catalog;
        this.builder = builder;
        this.resources = resources;
    }


    public interface DispatchView extends ResultCallback {
        void startLoading();

        void stopLoading();

        void showTrialAlert(String string, Booking patient, String admissionType, FormField request,
                            DispatchView view);

        void onFinished();
    }


    /**
     * type must not be null, because a switch on a null enum throws NullPointerException. Both
     * callers always get a match, since NAVIGATE_TO_MUP accepts any active value.
     */
    private void dispatch(String key, Booking patient, String admissionType,
                          FormField request, DispatchView view, ActionType type) {
        switch (type) {
            case SHOW_MEDICAL_TRIAL_ALERT:
                view.showTrialAlert(key, patient, admissionType, request, view);
                break;
            case NAVIGATE_TO_MUP:
                launchAlert(patient, admissionType, request, view);
                break;
        }
    }


    /**
     * Loading is stopped before the task is queued. getTitle and onError call startLoading
     * afterwards.
     */
    private void launchAlert(Booking patient, String admissionType,
                             FormField context, DispatchView view) {
        view.stopLoading();
        runner.execute(new ResolveTask(patient, admissionType, context, view));
    }


    public void handleWithFlag(String key, Booking patient, String admissionType,
                               FormField context, DispatchView view) {
        // Active patients get the trial alert. Inactive ones go straight to resolution.
        dispatch(key, patient, admissionType, context, view, ActionType.find(false, patient.isActive()));
    }


    public void handleDefault(String key, Booking patient, String admissionType,
                              FormField context, DispatchView view) {
        // A null active value never matches SHOW_MEDICAL_TRIAL_ALERT, so this always resolves
        // directly.
        dispatch(key, patient, admissionType, context, view, ActionType.find(false, null));
    }


    public void finishFlow(DispatchView view) {
        view.onFinished();
    }


    private class ResolveTask implements TaskExecutor.Task {
        private String result;
        private final Booking patient;
        private final String admissionType;
        private final FormField context;
        private final DispatchView view;

        ResolveTask(Booking patient, String admissionType,
                           FormField context, DispatchView view) {
            this.patient = patient;
            this.admissionType = admissionType;
            this.context = context;
            this.view = view;
        }

        @Override
        public void getTitle() {
            view.onSuccess(result);
            view.startLoading();
        }

        @Override
        public void onError(DataSourceException e) {
            view.startLoading();
            view.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = repo.getToken();
            // Without an admission type the default section name is used
            String section = StringUtils.isEmpty(admissionType) ? "Consultas Externas"
                    : resources.normalizeSectionStrict(admissionType);

            // If the patient and section give no department, the task fails with DATA_SET_ERROR.
            Department department = catalog.loadFirst(patient.getKey2(), section);
            if (department == null) throw new DataSourceException(ErrorCode.DATA_SET_ERROR);

            // All double quotes are stripped, so abc wrapped in quotes becomes abc.
            result = builder
                    .fetchValue(token, context, patient.getId(), department.getShortName())
                    .replace("\"", "");
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


    private enum ActionType {

        /**
         * Declaration order matters: find returns the first match, so the alert is checked before
         * navigation.
         */
        SHOW_MEDICAL_TRIAL_ALERT(Boolean.FALSE, Boolean.TRUE),
        NAVIGATE_TO_MUP(Boolean.FALSE, null);

        private final Boolean expected;
        private final Boolean required;

        ActionType(Boolean expected, Boolean required) {
            this.expected = expected;
            this.required = required;
        }

        // A null requirement matches any value
        static ActionType find(Boolean flag, Boolean active) {
            for (ActionType type : values()) {
                // == compares Boolean references. Autoboxed booleans are the shared Boolean.TRUE
                // and FALSE constants, so this acts as value equality for them.
                if (type.expected == flag
                        && (type.required == null || active == type.required)) {
                    return type;
                }
            }
            return null;
        }
    }
}
