/*
 * Opens the associated-process screen through the navigator, passing four strings and a result
 * launcher, and reads positional string arguments back out of an incoming intent. setIntent must
 * be called before any getItemAt getter, because every getter reloads the arguments from the
 * stored intent on each call.
 */
package app.form.adapter;

import android.content.Intent;

import conversation.adapters.IntentArgumentsHolder;

import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivity;

import app.ui2.Navigator;

import androidx.activity.result.ActivityResultLauncher;

public class AssociatedProcessLauncher extends IntentArgumentsHolder {
    private Intent intent;

    public AssociatedProcessLauncher(Navigator navigator) {
        super(navigator);
    }

    /**
     * Hands over the activity class and then the four strings in this order; the result comes back
     * through the given launcher.
     */
    public void startProcess(String customerId, String userId, String episodeId, String code, ActivityResultLauncher callback) {
        navigator.navigateWithCallback(callback,
                AssociatedProcessActivity.class, customerId, userId, episodeId, code);
    }

    public void setIntent(Intent getIntent) {
        this.intent = getIntent;
    }

    /**
     * Each getter returns an empty string instead of null when its slot is empty, and casts a
     * non-null slot to String.
     */
    public String getItemAt1() {
        loadArguments(intent);
        return arguments.get(1) == null ? "" : (String) arguments.get(1);
    }

    public String getItemAt0() {
        loadArguments(intent);
        return arguments.get(0) == null ? "" : (String) arguments.get(0);
    }

    public String getItemAt3() {
        loadArguments(intent);
        return arguments.get(3) == null ? "" : (String) arguments.get(3);
    }

    public String getItemAt2() {
        loadArguments(intent);
        return arguments.get(2) == null ? "" : (String) arguments.get(2);
    }
}
