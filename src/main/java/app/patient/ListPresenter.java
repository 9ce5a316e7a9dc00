/*
 * Loads a patient list in one of two ways and sends the outcome to a ListView. One way is by area
 * through the ItemLoader, the other is a general list through the TaskListLoader, and loadForType
 * picks between them by listType. The filter, query and listType are set beforehand through
 * setters. attachView must run before any load, since every load path reads the view. Each load
 * shows the host loading indicator or the view's progress, and its callback hides it again and
 * routes errors to the host's login presenter. A successful area load also fetches a flag that,
 * when true, clears the view's filters and a stored preference.
 */
package app.patient;

import app.form.ui.PatientListType;

import app.login.AuthFlow;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import app.events.ResourceProvider;

import app.util2.ProgressListener;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Department;
import app.model3.FormField;
import app.model3.ReportType;
import app.model3.SearchFilter;
import app.model3.TaskList;
import app.model3.ErrorInfo;

import app.usecase.ErrorListener;
import app.usecase.FlagFetcher;
import app.usecase.ItemLoader;
import app.usecase.PreferenceUpdater;
import app.usecase.ProfileSaver;
import app.usecase.ResultCallback;
import app.usecase.TaskListLoader;

import java.util.List;

/**
 * Coordinates patient list retrieval, search, filtering, and selection.
 */
public class ListPresenter implements ProgressListener {

    private final ResourceProvider resources;
    private final ItemLoader patientRepo;
    private final ProfileSaver areaRepo;
    private final PreferenceUpdater updateRepo;
    private final FlagFetcher confirmRepo;
    private final TaskListLoader listRepo;
    private final AuthFlow host;

    private ListView view;
    private PatientListType listType;
    private FormField filter;
    private String query;

    public ListPresenter(AuthFlow host, ResourceProvider resources, ItemLoader patientRepo, ProfileSaver areaRepo, PreferenceUpdater updateRepo, FlagFetcher confirmRepo, TaskListLoader listRepo) {
        this.host = host;
        this.resources = resources;
        this.patientRepo = patientRepo;
        this.areaRepo = areaRepo;
        this.updateRepo = updateRepo;
        this.confirmRepo = confirmRepo;
        this.listRepo = listRepo;
    }

    public void attachView(ListView patientListView) {
        this.view = patientListView;
    }

    /**
     * Loads the first page of the patient list by area.
     */
    private void loadByArea(boolean useCache) {
        host.getView().showLoading();
        // Area loads start at page 0, pass the view's current SearchFilter, and use FilterCallback
        // for both result and error.
        patientRepo.start(0, filter, useCache, view.summaryState(), new FilterCallback());
    }

    public void reloadAll() {
        loadAll();
    }

    public void reloadArea() {
        loadByArea(true);
    }

    private void loadAll() {
        host.getView().showLoading();
        // General lists pass the query and listType as well as the filter, and results arrive in
        // ListLoadCallback.
        listRepo.load(0, filter, query, listType, new ListLoadCallback());
    }

    @Override
    public void onProgress(String message, int value) {
        view.showMessage(message, value);
    }

    /**
     * Loads another page of the list results.
     */
    public void loadPage(int index) {
        // Extra pages go through AreaCallback. It hides the view's progress and shows search
        // results without any empty-list check.
        view.showProgress();
        listRepo.load(index, filter, query, listType, new AreaCallback());
    }

    /**
     * Loads the given page of the patient list by area.
     */
    public void loadFirstPage(int state) {
        view.showProgress();
        // Unlike loadByArea, this never uses the cache, passes state where loadByArea passes 0,
        // and shows the result as a selection through PageCallback.
        patientRepo.start(state, filter, false, view.summaryState(), new PageCallback());
    }

    public ReportType currentSummary() {
        return view.summaryState().getDateMode();
    }

    public void confirmAndReset() {
        // Only a true flag clears the view's filters and then calls clearCache. A false flag and
        // errors are both ignored.
        confirmRepo.fetchFlag(new ResultCallback() {
            public void onConfirmed(Boolean value) {
                if (value) {
                    view.clearFilters();
                    clearCache();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Object value) {
                onConfirmed((Boolean) value);
            }
        });
    }

    public SpannableStringBuilder buildTitle() {
        String value = resources.getString(R.string.patient_list_title_lower);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        // Shrinks the whole title to 80% of the surrounding text size.
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, value.length(), 0);
        return builder;
    }

    public void loadForType(boolean useCache) {
        // Every list type other than by-area, including a null listType, falls back to the general
        // list.
        if (listType != PatientListType.PATIENT_LIST_BY_AREA) {
            loadAll();
            return;
        }
        loadByArea(useCache);
    }

    /**
     * Writes the new date mode into the view's SearchFilter before saving. The area reload starts
     * right after the save is requested, without waiting for its callback, and reads the updated
     * filter from the view. The save outcome is ignored.
     */
    public void saveFilter(ReportType value) {
        host.getView().showLoading();
        view.summaryState().setDateMode(value);
        areaRepo.saveProfile(view.currentUser().getAlias(), view.currentUser().getId(), view.summaryState(), new ResultCallback() {
            public void onSaved(Void value) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Object value) {
                onSaved((Void) value);
            }
        });
        loadByArea(true);
    }

    public void clearCache() {
        // Writes false to the preference, and neither success nor failure is reported.
        updateRepo.updatePreference(false, new ResultCallback() {
            public void onSaved(Void value) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Object value) {
                onSaved((Void) value);
            }
        });
    }

    public void setFilter(FormField filter) {
        this.filter = filter;
    }

    public void setListType(PatientListType listType) {
        this.listType = listType;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public interface ListView {
        void clearFilters();

        void showProgress();

        void hideProgress();

        void showPatients(List patients);

        void showSelection(TaskList pagination);

        void showEmpty();

        void showResult(TaskList selection, int total);

        void showMessage(String message, int value);

        void showSearchResults(List results);

        Department currentUser();

        SearchFilter summaryState();
    }

    /**
     * On success it shows either the empty state or the page with its total count, hides the host
     * indicator, and always runs confirmAndReset. Errors go through EmptyStateCallback.
     */
    private class FilterCallback extends EmptyStateCallback implements ItemLoader.ItemLoadCallback {

        private FilterCallback() {
            super();
        }

        @Override
        public void onResult(TaskList pagination) {
            if (CollectionUtils.isEmptyList(pagination.getItems())) {
                view.showEmpty();
                host.getView().hideLoading();
            } else {
                view.showResult(pagination, pagination.getCount());
                host.getView().hideLoading();
            }
            confirmAndReset();
        }
    }

    /**
     * Handles the first general-list page. Empty results show the empty state, otherwise the
     * patients are shown, and the host indicator is hidden in both cases.
     */
    private class ListLoadCallback implements TaskListLoader.LoadCallback {

        @Override
        public void onLoaded(List result) {
            if (CollectionUtils.isEmptyList(result)) {
                view.showEmpty();
            } else {
                view.showPatients(result);
            }
            host.getView().hideLoading();
        }

        @Override
        public void onError(DataSourceException error) {
            // Data source errors go through showSourceError, separate from the ErrorInfo path used
            // by the area loaders.
            host.getLoginPresenter().showSourceError(error.getSourceError(), false);
            host.getView().hideLoading();
        }
    }

    private class AreaCallback implements TaskListLoader.LoadCallback {

        @Override
        public void onLoaded(List result) {
            view.hideProgress();
            view.showSearchResults(result);
        }

        @Override
        public void onError(DataSourceException error) {
            view.hideProgress();
            host.getLoginPresenter().showSourceError(error.getSourceError(), false);
        }
    }

    /**
     * Selection pages skip the empty-state handling. Its own onError also hides the host loading
     * indicator, which ErrorCallback alone does not do.
     */
    private class PageCallback extends ErrorCallback implements ItemLoader.ItemLoadCallback {

        private PageCallback() {
            super();
        }

        @Override
        public void onResult(TaskList pagination) {
            view.showSelection(pagination);
            view.hideProgress();
            host.getView().hideLoading();
        }

        @Override
        public void onError(ErrorInfo error) {
            // Returns without touching anything when no view is attached.
            if (view == null) {
                return;
            }
            view.hideProgress();
            host.getLoginPresenter().showError(error, resources.getString(R.string.generic_error_message), false);
            host.getView().hideLoading();
        }
    }

    /**
     * Base error handling for the area callbacks. When a view is attached, it hides progress and
     * shows the error with a generic message.
     */
    private abstract class ErrorCallback implements ErrorListener {

        @Override
        public void onError(ErrorInfo error) {
            if (view == null) {
                return;
            }
            view.hideProgress();
            host.getLoginPresenter().showError(error, resources.getString(R.string.generic_error_message), false);
        }
    }

    private abstract class EmptyStateCallback extends ErrorCallback {

        private EmptyStateCallback() {
            super();
        }

        /**
         * Runs the base error handling first, then shows the empty state and hides the host
         * loading indicator.
         */
        @Override
        public void onError(ErrorInfo error) {
            super.onError(error);
            view.showEmpty();
            host.getView().hideLoading();
        }
    }
}
