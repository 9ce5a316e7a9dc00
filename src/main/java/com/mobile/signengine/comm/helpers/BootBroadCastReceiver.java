/*
 * Starts the sync service when the stored connection-service preference is on, and logs any
 * exception rather than letting it escape onReceive.
 */
package com.mobile.signengine.comm.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

public class BootBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            if (SignEnginePreferences.getConnectionService()) {
                context.startService(new Intent(context, SyncService.class));
            }

        } catch (Exception e){
            SystemUtils.Companion.logError(Application.GBF(""), e);
        }
    }
}
