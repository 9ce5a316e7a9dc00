/*
 * Saves a note as a queued task: save wraps its inputs in SaveNoteTask and hands it to
 * TaskExecutor. The task's getName creates the note when the reference has an empty note id, and
 * updates it otherwise. It logs the outcome through StateSaver under note_create or note_edit.
 * getTitle reports success with no value, onError forwards the failure's source error, and a
 * completed save sets a shared reload flag on AllergyListFragment.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DosageConfig;
import app.model3.FormField;
import app.repository.CombinedItemRepository;
import app.repository.DataRepository;
import app.ui4.AllergyListFragment;
import app.util2.DataFetcher;
import app.util2.DescriptionFormatter;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

public class NoteSaver {

    private final DataRepository noteRemote;
    private final CombinedItemRepository noteStore;
    private final LocalStore sessionManager;
    private final TaskExecutor taskQueue;
    private final StateSaver logger;
    private final DataFetcher userResolver;

    public NoteSaver(
            DataRepository remote,
            CombinedItemRepository store,
            LocalStore session,
            TaskExecutor queue,
            StateSaver stateSaver,
            DataFetcher fetcher
    ) {
        this.noteRemote = remote;
        this.noteStore = store;
        this.sessionManager = session;
        this.taskQueue = queue;
        this.logger = stateSaver;
        this.userResolver = fetcher;
    }

    public void save(
            Booking note,
            Encounter noteEntry,
            DosageConfig noteRef,
            ResultCallback callback
    ) {
        taskQueue.execute(new SaveNoteTask(note, noteEntry, noteRef, callback));
    }

    private class SaveNoteTask implements TaskExecutor.Task {

        private final Booking note;
        private final Encounter noteEntry;
        private final DosageConfig noteRef;
        private final ResultCallback callback;

        private SaveNoteTask(
                Booking note,
                Encounter noteEntry,
                DosageConfig noteRef,
                ResultCallback callback
        ) {
            this.note = note;
            this.noteEntry = noteEntry;
            this.noteRef = noteRef;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String token = sessionManager.getToken();

            // Collects the entries that StateSaver records for this save; the session token is
            // stored under user_name.
            HashMap<String, String> logInfo = new HashMap<>();
            logInfo.put("user_name", token);

            // A failure while resolving the user propagates before anything is logged.
            FormField user = userResolver.fetchByCode(note.getKey2());

            // An empty note id selects the create path. Otherwise the id is added to the log and
            // the update path runs.
            if (StringUtils.isEmpty(noteRef.getNote())) {

                try {
                    noteRemote.saveItem(user, token, noteRef);
                } catch (DataSourceException e) {
                    logInfo.put(
                            "log",
                            new DescriptionFormatter().formatDescription(
                                    token,
                                    e.getSourceError()
                            )
                    );
                    logger.saveState("note_create", logInfo);
                    throw e;
                }

                // After a successful create, CombinedItemRepository loads items with true as the
                // first argument and the entry's code. The update path skips this step.
                noteStore.loadItems(
                        true,
                        token,
                        user,
                        note,
                        noteEntry,
                        noteEntry.getCode(),
                        null
                );

                logger.saveState("note_create", logInfo);

            } else {

                logInfo.put("note_id", noteRef.getNote());

                try {
                    noteRemote.updateItem(user, token, noteRef);
                } catch (DataSourceException e) {
                    logInfo.put(
                            "log",
                            new DescriptionFormatter().formatDescription(
                                    token,
                                    e.getSourceError()
                            )
                    );
                    logger.saveState("note_edit", logInfo);
                    throw e;
                }

                logger.saveState("note_edit", logInfo);
            }

            // Reached only when no exception was thrown, so a failed create or edit leaves the
            // flag as it was.
            AllergyListFragment.pendingReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
