/*
 * Runs the episode filter screen: loads the filter and its option lists, applies the user's edits
 * to a SearchFilter, and saves it. init stores the ids and collaborators and starts loadAsync.
 * That shows loading and, once login allows, asks for the report with a FilterLoadCallback, which
 * fills summary, session, episodeFilter and optionsByFilter. Those fields are null until then, so
 * edits, getOptions and the checks need the load to have finished. Every edit sets dirty, and
 * submit uses it to choose between saving through ProfileSaver and calling reloader.onStart.
 */
package app.filter;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ServiceCategory;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.PatientReportLoader;
import app.usecase.ProfileSaver;
import app.usecase.ResultCallback;
import app.util2.RuleResolver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EpisodeFilterPresenter implements EpisodeFilterView {

    private final EpisodeFilterHandler handlers;
    private final EpisodeFilterOptions optionsProvider;
    private final PatientReportLoader repository;
    private final ProfileSaver loader;
    final ResourceProvider resources;
    final AuthFlowController scheduler;
    private String episodeId;
    /**
     * Set by every edit and by SaveCallback; finishOrRefresh reads it to decide whether to save.
     */
    boolean dirty;
    private FormField actions;
    private String patientId;
    private SyncCallbacks reloader;
    EpisodeFilterScreen view;
    /**
     * Package-private so FilterLoadCallback and SaveCallback can write these fields directly.
     */
    Dimensions summary;
    Worker session;
    /**
     * Maps each field to the options offered for it, as delivered with the report. It is only read
     * here, and deselect copies it rather than sharing it.
     */
    Map optionsByFilter;
    SearchFilter episodeFilter;

    public EpisodeFilterPresenter(EpisodeFilterHandler handlers, EpisodeFilterOptions optionsProvider, PatientReportLoader repository, ProfileSaver loader, ResourceProvider resources, AuthFlowController scheduler) {
        this.handlers = handlers;
        this.optionsProvider = optionsProvider;
        this.repository = repository;
        this.loader = loader;
        this.resources = resources;
        this.scheduler = scheduler;
    }

    /**
     * Reached only after validation passes in submit.
     */
    private void finishOrRefresh() {
        if (dirty) {
            saveSelection();
        } else {
            reloader.onStart();
        }
    }

    private void loadOptions(String patientId, String episodeId) {
        repository.loadReport(patientId, episodeId, new FilterLoadCallback(this, episodeId));
    }

    private void loadFilter() {
        repository.loadReport(patientId, episodeId, new SaveCallback(this));
    }

    private void loadAsync(String patientId, String episodeId) {
        scheduler.getView().showLoading();

        EpisodeFilterPresenter presenterReference = this;
        // Loading is shown before waiting on login, so the indicator covers the wait;
        // FilterLoadCallback hides it.
        scheduler.runAfterLogin(() -> presenterReference.loadOptions(patientId, episodeId));
    }

    // Drops the "all" option once a concrete option of the same filter changes
    private void resetExclusive(SearchFilter typedFilter, SearchField filter) {
        // Reads the offered list for the field, but the removal goes to the filter through the
        // handler; break stops after the first "all" entry.
        List<SelectOption> options = (List) optionsByFilter.get(filter);
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            SelectOption option = (SelectOption) iterator.next();
            if (option.equals(SelectOption.allOption())) {
                handlers.removeSelection(typedFilter, filter, option);
                break;
            }
        }
    }

    private void saveSelection() {
        // A save ends with reloader.onStop, while an unchanged filter gets onStart in
        // finishOrRefresh instead.
        loader.saveProfile(patientId, episodeId, episodeFilter, new ResultCallback() {
            public void handleSuccess(Void data) {
                reloader.onStop();
            }

            @Override
            public void onError(ErrorInfo error) {
                scheduler.getLoginPresenter().showError(error, false);
            }

            @Override
            public void onSuccess(Object data) {
                // Forwards the untyped result to handleSuccess, cast to Void.
                handleSuccess((Void) data);
            }
        });
    }

    private boolean validate(ServiceCategory status) {
        boolean isValid;
        // RuleResolver returns 0 when the filter passes the rules for this status, and a string
        // resource id otherwise; submit passes a null status.
        int error = new RuleResolver().getRuleErrorId(session, episodeId, episodeFilter, status);

        if (error != 0) {
            scheduler.getView().showMessage(resources.getString(error));
            isValid = false;
        } else {
            isValid = true;
        }

        return isValid;
    }

    @Override
    public SearchFilter getEpisodeFilter() {
        return episodeFilter;
    }

    /**
     * Reads the report again with SaveCallback, which replaces only the filter and marks it dirty;
     * session and options stay as loaded by init.
     */
    public void reload() {
        EpisodeFilterPresenter presenterReference = this;
        scheduler.runAfterLogin(() -> presenterReference.loadFilter());
    }

    public void submit() {
        if (validate(null)) {
            finishOrRefresh();
        }
    }

    public void init(String patientId, String episodeId, SyncCallbacks reloader, EpisodeFilterScreen view, FormField actions) {
        this.patientId = patientId;
        this.episodeId = episodeId;
        this.reloader = reloader;
        this.view = view;
        this.actions = actions;

        loadAsync(patientId, episodeId);
    }

    @Override
    public void setFlagOne(boolean checked) {
        episodeFilter.setStartDateSet(checked);
        dirty = true;
    }

    @Override
    public boolean canEdit() {
        return episodeFilter.isRestrictedApplicable(session, episodeId);
    }

    @Override
    public void setFlagTwo(boolean checked) {
        episodeFilter.setFlagTwo(checked);
        dirty = true;
    }

    @Override
    public void setFlagThree(boolean checked) {
        episodeFilter.setIncludeHidden(checked);
        dirty = true;
    }

    @Override
    public void setSelectedOption(int selectedOption) {
        episodeFilter.setSortOrderFrom(episodeId, selectedOption);
        dirty = true;
    }

    @Override
    public void setDate(Calendar date) {
        episodeFilter.setDate(date);
        dirty = true;
    }

    @Override
    public void close() {
        view.closeScreen();
    }

    @Override
    public String getTitle(SearchField filter) {
        String data;
        // Keep the title's case when the format string starts with the placeholder
        if (resources.getString(R.string.filter_by).startsWith("%")) {
            data = resources.getString(filter.getTitleId());
        } else {
            data = resources.getString(filter.getTitleId()).toLowerCase(Locale.ROOT);
        }

        return resources.getFormattedString(R.string.filter_by, data);
    }

    @Override
    public List<SelectOption> getOptions(SearchField field) {
        // While canEdit holds, every field except ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR reports
        // nothing chosen, and that field reports only its first option.
        if (canEdit()) {
            if (field != SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR) {
                return new ArrayList<>();
            }
            // subList is a view of a fresh list from DoctorOptions; if that list is empty,
            // subList(0, 1) throws IndexOutOfBoundsException.
            return optionsProvider.getOptions(session, episodeId, episodeFilter, field).subList(0, 1);
        }
        return optionsProvider.getOptions(session, episodeId, episodeFilter, field);
    }

    @Override
    public void setFlagFour(boolean checked) {
        episodeFilter.setIncludeRestricted(checked);
        dirty = true;
    }

    @Override
    public void save(ServiceCategory status) {
        // Saves with the given status, then tells the reloader that the status changed, passing
        // the actions stored by init.
        if (validate(status)) {
            loader.saveProfile(patientId, episodeId, episodeFilter, new ResultCallback() {
                public void handleSuccess(Void data) {
                    reloader.onStatusChanged(patientId, episodeId, status, actions);
                }

                @Override
                public void onError(ErrorInfo error) {
                    scheduler.getLoginPresenter().showError(error, false);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((Void) data);
                }
            });
        }
    }

    @Override
    public String getEpisodeId() {
        return episodeId;
    }

    @Override
    public Dimensions getSummary() {
        return summary;
    }

    @Override
    public void select(SearchField filter, SelectOption option) {
        // A like_filter option turns the start-date flag off and still goes on to the else branch
        // below, so it also reaches removeSelection.
        if (option.getId().equals(resources.getString(R.string.like_filter))) {
            episodeFilter.setStartDateSet(false);
        }

        // A like_movement option only turns include-restricted off and skips the list handling.
        if (option.getId().equals(resources.getString(R.string.like_movement))) {
            episodeFilter.setIncludeRestricted(false);
        } else {
            if (option.equals(SelectOption.allOption())) {
                handlers.clearSelection(episodeFilter, filter);
            } else {
                // select takes the option out of the filter. Where the field offers "all", it also
                // takes out a chosen "all" through resetExclusive.
                handlers.removeSelection(episodeFilter, filter, option);
                if (optionsByFilter.get(filter) != null && ((List) optionsByFilter.get(filter)).contains(SelectOption.allOption())) {
                    resetExclusive(episodeFilter, filter);
                }
            }
        }
        view.refresh();
        dirty = true;
    }

    @Override
    public boolean isSelected(SearchField filter, SelectOption option) {
        List<SelectOption> options = getOptions(filter);
        // && binds before ||, so this means: the option is listed, or the episode is emergency or
        // surgery and "all" is listed.
        return options.contains(option) || Department.isEmergencyOrSurgery(episodeId) && options.contains(SelectOption.allOption());
    }

    @Override
    public void deselect(SearchField filter, SelectOption option) {
        // deselect adds the option to the filter. For "all", only the service field acts; on other
        // fields nothing changes except the refresh and the dirty flag.
        if (option.equals(SelectOption.allOption())) {
            if (filter.equals(SearchField.SERVICE)) {
                handlers.clearSelection(episodeFilter, filter);

                // Copies every offered service into the filter, then adds "all", so ServiceOptions
                // reports just "all"; for example, offered [A, B] becomes [A, B, all].
                List options = (List) optionsByFilter.get(filter);
                List services = new ArrayList<>(options);

                episodeFilter.setServices(services);
                handlers.applySelection(episodeFilter, filter, option);
            }
        } else {
            handlers.applySelection(episodeFilter, filter, option);
        }
        view.refresh();
        dirty = true;
    }
}
