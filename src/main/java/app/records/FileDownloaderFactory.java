/*
 * Builds a FileDownloader, whose constructor is package-private, passing executor, remote source
 * and resource provider through unchanged.
 */
package app.records;

import app.events.ResourceProvider;
import app.repository.RemoteReportSource;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class FileDownloaderFactory implements Factory {
    public static FileDownloader create(TaskExecutor executor, RemoteReportSource service, ResourceProvider storage) {
        return new FileDownloader(executor,service,storage);
    }
}
