/*
 * Drives a patient queue screen by keeping the session, account, search filter, selection and last
 * load state, loading pages of bookings through the injected loaders, and pushing the results into
 * an attached QueueView. setSession and setAccount must run before onStart, because onStart picks
 * a call strategy from the department kind, builds per-call-type handlers, and then either starts
 * the strategy together with a profile fetch or schedules a reload. Most loads are deferred
 * through runAfterLogin. Call and video actions pass a PIN check before one of three tasks runs,
 * and each successful task triggers a forced refetch. Most callbacks return early when onStop has
 * cleared the view.
 */
package app.patient;

import app.login.ActionCallback;
import app.login.AuthFlow;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.task.DeleteTask;
import app.task.FirstTask;
import app.camera.CameraHandler;
import app.task.UpdateTask;

import app.util2.CollectionUtils;
import app.util2.ListConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CallType;
import app.model3.CountedList;
import app.model3.Department;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.RehabilitationPass;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.tour.StepType;

import app.repository.FieldPermissionService.PatientField;

import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.PreferenceRefresher;
import app.usecase.RecordFetcher;
import app.usecase.ReportSubmitter;
import app.usecase.RequestLoader;
import app.usecase.ResultCallback;
import app.usecase.ScreenPort;
import app.usecase.ExternalConsultationCallManager;
import app.usecase.SessionRequestRunner;
import app.usecase.TokenFetcher;

import app.ui4.SnpPatientNavigator;

import app.pin.PinFlowController;

import app.events.ResourceProvider;

public class QueuePresenter {
	
	/**
	 * Null until attachView and again after onStop; asynchronous callbacks test it before touching
	 * the UI.
	 */
	QueueView view;
	/**
	 * Set by ProfileCallback when the profile fetch succeeds and null before that; passed to
	 * showResult, submitForm and Encounter.matches.
	 */
	LabeledCode profile;
	/**
	 * Id from the latest fetchRemote call, cleared by its callback; onStop hands a still-set id to
	 * scheduleSync.
	 */
	Long pendingRequestId;
	private Department session;
	private FormField account;
	/**
	 * Chosen in chooseMode and left null for a department that is neither rehabilitation nor
	 * external.
	 */
	private ScreenPort strategy;
	/**
	 * Worker last reported by either fetchData callback; reused by startAction and refreshAccount.
	 */
	private Worker lastResult;
	/**
	 * Bookings toggled by the user; null until the first toggle and again after clearSelection.
	 */
	private List selected;
	private HashMap callHandlers;
	private ResultCallback listCallback;
	private SearchFilter settings;
	/**
	 * Patient type last reported by a fetch; refreshAccount flips it with opposite() after a
	 * successful submit.
	 */
	private Department.PatientType connectionState;
	private final CameraHandler onlineMode;
	private final SnpPatientNavigator visibleField;
	private final BatchSaver coverageField;
	private final TokenFetcher imageUploader;
	private final ReportSubmitter callSubmitter;
	private final BatchUpdater finderController;
	private final PinFlowController qrHandler;
	private final ExternalConsultationCallManager offlineMode;
	private final UpdateTask firstTask;
	private final DeleteTask updateTask;
	private final FirstTask deleteTask;
	private final RequestLoader triggerField;
	private final RecordFetcher loadTask;
	private final SessionRequestRunner loader;
	private final PreferenceRefresher refresher;
	final AuthFlow presenter;
	private final ResourceProvider resources;
	
	public QueuePresenter(SessionRequestRunner loader, FirstTask deleteTask, UpdateTask firstTask, DeleteTask updateTask, AuthFlow presenter, TokenFetcher imageUploader, ResourceProvider resources, PinFlowController qrHandler, CameraHandler onlineMode, ExternalConsultationCallManager offlineMode, 
					 ReportSubmitter callSubmitter, RequestLoader triggerField, BatchUpdater finderController, BatchSaver coverageField, RecordFetcher loadTask, PreferenceRefresher refresher, SnpPatientNavigator visibleField
						) {
		this.loader = loader;
		this.presenter = presenter;
		this.imageUploader = imageUploader;
		this.resources = resources;
		this.deleteTask = deleteTask;
		this.firstTask = firstTask;
		this.updateTask = updateTask;
		this.qrHandler = qrHandler;
		this.onlineMode = onlineMode;
		this.offlineMode = offlineMode;
		this.callSubmitter = callSubmitter;
		this.triggerField = triggerField;
		this.finderController = finderController;
		this.coverageField = coverageField;
		this.loadTask = loadTask;
		this.visibleField = visibleField;
		this.refresher = refresher;
	}
	
	/**
	 * Gates both the strategy start in onStart and the strategy release in onStop, so the two stay
	 * paired.
	 */
	private boolean hasSession() {
		return session != null && session.isRehabOrExternal();
	}
	
	/**
	 * Used for an empty list or for passes that are already confirmed. On success the view's
	 * selection is refreshed when something was selected, and the list is refetched with reload
	 * set to true; errors go to the login presenter without forced handling.
	 */
	private void submitSelected(List list) {
		updateTask.execute(account, list, new ResultCallback() {
			public void onLoaded(Void item) {
				if(view != null && !CollectionUtils.isEmptyList(selected)) {
					view.updateSelection();
				}
				fetchData(true);
			}
			public void onError(ErrorInfo error) {
				presenter.getLoginPresenter().reportError(error, false);
			}
			@Override
			public void onSuccess(Object result) {
				onLoaded((Void) result);
			}
		});
	}
	
	// Runs the action once the PIN check has succeeded.
	private void runWithUi(Runnable action) {
		// A new listener is installed for each request, so the action captured here is the one run
		// on accept; onRetry leaves it unrun.
		qrHandler.setListener(new ActionCallback() {
			
			@Override
			public void showProgress() {
				presenter.getView().showProgress();
				
			}
			
			@Override
			public void onAccept() {
				action.run();
				
			}
			
			@Override
			public void onRetry() {
			}

			@Override
			public void hideProgress() {
				presenter.getView().hideProgress();	
			}
		});
		// account must already be set, because its value is passed to the PIN check.
		qrHandler.requestPinCheck(account.getValue());		
	}
	
	/**
	 * The list callback is created before onRefresh so the strategy receives a non-null instance,
	 * and onStop later passes the same instance to strategy.onLoaded.
	 */
	private void startLoading() {
		presenter.runAfterLogin(() -> onLoadRequested());
		createListCallback();
		strategy.onRefresh(listCallback);
	}
	
	/**
	 * Maps each selected booking to its RehabilitationPass. If the mapping throws
	 * DataSourceException, the trace is printed and the empty starting list is returned, which
	 * onCallSelected or onVideoSelected then routes to submitSelected.
	 */
	private List collectSelected() {
		List list = new ArrayList();
		try {
			list = new ListConverter().mapList(selected, (index, item) -> castItem(index, (Booking)item));
		} catch (DataSourceException exception) {
			exception.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Single-entry scope list handed to the view's showScopes.
	 */
	private List presentialScopes() {
		List scopes = new ArrayList();
		scopes.add(StepType.PRESENTIAL_PATIENTS_CEX);
		return scopes;
	}
	
	/**
	 * Bookings pushed by the strategy are shown and the global progress is hidden; an error only
	 * hides progress; both do nothing once the view is detached.
	 */
	private void createListCallback() {
		listCallback = new ResultCallback() {
			public void onError(ErrorInfo error) {
				if(view != null) {
					presenter.getView().hideProgress();
				}
			}
			public void onAdded(Booking item) {
				if(view != null) {
					view.showAdded(item);
					presenter.getView().hideProgress();
				}
			}
			@Override
			public void onSuccess(Object result) {
				onAdded((Booking) result);
			}
		};
	}
	
	/**
	 * session must be non-null here; for a department that is neither kind, strategy keeps its
	 * earlier value.
	 */
	private void chooseMode() {
		if(session.isRehabilitationDepartment()) {
			strategy = onlineMode;
		}else if(session.isExternal()) {
			strategy = offlineMode;
		}
	}
	
	/**
	 * Same flow as submitSelected, but runs firstTask for unconfirmed passes picked for a call.
	 */
	private void submitCall(List list) {
		firstTask.execute(account, list, new ResultCallback() {
			public void onLoaded(Void item) {
				if(view != null && !CollectionUtils.isEmptyList(selected)) {
					view.updateSelection();
				}
				fetchData(true);
			}
			public void onError(ErrorInfo error) {
				presenter.getLoginPresenter().reportError(error, false);
			}
			@Override
			public void onSuccess(Object result) {
				onLoaded((Void) result);
			}
		});
	}
	
	/**
	 * Same flow as submitSelected, but runs deleteTask for unconfirmed passes picked for a video
	 * call.
	 */
	private void submitVideo(List list) {
		deleteTask.execute(account, list, new ResultCallback() {
			public void onLoaded(Void item) {
				if(view != null && !CollectionUtils.isEmptyList(selected)) {
					view.updateSelection();
				}
				fetchData(true);
			}
			public void onError(ErrorInfo error) {
				presenter.getLoginPresenter().reportError(error, false);
			}
			@Override
			public void onSuccess(Object result) {
				onLoaded((Void) result);
			}
		});
	}

	/**
	 * Compares the two appointments with equals, so the second booking's appointment must be
	 * non-null.
	 */
	public static boolean isSameItem(Booking one, Booking other) {
		return hasSameId(one, other);
	}
	
	/**
	 * Only a true flag shows progress and refreshes the view, which must then also implement
	 * Refreshable or the cast throws.
	 */
	private void onRefreshed(boolean reload) {
		if(reload){
			presenter.getView().showProgress();
			((Refreshable)view).refresh();
		}
	}
	
	/**
	 * Routing example: an empty list, or one whose first pass has a non-null confirmed value, goes
	 * to updateTask; a list whose first pass has a null confirmed value goes to firstTask. Only
	 * the first element is inspected, so a mixed list follows its first pass.
	 */
	private void onCallSelected(List list) {
		presenter.getView().showProgress();
		if(CollectionUtils.isEmptyList(list) || ((RehabilitationPass)list.get(0)).getConfirmed() != null) {
			submitSelected(list);
		}else {
			submitCall(list);
		}
	}
	
	/**
	 * Same routing as onCallSelected, except that unconfirmed passes go to deleteTask.
	 */
	private void onVideoSelected(List list) {
		presenter.getView().showProgress();
		if(CollectionUtils.isEmptyList(list) || ((RehabilitationPass)list.get(0)).getConfirmed() != null) {
			submitSelected(list);
		}else {
			submitVideo(list);
		}
	}

	/**
	 * The index is ignored; a booking whose appointment is not a RehabilitationPass throws
	 * ClassCastException.
	 */
	public static RehabilitationPass castItem(int index, Booking item) {
		return castItemAt(index, item);
	}
	
	/**
	 * ProfileCallback schedules a reload whether the profile loads or fails, so the list load
	 * waits for the profile attempt.
	 */
	private void onLoadRequested() {
		loadTask.fetch(account, new ProfileCallback(this));
	}

	private static RehabilitationPass castItemAt(int index, Booking item) {
		return (RehabilitationPass)item.getAppointment();
	}
	
	private static boolean hasSameId(Booking one, Booking other) {
		return other.getAppointment().equals(one.getAppointment());
	}
	
	private void onReloadRequested(boolean reload) {
		fetchData(reload);
	}
	
	/**
	 * Fetches the given page without forcing a reload and overwrites pendingRequestId, so onStop
	 * tracks only this latest request.
	 */
	private void loadPage(int page) {
		pendingRequestId = loader.fetchRemote(false, account, session.getId(), page, settings, new SessionCallback(this));
	}
	
	/**
	 * A false flag shows the presential scope and saves the field; a true flag does nothing.
	 */
	private void onBusyChanged(boolean pedFlag) {
		if(!pedFlag) {
			showPresentialList();
			notifyCexPatients();
		}
	}
	
	private void notifyCexPatients() {
		coverageField.saveOne(PatientField.PRESENTIAL_PATIENTS_CEX);
	}
	
	/**
	 * Only CALL and VIDEOCALL get handlers, so dispatchToHandler ignores bookings of any other
	 * call type.
	 */
	private void createHandlers() {
		callHandlers = new HashMap();
		callHandlers.put(CallType.CALL, new MultiSelectHandler());
		callHandlers.put(CallType.VIDEOCALL, new SingleSelectHandler());
	}
	
	/**
	 * Returns true after showing the empty state, which tells fetchData to skip showResult.
	 */
	private boolean handleEmptyResult(CountedList count) {
		if(CollectionUtils.isEmptyList(count.getItems())) {
			view.showEmptyState();
			return true;
		}
		
		return false;
	}


	/**
	 * The attached view must also implement ScopeListener or the cast throws.
	 */
	private void showPresentialList() {
		((ScopeListener)view).showScopes(presentialScopes());
	}
	
	/**
	 * Each flag delivered for the presential CEX field is passed to onBusyChanged.
	 */
	private void observeVisibility() {
		finderController.updateBatch(PatientField.PRESENTIAL_PATIENTS_CEX, pedFlag -> onBusyChanged(pedFlag));
	}
	
	/**
	 * Called after every successful fetchData, so each load that reports a remote type subscribes
	 * again.
	 */
	private void maybeObserve(Department.PatientType type) {
		if(Department.PatientType.isRemote(type)){
			observeVisibility();
		}
	}

	public void reloadNow() {
		scheduleReload(true);
	}

	public  void showMessage(String message) {
		view.showText(message);
	}

	public  void dispatchToHandler(Booking item) {
		// The appointment must be an ExternalConsultation; onStart must already have built
		// callHandlers.
		if(callHandlers.containsKey(((ExternalConsultation)item.getAppointment()).getType())){
			((SelectionHandler)callHandlers.get(((ExternalConsultation)item.getAppointment()).getType())).handle(item);
		}
	}

	/**
	 * Creates the list on first use. Membership is tested with ShiftPredicate. Afterwards, any
	 * remaining selection enables confirm, and an empty one refreshes the view's selection
	 * instead.
	 */
	public  void toggleSelection(Booking item) {
		if(selected == null){
			selected = new ArrayList();
		}

		if(hasItem(item)) {
			selected.remove(item);
		}else {
			selected.add(item);
		}

		if(hasSelection()) {
			view.enableConfirm();
		}else {
			view.updateSelection();
		}
	}

	public  void updateItem(Booking item, boolean currentValue) {
		// Passes the last reported patient type so the view can render the item for it.
		view.showItemState(item, item.getAppointment(), currentValue, connectionState);
	}

	public boolean matchesFilter(Encounter formField) {
		// profile is null until ProfileCallback has stored it, so the match sees null before then.
		return formField.matches(profile);
	}

	public  void persistItem(Booking item, Encounter formField) {
		// Opens the SNP patient screen using the encounter's name and code and the booking's id
		// and key2.
		visibleField.openSnpPatient(formField.getName(), item.getId(), formField.getCode(), item.getKey2()); 
	}

	/**
	 * The fetched token string is shown as a detail, sized with the appointment's width and -1 for
	 * the other dimension; a failure shows the shared error string through the login presenter.
	 */
	public  void uploadImage(Booking item) {
		presenter.getView().showProgress();
		imageUploader.fetchSessionToken(item, new ResultCallback() {
		public void onLoaded(String data) {
			if(view == null)
				return;
			presenter.getView().hideProgress();
			view.showDetail(data, new Dimensions(item.getAppointment().getWidth(), -1));
		}

		@Override
		public void onError(ErrorInfo error) {
			presenter.getLoginPresenter().showErrorMessage(error, resources.getString(R.string.error_message_5), false);
		}

		@Override
		public void onSuccess(Object result) {
			onLoaded((String) result);
		}
	});
	}

	/**
	 * strategy must be set, so this needs onStart with a rehabilitation or external session.
	 */
	public  void startAction(Booking item) {
		if(view != null){
			presenter.getView().showProgress();
		}
		strategy.submitForm(lastResult, account, item, item.getAppointment(), profile);
	}

	/**
	 * Progress is shown first and is hidden later by whichever load callback finishes.
	 */
	public  void onStart() {
		presenter.getView().showProgress();
		chooseMode();
		createHandlers();
		if(hasSession()){
			startLoading();
		}else{
			scheduleReload(false);
		}
	}

	public  boolean isUnassigned(Booking item) {
		return ((RehabilitationPass)item.getAppointment()).getConfirmed() == null;
	}

	/**
	 * The view is cleared last, so syncing and strategy release still run with it present, while
	 * later callbacks return early.
	 */
	public  void onStop() {
		if(pendingRequestId != null) {
			loader.scheduleSync(pendingRequestId);
		}
		if(hasSession()) {
			strategy.onLoaded(listCallback);
		}
		view = null;
	}

	public  void clearSelection() {
		// A copy is taken before selected is nulled so the view receives the previous selection;
		// selected must be non-null here, since copying null throws.
		ArrayList<Booking> selected2 = (ArrayList<Booking>)new ArrayList(selected);
		selected = null;
		view.showSelected(selected2);
	}

	public  void subscribeRefresh() {
		// Forwards each refresh flag to onRefreshed, where only true reloads the view.
		refresher.requestRefresh(refreshed -> onRefreshed(refreshed));
	}

	public  void runCallSelection(List list) {
		runWithUi(() -> onCallSelected(list));
	}

	public  void selectCall(Booking item) {
		// Wraps the one booking's pass so it takes the same PIN and routing path as a
		// multi-selection.
		runCallSelection(Collections.singletonList((RehabilitationPass)item.getAppointment()));
	}

	public  void callAllSelected() {
		// A failed mapping yields an empty list, which still passes the PIN check and then reaches
		// submitSelected.
		runCallSelection(collectSelected());
	}

	public  void runVideoSelection(List list) {
		runWithUi(() -> onVideoSelected(list));
	}

	public  void selectVideo(Booking item) {
		runVideoSelection(Collections.singletonList((RehabilitationPass)item.getAppointment()));
	}

	public  void videoAllSelected() {
		runVideoSelection(collectSelected());
	}

	public  void fetchData(boolean reload) {
		// Always loads page 0; reload is passed to fetchRemote as is. The request id is kept so
		// onStop can hand an unfinished load to scheduleSync.
		pendingRequestId = loader.fetchRemote(reload, account, session.getId(), 0, settings, new SessionRequestRunner.RequestCallback(){

			@Override
			public void onLoaded(Worker profile, Department.PatientType result, CountedList count) {
				if(view == null)
					return;

				pendingRequestId = null;
				lastResult = profile;
				connectionState = result;
				view.showSession(session);
				if(result != null) {
					view.showState(result, settings);
				}else {
					view.showNothing();
				}
				presenter.getView().hideProgress();
				if(!handleEmptyResult(count)) {
					view.showResult(count,
							QueuePresenter.this.profile,
							settings.getDate(),
							session,
							settings.getStates()
							);
				}
				maybeObserve(result);	
			}

			@Override
			public void onFailed(Worker profile, Department.PatientType result, ErrorInfo error) {
				if(view == null)
					return;
				connectionState = result;
				lastResult = profile;
				pendingRequestId = null;

				presenter.getLoginPresenter().showError(error, false);
				if(profile != null) {
					view.showSession(session);
				}
				if(result != null) {
					view.showState(result, settings);
				}else {
					view.showNothing();
				}
				view.showEmptyState();
			}
		});
	}

	public  void applySettings(SearchFilter settings) {
		// Unlike setSettingsOnly, this also schedules a forced reload.
		this.settings = settings;
		scheduleReload(true);
	}

	public boolean isStrategyActive() {
		return strategy.isActive();
	}

	public boolean hasSelection() {
		return !CollectionUtils.isEmptyList(selected);
	}

	public  boolean hasItem(Booking item) {
		// A match is found through ShiftPredicate rather than equals.
		return ((Booking)CollectionUtils.findFirstMatch(selected, new ShiftPredicate(item))) != null;
	}

	public  void scheduleReload(boolean reload) {
		// Non-forced reloads come from the profile callback, onStart without a session and
		// refreshAccount; forced ones come from reloadNow and applySettings.
		presenter.runAfterLogin(() -> onReloadRequested(reload));
	}

	public  void requestPage(int page) {
		// The loading indicator is shown at once, while the page fetch waits for login.
		view.showLoading();
		presenter.runAfterLogin(() -> loadPage(page));
	}

	public  void setSession(Department session) {
		this.session = session;
	}

	public  void setAccount(FormField account) {
		this.account = account;
	}

	public  void setSettingsOnly(SearchFilter settings) {
		// Stores the filter without reloading; the next fetch uses it.
		this.settings = settings;
	}

	public  void attachView(QueueView view) {
		this.view = view;
	}

	public  void refreshAccount() {
		// Submits the opposite of the current patient type, then reloads the filter. Only after
		// both succeed is connectionState flipped locally and a reload scheduled; either failure
		// just hides progress and leaves state as it was. Example: with state X, X.opposite() is
		// submitted and, on success, becomes the stored state. connectionState must be non-null on
		// entry.
		presenter.getView().showProgress();
		callSubmitter.submit(account, session.getId(), connectionState.opposite(), new ResultCallback(){
			public void onLoaded(Void item) {
				triggerField.load(account.getValue(), lastResult, session, new ResultCallback(){
					public void onLoaded(SearchFilter item) {
						settings = item;
						connectionState = connectionState.opposite();
						if(connectionState != null && view != null) {
							view.showState(connectionState, settings);
						}
						scheduleReload(false);
					}
					public void onError(ErrorInfo error) {
						presenter.getView().hideProgress();
					}
					@Override
					public void onSuccess(Object result) {
						onLoaded((SearchFilter) result);
					}
				});
			}
			public void onError(ErrorInfo error) {
				presenter.getView().hideProgress();
			}
			@Override
			public void onSuccess(Object result) {
				onLoaded((Void) result);
			}
		});
	}

	/**
	 * No contact actions shows the no-selection view, two or more open a chooser, and exactly one
	 * is shown as its description text.
	 */
	private class MultiSelectHandler implements SelectionHandler{
		public void handle(Booking item) {
			List contactActions = item.getContactActions();
			if(CollectionUtils.isEmptyList(contactActions)) {
				view.showNoSelection();  
			}else if(contactActions.size() > 1) {
				view.showMultiSelect(contactActions);
			}else {
				showMessage(((Describable)contactActions.get(0)).describe(resources));
			}
		}
	}

	private class SingleSelectHandler implements SelectionHandler{
		/**
		 * Video bookings go straight to the view's single-item display.
		 */
		public void handle(Booking item) {
			view.showSingle(item);
		}
	}

	interface SelectionHandler{
		void handle(Booking item);
	}
	
	/**
	 * Extra interface the attached view must implement for showPresentialList's cast.
	 */
	public interface ScopeListener{
		void showScopes(List types);
	}
	
	public interface QueueView {
		
		void enableConfirm();
		
		void showLoading();
		
		void hideLoading();
		
		void showEmptyState();
		
		void showSession(Department session);
		
		void showItems(List items);
		
		void showState(Department.PatientType type, SearchFilter settings);
		
		void showResult(CountedList count, LabeledCode profile, Calendar time, Department session, List extraStates);
		
		void showNothing();
		
		void showItemState(Booking item, Encounter formField, boolean checked, Department.PatientType type);
		
		void showDetail(String data, Dimensions size);
		
		void updateSelection();
		
		void showAdded(Booking item);
		
		void showSelected(List selected);
		
		void showNoSelection();
		
		void showMultiSelect(List actions);
		
		void showSingle(Booking item);
		
		void showText(String message);

	}

}
