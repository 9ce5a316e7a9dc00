package app.context;

import android.content.Context;

/**
 * Gives the application's component the Context it was built with.
 */
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
