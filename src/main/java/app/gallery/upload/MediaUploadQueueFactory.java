package app.gallery.upload;

import app.events.LocalStore;
import app.events.ThreadExecutor;
import app.repository.SettingsRepository;
import app.repository.SyncDelegate;
import app.threading.MainThreadExecutor;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/**
 * Static entry point, since the MediaUploadQueue constructor is package-private.
 */
public abstract class MediaUploadQueueFactory implements Factory {
    public static MediaUploadQueue create(MainThreadExecutor taskExecutor, ThreadExecutor mainExecutor,
            TaskExecutor uploadQueue, SyncDelegate cloudRepository, RemoteClient remoteClient,
            LocalStore idProvider, ErrorReporter errorReporter, SettingsRepository analyticsTracker) {
        return new MediaUploadQueue(taskExecutor, mainExecutor, uploadQueue, cloudRepository, remoteClient,
                idProvider, errorReporter, analyticsTracker);
    }
}
