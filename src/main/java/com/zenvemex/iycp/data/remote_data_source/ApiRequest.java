/*
 * Holds a typed payload together with a fixed total, plus a mutable count, message, label and
 * untyped extras map. The alias methods near the end read or write these same fields, so values
 * set through one name are visible through the other. getShownCount reports the count clamped to
 * the range from zero to the total.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.Map;

public class ApiRequest<T> {
    private final T payload;
    /**
     * Final and set only by the constructors, so it stays as given for the object's life and
     * bounds getShownCount.
     */
    private final long total;
    private long count;
    private String message;
    private String label;
    private Map extras;

    public ApiRequest(T payload, long total) {
        this.payload = payload;
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTotal() {
        return total;
    }

    public long getShownCount() {
        // Clamps count into [0, total]: total 10 with count 15 gives 10, and count -3 gives 0. If
        // total is negative, say -5 with count 3, min gives -5 and max then gives 0.
        return Math.max(0, Math.min(total, count));
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Chains to the two-argument constructor for payload and total, then sets the count that the
     * shorter constructor leaves at zero.
     */
    public ApiRequest(T payload, long total, long count) {
        this(payload, total);
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public T getPayload() {
        return payload;
    }

    // Other names the callers use for the payload and for the fields above.
    public T getBody() { return payload; }
    public T getResult() { return payload; }
    public T getData() { return payload; }
    public T getParams() { return payload; }
    public T extras() { return payload; }
    public void setEndpoint(String endpoint) { setLabel(endpoint); }
    public void setCenterName(String centerName) { setMessage(centerName); }
    public void setSessionParams(Map sessionParams) { setExtras(sessionParams); }
    /**
     * Writes the same count field that getShownCount clamps, so a value set here changes the shown
     * count too.
     */
    public void setTimeout(long timeout) { setCount(timeout); }

    public Map getExtras() {
        return extras;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }
}
