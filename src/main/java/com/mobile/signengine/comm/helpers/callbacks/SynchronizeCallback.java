/*
 * A single-method listener told when communication has completed.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface SynchronizeCallback {
    public void onCommCompleted();
}
