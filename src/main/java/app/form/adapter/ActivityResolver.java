package app.form.adapter;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import wrapper.ActivityWrapper;

/**
 * Takes the activity that contains a given context.
 */
public abstract class ActivityResolver {

    /**
     * Extracts the activity containing the current context.
     *
     * @param context the context to find the activity in.
     * @return the activity, or null if none is found.
     */
    public static AppCompatActivity getActivity(Context context) {
        // Unwraps only one level, and only for ActivityWrapper. Any other context returns null.
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ActivityWrapper) {
            // is wrapper
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base instanceof AppCompatActivity) {
                // found the activity
                return (AppCompatActivity) base;
            }
        }
        return null;
    }
}
