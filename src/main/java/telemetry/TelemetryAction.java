/*
 * Runs one telemetry call: it takes the connected service and a result holder, sends the stored
 * record through the service's ClientTelemetryApi, and then completes the result with null.
 */
package telemetry;

import calls.RemoteCallback;

import common.TelemetryRecord;

import tasks.ResultSource;

public final class TelemetryAction implements RemoteCallback {
    public final TelemetryRecord client;

    public TelemetryAction(TelemetryRecord client) {
        this.client = client;
    }

    @Override
    public final void accept(Object serviceObject, Object resultObject) {
        // Both casts throw ClassCastException if other types are passed.
        TelemetryService service = (TelemetryService) serviceObject;
        ResultSource resultSource = (ResultSource) resultObject;
        int flags = TelemetryClient.defaultFlags;
        TelemetryRecord record = this.client;
        ClientTelemetryApi api = (ClientTelemetryApi) service.getService();
        api.logTelemetryData(record);
        // Reached only after logTelemetryData returns without throwing.
        resultSource.setResult(null);
    }
}
