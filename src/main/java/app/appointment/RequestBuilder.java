/*
 * Looks up a case and fetches the requests for its unit and a given list on a background task. The
 * four fields are not set by the constructor; RequestBuilderInjector assigns them. buildRequest
 * needs the executor, and RequestTask needs repository, helper and service, so all four must be
 * injected before use.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.EpisodeReference;

import app.repository.CachedClinicalRepository;

public class RequestBuilder {
    app.usecase.CaseLookup repository;
    CachedClinicalRepository service;
    app.events.ResourceProvider helper;
    app.util2.TaskExecutor executor;

    RequestBuilder() {
    }

    public void buildRequest(EpisodeReference reference, List list, RequestCallback callback) {
        executor.execute(new RequestTask(reference, list, callback));
    }

    private class RequestTask implements app.util2.TaskExecutor.Task {
        private final EpisodeReference reference;
        private final List list;
        private final RequestCallback callback;
        private AdmissionWithUnit result;
        private List entries;

        RequestTask(EpisodeReference reference, List list, RequestCallback callback) {
            this.reference = reference;
            this.list = list;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onRequestReady(result, entries);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The case comes first because its unit is the first argument of fetchByList.
            result = repository.fetchCase(reference, false);
            String appName = helper.getAppName();
            // The application name from the resource provider is passed along with the list. The
            // result reaches onRequestReady together with the case.
            entries = service.fetchByList(result.getUnit(), list, appName);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }

    public interface RequestCallback extends app.usecase.ErrorListener {
        void onRequestReady(AdmissionWithUnit admission, List requests);
    }
}
