/*
 * Static factory that builds a new DocumentRepository from the subscription data source, request
 * executor and notification mapper, passed in that order.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.NotificationMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.SubscriptionRemoteDataSource;

public abstract class RemoteServiceFactory implements dagger.internal.Factory {

    public static DocumentRepository create(
            SubscriptionRemoteDataSource subscriptionRemoteNotifications,
            RemoteRequestSource executor,
            NotificationMapper mapper) {

        return new DocumentRepository(
                subscriptionRemoteNotifications,
                executor,
                mapper);
    }

}
