/*
 * Confirms a delete request by checking a PIN on the TaskExecutor and, if the PIN is granted,
 * storing it and clearing settings. confirmDelete queues a ConfirmationTask. Its getName asks
 * PinValidator for a verdict and records it in the task's granted flag, then on a grant writes the
 * PIN for the current user before calling clearAll. getTitle reads the same flag to report either
 * success or a localized message, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.events.ResourceProvider;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ConfirmationService implements DeleteConfirmer {
    private final TaskExecutor executor;
    private final SettingsRepository recordStore;
    private final ResourceProvider resources;
    private final PinValidator permissionChecker;
    private final DataFetcher userProvider;

    public ConfirmationService(
            final TaskExecutor executor,
            final SettingsRepository recordStore,
            final ResourceProvider resources,
            final PinValidator permissionChecker,
            final DataFetcher userProvider
    ) {
        this.executor = executor;
        this.recordStore = recordStore;
        this.resources = resources;
        this.permissionChecker = permissionChecker;
        this.userProvider = userProvider;
    }

    @Override
    public void confirmDelete(final String pin, final DeleteConfirmCallback listener) {
        executor.execute(new ConfirmationTask(pin, listener));
    }

    private class ConfirmationTask implements TaskExecutor.Task {
        private final String pin;
        private final DeleteConfirmCallback listener;
        /**
         * Starts false, so a validator that never calls back counts as a refusal.
         */
        private boolean granted;

        private ConfirmationTask(final String pin, final DeleteConfirmCallback listener) {
            this.pin = pin;
            this.listener = listener;
        }

        private void setGranted(final boolean granted) {
            this.granted = granted;
        }

        @Override
        public void getTitle() {
            if (granted) {
                // Success carries no payload; a refused PIN is reported as a message, not as an
                // error.
                listener.onSuccess(null);
            } else {
                listener.showError(resources.getString(R.string.confirmation_service_listener));
            }
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // granted is checked on the next line, so only a verdict the callback delivers before
            // checkPin returns takes effect.
            permissionChecker.checkPin(pin, isGranted -> setGranted(isGranted));

            if (granted) {
                // storeSecret runs before clearAll; if storeSecret throws, clearAll does not run.
                recordStore.storeSecret(userProvider.fetchCurrent(), pin);
                recordStore.clearAll();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
