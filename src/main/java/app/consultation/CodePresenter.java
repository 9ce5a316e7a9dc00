/*
 * Drives a code-selection screen. init stores the view and navigator, seeds the selection from the
 * allowed keys, applies dimensions and shows loading. It then either fetches booking data before
 * loading the code list, or loads the list directly, and the loaded list goes to the view through
 * showCodes. The selection is edited with addSection, removeSection and hasSection until confirm
 * hands it to showSelected. The view, navigator and sections fields are set only by init, so the
 * selection methods, confirm and both load callbacks depend on init having run first.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.login.AuthFlowController;
import app.login.PageNavigator;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.MedicalSection;
import app.model3.ThemeColors;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.events.ResourceProvider;
import app.usecase.ListProvider;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CodePresenter {



    private final ListProvider listProvider;

    private final ResourceProvider resources;

    private final AuthFlowController authFlowController;

    private final CaseLoader valueLoader;

    private CodeView view;


    private Booking booking;


    private Encounter appointment;

    private Worker worker;

    private PageNavigator navigator;

    /**
     * Selected MedicalSection values. Each init call creates a new list, so a second init drops
     * earlier selections.
     */
    private List sections;

    public CodePresenter(AndroidEnvironment androidEnvironment, ListProvider listProvider, CaseLoader valueLoader, AuthFlowController authFlowController) {

        this.resources = androidEnvironment;
        this.listProvider = listProvider;
        this.valueLoader = valueLoader;
        this.authFlowController = authFlowController;

    }

    /**
     * Caches the booking, appointment and worker for the getters, and only then requests the
     * section list. On failure the login presenter shows the error and no list is requested.
     * loadValue takes the code second, before the password, unlike this method's parameter order.
     */
    private void loadRemote(String email, String password, String identifier, String code) {
        valueLoader.loadValue(email, code, password, identifier, new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit pair) {
                booking = pair.getBooking();


                appointment = pair.getAppointment();


                worker = pair.getWorker();

                loadSections();
            }

            @Override
            public void onError(ErrorInfo value) {
                authFlowController.getLoginPresenter().showError(value, false);
            }
        });
    }

    /**
     * Both outcomes hide the loading indicator that init showed. An error shows a localized
     * message instead of a list.
     */
    private void loadSections() {
        listProvider.load(new ResultCallback() {

            @Override
            public void onError(ErrorInfo value) {
                navigator.hideLoading();

                navigator.showMessage(resources.getString(R.string.error_occurred_fetching), true);

            }

            public void handleList(List data) {
                navigator.hideLoading();
                view.showCodes(data);
            }

            @Override
            public void onSuccess(Object data) {
                // The untyped payload is cast to List before it reaches the view.
                handleList((List) data);
            }
        });
    }

    public Encounter getAppointment() {
        return appointment;
    }

    public Booking getBooking() {
        return booking;
    }

    public Worker getWorker() {
        return worker;
    }

    public void confirm() {
        this.view.showSelected(this.sections);
    }

    /**
     * Duplicates are checked by equals, so adding a section that is already selected leaves the
     * list unchanged.
     */
    public void addSection(MedicalSection section) {
        if (!sections.contains(section))
            this.sections.add(section);
    }

    /**
     * Removes the first equal entry; removing a section that is not selected changes nothing.
     */
    public void removeSection(MedicalSection section) {
        this.sections.remove(section);
    }

    public boolean hasSection(MedicalSection section) {
        return sections.contains(section);
    }

    /**
     * bookingId is passed on as the code for loadRemote. Each allowed entry is cast to String and
     * looked up with MedicalSection.findByKey, and keys that find nothing are dropped. For
     * example, allowed ["a", "b"] with only "a" known yields one selected section.
     */
    public void init(Dimensions dimensions, List allowed, PageNavigator navigator, CodeView view, String email, String password, String identifier, String bookingId) {

        this.view = view;
        this.navigator = navigator;

        // A missing dimensions falls back to ThemeColors built from the resources.
        if (dimensions == null) {
            dimensions = new ThemeColors(this.resources);
        }

        this.sections = new ArrayList();

        if (!CollectionUtils.isEmptyList(allowed)) {

            for (final Object item : allowed) {
                MedicalSection code = MedicalSection.findByKey((String) item, false);

                if (code != null) {

                    this.sections.add(code);
                }
            }
        }

        view.applyColors(dimensions.getWidth(), dimensions.getHeight());
        // Loading is shown before either load path starts, because both list callbacks hide it.
        navigator.showLoading();

        // The view decides whether booking data must be fetched before the list.
        if (view.isRemoteMode()) {
            this.loadRemote(email, password, identifier, bookingId);
        } else {
            this.loadSections();
        }


    }

}
