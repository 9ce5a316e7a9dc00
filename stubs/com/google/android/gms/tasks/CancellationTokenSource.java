package com.google.android.gms.tasks;

/** Stand-in for Play services' CancellationTokenSource (not served): hands out its token. */
public class CancellationTokenSource {
    public CancellationTokenSource getToken() {
        return this;
    }
}
