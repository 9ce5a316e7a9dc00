/*
 * Builds the telemetry service client from the options that the Api passes in untyped.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionFailureListener;
import calls.ConnectionListener;

import com.google.android.gms.common.api.Api;

import common.ClientConfig;
import common.TelemetryOptions;

final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientConfig config, Object optionsObject,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        // Any object other than TelemetryOptions makes this cast throw ClassCastException.
        TelemetryOptions options = (TelemetryOptions) optionsObject;
        return new TelemetryService(context, looper, config, options, connectionListener, failureListener);
    }
}
