package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseApp under the name the code uses: q(context) starts the default app,
 * which keeps the application context for the other Firebase stand-ins.
 */
public final class f_2 {
    private static f_2 defaultApp;
    private final Context context;

    private f_2(Context context) {
        this.context = context;
    }

    public static synchronized f_2 q(Context context) {
        if (defaultApp == null) {
            defaultApp = new f_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return defaultApp;
    }

    public static synchronized f_2 getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
