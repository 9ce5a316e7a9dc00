/*
 * Static creation method that wraps a RemoteItemApi in a new RemoteReportSource.
 */
package app.repository;

public abstract class ReportSourceFactory implements dagger.internal.Factory {

    public static RemoteReportSource createReportSource(RemoteItemApi source) {
        return new RemoteReportSource(source);
    }

}
