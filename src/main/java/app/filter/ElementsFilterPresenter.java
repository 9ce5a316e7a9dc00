package app.filter;

import java.util.List;

import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.ServiceCategory;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui3.TextListener;
import app.usecase.ProcedureSubmitter;
import app.usecase.ProfileSaver;
import app.usecase.ResultCallback;
import app.usecase.SettingsLoader;

/**
 * One filter category as a list of its own. Doctors come page by page, the other categories at
 * once; a search narrows the list. Choices change the saved filter, which is stored again on
 * leaving, and only then is the filter screen told to reload.
 */
public class ElementsFilterPresenter implements SwitchFilterPresenter, TextListener {

    private final SettingsLoader loader;
    private final ProcedureSubmitter pageLoader;
    private final ProfileSaver saver;
    private final EpisodeFilterHandler handlers;
    private final EpisodeFilterOptions optionsProvider;
    private final AuthFlowController scheduler;
    private String patientId;
    private String episodeId;
    private String query;
    private ServiceCategory role;
    private SyncCallbacks navigator;
    private SeparateFilterScreen view;
    private Dimensions summary;
    private Worker session;
    private SearchFilter episodeFilter;
    private List allItems;
    private boolean dirty;

    public ElementsFilterPresenter(SettingsLoader loader, ProcedureSubmitter pageLoader, ProfileSaver saver, EpisodeFilterHandler handlers, EpisodeFilterOptions optionsProvider, AuthFlowController scheduler) {
        this.loader = loader;
        this.pageLoader = pageLoader;
        this.saver = saver;
        this.handlers = handlers;
        this.optionsProvider = optionsProvider;
        this.scheduler = scheduler;
    }

    public void fetch(String patientId, String episodeId, SyncCallbacks navigator, ServiceCategory role, SeparateFilterScreen view) {
        this.patientId = patientId;
        this.episodeId = episodeId;
        this.navigator = navigator;
        this.role = role;
        this.view = view;
        view.showLoading();
        scheduler.runAfterLogin(() -> loader.submit(patientId, episodeId, null, role, new SettingsLoader.SettingsCallback() {
            @Override
            public void onDataReady(Worker loaded, FormField entity, Dimensions details, SearchFilter extras, List items, List areas) {
                view.hideLoading();
                session = loaded;
                summary = details;
                episodeFilter = extras;
                allItems = items != null ? items : areas;
                view.applyColors(details.getWidth(), details.getHeight());
                showList(allItems);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.hideLoading();
                scheduler.getLoginPresenter().showError(error, true);
            }
        }));
    }

    private void showList(List items) {
        if (items == null || items.isEmpty()) {
            view.showError(role);
        } else if (role == ServiceCategory.HOSP_ATT_STATE) {
            // Only the attendant states come as groups (Scheduled); the others are plain options.
            view.showElements(items, role.getSelected());
        } else {
            view.showPatients(role.getSelected(), items);
        }
    }

    private void loadPage(int page, boolean append) {
        view.showProgress();
        pageLoader.submit(patientId, episodeId, query, role, episodeFilter, page, allItems, new ProcedureSubmitter.ProcedureCallback() {
            @Override
            public void onSuccess(Worker worker, List results) {
                view.hideProgress();
                if (append) {
                    view.updatePatients(results);
                } else {
                    showList(results);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.hideProgress();
                scheduler.getLoginPresenter().showError(error, false);
            }
        });
    }

    public void loadNextPage(int page) {
        loadPage(page, true);
    }

    /**
     * Leaves the screen, storing the filter first when a choice changed it.
     */
    public void reload() {
        if (!dirty) {
            navigator.onStart();
            return;
        }
        saver.saveProfile(patientId, episodeId, episodeFilter, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                navigator.onStop();
            }

            @Override
            public void onError(ErrorInfo error) {
                scheduler.getLoginPresenter().showError(error, false);
            }
        });
    }

    @Override
    public void onPrimaryText(String text) {
        query = text;
        loadPage(0, false);
    }

    @Override
    public void onSecondaryText(String text) {
        onPrimaryText(text);
    }

    @Override
    public void onTertiaryText(String text) {
        onPrimaryText(text);
    }

    @Override
    public Dimensions getSummary() {
        return summary;
    }

    @Override
    public void select(SearchField filter, SelectOption option) {
        handlers.removeSelection(episodeFilter, filter, option);
        dirty = true;
    }

    @Override
    public boolean isSelected(SearchField filter, SelectOption option) {
        return optionsProvider.getOptions(session, episodeId, episodeFilter, filter).contains(option);
    }

    @Override
    public void deselect(SearchField filter, SelectOption option) {
        handlers.applySelection(episodeFilter, filter, option);
        dirty = true;
    }
}
