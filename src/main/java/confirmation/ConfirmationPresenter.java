package confirmation;

import app.android.ActivityNavigatorImpl;
import app.checklist.FormPresenter;
import app.checklist.SurgeryCheckListView;
import app.consultation.ScreenContext;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.form.ConversionScheduler;
import app.form.FetchScheduler;
import app.form.FormDataLoader;
import app.form.FormLoader;
import app.login.AuthFlowController;
import app.model3.SurgeryCase;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.Procedure;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.records.DirectoryCleaner;
import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;
import app.ui2.ActivityDestination;
import app.ui4.PdfViewerNavigator;
import app.util2.CollectionUtils;
import app.util2.DataLoadCallback;

import com.zenvemex.iycp.R;
import java.util.List;

/**
 * Fills the form that a work plan task asks for. The task is named by the unit, the booking id
 * and the appointment's name and code; the form by its provider code. close hands the form and
 * its answers to the view, which passes them on for saving.
 */
public class ConfirmationPresenter implements ScreenContext {

    /** The form's list, its allergy icon and the answers handed back. */
    public interface View {
        void showItems(List items);

        void bindActionButton();

        void bindCloseButton();

        void showAllergyDialog(Booking booking, Encounter appointment, List items);

        void setTitle(String title);

        void refreshAdapter();

        void onAnswersChanged(Patient form, List answers);

        void onPatientLoaded(Patient form);
    }

    private final FormLoader formLoader;
    private final RecordFetcher allergyLoader;
    private final AuthFlowController authFlow;
    private final ResourceProvider resources;
    private final PdfViewerNavigator pdfNavigator;
    private final FormDataLoader dataLoader;
    private final FetchScheduler fetchScheduler;
    private final ConversionScheduler conversionScheduler;
    private final FileManager fileManager;
    private final DirectoryCleaner directoryCleaner;

    private View view;
    private ActivityNavigatorImpl sessionStore;
    private DataLoadCallback networkConfig;
    private FormField formConfig;
    private String userId;
    private String taskId;
    private String language;
    private String providerCode;
    private Procedure procedure;
    private ActivityDestination destination;
    private FormPresenter form;
    private Patient patient;

    public ConfirmationPresenter(FormLoader formLoader, RecordFetcher allergyLoader, AuthFlowController authFlow,
                                 ResourceProvider resources, PdfViewerNavigator pdfNavigator, FormDataLoader dataLoader,
                                 FetchScheduler fetchScheduler, ConversionScheduler conversionScheduler,
                                 FileManager fileManager, DirectoryCleaner directoryCleaner) {
        this.formLoader = formLoader;
        this.allergyLoader = allergyLoader;
        this.authFlow = authFlow;
        this.resources = resources;
        this.pdfNavigator = pdfNavigator;
        this.dataLoader = dataLoader;
        this.fetchScheduler = fetchScheduler;
        this.conversionScheduler = conversionScheduler;
        this.fileManager = fileManager;
        this.directoryCleaner = directoryCleaner;
    }

    public void attachView(View view) {
        this.view = view;
    }

    public void setSessionStore(ActivityNavigatorImpl sessionStore) {
        this.sessionStore = sessionStore;
    }

    public void setNetworkConfig(DataLoadCallback networkConfig) {
        this.networkConfig = networkConfig;
    }

    public void setFormConfig(FormField formConfig) {
        this.formConfig = formConfig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProcedure(Procedure procedure) {
        this.procedure = procedure;
    }

    public void setDestination(ActivityDestination destination) {
        this.destination = destination;
    }

    /** Creates the form model; the setters must have run. */
    public void init() {
        form = new FormPresenter(resources, sessionStore, pdfNavigator, networkConfig, dataLoader, fetchScheduler,
                authFlow, conversionScheduler, fileManager, directoryCleaner);
    }

    public void start() {
        authFlow.getView().showLoading();
        authFlow.runAfterLogin(this::loadForm);
    }

    public void reload() {
        start();
    }

    private void loadForm() {
        SurgeryCase formDef = new SurgeryCase();
        formDef.setName(providerCode);
        // Built as EpisodeReference(booking, appointment) builds it: unit key, appointment name, booking id
        // and appointment code.
        EpisodeReference request = new EpisodeReference(formConfig.getKey(), userId, taskId, language);
        formLoader.loadForm(request, formDef, false, procedure, null, "", false, destination, EntryMode.MANUAL,
                new FormLoader.FormLoadListener() {
                    @Override
                    public void showForm(FormField unit, Booking booking, Encounter appointment, List fieldItems,
                                         Patient loaded, List formItems, Worker worker, List photos, List documents,
                                         List answers, boolean hasAntecedentes) {
                        onFormLoaded(unit, booking, appointment, loaded, formItems, documents, answers);
                    }

                    @Override
                    public void onStatusChecked(boolean filled) {
                        authFlow.getView().hideLoading();
                        authFlow.getView().showMessage(resources.getString(filled ? R.string.surgery_presenter_view : R.string.medical_form_presenter2_status), true);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().showError(error, true);
                    }
                });
    }

    private void onFormLoaded(FormField unit, Booking booking, Encounter appointment, Patient loaded,
                              List formItems, List documents, List answers) {
        patient = loaded;
        form.showSummary(booking, appointment, unit, loaded, formItems, documents, answers);
        authFlow.getView().hideLoading();
        view.setTitle(loaded.getFirstName());
        view.onPatientLoaded(loaded);
        if (!CollectionUtils.isEmptyList(answers)) {
            view.showItems(answers);
        }
        // A closed appointment only lists the allergies; an open one can open the allergy screen.
        if (appointment != null && appointment.isClosed()) {
            view.bindCloseButton();
        } else {
            view.bindActionButton();
        }
    }

    public SurgeryCheckListView getForm() {
        return form;
    }

    /** Hands the form and its answers on. */
    public void close() {
        view.onAnswersChanged(patient, form.getAnswers());
    }

    /** Lists the patient's allergies. */
    @Override
    public void refreshAll() {
        authFlow.runAfterLogin(() -> allergyLoader.fetch(getCurrentSession(), currentSource(), getFormConfig(), new ListResultHandler() {
            @Override
            public void deliver(List result) {
                view.showAllergyDialog(currentSource(), getFormConfig(), result);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getLoginPresenter().showError(error, false);
            }
        }));
    }

    @Override
    public Booking currentSource() {
        return form.getUserProfile();
    }

    @Override
    public FormField getCurrentSession() {
        return form.getCurrentSession();
    }

    @Override
    public Encounter getFormConfig() {
        return form.getFormConfig();
    }
}
