package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.EpisodeReference;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class CaseLoader {
    private final TaskExecutor executor;
    private final CaseLookup detailsRepository;

    /**
     * Package-private; instances come from CaseLoaderFactory.
     */
    CaseLoader(TaskExecutor executor, CaseLookup detailsRepository) {
        this.executor = executor;
        this.detailsRepository = detailsRepository;
    }


    public interface ValueCallback extends ErrorListener {
        void onValueLoaded(AdmissionWithUnit value);
    }

    public void loadValue(String value, String key, String anExternalCode, String anAdmissionId, ValueCallback callback) {
        executor.execute(new ValueTask(value, key, anExternalCode, anAdmissionId, callback));
    }

    /**
     * Argument order is not the EpisodeReference key order. The second key becomes key1, the first
     * becomes key2, the third becomes key3 and the value becomes key4.
     */
    public void loadValueFor(EpisodeReference ref, ValueCallback callback) {
        executor.execute(new ValueTask(ref.getKey().getSecondKey(),
                ref.getKey().getFirstKey(),
                ref.getKey().getThirdKey(),
                ref.getValue(), callback));
    }

    private class ValueTask implements TaskExecutor.Task {
        private final String key1;
        private final String key2;
        private final String key3;
        private final String key4;
        private final ValueCallback callback;
        private AdmissionWithUnit value;

        ValueTask(String documentId, String key, String anExternalCode, String anAdmissionId, ValueCallback callback) {
            this.key1 = documentId;
            this.key2 = key;
            this.key3 = anExternalCode;
            this.key4 = anAdmissionId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onValueLoaded(value);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The four strings are rebuilt into an EpisodeReference in key1 to key4 order.
            // fetchCase gets true here, while ReservationDetailsLoader passes false.
            value = detailsRepository.fetchCase(new EpisodeReference(key1, key2, key3, key4), true);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
