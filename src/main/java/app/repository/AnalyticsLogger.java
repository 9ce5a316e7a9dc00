/*
 * Turns an event name plus a map of parameters into an Android Bundle and logs it through Firebase
 * Analytics. onEvent looks up a writer for each value by the value's exact runtime class, and that
 * writer puts the value into the bundle under the same key. The bundle is sent only after every
 * entry has been written. The lookup table is filled once in the constructor, with four writers
 * for String, Integer, Long and Double.
 */
package app.repository;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.events.EventListener;

public final class AnalyticsLogger implements EventListener {
    private final Context context;
    /**
     * Maps a Class to the BundleWriter for values of exactly that class; lookup uses getClass(),
     * so a Short, Float or Boolean value finds no entry.
     */
    private final Map converters;

    AnalyticsLogger(Context context) {
        this.context = context;
        converters = new HashMap();
        converters.put(String.class, new StringConverter());
        converters.put(Integer.class, new IntConverter());
        converters.put(Long.class, new LongConverter());
        converters.put(Double.class, new DoubleConverter());
    }

    private void sendToFirebase(String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    @Override
    public void onEvent(String eventName, Map params) {
        Bundle bundle = new Bundle();
        for (String key : (Set<String>) params.keySet()) {
            Object value = params.get(key);
            // A null value aborts the whole event; entries already written are dropped because the
            // bundle is never sent.
            if (value == null) {
                throw new InvalidParameterException();
            }
            BundleWriter converter = (BundleWriter) converters.get(value.getClass());
            // Example: {"count": 3} autoboxes to Integer and is written with putInt, while
            // {"flag": true} is a Boolean with no writer and throws here.
            if (converter == null) {
                throw new InvalidParameterException();
            }
            converter.write(bundle, key, value);
        }
        sendToFirebase(eventName, bundle);
    }

    private static class StringConverter implements BundleWriter {
        @Override
        public void write(Bundle bundle, String key, Object value) {
            bundle.putString(key, (String) value);
        }
    }

    private static class IntConverter implements BundleWriter {
        @Override
        public void write(Bundle bundle, String key, Object value) {
            bundle.putInt(key, (Integer) value);
        }
    }

    private static class LongConverter implements BundleWriter {
        @Override
        public void write(Bundle bundle, String key, Object value) {
            bundle.putLong(key, (Long) value);
        }
    }

    private static class DoubleConverter implements BundleWriter {
        @Override
        public void write(Bundle bundle, String key, Object value) {
            bundle.putDouble(key, (Double) value);
        }
    }

    private interface BundleWriter {
        void write(Bundle bundle, String key, Object value);
    }
}
