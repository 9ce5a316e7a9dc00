/*
 * Drives a checklist screen for one appointment. start stores the request parameters and views,
 * then waits for login through AuthFlow.runAfterLogin. After that it has the SelectedCenterLoader
 * load and then calls ExtendedFetcher.submitExtended, whose result fills selected, listState,
 * item, request and entries and renders title, subtitle, list and actions on the PresenterView.
 * Errors from either load go to the ImputationPresenter's showConfirmation. requestItem fetches a
 * SurgeryCase for the loaded patient and appointment and passes it to the SyncCallbacks navigator,
 * while refresh repeats the whole load with the stored parameters. start must run before the other
 * public methods, because they use the views and state it sets.
 */
package app.checklist;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.ExtendedFetcher;
import app.form.ItemFetcher;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.Patient;
import app.model3.SurgeryCase;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.patient.ActionHandler;
import app.ui2.ActivityDestination;
import app.ui2.ImputationPresenter;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.SessionCallback;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import java.util.List;

public class BasePresenter {
    private final ResourceProvider context;
    private final ItemFetcher interactor;
    private final ExtendedFetcher model;
    private final ImputationPresenter router;
    protected final SelectedCenterLoader scheduler;
    protected AuthFlow view;
    /**
     * Content view, set by start and attached to the router there; null before start.
     */
    private PresenterView callback;
    protected Encounter selected;
    protected Booking listState;
    protected String token;
    protected FormField request;
    private String title;
    private String subtitle;
    private String url;
    private String userId;
    private SyncCallbacks navigator;
    private ActivityDestination sessionKey;
    private Patient item;
    /**
     * Set by pause and cleared by start; onResume shows loading while it is set and closes the
     * view otherwise.
     */
    private boolean paused;
    /**
     * List from the last submitExtended result, passed unchanged to showList.
     */
    private List entries;
    /**
     * When true, requestItem only hides loading and fetches nothing.
     */
    private boolean refreshing;
    /**
     * Passed through unchanged to submitExtended on every load.
     */
    private boolean loading;

    public interface PresenterView extends ActionHandler, BaseView {
        @Override
        void onActionSelected(FormField formField, Booking booking, Encounter appointment2, Worker worker2);

        void showList(FormField formField, Booking booking, Encounter appointment2, Patient patient, List list);
        void hideLoading();

        void showEmpty();

        void showSubtitle(String sex, String birthDate);

        void showRetry();

        void showTitle(String title);
    }

    BasePresenter(AndroidEnvironment context, ExtendedFetcher model, ItemFetcher interactor, ImputationPresenter router, SelectedCenterLoader scheduler) {
        this.model = model;
        this.context = context;
        this.interactor = interactor;
        this.router = router;
        this.scheduler = scheduler;
    }

    /**
     * Forwards the action state to the view, then picks the first applyColors argument. It is the
     * selected appointment's message when that appointment matches the booking, and otherwise the
     * active status-message top margin converted to pixels. The second argument is always -1.
     */
    private void showResult( Worker worker2, FormField formField) {
        PresenterView presenterView = this.callback;
        if (presenterView != null) {
            presenterView.onActionSelected(formField, this.listState, this.selected, worker2);
            if (this.selected != null && this.listState.matchesAppointment(this.selected)) {
                this.callback.applyColors(this.selected.getMessage(), -1);
            } else {
                this.callback.applyColors(this.context.dimenToPx(R.dimen.status_message_top_margin_active), -1);
            }
        }
    }

    /**
     * The title is the edit-appointment string, a colon and the patient's first name. The action
     * is cleared and the empty state shown when no appointment is selected, or when it does not
     * match the booking, is not bookable, or has an empty code. Otherwise an active patient gets
     * the retry view and an inactive one the empty state.
     */
    private void renderItem( Worker worker2,  FormField formField) {
        this.callback.showTitle(this.context.getString(R.string.checklist_calendar_dialog_edit_appointment_title) + ": " + this.item.getFirstName());
        this.callback.showList(formField, this.listState, this.selected, this.item, this.entries);
        Encounter appointment = this.selected;
        if (appointment == null || !this.listState.matchesAppointment(appointment) || !this.selected.isBookable() || StringUtils.isEmpty(this.selected.getCode())) {
            this.callback.onActionSelected(formField, this.listState, null, worker2);
            this.callback.showEmpty();
        } else if (this.item.isActive()) {
            this.callback.showRetry();
        } else {
            this.callback.showEmpty();
        }
    }

    /**
     * Final load step. The callback stores entries and request before applyResult so the renders
     * see them. It lets the router show the episode first, and hides progress only after rendering
     * has finished.
     */
    private void loadFirstPage(String title, String subtitle, String url, String userId, String token) {
        this.model.submitExtended(title, subtitle, url, userId, token, this.loading, new SessionCallback() {
            @Override
            public void onResult( Worker worker2,  FormField formField,  ObjectEntry objectEntry,  List list) {
                BasePresenter.this.entries = list;
                BasePresenter.this.request = formField;
                BasePresenter.this.router.showEpisode(worker2, formField, objectEntry.getBooking(), objectEntry.getAppointment());
                BasePresenter.this.applyResult(worker2, formField, objectEntry);
                BasePresenter.this.view.getView().hideProgress();
            }

            @Override
            public void onError( ErrorInfo typedValue2) {
                BasePresenter.this.handleError(typedValue2);
            }
        });
    }

    /**
     * Loads the selected center first, and only once that is ready does loadFirstPage run, with
     * the same arguments captured by the callback. The FormField the loader delivers is not passed
     * on.
     */
    private void loadPage( final String title,  final String subtitle,  final String url,  final String userId,  final String token) {
        this.scheduler.load(new ResultCallback() {
            public void onFormReady( FormField formField) {
                BasePresenter.this.loadFirstPage(title, subtitle, url, userId, token);
            }

            @Override
            public void onError( ErrorInfo typedValue2) {
                BasePresenter.this.handleError(typedValue2);
            }

            @Override
            public void onSuccess(Object result) {
                // A non-null result of any type other than FormField makes this cast throw
                // ClassCastException.
                onFormReady((FormField) result);
            }
        });
    }

    /**
     * Stores the parameters and collaborators, then starts the load with loading shown. A null
     * token skips loading and reports UNKNOWN_ERROR through the router instead; an empty but
     * non-null token still loads.
     */
    public void start( String title,  String subtitle,  String url,  String userId,  String token,  SyncCallbacks pagingView2,  ActivityDestination pagingDestination,  AuthFlow pagingViewPresenter,  boolean loading,  boolean refreshing,  PresenterView pagingContentView) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.userId = userId;
        this.refreshing = refreshing;
        this.callback = pagingContentView;
        this.loading = loading;
        this.router.attachView(pagingContentView);
        this.navigator = pagingView2;
        this.sessionKey = pagingDestination;
        // Clearing paused makes the next onResume (Back) close the screen instead of resuming loading.
        this.paused = false;
        this.token = token;
        this.view = pagingViewPresenter;
        if (token != null) {
            pagingViewPresenter.getView().showLoading();
            startLoad(title, subtitle, url, userId, token);
            return;
        }
        handleError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
    }

    public void pause() {
        this.paused = true;
    }

    public void onResume() {
        if (this.paused) {
            this.view.getView().showLoading();
        } else {
            this.view.getView().close();
        }
    }

    private void retryLoad( String title,  String subtitle,  String url,  String userId,  String token) {
        loadPage(title, subtitle, url, userId, token);
    }

    /**
     * Defers the load until login has completed. The arguments are captured by the runnable, so
     * field changes made before it runs do not affect that load.
     */
    protected void startLoad( final String title,  final String subtitle,  final String url,  final String userId,  final String token) {
        this.view.runAfterLogin(new Runnable() {
            @Override
            public final void run() {
                BasePresenter.this.retryLoad(title, subtitle, url, userId, token);
            }
        });
    }

    /**
     * Must run before showResult and renderItem, which read the selected, listState and item
     * fields set here. A patient without a birth date gets a null date in the subtitle.
     */
    private void applyResult( Worker worker2, FormField formField,  ObjectEntry objectEntry) {
        this.selected = objectEntry.getAppointment();
        this.listState = objectEntry.getBooking();
        // getPatient throws ClassCastException if the entry's payload is not a Patient.
        this.item = objectEntry.getPatient();
        this.callback.showSubtitle(this.item.getSex(), this.item.getBirthDate() != null ? CalendarUtils.formatDateTime(this.item.getBirthDate().getTime()) : null);
        showResult(worker2, formField);
        renderItem(worker2, formField);
    }

    private void handleError( ErrorInfo typedValue2) {
        this.router.showConfirmation(typedValue2);
    }

    /**
     * Reads request, item and selected from the last successful load, so a load must have
     * completed first. A null fetched case is replaced by a new SurgeryCase built from the
     * patient's page before syncing. The sync passes the booking key and id, the appointment name
     * and code, and entry mode MANUAL.
     */
    public void requestItem() {
        if (this.refreshing) {
            this.view.getView().hideLoading();
            return;
        }
        this.view.getView().showLoading();
        this.interactor.fetch(this.request, this.item.getPage(), this.selected, new ResultCallback() {
            public void onFetched( SurgeryCase surgeryCase) {
                if (surgeryCase == null) {
                    surgeryCase = new SurgeryCase(BasePresenter.this.item.getPage());
                }
                BasePresenter.this.view.getView().hideProgress();
                BasePresenter.this.navigator.onItemSynced(BasePresenter.this.listState.getKey2(), BasePresenter.this.selected.getName(), BasePresenter.this.listState.getId(), BasePresenter.this.selected.getCode(), surgeryCase, true, null, true, BasePresenter.this.sessionKey, EntryMode.MANUAL, false, "", null);
            }

            @Override
            public void onError( ErrorInfo typedValue2) {
                BasePresenter.this.view.getLoginPresenter().showError(typedValue2, BasePresenter.this.context.getString(R.string.entry_entry_failed), false);
            }

            @Override
            public void onSuccess(Object result) {
                onFetched((SurgeryCase) result);
            }
        });
    }

    /**
     * Only hides the content view's loading state; nothing is shown.
     */
    public void showLoading() {
        this.callback.hideLoading();
    }

    /**
     * Repeats the full load, including the wait for login, with the parameters stored by start.
     */
    public void refresh() {
        this.view.getView().showLoading();
        startLoad(this.title, this.subtitle, this.url, this.userId, this.token);
    }

    public Encounter getSelected() {
        return this.selected;
    }

    public Booking getListState() {
        return this.listState;
    }

    /**
     * The router decides editability for whichever appointment is passed in, not only the selected
     * one.
     */
    public boolean canOpen( Encounter appointment2) {
        return this.router.isEditable(appointment2);
    }
}
