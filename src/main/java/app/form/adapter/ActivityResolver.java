package app.form.adapter;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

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
        // Unwraps only one level, and only for a ContextWrapper. Any other context returns null.
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper) {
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
