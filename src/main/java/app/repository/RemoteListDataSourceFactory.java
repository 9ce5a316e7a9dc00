/*
 * Static create builds a RemoteListDataSource from the history factory and request source, giving
 * code outside the package access to its package-private constructor.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.HistoryRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;

/**
 * The type Remote list data source factory.
 */
public abstract class RemoteListDataSourceFactory implements Factory {
    public static RemoteListDataSource create(HistoryRequestFactory historyFactory, RemoteRequestSource requestSource) {
        return new RemoteListDataSource(historyFactory, requestSource);
    }
}
