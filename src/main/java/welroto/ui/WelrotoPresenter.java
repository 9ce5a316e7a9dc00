/*
 * Coordinates loading of consults for the list screen. A refresh shows progress and fetches the
 * patient report through the task runner; WelrotoLoadListener then stores its filter and requests
 * page 0, and FirstPageCallback hides progress and shows the list. Later pages go through
 * onPageReached and NextPageCallback, which append to the list already shown. Each load is handed
 * to AuthFlow.runAfterLogin, so setTaskRunner, setView and setParam must be called before any load
 * starts.
 */
package welroto.ui;

import androidx.activity.result.ActivityResultLauncher;

import app.login.AuthFlow;

import android.content.Context;

import com.zenvemex.iycp.R;

import java.util.List;

import app.events.ResourceProvider;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;

import app.usecase.ListLoader;
import app.usecase.PatientReportLoader;
import app.usecase.ResultCallback;

public class WelrotoPresenter {


    /**
     * Protocol name sent with the report load and the export request, and used in the favourite
     * check.
     */
    static final String PROTOCOL_NAME = "Interconsultas";
    final ResourceProvider stringProvider;
    private final ListLoader repository;
    private final PatientReportLoader remoteSource;
    AuthFlow taskRunner;
    WelrotoView view;
    /**
     * Filter from the last report; null until a report arrives, and sent with every page load.
     */
    SearchFilter consultSession;
    private String consultParam;
    private Context context;
    private ActivityResultLauncher launcher;

    public WelrotoPresenter(ListLoader repository, PatientReportLoader remoteSource,
                                 ResourceProvider stringProvider) {
        this.repository = repository;
        this.remoteSource = remoteSource;
        this.stringProvider = stringProvider;
    }

    public void setView(WelrotoView view) {
        this.view = view;
    }

    public void setTaskRunner(AuthFlow taskRunner) {
        this.taskRunner = taskRunner;
    }

    void loadFirstPage() {
        loadPageAsync(0, new FirstPageCallback());
    }

    private void loadPageAsync(int pageNumber, ResultCallback callback) {
        // The fetch runs when the task runner invokes the lambda, not at this call.
        taskRunner.runAfterLogin(() -> fetchPage(pageNumber, callback));
    }

    private void fetchPage(int pageNumber, ResultCallback callback) {
        // The first page is number 0; every page sends the same parameter and session filter.
        repository.loadList(consultParam, pageNumber, consultSession, callback);
    }

    private void fetchRemote() {
        remoteSource
                .loadReport(consultParam, PROTOCOL_NAME, new WelrotoLoadListener(this));
    }

    private void scheduleRemoteFetch() {
        taskRunner.runAfterLogin(this::fetchRemote);
    }

    public void onPageReached(int pageNumber) {
        // Hidden again by NextPageCallback on success or by onNoMorePages.
        view.showLoading();
        loadPageAsync(pageNumber, new NextPageCallback());
    }

    public void onExport() {
        view.showExport(consultParam);
    }

    public void onNoMorePages() {
        view.hideLoading();
    }

    public void onHomeSelected() {
        taskRunner.getView().navigateBack();
    }

    public void setParam(String param) {
        consultParam = param;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * Order: progress shown, report fetched, then WelrotoLoadListener loads page 0, and
     * FirstPageCallback hides the progress.
     */
    public void reloadConsults() {
        taskRunner.getView().showProgress();
        scheduleRemoteFetch();
    }

    public void onPickerResult() {
        // A result from the consult form reloads the report and then the first page.
        reloadConsults();
    }

    void onRefreshRequested() {
        // Loads page 0 again with the stored filter, without fetching the report.
        loadFirstPage();
    }

    void refreshConsults() {
        // Called from wirePresenter when the view is created; it takes the same steps as
        // reloadConsults.
        taskRunner.getView().showProgress();
        scheduleRemoteFetch();
    }

    public void openConsult(String consultId) {
        view.openFormDocument(launcher, context, consultId, consultParam);
    }

    public interface WelrotoView {

        void setFavoriteFlag(boolean isFavorite);

        void showConsults(List graphs);

        void showAppended(List consults);

        void showLoading();

        void hideLoading();

        void showExport(String param);

        void openFormDocument(ActivityResultLauncher launcher, Context context, String consultId, String consultParam);
    }

    private class NextPageCallback implements ResultCallback {
        /**
         * Hides the loading indicator, then appends the page to the adapter already shown.
         */
        public void onRefreshed(List consults) {
            view.hideLoading();
            view.showAppended(consults);
        }

        @Override
        public void onSuccess(Object data) {
            onRefreshed((List) data);
        }

        @Override
        public void onError(ErrorInfo exception) {
            taskRunner.getLoginPresenter().showError(exception, stringProvider
                            .getString(R.string.iycp_unloaded_data_label), false);
        }
    }

    private class FirstPageCallback implements ResultCallback {

        public void onLoaded(List consults) {
            // Hides the screen-wide progress shown by refreshConsults or reloadConsults.
            taskRunner.getView().hideProgress();
            view.showConsults(consults);
        }

        @Override
        public void onSuccess(Object data) {
            onLoaded((List) data);
        }

        @Override
        public void onError(ErrorInfo exception) {
            taskRunner.getLoginPresenter().showError(exception, stringProvider
                    .getString(R.string.iycp_unloaded_data_label), false);
        }
    }
}
