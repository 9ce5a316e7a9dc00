/*
 * Builds a GoogleApi client for client telemetry. The static block assembles the Api named
 * "ClientTelemetry.API" from a new key and a TelemetryClientFactory, and the constructor uses it.
 * log wraps a record in a TelemetryAction task call that requires TelemetryFeatures.FEATURE and
 * passes the built call to j.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import common.TelemetryLogger;
import common.TelemetryOptions;
import common.TelemetryRecord;

import features.TelemetryFeatures;

import tasks.AsyncResult;

public final class TelemetryClient extends GoogleApi implements TelemetryLogger {
    public static final int defaultFlags;
    private static final Api.ClientKey<TelemetryService> clientKey;
    private static final Api.AbstractClientBuilder<TelemetryService, TelemetryOptions> clientFactory;
    private static final Api<TelemetryOptions> telemetryApi;

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, telemetryApi, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final AsyncResult<Void> log(TelemetryRecord record) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURE);
        // A missing feature is not resolved automatically.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryAction(record));
        return this.j(builder.build());
    }

    static {
        // TelemetryAction reads defaultFlags.
        defaultFlags = 0;
        clientKey = new Api.ClientKey();
        clientFactory = new TelemetryClientFactory();
        // Must come after clientKey and clientFactory, because the Api is built from both.
        telemetryApi = new Api<>("ClientTelemetry.API", clientFactory, clientKey);
    }
}
