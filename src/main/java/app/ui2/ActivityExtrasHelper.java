/*
 * Writes intent extras keyed by the names of ActivityParam constants, picked by position, and
 * reads extras back from the intent of the wrapped activity. The static writers and buildIntent
 * need no activity, and the getters read activity.getIntent() at each call.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.util2.ActivityParam;

public class ActivityExtrasHelper {

    private final Activity activity;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public ActivityExtrasHelper(Context context) {
        this.activity = (Activity) context;
    }

    /**
     * The key of params[i] is ActivityParam.values()[i + start]: with start 2 and values 7, 9 the
     * keys are constants 2 and 3. An index past the last constant throws.
     */
    public static void putIntExtras(Intent intent, int start, int... params) {
        for (int i = 0; i < params.length; i++) {
            intent.putExtra(ActivityParam.values()[i + start].name(), params[i]);
        }
    }

    public static void putStringExtras(Intent intent, String... params) {
        for (int i = 0; i < params.length; i++) {
            intent.putExtra(ActivityParam.values()[i].name(), params[i]);
        }
    }

    public int getIntExtra2(String key, final int defaultValue) {
        return activity.getIntent().getIntExtra(key, defaultValue);
    }

    public Parcelable getParcelableExtra2(String key) {
        return activity.getIntent().getParcelableExtra(key);
    }

    public String getStringExtra2(String key) {
        return activity.getIntent().getStringExtra(key);
    }

    public Intent buildIntent(String... params) {
        final Intent intent = new Intent();
        putStringExtras(intent, params);
        return intent;
    }
}
