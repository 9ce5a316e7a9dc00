/*
 * Sends notification and subscription requests through ApiDataSource. Several calls pass the
 * device token as a "DEVICE_TOKEN" map from deviceTokenParams, and each also passes a ParamBuilder
 * map naming its values. sendNotificationParams and the two order-subscription calls run their
 * builder twice: once with the real token or device id for the body, once with a blank one for the
 * "params" map.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.VisitFilters;
import app.repository.ParamBuilder;

import java.util.HashMap;
import java.util.List;

public class SubscriptionRemoteDataSource {

    private final ApiDataSource dataSource;

    public SubscriptionRemoteDataSource(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    private String subscriptionPath(PatientSummary patient) {
        // isUrgencias selects the orders path; any other patient uses the per-device path, which
        // subscribePetitionByDevice also targets.
        return patient.isUrgencias() ? "subscriptions/orders" : "subscriptions/patientsOrdersSubscribedByDevice";
    }

    public HashMap deviceTokenParams(String deviceToken) {
        // Wraps the token as the single DEVICE_TOKEN entry that other methods hand to
        // ApiDataSource alongside the request.
        HashMap hashMap = new HashMap();
        hashMap.put("DEVICE_TOKEN", deviceToken);
        return hashMap;
    }

    public void markNotificationsAsRead(FormField formField, String notificationIds, String deviceToken) {
        HashMap buildMap = new ParamBuilder().buildMap("notificationIds", notificationIds);
        // The ids string is used both as the path after "notifications/" and as the map's
        // notificationIds value.
        dataSource.deleteResource(formField, "notifications/", notificationIds, buildMap, deviceTokenParams(deviceToken));
    }

    public ResultPage getNotificationsPage(FormField formField, String initialDate, String finishDate, int page, String deviceToken) {
        // Page size is fixed at 15 in both the map and the path: initialDate "A", finishDate "B"
        // and page 2 give the path "A/B/15/2".
        HashMap buildMap = new ParamBuilder().buildMap("initialDate", initialDate, "finishDate", finishDate, "buffer", 15, "page", page);
        String path = initialDate + "/" + finishDate + "/15/" + page;
        return dataSource.getResourceWithBody(formField, "notifications/", path, buildMap, deviceTokenParams(deviceToken));
    }

    public void sendNotificationParams(FormField formField, Long id, String deviceId) {
        NotificationReadRequestBuilder notificationReadRequestBuilder = new NotificationReadRequestBuilder();
        JsonParams buildNotificationReadRequest = notificationReadRequestBuilder.buildNotificationReadRequest(id, deviceId);
        // A second request with a blank device id fills the params map, while the body keeps the
        // real one.
        HashMap buildMap = new ParamBuilder().buildMap("params", notificationReadRequestBuilder.buildNotificationReadRequest(id, ""));
        dataSource.deleteJson(formField, "notifications/", "", buildNotificationReadRequest, buildMap);
    }

    public int getNotificationCount(FormField formField, String initialDate, String finishDate, String deviceToken) throws DataSourceException {
        HashMap hashMap = new ParamBuilder().buildMap("initialDate", initialDate, "finishDate", finishDate);
        // The payload is cast to JsonParams and "count" is read with 0 passed as getInt's second
        // argument.
        return ((JsonParams) dataSource.getResourceWithBody(formField, "notifications/Count/", initialDate + "/" + finishDate, hashMap, deviceTokenParams(deviceToken)).getPayload()).getInt("count", 0);
    }

    public void subscribeDevice(FormField formField, String userName, String deviceId) {
        UserDeviceRequestBuilder userDeviceRequestBuilder = new UserDeviceRequestBuilder();
        JsonParams buildUserDeviceRequest = userDeviceRequestBuilder.buildUserDeviceRequest(userName, deviceId);
        // The map carries deviceId blank while the body from UserDeviceRequestBuilder carries the
        // real one.
        HashMap buildMap = new ParamBuilder().buildMap("userName", userName, "deviceId", "");
        dataSource.postJson(formField, "subscriptions/subcribeddevice", "", buildUserDeviceRequest, buildMap);
    }

    public void subscribeToOrders(String userName, FormField formField, Booking booking, PatientSummary patientSummary, String deviceToken, List list, VisitFilters visitFilters) {
        SubscriptionRequestBuilder subscriptionRequestBuilder = new SubscriptionRequestBuilder();
        JsonParams buildSubscriptionRequest = subscriptionRequestBuilder.buildSubscriptionRequest(userName, booking, patientSummary, deviceToken, list, visitFilters);
        HashMap buildMap = new ParamBuilder().buildMap("params", subscriptionRequestBuilder.buildSubscriptionRequest(userName, booking, patientSummary, "", list, visitFilters));
        // Posts to the path chosen by the patient, with the real token in the body and a
        // blank-token copy under "params".
        dataSource.postJson(formField, subscriptionPath(patientSummary), "", buildSubscriptionRequest, buildMap);
    }

    public void updateOrderSubscription(String userName, FormField formField, Booking booking, PatientSummary patientSummary, String deviceToken, List list, VisitFilters visitFilters) {
        SubscriptionRequestBuilder subscriptionRequestBuilder = new SubscriptionRequestBuilder();
        JsonParams buildSubscriptionRequest = subscriptionRequestBuilder.buildSubscriptionRequest(userName, booking, patientSummary, deviceToken, list, visitFilters);
        HashMap buildMap = new ParamBuilder().buildMap("params", subscriptionRequestBuilder.buildSubscriptionRequest(userName, booking, patientSummary, "", list, visitFilters));
        // Unlike subscribeToOrders, this goes through deleteJsonWithParams and also passes the
        // DEVICE_TOKEN map.
        dataSource.deleteJsonWithParams(formField, subscriptionPath(patientSummary), "", buildSubscriptionRequest, deviceTokenParams(deviceToken), buildMap);
    }

    public void subscribePetitionByDevice(FormField formField, Booking booking, String petitionId, String deviceToken) {
        HashMap buildMap = new ParamBuilder().buildMap("centerId", booking.getKey2(), "nhc", booking.getDisplayKey(), "petitionId", petitionId);
        // The path starts with "/" and joins center, display key and petition id: "C1", "N9" and
        // "P3" give "/C1/N9/P3" after the base path.
        dataSource.deleteResource(formField, "subscriptions/patientsOrdersSubscribedByDevice", "/" + booking.getKey2() + "/" + booking.getDisplayKey() + "/" + petitionId, buildMap, deviceTokenParams(deviceToken));
    }
}
