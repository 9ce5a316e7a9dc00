/*
 * Keeps one analytics connector for the whole process and forwards events, user properties and
 * conditional user properties to the MeasurementProxy it wraps. Most write calls first go through
 * static a_2 checks, and a call that fails a check is dropped without an error. getInstance builds
 * the shared instance once, using double-checked locking. registerListener keeps at most one
 * logger per origin in a concurrent map, and only two origin strings produce a logger.
 */
package app.analytics3;

import app.components.Registrar;

import android.content.Context;
import android.os.Bundle;

import app.analytics.MeasurementProxy;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.b_2;
import com.google.firebase.analytics.connector.internal.a_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.concurrent.ConcurrentHashMap;

import app.common.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private final MeasurementProxy appMeasurement;
    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed connector.
     */
    private static volatile AnalyticsConnector instance;
    /**
     * Maps an origin string to the logger built for it in registerListener, and hasListener reads
     * it. It is a ConcurrentHashMap, so registrations from several threads need no extra lock.
     */
    final Map listeners;

    private AnalyticsConnectorImpl(MeasurementProxy measurement) {
        Preconditions.checkNotNull(measurement);
        this.appMeasurement = measurement;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * The null checks run on every call, even when the instance already exists. After the first
     * successful call, later arguments are checked but otherwise ignored, and the first-built
     * connector is returned.
     */
    public static AnalyticsConnector getInstance(FirebaseApp app,
                                                 Context context, Registrar registrar) {
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(registrar);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a connector.
                if (instance == null) {
                    // Sized for one entry, because dataCollectionDefaultEnabled is the only key
                    // that can be put.
                    Bundle bundle = new Bundle(1);
                    // When app.u() is false, no subscription is made and an empty bundle is passed
                    // on.
                    if (app.u()) {
                        registrar.subscribe(b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }
                    MeasurementProxy proxy = d1_2.f(context, null, null, null, bundle).w();
                    instance = new AnalyticsConnectorImpl(proxy);
                }
            }
        }
        return instance;
    }

    /**
     * An empty name returns false without touching the map. Otherwise the name counts only if its
     * key is present with a non-null value.
     */
    private boolean hasListener(String listenerName) {
        return !listenerName.isEmpty() && this.listeners.containsKey(listenerName) && this.listeners.get(listenerName) != null;
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty userProperty) {
        // When a_2.h rejects the property, nothing reaches the proxy. Otherwise the proxy receives
        // the a_2.a form of the property, not the original object.
        if (!a_2.h(userProperty)) {
            return;
        }
        this.appMeasurement.setConditionalUserProperty(a_2.a(userProperty));
    }

    @Override
    public void logEvent(String eventOrigin, String eventName, Bundle bundle) {
        // A null bundle is replaced by an empty one, so the checks and the proxy always receive a
        // bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The three checks run in order, and the first failure returns. a_2.d is called on the
        // same bundle object only after all three pass, and just before it is forwarded.
        if (!a_2.j(eventOrigin)) {
            return;
        }
        if (!a_2.e(eventName, bundle)) {
            return;
        }
        if (!a_2.g(eventOrigin, eventName, bundle)) {
            return;
        }
        a_2.d(eventOrigin, eventName, bundle);
        this.appMeasurement.logEvent(eventOrigin, eventName, bundle);
    }

    @Override
    public void setUserProperty(String property, String value, Object v) {
        if (!a_2.j(property)) {
            return;
        }
        if (!a_2.f(property, value)) {
            return;
        }
        this.appMeasurement.setUserProperty(property, value, v);
    }

    @Override
    public void clearConditionalUserProperty(String value, String property, Bundle bundle) {
        // A null property skips the a_2.e check and goes to the proxy as it is.
        if (property != null && !a_2.e(property, bundle)) {
            return;
        }
        this.appMeasurement.clearConditionalUserProperty(value, property, bundle);
    }

    @Override
    public Map getUserProperties(boolean debug) {
        return this.appMeasurement.getUserProperties(null, null, debug);
    }

    @Override
    public int getMaxUserProperties(String value) {
        return this.appMeasurement.getMaxUserProperties(value);
    }

    @Override
    public List getConditionalUserProperties(String value, String property) {
        // Each Bundle from the proxy becomes one a_2.c result, kept in the same order. An empty
        // proxy list gives an empty result.
        List<ConditionalUserProperty> results = new ArrayList();
        List<Bundle> events = this.appMeasurement.getConditionalUserProperties(value, property);
        for (Bundle needed : events) {
            results.add(a_2.c(needed));
        }
        return results;
    }

    @Override
    public ListenerRegistration registerListener(String origin, AnalyticsListener listener) {
        // A null listener throws before anything else. A rejected origin, or one that already has
        // a logger, returns null and leaves the map unchanged.
        Preconditions.checkNotNull(listener);
        if (!a_2.j(origin)) {
            return null;
        }
        if (hasListener(origin)) {
            return null;
        }
        Object logger = null;
        MeasurementProxy appMeasurement = this.appMeasurement;

        // Only "fiam" and "clx" get a logger. Any other origin that passes the check falls through
        // to return null and stores nothing.
        if ("fiam".equals(origin)) {
            logger = new d_2(appMeasurement, listener);
        } else if ("clx".equals(origin)) {
            logger = new f_2(appMeasurement, listener);
        }

        if (logger != null) {
            this.listeners.put(origin, logger);
            // The returned handle has no members of its own; the logger stays in the map under its
            // origin.
            return new ListenerRegistration() {};
        }
        return null;
    }
}
