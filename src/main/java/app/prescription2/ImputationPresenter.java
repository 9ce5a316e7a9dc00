/*
 * Drives the imputation screen through a chain of asynchronous loads. initialize stores the
 * patient, admission and center arguments, shows loading and calls createEpisode. That yields the
 * FormField, and startImputation then runs after login. StartCallback fills episodeData,
 * currentCenter and settings and schedules fetchLines. SendCallback then schedules
 * loadPatientInfo, and LineCallback ends the chain. The lines list is the shared state: the add,
 * remove and load methods change it and push countSelectedLines to the view. Search text is
 * debounced on a Handler before ArticlesCallback shows results. initialize must come first, and
 * anything reading episodeData or currentCenter needs StartCallback to have run.
 */
package app.prescription2;

import android.os.Handler;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.common.CollectionUtil;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.ProtocolItem;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.TreatmentScope;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.data.ListSaver;
import app.petition.data.ProtocolFetchApi;
import app.petition.data.ProtocolSubmitter;
import app.petition.data.QueryRunner;
import app.petition.data.SessionClearer;
import app.petition.data.TypedLoader;
import app.sync3.RecordFetcher;
import app.ui3.SearchListener;
import app.usecase.MupActionDispatcher;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.StringLoader;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;

public class ImputationPresenter implements SearchListener {
    final ResourceProvider context;
    private final StringLoader detailRepository;
    private final SessionClearer syncRepository;
    private final ListSaver saveUseCase;
    private final RecordFetcher loadUseCase;
    private final CaseLoader createUseCase;
    private final ProtocolFetchApi fetchUseCase;
    private final TypedLoader searchUseCase;
    final AuthFlowController uiHelper;
    private final ProtocolSubmitter removeUseCase;
    private final QueryRunner lotUseCase;
    private final MupActionDispatcher templateUseCase;
    private final SelectedCenterLoader startUseCase;
    /**
     * Last query from onQueryChanged; ArticlesCallback rereads it when a response arrives, to drop
     * results for text that has since become too short.
     */
    String searchText;
    private SyncCallbacks callback;
    /**
     * Created empty by initialize, replaced wholesale by loadLines, and changed by addLine,
     * addLineAndApplyType and removeLine.
     */
    private List lines;
    private String admissionId;
    ImputationView view;
    private Handler handler;
    private String patientId;
    /**
     * currentCenter, episodeData and settings are assigned by StartCallback and stay null until it
     * has run.
     */
    Booking currentCenter;
    Encounter episodeData;
    /**
     * Set only by beginSave and reset by initialize; finishImputation uses it to choose onStop
     * over onStart.
     */
    private boolean imputationStarted;
    /**
     * Changed only through markLoading and markNotLoading; while true, onCloseRequested will not
     * finish.
     */
    private boolean fetchInProgress;
    /**
     * Built lazily and then reused, so removeCallbacks can find the search posted earlier.
     */
    private Runnable refreshTask;
    private FormField currentEpisode;
    private String centerCode;
    private String centerName;
    Worker settings;

    public ImputationPresenter(AndroidEnvironment environment, StringLoader detailRepository, SessionClearer syncRepository, ListSaver saveUseCase, RecordFetcher loadUseCase, CaseLoader createUseCase, ProtocolFetchApi fetchUseCase, TypedLoader searchUseCase, AuthFlowController uiHelper, ProtocolSubmitter removeUseCase, QueryRunner lotUseCase, MupActionDispatcher templateUseCase, SelectedCenterLoader startUseCase) {
        this.context = environment;
        this.detailRepository = detailRepository;
        this.syncRepository = syncRepository;
        this.saveUseCase = saveUseCase;
        this.loadUseCase = loadUseCase;
        this.createUseCase = createUseCase;
        this.fetchUseCase = fetchUseCase;
        this.searchUseCase = searchUseCase;
        this.uiHelper = uiHelper;
        this.removeUseCase = removeUseCase;
        this.lotUseCase = lotUseCase;
        this.templateUseCase = templateUseCase;
        this.startUseCase = startUseCase;
    }

    /**
     * Reads three episode flags, so episodeData must already be loaded.
     */
    private void updateToolbarState() {
        boolean closed = this.episodeData.isClosed();
        boolean dirty = this.episodeData.isDirty();
        boolean enabled = this.episodeData.isEnabled();
        this.view.updateButtons(closed, dirty, enabled);
    }

    /**
     * Deferred through runAfterLogin. StartCallback calls this once the episode and center are
     * known.
     */
    void scheduleFetchLines() {
        ImputationPresenter presenter = this;
        this.uiHelper.runAfterLogin(() -> {
            presenter.fetchLines();
        });
    }

    /**
     * First asynchronous step of initialize. On success the FormField becomes currentEpisode and
     * imputation starts after login. On error the loading shown by initialize is hidden.
     */
    private void createEpisode() {
        this.startUseCase.load(new ResultCallback() {
            @Override
            public void onError(ErrorInfo error) {
                ImputationPresenter.this.uiHelper.getView().hideLoading();
                ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, false);
            }

            @Override
            public void onSuccess(Object result) {
                this.handleForm((FormField) result);
            }

            public void handleForm(FormField form) {
                ImputationPresenter.this.currentEpisode = form;
                ImputationPresenter.this.scheduleStartImputation(form);
            }
        });
    }

    private void scheduleStartImputation(FormField form) {
        ImputationPresenter presenter = this;
        this.uiHelper.runAfterLogin(() -> {
            presenter.startImputation(form);
        });
    }

    void scheduleLoadPatientInfo() {
        ImputationPresenter presenter = this;
        this.uiHelper.runAfterLogin(() -> {
            presenter.loadPatientInfo();
        });
    }

    /**
     * Episode name and code fall back to null when no episode is loaded, but currentCenter must be
     * set, or getKey2 throws a NullPointerException.
     */
    private EpisodeReference buildLineDetailRequest() {
        Encounter episode = this.episodeData;
        String code = null;
        String name;
        if (episode != null) {
            name = episode.getName();
        } else {
            name = null;
        }

        Encounter currentEpisodeData = this.episodeData;
        if (currentEpisodeData != null) {
            code = currentEpisodeData.getCode();
        }

        return new EpisodeReference(new ReferenceKey(this.currentCenter.getKey2(), name, this.currentCenter.getId()), code);
    }

    /**
     * Returning the same Runnable matters, because Handler.removeCallbacks matches by identity; a
     * new lambda on each call would leave earlier searches pending.
     */
    private Runnable getRefreshTask() {
        if (this.refreshTask == null) {
            ImputationPresenter presenter = this;
            this.refreshTask = () -> {
                presenter.runSearch();
            };
        }

        return this.refreshTask;
    }

    /**
     * Example: for [an expandable line with 3 children, a plain line, a plain line] the count is 3
     * + 1 + 1 = 5. An expandable line with no children adds 0, so the count can be 0 while lines
     * is not empty.
     */
    private int countSelectedLines() {
        int count = 0;

        // Expandable lines count their children instead of themselves
        for (TreeNode line : (List<TreeNode>) this.lines) {
            count += line.isExpandable() ? line.getChildCount() : 1;
        }

        return count;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so initialize must run on a
     * thread that has one. Debounced searches then run on that thread.
     */
    private void createHandler() {
        this.handler = new Handler();
    }

    /**
     * Called by LineCallback after patient info loads or fails. An enabled episode opens the
     * pharmacological view, otherwise the favourite dialog opens. The toolbar is refreshed in both
     * cases.
     */
    void updateImputationButtons() {
        if (this.episodeData.isEnabled()) {
            this.view.showPharmacological(true);
        } else {
            this.view.showFavouriteDialog();
        }

        this.updateToolbarState();
    }

    /**
     * Text counts as usable only above three characters: "abc" (3) is short, "abcd" (4) is not,
     * and null is short.
     */
    boolean isEmptyOrShort(String text) {
        boolean shortText;
        if (text != null && text.length() > 3) {
            shortText = false;
        } else {
            shortText = true;
        }

        return shortText;
    }

    /**
     * SendCallback handles the result and goes on to load patient info.
     */
    private void fetchLines() {
        this.loadUseCase.fetch(this.currentEpisode, this.currentCenter, this.episodeData, new SendCallback(this));
    }

    private static boolean matchesId(String id, TreeNode candidate) {
        return candidate.getKey().equals(id);
    }

    private static boolean sameCode(TreeNode item, TreeNode candidate) {
        return candidate.getKey().equals(item.getKey());
    }

    /**
     * Compares keys exactly as sameCode does.
     */
    private static boolean matchesCode(TreeNode item, TreeNode candidate) {
        return candidate.getKey().equals(item.getKey());
    }

    /**
     * Compares the candidate's key with the item's description; the cast throws ClassCastException
     * unless the item is a ProtocolItem, which hasLine checks before calling this.
     */
    private static boolean matchesDescription(TreeNode item, TreeNode candidate) {
        return candidate.getKey().equals(((ProtocolItem) item).getDescription());
    }

    /**
     * The flag is set before the fetch, so a later finishImputation reports onStop even if this
     * fetch fails.
     */
    private void beginSave() {
        this.imputationStarted = true;
        this.loadUseCase.fetch(this.currentEpisode, this.currentCenter, this.episodeData, new LoadCallback(this));
    }

    /**
     * On success the view gets the patient, admission and center values stored by initialize.
     */
    private void saveLines() {
        this.saveUseCase.saveList(this.lines, new ResultCallback() {
            public void onSaved(Void result) {
                ImputationPresenter.this.view.showSaveResult(ImputationPresenter.this.patientId, ImputationPresenter.this.admissionId, ImputationPresenter.this.centerCode, ImputationPresenter.this.centerName);
            }

            @Override
            public void onError(ErrorInfo error) {
                ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, ImputationPresenter.this.context.getString(R.string.message_with_action), false);
            }

            @Override
            public void onSuccess(Object result) {
                this.onSaved((Void) result);
            }
        });
    }

    /**
     * Favourite items are added only when the alert query returns no conflicts.
     * Otherwise the conflicts are shown and the item is not added. Other items are added at once.
     */
    private void checkLineAndAdd(TreeNode item) {
        if (item.isFavourite()) {
            this.uiHelper.getView().showLoading();
            // The query needs the loaded episode's identifier, the item id and the patientId from
            // initialize.
            this.lotUseCase.submitQuery(this.episodeData.getIdentifier(), item.getId(), this.patientId, new ResultCallback() {
                public void handleLines(List conflicts) {
                    ImputationPresenter.this.uiHelper.getView().hideLoading();
                    if (CollectionUtils.isEmptyList(conflicts)) {
                        ImputationPresenter.this.addLine(item);
                    } else {
                        ImputationPresenter.this.view.showLineConflict(conflicts, item);
                    }

                }

                @Override
                public void onError(ErrorInfo error) {
                    ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, ImputationPresenter.this.context.getString(R.string.imputation_presenter_error), false);
                    ImputationPresenter.this.view.showAddLineError();
                }

                @Override
                public void onSuccess(Object result) {
                    this.handleLines((List) result);
                }
            });
        } else {
            this.addLine(item);
        }

    }

    /**
     * FAVOURITE, PROTOCOL and MIXTURE open dialogs, and the two pharmacological types pass the
     * episode's enabled flag. Any other FilterType value does nothing.
     */
    public void applyTypeActions(FilterType type) {
        switch (type) {
            case FAVOURITE:
                this.view.showFavouriteDialog();
                break;
            case PHARMACOLOGICAL:
                this.view.showPharmacological(this.episodeData.isEnabled());
                break;
            case NON_PHARMACOLOGICAL:
                this.view.showNonPharmacological(this.episodeData.isEnabled());
                break;
            case PROTOCOL:
                this.view.showProtocolDialog();
                break;
            case MIXTURE:
                this.view.showMixtureDialog();
        }

    }

    /**
     * Does nothing when countSelectedLines is 0, for example when only childless expandable lines
     * are selected. Otherwise an empty pending list saves at once, and a non-empty one goes to the
     * view for confirmation.
     */
    public void confirmLines() {
        if (this.countSelectedLines() != 0) {
            this.uiHelper.getView().showLoading();
            this.removeUseCase.submitProtocols(this.currentEpisode, this.episodeData, this.lines, new ResultCallback() {
                public void handleConfirm(List pending) {
                    ImputationPresenter.this.uiHelper.getView().hideLoading();
                    if (CollectionUtils.isEmptyList(pending)) {
                        ImputationPresenter.this.saveLinesNow();
                    } else {
                        ImputationPresenter.this.view.showConfirmSubmit(pending);
                    }

                }

                @Override
                public void onError(ErrorInfo error) {
                    ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, ImputationPresenter.this.context.getString(R.string.submit_presenter_error), false);
                }

                @Override
                public void onSuccess(Object result) {
                    this.handleConfirm((List) result);
                }
            });
        }

    }

    /**
     * Must run before any other method: it creates the lines list and the Handler that other
     * methods use, sets callback and resets imputationStarted. The loading shown here is hidden by
     * createEpisode's error path or by LineCallback.
     */
    public void initialize(String patientId, String admissionId, String centerCode, String centerName, ImputationView view, SyncCallbacks callback) {
        this.patientId = patientId;
        this.admissionId = admissionId;
        this.lines = new ArrayList();
        this.centerCode = centerCode;
        this.centerName = centerName;
        this.view = view;
        this.imputationStarted = false;
        this.callback = callback;
        this.createHandler();
        this.uiHelper.getView().showLoading();
        this.createEpisode();
    }

    public void addKitCallback(MupActionDispatcher.DispatchView dispatchView) {
        this.templateUseCase.finishFlow(dispatchView);
    }

    public Encounter getEpisode() {
        return this.episodeData;
    }

    public FormField getCurrentEpisode() {
        return this.currentEpisode;
    }

    public Booking getCurrentCenter() {
        return this.currentCenter;
    }

    /**
     * Searches top-level lines only; children of expandable lines are not matched.
     */
    public TreeNode findLineById(String id) {
        return (TreeNode) CollectionUtil.findFirst(this.lines, candidate -> matchesId(id, (TreeNode) candidate));
    }

    public AuthFlowController getUiHelper() {
        return this.uiHelper;
    }

    public Worker getSettings() {
        return this.settings;
    }

    /**
     * Each long-enough change cancels the pending search and posts it again. Typing "aspir" then
     * "aspiri" within 2 seconds gives one search, 2000 ms after the last change. Short text does
     * not cancel an already posted search; ArticlesCallback drops that result instead.
     */
    @Override
    public void onQueryChanged(String query) {
        this.searchText = query;
        if (this.isEmptyOrShort(query)) {
            this.view.hideSearching();
            this.view.showSearchHint();
        } else {
            this.view.showSearching();
            Handler searchHandler = this.handler;
            Runnable task = this.getRefreshTask();
            searchHandler.removeCallbacks(task);
            this.handler.postDelayed(this.getRefreshTask(), 2000L);
        }

    }

    @Override
    public void onCloseRequested() {
        if (!this.fetchInProgress && this.countSelectedLines() <= 0) {
            this.finishImputation();
        } else {
            this.view.showEmptyState();
        }

    }

    /**
     * Three checks in order. First, any top-level line with the same key. Then, for a
     * non-expandable item, a child with the same key inside any expandable line. Finally, for a
     * ProtocolItem, a top-level line whose key equals the item's description, tried only when the
     * loop meets a non-expandable or childless line. Example: key "A" found only as a child of an
     * expandable line gives true.
     */
    public boolean hasLine(TreeNode item) {
        boolean found;
        if (CollectionUtil.findFirst(this.lines, candidate -> sameCode(item, (TreeNode) candidate)) != null) {
            found = true;
        } else {
            found = false;
        }

        if (!CollectionUtils.isEmptyList(this.lines) && !found && !item.isExpandable()) {
            for (int index = 0; !found && index < this.lines.size(); index++) {
                TreeNode line = (TreeNode) this.lines.get(index);
                if (line.isExpandable() && !CollectionUtils.isEmptyList(line.getChildren())) {
                    if (CollectionUtil.findFirst(line.getChildren(), candidate -> matchesCode(item, (TreeNode) candidate)) != null) {
                        found = true;
                        continue;
                    }
                } else {
                    if (!(item instanceof ProtocolItem)) {
                        continue;
                    }

                    if (CollectionUtil.findFirst(this.lines, candidate -> matchesDescription(item, (TreeNode) candidate)) != null) {
                        found = true;
                        continue;
                    }
                }

                // Reached only when this line gave no match; found is already false here, so the
                // loop moves on to the next line.
                found = false;
            }
        }

        return found;
    }

    /**
     * Uses List.contains, so matching follows the elements' equals, not the key comparisons used
     * by hasLine.
     */
    public boolean containsItem(Diet item) {
        return this.lines.contains(item);
    }

    public void loadKit(String options, Booking center, String patientId, FormField episode, MupActionDispatcher.DispatchView dispatchView) {
        this.templateUseCase.handleDefault(options, center, patientId, episode, dispatchView);
    }

    public void addLine(TreeNode line) {
        this.lines.add(line);
        this.view.updateLineCount(this.countSelectedLines());
        this.view.refreshList();
    }

    /**
     * Goes through checkLineAndAdd, so favourite items are added only after the alert query finds
     * no conflicts.
     */
    public void addLineFromSearch(TreeNode line) {
        this.checkLineAndAdd(line);
    }

    /**
     * Unlike addLine, this also opens the view for the line's type before refreshing the list.
     */
    public void addLineAndApplyType(TreeNode line) {
        this.lines.add(line);
        this.view.updateLineCount(this.countSelectedLines());
        this.applyTypeActions(line.getType());
        this.view.refreshList();
    }

    public void markNotLoading() {
        this.fetchInProgress = false;
    }

    /**
     * Replaces lines with the fetched list instead of merging. Later add and remove calls then
     * change that returned list.
     */
    public void loadLines() {
        this.fetchUseCase.requestProtocols(this.currentEpisode, this.centerName, this.currentCenter.getDisplayKey(), new ProtocolFetchApi.ProtocolFetchCallback() {
            @Override
            public void onResult(List result) {
                ImputationPresenter.this.lines = result;
                ImputationView currentView = ImputationPresenter.this.view;
                int count = ImputationPresenter.this.countSelectedLines();
                currentView.updateLineCount(count);
                ImputationPresenter.this.view.showLines();
            }

            @Override
            public void onError(ErrorInfo error) {
                ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, ImputationPresenter.this.context.getString(R.string.message_with_action), true);
            }
        });
    }

    /**
     * callback comes from initialize. Session clearing starts after the start or stop notice, and
     * its result and errors are ignored.
     */
    public void finishImputation() {
        if (this.imputationStarted) {
            this.callback.onStop();
        } else {
            this.callback.onStart();
        }

        this.syncRepository.clearSession(new ResultCallback() {
            public void onSaved(Void result) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Object result) {
                this.onSaved((Void) result);
            }
        });
    }

    public void saveLinesNow() {
        this.saveLines();
    }

    public void applyItemType(Diet item) {
        this.applyTypeActions(item.getType());
    }

    public void loadTranscription() {
        // Needs settings and currentCenter from StartCallback, and currentEpisode from
        // createEpisode.
        this.templateUseCase.handleWithFlag(this.settings.getUnit(), this.currentCenter, this.admissionId, this.currentEpisode, new MupActionDispatcher.DispatchView() {
            public void onCodeLoaded(String code) {
                // The request is built when the code arrives, so it reflects the episode and
                // center current at that moment.
                EpisodeReference request = ImputationPresenter.this.buildLineDetailRequest();
                ImputationPresenter.this.view.showTranscription(code, request);
            }

            @Override
            public void onFinished() {
                ImputationPresenter.this.view.onKitNotFound();
            }

            @Override
            public void onError(ErrorInfo error) {
                ImputationPresenter.this.uiHelper.getLoginPresenter().showError(error, false);
            }

            @Override
            public void stopLoading() {
                // MupActionDispatcher calls stopLoading before its task and startLoading after it.
                ImputationPresenter.this.uiHelper.getView().showLoading();
            }

            @Override
            public void startLoading() {
                ImputationPresenter.this.uiHelper.getView().hideLoading();
            }

            @Override
            public void showTrialAlert(String options, Booking center, String patientId, FormField episode, MupActionDispatcher.DispatchView dispatchView) {
                // Passes the dispatcher's arguments to the view's kit selection unchanged,
                // including the same dispatchView.
                ImputationPresenter.this.view.showKitSelection(options, center, patientId, episode, dispatchView);
            }

            @Override
            public void onSuccess(Object result) {
                this.onCodeLoaded((String) result);
            }
        });
    }

    /**
     * Removes the first element equal to line and updates the count; unlike addLine, it does not
     * call refreshList.
     */
    public void removeLine(TreeNode line) {
        this.lines.remove(line);
        this.view.updateLineCount(this.countSelectedLines());
    }

    public void markLoading() {
        this.fetchInProgress = true;
    }

    public void scheduleBeginSave() {
        ImputationPresenter presenter = this;
        this.uiHelper.runAfterLogin(() -> {
            presenter.beginSave();
        });
    }

    /**
     * Runs on the Handler after the debounce, reading searchText at that moment, always with the
     * GLOBAL scope.
     */
    private void runSearch() {
        this.searchUseCase.loadByType(this.currentEpisode, this.episodeData, this.searchText, TreatmentScope.GLOBAL, new ArticlesCallback(this));
    }

    private void loadPatientInfo() {
        // Needs episodeData for its display name; LineCallback shows the result and ends the
        // loading chain.
        this.detailRepository.load(this.currentEpisode, this.episodeData.getDisplayName(), new LineCallback(this));
    }

    private void startImputation(FormField form) {
        // The form is passed on so StartCallback can apply its visibility once the admission has
        // loaded.
        this.createUseCase.loadValue(this.patientId, this.admissionId, this.centerCode, this.centerName, new StartCallback(this, form));
    }
}
