/*
 * Offers two static hooks, init and prepareChannel, which do nothing.
 */
package com.mobile.signengine.ui.helpers;

public abstract class ViewHelpers {
    public static void init() {
    }

    public static void prepareChannel() {
    }
}
