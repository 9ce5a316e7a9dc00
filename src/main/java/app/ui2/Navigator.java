/*
 * Builds intents whose positional arguments become extras named param0, param1 and so on, starts
 * activities with them, and reads the same arguments back with extractParams. A static map, shared
 * by every instance, picks a writer by the argument's exact class, so each value keeps its type in
 * the extras. Every navigate method goes through createIntent. They then differ only in flags,
 * result handling, or finishing the task's activities.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.FormField;
import app.model3.ItemParcel;

import androidx.activity.result.ActivityResultLauncher;

public class Navigator {

    private final Activity activity;
    /**
     * The map is keyed by exact Class, so an ArrayList subclass or a Long has no entry and makes
     * createIntent throw.
     */
    public static final Map paramWriters = new HashMap<>();

    static {
        paramWriters.put(String.class, new StringParamWriter());
        paramWriters.put(ArrayList.class, new ParcelableListParamWriter());
        paramWriters.put(Integer.class, new IntParamWriter());
        paramWriters.put(Boolean.class, new BooleanParamWriter());
        paramWriters.put(Parcelable.class, new ParcelableParamWriter());
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public Navigator(Context context) {
        this.activity = (Activity) context;
    }

    public void finish() {
        activity.finish();
    }

    public Bundle getExtras(Intent intent) {
        return intent.getExtras();
    }

    public Intent createIntent(Class clazz, Object... params) {
        final Intent intent = new Intent(activity, clazz);
        int pos = 0;
        for (Object param : params) {
            // Parcelable is tested first, so every Parcelable class shares one writer. A null
            // argument goes to the String writer and is stored as a null String at its position.
            final Class context = param != null ? (param instanceof Parcelable ? Parcelable.class : param.getClass()) : String.class;
            final ParamWriter paramWriter = (ParamWriter) paramWriters.get(context);
            if (paramWriter == null) {
                throw new RuntimeException("Navigator can not insert variable of class " + context + " into Intent");
            }
            // pos counts every argument, nulls too: createIntent(X.class, "a", 5, true) gives
            // param0 "a", param1 the int 5 and param2 the boolean true.
            paramWriter.writeParam(intent, pos, param);
            pos++;
        }
        return intent;
    }

    public void navigate(Class clazz, Object... params) {
        navigateAndMaybeFinish(clazz, false, params);
    }

    public void navigateWithCallback(ActivityResultLauncher callback, Class clazz, Object... params) {
        final Intent intent = createIntent(clazz, params);
        callback.launch(intent);
    }

    public void navigateWithHospital(Class clazz, FormField hospital, Bundle bundle, Object... params) {
        final Intent intent = createIntent(clazz, params);
        intent.putExtra("Hospital", new ItemParcel(hospital));
        // These extras are written after the positional ones, so a bundle key like "param0"
        // overwrites them. Each value keeps its type (the patient type travels as an int).
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * and it runs after the new activity is started.
     */
    public void navigateAndMaybeFinish(Class clazz, boolean finish, Object... params) {
        final Intent intent = createIntent(clazz, params);
        activity.startActivity(intent);
        if (finish) {
            activity.finishAffinity();
        }
    }

    public void navigateClearTop(Class clazz, Object... params) {
        final Intent intent = createIntent(clazz, params);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Reads the param extras back in order until the first missing index, so with only param0 and
     * param2 present just param0 is returned.
     */
    public List extractParams(Intent intent) {
        final List params = new ArrayList();
        final Bundle bundle = getExtras(intent);
        // An intent with no extras gives null, not an empty list; extras without param0 give an
        // empty list.
        if (bundle == null) {
            return null;
        }
        // In the order given to createIntent: param0, param1, and so on.
        for (int i = 0; bundle.containsKey("param" + i); i++) {
            params.add(bundle.get("param" + i));
        }
        return params;
    }

    /**
     * flags is passed as the request code that the result callback receives.
     */
    public void navigateForResult(Class clazz, int flags, Object... params) {
        final Intent intent = createIntent(clazz, params);
        activity.startActivityForResult(intent, flags);
    }

    public void navigateForResultAndMaybeFinish(Class clazz, boolean finish, int flags, Object... params) {
        final Intent intent = createIntent(clazz, params);
        activity.startActivityForResult(intent, flags);
        if (finish) {
            activity.finishAffinity();
        }
    }

    /**
     * Writes value under the key "param" plus index; each implementation casts value to its own
     * type.
     */
    public interface ParamWriter {
        void writeParam(Intent intent, int index, Object value);
    }

    public static class BooleanParamWriter implements ParamWriter {
        @Override
        public void writeParam(Intent intent, int index, Object value) {
            intent.putExtra("param" + index, (Boolean) value);
        }
    }

    public static class IntParamWriter implements ParamWriter {
        @Override
        public void writeParam(Intent intent, int index, Object value) {
            // The Integer is unboxed, so the extra is stored as an int.
            intent.putExtra("param" + index, (Integer) value);
        }
    }

    public static class ParcelableListParamWriter implements ParamWriter {
        @Override
        public void writeParam(Intent intent, int index, Object value) {
            intent.putParcelableArrayListExtra("param" + index, (ArrayList) value);
        }
    }

    public static class StringParamWriter implements ParamWriter {
        @Override
        public void writeParam(Intent intent, int index, Object value) {
            intent.putExtra("param" + index, (String) value);
        }
    }

    public static class ParcelableParamWriter implements ParamWriter {
        @Override
        public void writeParam(Intent intent, int index, Object value) {
            intent.putExtra("param" + index, (Parcelable) value);
        }
    }
}
