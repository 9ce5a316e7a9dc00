package app.repository;

import dagger.internal.Factory;

/**
 * The type List data source factory.
 */
public abstract class ListDataSourceFactory implements Factory {

    /**
     * Create list data source.
     *
     * @param service the service
     * @return the list data source
     */
    public static ListDataSource create(Object service) {
        // The service must be a RemoteQueryClient. Otherwise creation throws ClassCastException.
        return new ListDataSource((RemoteQueryClient) service);
    }
}
