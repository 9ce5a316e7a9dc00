/*
 * Builds an orders request: episode id and user name, plus an "orders" array with one object per
 * PendingAction, in list order. An empty list yields an empty array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;

import app.model3.PendingAction;

public class OrdersRequestBuilder {
    public JsonParams buildOrdersRequest(String userName, String patientId, List<PendingAction> items) {
        JsonParams params = new JsonParams();
        params.put("episodeId", patientId);
        params.put("userName", userName);

        var array = new JsonArrayWrapper();
        for (PendingAction item : items) {
            JsonParams order = new JsonParams();
            // The order id is taken from the action's getPatientId, and the action from its
            // action's code.
            order.put("orderId", item.getPatientId());
            order.put("action", item.getAction().getCode());
            array.addObject(order);
        }

        params.putArray("orders", array);
        return params;
    }
}
