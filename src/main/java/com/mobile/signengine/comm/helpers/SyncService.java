/*
 * Service that exposes its running instance through a static field and listens for connectivity
 * changes through one lazily created receiver. onCreate registers that receiver only when the
 * connection-service preference is on, while startService registers it without that check.
 * onDestroy unregisters the receiver and clears the instance, and the service cannot be bound.
 */
package com.mobile.signengine.comm.helpers;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

public class SyncService extends Service {

    public static final String CONNECTIVITY_CHANGE_INTENT_ACTION = Application.GBF("");
    private boolean connected = true;
    private ConnectivityChangeBroadcastReceiver connectivityReceiver = null;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no service
     * object is alive.
     */
    private static SyncService instance;

    /**
     * Creates the receiver only once, so the object that is registered is the same one later
     * unregistered.
     */
    private void ensureConnectivityReceiver(){
        if(connectivityReceiver == null) connectivityReceiver = new ConnectivityChangeBroadcastReceiver();
    }

    public static SyncService getInstance() {
        return instance;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;

        ensureConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();  // Create the filter
        intentFilter.addAction(Application.GBF(""));   // Add an action to listen for

        if (SignEnginePreferences.getConnectionService()) {
            registerReceiver(connectivityReceiver, intentFilter);
            SystemUtils.Companion.logMessage(Application.GBF(""));
        }
        SystemUtils.Companion.logMessage(Application.GBF(""));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        ensureConnectivityReceiver();
        unregisterReceiver(connectivityReceiver);
        instance = null;
        SystemUtils.Companion.logMessage(Application.GBF(""));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * Unlike onCreate, this registers the receiver without checking the preference.
     */
    public void startService(){
        IntentFilter intentFilter = new IntentFilter();  // Create the filter
        intentFilter.addAction(Application.GBF(""));   // Add an action to listen for
        ensureConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
    }

    public void stopService(){
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY;
    }
}
