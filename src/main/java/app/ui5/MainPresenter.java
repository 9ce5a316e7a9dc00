/*
 * Presents the main screen: it checks whether a session exists, writes a flag setting, shows a
 * network error through AppLauncher and logs out. Each action runs a use case with a
 * ResultCallback. setView must be called before checkAccess or finishView, which use the view
 * directly.
 */
package app.ui5;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.model3.ErrorInfo;
import app.usecase.ExistsQuery;
import app.usecase.FlagWriter;
import app.usecase.LocalDataClearer;
import app.usecase.ResultCallback;

public class MainPresenter {

    private final SyncCallbacks syncCallbacks;
    private final LocalDataClearer localDataClearer;
    private final AuthFlow authFlow;
    private final AppLauncher appLauncher;
    private final AndroidEnvironment environment;
    private final ExistsQuery existsQuery;
    private final FlagWriter flagWriter;
    private MainView view;

    public MainPresenter(SyncCallbacks syncCallbacks, LocalDataClearer localDataClearer,
                         AuthFlow authFlow, AppLauncher appLauncher,
                         AndroidEnvironment environment, ExistsQuery existsQuery, FlagWriter flagWriter) {
        this.syncCallbacks = syncCallbacks;
        this.localDataClearer = localDataClearer;
        this.authFlow = authFlow;
        this.appLauncher = appLauncher;
        this.environment = environment;
        this.existsQuery = existsQuery;
        this.flagWriter = flagWriter;
    }

    public void updateSetting(boolean enabled) {
        // Both outcomes of the write are ignored, so callers get no feedback.
        flagWriter.write(enabled, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onError(ErrorInfo error) {

            }
        });
    }

    public void checkAccess() {
        view.showProgress();

        // Progress is shown before the query, and a failed query counts as logged out; a null
        // Boolean would throw when unboxed for setLoggedIn.
        existsQuery.run(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean loggedIn) {
                view.setLoggedIn(loggedIn);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.setLoggedIn(false);
            }
        });
    }

    public void setView(MainView view) {
        this.view = view;
    }


    public void showErrorMessage() {
        try {
            // loadWithFlag can throw ClassNotFoundException, which is only printed, so the message
            // may not be shown.
            appLauncher.loadWithFlag(environment.getString(R.string.login_error_network), false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void finishView() {
        // Needs a view set through setView, or this throws NullPointerException.
        view.close();
    }

    public void logout() {
        authFlow.getView().showLoading();
        // Logout ends the same way whether clearing succeeds or fails: loading is hidden and auto
        // sync is reported as off through SyncCallbacks.
        localDataClearer.clearAllData(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                finishLogout();
            }

            @Override
            public void onError(ErrorInfo error) {
                finishLogout();
            }

            private void finishLogout() {
                authFlow.getView().hideLoading();
                syncCallbacks.onAutoSyncChanged(false);
            }
        });
    }

    public interface MainView {

        void showProgress();

        void setLoggedIn(boolean loggedIn);

        void close();
    }
}
