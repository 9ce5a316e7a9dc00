/*
 * Drives a patient catalog search screen: it takes text from three inputs, decides whether the
 * text is a patient name or a code, and shows name results, task lists or a booking found by code.
 * Department selection, refresh and date changes reload or save the search filter through injected
 * loaders. Callbacks such as CatalogSaveCallback, CatalogLoadCallback and DataSourceCallback write
 * their results back through the package-visible fields and methods. attach must come first: it
 * stores the view and starts the data-source load, whose callback sets session and calls init,
 * after which record, catalog and task are available to the other methods. It also skips the
 * offline catalog refresh when the last audit entry's day equals today.
 */
package app.patient;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.ui.PatientListType;
import app.login.AuthFlow;
import app.model2.DailyLog;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.TaskPlan;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.presentation.EntranceExitRouter;
import app.remote.DailyLogWriter;
import app.remote.DateListLoader;
import app.remote.OfflineSaver;
import app.remote.RecordFetcher;
import app.ui.AnalyticsLogger;
import app.ui3.TextListener;
import app.ui4.PatientNavigator;
import app.usecase.ConsentSaver;
import app.usecase.EntityLoader;
import app.usecase.ItemSelector;
import app.usecase.PatientIdentifierType;
import app.usecase.PatientIdentifierTypeResolver;
import app.usecase.PreferenceSaver;
import app.usecase.ProfileSaver;
import app.usecase.RequestLoader;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.Calendar;
import java.util.List;

public class CatalogSearchPresenter implements TextListener {

    private static final String OFFLINE_LOG_TAG = "[QIS][OFFLINE]";
    private final RecordFetcher auditLoader;
    private final DailyLogWriter offlineStore;
    private final DateListLoader catalogLoader;
    /**
     * Raw list from the last offline catalog load, set just before saveOffline passes it to
     * offlineSaver.
     */
    private List offlineList;
    private final ConsentSaver taskLoader;
    private final EntityLoader catalogService;
    private final ProfileSaver auditor;
    private final RequestLoader loader;
    /**
     * Last text passed to searchCatalog, empty text included; showPatientSearch reuses it.
     */
    private String searchText;
    /**
     * Current search filter; init, applyTask and setTask replace it, and onDateSelected changes
     * its date in place.
     */
    private SearchFilter task;
    private final ItemSelector fetcher;
    /**
     * Fields without private are read or assigned by the callback classes in this package, for
     * example DataSourceCallback assigns session.
     */
    SyncCallbacks repository;
    private Department catalog;
    private final PreferenceSaver cacheStore;
    FormField record;
    TaskPlan source;
    Worker session;
    AuthFlow uiHandler;
    PatientNavigator router;
    EntranceExitRouter messenger;
    final ResourceProvider context;
    /**
     * Null until attach, so every method that touches the view needs attach first.
     */
    private CatalogSearchView view;
    private final OfflineSaver offlineSaver;

    /**
     * Only stores collaborators; record, catalog, task, session, source and view stay null until
     * the setters, attach or the load callbacks fill them.
     */
    CatalogSearchPresenter(SyncCallbacks repository, AndroidEnvironment context, RequestLoader loader, ProfileSaver auditor, ItemSelector fetcher, EntityLoader catalogService, AuthFlow uiHandler, PreferenceSaver cacheStore, PatientNavigator router, EntranceExitRouter messenger, ConsentSaver taskLoader, OfflineSaver offlineSaver, RecordFetcher auditLoader, DailyLogWriter offlineStore, DateListLoader catalogLoader) {
        this.repository = repository;
        this.context = context;
        this.loader = loader;
        this.auditor = auditor;
        this.fetcher = fetcher;
        this.catalogService = catalogService;
        this.uiHandler = uiHandler;
        this.cacheStore = cacheStore;
        this.router = router;
        this.messenger = messenger;
        this.taskLoader = taskLoader;
        this.offlineSaver = offlineSaver;
        this.auditLoader = auditLoader;
        this.offlineStore = offlineStore;
        this.catalogLoader = catalogLoader;
    }

    final void showCatalog(Dimensions dimensions) {
        view.applyColors(dimensions.getWidth(), dimensions.getHeight());
    }

    /**
     * Chooses the department screen by id checks in this order: surgery, rehabilitation,
     * attendant, then open. A null catalog or a busy view only hides progress, so a request made
     * while the view is busy is dropped.
     */
    private void openCatalogItem(FormField record, Department catalog, SearchFilter task) {
        if (catalog == null || view.isBusy()) {
            uiHandler.getView().hideProgress();
            return;
        }
        if (Department.isSurgery(catalog.getId())) {
            view.showSurgeryDepartment(record, catalog, task);
        } else if (Department.isRehabilitation(catalog.getId())) {
            view.showRehabDepartment(catalog, task);
        } else if (Department.isAttendant(catalog.getId())) {
            view.showAttendantDepartment(catalog, record, task);
        } else {
            view.showOpenDepartment(catalog, task);
        }
    }

    final void showError(ErrorInfo error) {
        uiHandler.getView().hideProgress();
        uiHandler.getLoginPresenter().showErrorWithMessage(error, context.getString(R.string.message_with_action), false);
    }

    private void showPatientSearch() {
        uiHandler.getView().showProgress();
        view.clearSearch();
        view.showPatientResults(record, searchText);
    }

    /**
     * Routes typed text. Empty text reopens the current department. In patient-name mode, the text
     * goes to the task list as a name or NHC search, depending on the resolver. Otherwise a name
     * goes to patient results and anything else becomes a code lookup. For example, non-empty text
     * resolved as PATIENT_NAME while isPatientNameSearch is false ends in showPatientSearch.
     */
    private void searchCatalog(String text, boolean fromSecondaryOrTertiary) {
        searchText = text;
        if (StringUtils.isEmpty(text)) {
            showCurrentRecord();
        } else {
            PatientIdentifierType identifierType = new PatientIdentifierTypeResolver().resolve(text);
            if (view.isPatientNameSearch()) {
                view.clearSearch();
                PatientListType listType = identifierType == PatientIdentifierType.PATIENT_NAME ? PatientListType.SEARCH_TASK_LIST_NAME
                        : PatientListType.SEARCH_TASK_LIST_NHC;
                view.showSearchTasks(record, searchText, listType);
            } else if (identifierType == PatientIdentifierType.PATIENT_NAME) {
                showPatientSearch();
            } else {
                uiHandler.getView().showProgress();
                // Text from the tertiary input first goes through saveConsent and looks up the
                // code only on success; text from the primary input looks it up directly.
                if (fromSecondaryOrTertiary) {
                    lookupThenShow(text);
                } else {
                    loadByCodeWhenReady(text);
                }
            }
        }
    }

    /**
     * On success the loaded list is stored and saved offline for the same date; on error the load
     * is only logged.
     */
    private void loadOfflineCatalogs(LocalDate date) {
        catalogLoader.load(date, record, new ResultCallback<List>() {
            public void onLoaded(List offlineData) {
                offlineList = offlineData;
                saveOffline(date);
                AnalyticsLogger.logInfo(OFFLINE_LOG_TAG, "Offline Data Catalogs ------ *********************.");
            }

            @Override
            public void onError(ErrorInfo error) {
                AnalyticsLogger.logInfo(OFFLINE_LOG_TAG, "Offline Data Catalogs ------ *********************.");
            }

            @Override
            public void onSuccess(List offlineData) {
                onLoaded(offlineData);
            }
        });
    }

    /**
     * Compares the log's epoch day with the device's current local date.
     */
    private boolean isToday(DailyLog dailyLog) {
        Long epochDay = dailyLog.getEpochDay();
        LocalDate dateRecord = LocalDate.ofEpochDay(epochDay);
        if(dateRecord.equals(LocalDate.now())) {
            return true;
        }
        return false;
    }

    /**
     * goToList travels through CatalogSaveCallback to applyTask: true, from refresh, shows filter
     * selection, and false, from department selection, opens the department.
     */
    private void loadCatalogs(boolean goToList) {
        uiHandler.getView().showProgress();
        loader.load(record.getDescription(), session, catalog, new CatalogSaveCallback(this, goToList));
    }

    private void loadByCode(String searchKey) {
        catalogService.loadEntity(session, record, searchKey, new CatalogLoadCallback(this));
    }

    /**
     * DataSourceCallback receives the result and calls init, so source must be set through
     * setSource beforehand.
     */
    private void loadSearchResults() {
        uiHandler.getView().showProgress();
        fetcher.select(source, new DataSourceCallback(this));
    }

    private void postLoad(boolean go) {
        uiHandler.runAfterLogin(() -> loadCatalogs(go));
    }

    /**
     * Skips saving when no record is set; on success it calls offlineStore.recordToday and logs,
     * and on failure it only logs.
     */
    private void saveOffline(LocalDate date) {
        if (record != null) {
            offlineSaver.save(new OfflineSaver.SaveCallback() {
                @Override
                public void onSaved() {
                    offlineStore.recordToday();
                    AnalyticsLogger.logInfo(OFFLINE_LOG_TAG, "Offline Data saved successfully.");
                }

                @Override
                public void onFailed() {
                    AnalyticsLogger.logError(OFFLINE_LOG_TAG, "Offline data not saved. An error occurred");
                }
            }, record, offlineList, date);
        }
    }

    private void recordSelection(Department catalog) {
        cacheStore.persistValue(catalog.getId());
    }

    /**
     * Saves the record description, department id and current task after a date change; neither
     * outcome changes presenter state or the view.
     */
    private void submitUpdate() {
        auditor.saveProfile(record.getDescription(), catalog.getId(), task, new ResultCallback<Void>() {
            public void onComplete(Void v) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Void v) {
                onComplete(v);
            }
        });
    }

    /**
     * Success continues to the code lookup after login; failure hides progress and shows the data
     * source's error.
     */
    private void lookupThenShow(String searchKey) {
        taskLoader.saveConsent(searchKey, record.getDescription(), new ConsentSaver.ConsentCallback() {
            @Override
            public void onSuccess() {
                loadByCodeWhenReady(searchKey);
            }

            @Override
            public void onError(DataSourceException e) {
                uiHandler.getView().hideProgress();
                uiHandler.getLoginPresenter().showError(e.getSourceError(), false);
            }
        });
    }

    private void loadByCodeWhenReady(String searchKey) {
        uiHandler.runAfterLogin(() -> loadByCode(searchKey));
    }

    private void displayRecord(FormField record) {
        view.showRecord(record);
    }

    private void startLoad() {
        uiHandler.runAfterLogin(() -> loadSearchResults());
    }


    /**
     * Reopens the current department with the current task, as happens when the search text is
     * cleared.
     */
    private void showCurrentRecord() {
        uiHandler.getView().showProgress();
        view.hideLoading();
        openCatalogItem(record, catalog, task);
    }

    private void applyLoadResult(TaskPlan.Builder builder) {
        view.hideLoading();
        view.showTaskList(catalog, builder.getTasks());
    }

    /**
     * The view becomes read-only when the filter does not match the session and department id, so
     * session and catalog must already be set.
     */
    final void applyTask(SearchFilter task, boolean goToList) {
        this.task = task;
        view.setReadOnly(!task.matches(session, catalog.getId()));

        if (goToList) {
            view.showFilterSelection(task);
        } else {
            openCatalogItem(record, catalog, task);
        }
    }

    /**
     * Returns whether the department is known and reports DATA_NOT_FOUND through the login
     * presenter when it is not.
     */
    public boolean hasData(Department catalog) {
        boolean known = catalog.isKnownDepartment();
        if (!known) {
            uiHandler.getLoginPresenter().showError(new ErrorInfo(ErrorCode.DATA_NOT_FOUND), false);
        }
        return known;
    }

    /**
     * Stores the view before starting the data-source load, because that load's callback draws
     * into it.
     */
    public void attach(CatalogSearchView view) {
        this.view = view;
        startLoad();
    }

    public void setRecord(FormField record) {
        this.record = record;
    }

    /**
     * Order matters: the record is shown first, and catalog is set before applyLoadResult and
     * applyTask read it. The builder's filter is then applied with goToList false, which opens the
     * department screen.
     */
    public void init(TaskPlan.Builder builder, Department catalog) {
        this.record = builder.getRecord();

        displayRecord(builder.getRecord());

        this.catalog = catalog;
        applyLoadResult(builder);

        this.task = builder.getFilter();
        applyTask(builder.getFilter(), false);
    }

    public void setSource(TaskPlan source) {
        this.source = source;
    }

    /**
     * Reloads the filter with goToList true, so it ends on filter selection instead of the
     * department screen.
     */
    public void refresh() {
        postLoad(true);
    }

    /**
     * Persists the chosen department id before showing progress and the overlay, then reloads with
     * goToList false so the department opens.
     */
    public void selectRecord(Department catalog) {
        this.catalog = catalog;

        recordSelection(catalog);

        uiHandler.getView().showProgress();
        view.showOverlay();

        postLoad(false);
    }

    public void setTask(SearchFilter task) {
        this.task = task;
        view.setReadOnly(!task.matches(session, catalog.getId()));
    }

    /**
     * Task and catalog must already be set. An external department is shown as open and any other
     * as surgery, and the changed filter is then saved.
     */
    public void onDateSelected(Calendar selectedDate) {
        uiHandler.getView().showProgress();

        task.setDate(selectedDate);

        view.setReadOnly(!task.matches(session, catalog.getId()));
        if (catalog.isExternal()) {
            view.showOpenDepartment(catalog, task);
        } else {
            view.showSurgeryDepartment(record, catalog, task);
        }
        submitUpdate();
    }

    /**
     * Does nothing until both record and catalog are set.
     */
    public void exportDocument(ActivityResultLauncher callback, Context context) {
        if (record != null && catalog != null) {
            repository.onAuthRequested(callback, context, record, record.getDescription(), catalog.getId());
        }
    }

    @Override
    public void onPrimaryText(String text) {
        searchCatalog(text, false);
    }

    // Reloads the offline catalogs unless the last audit entry is from today.
    public void checkOfflineAudit() {
        auditLoader.load(new RecordFetcher.RecordCallback() {
            @Override
            public void onError(ErrorInfo error) {
                AnalyticsLogger.logError(OFFLINE_LOG_TAG, "Offline data not saved. An error occurred loading Audit");
            }

            @Override
            public void onRecordLoaded(DailyLog dailyLog) {
                // With no audit entry, the date stays null and the catalogs load with a null date.
                // Otherwise the date comes from the entry's epoch day, so a stale entry reloads
                // for the day it records rather than for today.
                LocalDate date = null;
                if(dailyLog!=null) {
                    Long epochDay = dailyLog.getEpochDay();
                    date = LocalDate.ofEpochDay(epochDay);
                }
                if(dailyLog==null) {
                    loadOfflineCatalogs(date);
                } else {
                    if(isToday(dailyLog)) {
                        return;
                    } else {
                        loadOfflineCatalogs(date);
                    }
                }
            }
        });
    }

    /**
     * The secondary input acts only when it is cleared, and then behaves like clearing the primary
     * input; non-empty secondary text is ignored.
     */
    @Override
    public void onSecondaryText(String text) {
        if (StringUtils.isEmpty(text)) {
            onPrimaryText(text);
        }
    }

    @Override
    public void onTertiaryText(String text) {
        searchCatalog(text, true);
    }

    /**
     * Screen operations the presenter drives. isBusy gates openCatalogItem, and
     * isPatientNameSearch switches searchCatalog to the task-list search.
     */
    public interface CatalogSearchView extends app.login.BaseView {

        void clearSearch();

        void showOverlay();

        void showSearchTasks(FormField record, String text, PatientListType patientListType);

        void showRecord(FormField record);

        void showOpenDepartment(Department department, SearchFilter task);

        boolean isPatientNameSearch();

        void showPatientResults(FormField record, String text);

        void hideLoading();

        void showRehabDepartment(Department department, SearchFilter task);

        void showTaskList(Department department, List tasks);

        void showFilterSelection(SearchFilter task);

        void showSurgeryDepartment(FormField record, Department department, SearchFilter task);

        void showAttendantDepartment(Department department, FormField record, SearchFilter task);

        void setReadOnly(boolean readonly);

        boolean isBusy();
    }
}
