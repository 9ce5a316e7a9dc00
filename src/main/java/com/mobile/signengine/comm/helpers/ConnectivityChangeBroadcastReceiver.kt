/*
 * Listens for broadcasts, checks whether a data connection is available and, when a lost
 * connection comes back, reopens and starts the offline data synchronization.
 */
package com.mobile.signengine.comm.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mobile.signengine.Application
import com.mobile.signengine.utilities.Utils
import com.welrotix.utilities.SystemUtils

/**
 * Recibe cualquier cambio de conectividad para realizar en ese caso un evento especifico.
 */

class ConnectivityChangeBroadcastReceiver : BroadcastReceiver() {
    /**
     * Last known connection state, kept only in this receiver instance; it starts true, so a sync
     * is only triggered after a broadcast has recorded a loss.
     */
    private var connected: Boolean = true

    override fun onReceive(context: Context, intent: Intent) {
        try {
            Utils.isDataConnectionAvailable(context) {
                if (intent.action == Application.GBF("")) {
                    SystemUtils.logWithContext(Application.GBF(""))
                    SystemUtils.logWithContext("${Application.GBF("")}$connected")
                    // Al recuperar la conexion se sincronizan los datos offline pendientes
                    if (it && !connected) {
                        // Example: a broadcast with it false goes to the else branch and sets
                        // connected to false; the next broadcast with it true takes this branch
                        // and syncs once.
                        connected = true
                        SystemUtils.logWithContext(Application.GBF(""))
                        SyncOfflineDataService.allowSync()
                        SyncOfflineDataService(context).synchronize(null, false)
                    } else {
                        connected = it
                        SystemUtils.logWithContext(Application.GBF(""))
                    }
                }
            }
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
    }
}
