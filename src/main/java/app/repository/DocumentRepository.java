/*
 * Wraps SubscriptionRemoteDataSource calls for notifications and for order or petition
 * subscriptions, and most methods forward their arguments unchanged. Only fetchItems
 * post-processes the result. It parses the response's "items" array through NotificationMapper
 * inside RemoteRequestSource.executeWithResponse, keyed by the context's id.
 */
package app.repository;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.VisitFilters;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.NotificationMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.SubscriptionRemoteDataSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class DocumentRepository {
    private final SubscriptionRemoteDataSource apiClient;
    private final RemoteRequestSource executor;
    private final NotificationMapper cacheStore;

    DocumentRepository(SubscriptionRemoteDataSource apiClient, RemoteRequestSource executor, NotificationMapper cacheStore) {
        this.apiClient = apiClient;
        this.executor = executor;
        this.cacheStore = cacheStore;
    }

    /**
     * Delegates to markNotificationsAsRead with both strings as given.
     */
    public void saveNote(FormField context, String field1, String field2) {
        apiClient.markNotificationsAsRead(context, field1, field2);
    }

    /**
     * A body without an "items" key yields a fresh empty list and skips executeWithResponse
     * entirely; otherwise the mapping runs inside it.
     */
    public List fetchItems(FormField context, String field2, String field3ArrayList, int field4, String field5) throws DataSourceException {
        ResultPage response = apiClient.getNotificationsPage(context, field2, field3ArrayList, field4, field5);
        if(((JsonParams) response.getBody()).has("items")){
            return executor.executeWithResponse(() -> parseItems(response), response, context.getId());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Forwards to sendNotificationParams; the boxed Long is passed through as is.
     */
    public void deleteItem(FormField context, Long field2, String field3) {
        apiClient.sendNotificationParams(context, field2, field3);
    }

    /**
     * Returns the count straight from getNotificationCount with no local adjustment.
     */
    public int countItems(FormField context, String field2, String field3, String field4) throws DataSourceException {
        return apiClient.getNotificationCount(context, field2, field3, field4);
    }

    /**
     * Forwards to subscribeDevice.
     */
    void sendMessage(FormField context, String field2, String field3) {
        apiClient.subscribeDevice(context, field2, field3);
    }

    /**
     * Forwards all seven arguments to subscribeToOrders; exportBatchAsync differs only in calling
     * updateOrderSubscription.
     */
    void exportBatch(String category, FormField context, Booking field3, PatientSummary summary, String extra, List records, VisitFilters filters) {
        apiClient.subscribeToOrders(category, context, field3, summary, extra, records, filters);
    }

    void exportBatchAsync(String category, FormField context, Booking field3, PatientSummary summary, String extra, List records, VisitFilters filters) {
        apiClient.updateOrderSubscription(category, context, field3, summary, extra, records, filters);
    }

    /**
     * Forwards to subscribePetitionByDevice.
     */
    void syncAttachment(FormField context, Booking booking, String field3, String field4) {
        apiClient.subscribePetitionByDevice(context, booking, field3, field4);
    }

    /**
     * Runs only after fetchItems has confirmed the "items" key, so getArray reads a field that is
     * present.
     */
    private List parseItems(ResultPage response) throws DataSourceException {
        return cacheStore.mapList(((JsonParams) response.getBody()).getArray("items"));
    }
}
