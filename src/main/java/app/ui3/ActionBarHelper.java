/*
 * Static helpers for the up button of an activity's support action bar; with no action bar set,
 * each call does nothing.
 */
package app.ui3;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ActionBarHelper {
    public static void setHomeUpEnabled(AppCompatActivity activity, boolean z) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(z);
        }
    }

    public static void setHomeIcon(AppCompatActivity activity, Drawable drawable) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            // The up indicator only shows while up display is on, so that is enabled before the
            // drawable is set.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
    }
}
