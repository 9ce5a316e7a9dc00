package conversation.adapters;

import app.ui2.Navigator;

import android.content.Intent;

import java.util.List;

/**
 * Base for launchers that share a navigator. It reads an intent's extras into a positional list on
 * first use and reuses that list for every later read.
 */
public abstract class IntentArgumentsHolder {
    protected final Navigator navigator;
    protected List<Object> arguments;

    public IntentArgumentsHolder(Navigator navigator) {
        this.navigator = navigator;
    }

    protected void loadArguments(Intent intent) {
        if (this.arguments == null) {
            this.arguments = this.navigator.extractParams(intent);
        }
    }
}
