/*
 * Fetches a session token for a booking in a background task. getName reads the stored user name,
 * resolves the form field for the booking's second key, loads the Worker for that pair, and asks
 * CachedRepository.fetchByKey for the token using the consultation's room name and the field's
 * description; getTitle passes the token to ResultCallback.onSuccess.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.AuthLocalDataSource;
import app.repository.CachedRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class TokenFetcher {
    private final TaskExecutor taskRunner;
    private final DataFetcher userProvider;
    private final CachedRepository repository;
    private final AuthLocalDataSource tokenSource;

    public TokenFetcher(TaskExecutor taskRunner,
                        DataFetcher userProvider,
                        CachedRepository repository,
                        AuthLocalDataSource tokenSource) {

        this.taskRunner = taskRunner;
        this.userProvider = userProvider;
        this.repository = repository;
        this.tokenSource = tokenSource;
    }

    public void fetchSessionToken(Booking booking, ResultCallback callback) {
        taskRunner.execute(new FetchTokenTask(booking, callback));
    }

    private class FetchTokenTask implements TaskExecutor.Task {
        private final Booking booking;
        private final ResultCallback callback;

        private String token;

        FetchTokenTask(Booking booking, ResultCallback callback) {
            this.booking = booking;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(token);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Here the user name, not a LocalStore token, is the first argument to fetchDetail.
            String usersToken = tokenSource.getUserName();

            FormField user = userProvider
                .fetchByCode(booking.getKey2());

            Worker request = repository.fetchDetail(usersToken, user);
            // The booking's appointment must be an ExternalConsultation; any other type makes the
            // cast throw ClassCastException, which onError cannot receive because it only takes a
            // DataSourceException.
            token = repository.fetchByKey(
                booking, request, ((ExternalConsultation)
                    booking.getAppointment()).getRoomName(),
                user,
                user.getDescription());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
