/*
 * Loads one case's details for a detail screen. loadDetails shows the router's loading indicator
 * and asks the AssociatedProcessLoader for form data. On success it stores the booking,
 * appointment, unit and worker for the getters, then hands them to the screen along with resolved
 * label colors and the records list, and hides the indicator. setListener must run first, because
 * the load callback and setFilter call the screen without a null check. Errors go to the login
 * presenter's handleError with true; only the success path here hides the indicator.
 */
package app.checklist;

import java.util.List;

import app.events.ResourceProvider;

import app.form.AssociatedProcessLoader;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.TaskData;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.ui.LabelResolver;

public class DetailLoader {
    private final AssociatedProcessLoader dataSource;
    private final ResourceProvider resources;
    private final AuthFlowController router;
    private FormField session;
    private Booking header;
    private Encounter items;
    private Worker info;
    private DetailScreen state;

    public DetailLoader(AuthFlowController router, AssociatedProcessLoader dataSource, ResourceProvider resources) {
        this.router = router;
        this.dataSource = dataSource;
        this.resources = resources;
    }

    public Encounter getItems() {
        return items;
    }

    public FormField getSession() {
        return session;
    }

    public Booking getHeader() {
        return header;
    }

    public Worker getInfo() {
        return info;
    }

    public void setFilter(TaskData filter) {
        // Forwards to the screen; nothing is stored or reloaded.
        state.showFilter(filter);
    }

    public void loadDetails(String caseId, String processId, String processType, String surgeryId) {
        router.getView().showLoading();

        dataSource.loadFormData(caseId, processId, processType,
                surgeryId, new AssociatedProcessLoader.LoadCallback() {
                    @Override
                    public void onError(ErrorInfo apiError) {
                        router.getLoginPresenter().handleError(apiError, true);
                    }

                    @Override
                    public void onLoaded(AdmissionWithUnit data, List recordsList) {
                        header = data.getBooking();
                        items = data.getAppointment();
                        session = data.getUnit();
                        info = data.getWorker();
                        state.showDetails(data.getBooking(), data.getAppointment(), data.getUnit(), data.getWorker());
                        // The resolved label goes to applyColors with -1 as the second argument,
                        // the same pairing ReportSubmitter uses.
                        int name = new LabelResolver(resources).resolveLabel(data.getBooking(), data.getAppointment());
                        state.applyColors(name, -1);
                        state.showList(recordsList);
                        // Hidden only after the screen has received all the data.
                        router.getView().hideLoading();
                    }
                });
    }

    public void setListener(DetailScreen state) {
        this.state = state;
    }

    /**
     * Closes the router's view, not the screen set by setListener.
     */
    public void detach() {
        router.getView().close();
    }

    public interface DetailScreen extends BaseView {
        void showList(List list);

        void showFilter(TaskData filter);

        void showDetails(Booking item, Encounter form, FormField session, Worker info);
    }
}
