/*
 * The service client used by the telemetry Api. It names the start action and interface descriptor
 * to bind to, lists the required features, and sends the options as request extras.
 * createServiceInterface turns the returned binder into a ClientTelemetryApi, which
 * TelemetryAction then calls.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionFailureListener;
import calls.ConnectionListener;

import common.ClientConfig;
import common.ServiceClient;
import common.TelemetryOptions;

import features.TelemetryFeatures;

import parcel.StringLongInfo;

public final class TelemetryService extends ServiceClient {
    private final TelemetryOptions options;

    public TelemetryService(Context context, Looper looper, ClientConfig config, TelemetryOptions options,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, config, connectionListener, failureListener);
        // Kept for getServiceRequestExtras.
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final StringLongInfo[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    protected final Bundle getServiceRequestExtras() {
        // The options are converted to a Bundle again on each request.
        return this.options.toBundle();
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * A null binder gives null. An interface that queryLocalInterface finds for this descriptor is
     * reused when it is a ClientTelemetryApi; otherwise a new ClientTelemetryApi wraps the binder.
     */
    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        ClientTelemetryApi api;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof ClientTelemetryApi) {
                api = (ClientTelemetryApi) localInterface;
            } else {
                api = new ClientTelemetryApi(binder);
            }
        } else {
            api = null;
        }
        return api;
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }
}
