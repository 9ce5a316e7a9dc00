/*
 * Gathers device facts and writes timestamped log lines tagged with the caller, for use across the
 * app. Device identity comes from getSystemId, which prefers the IMEI, then the first MAC address
 * found, then the Android ID, and pairs the chosen value with a type code. requestSystemId first
 * asks other apps through an ordered broadcast and uses getSystemId when that answer is
 * incomplete. Every public log helper ends in writeLog, which walks the thread's stack through
 * getCallerStack to name the calling class, method and line. The notification helpers share
 * notificationContext, which must be set before setNotificationText shows anything.
 */
package com.welrotix.utilities

import Z5.b_2
import app.util4.toDashedDateTime
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import java.io.OutputStream
import java.io.PrintStream
import java.net.NetworkInterface
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * All members live in the companion object, so callers use them like static functions without
 * creating an instance.
 */
class SystemUtils {

    companion object {

        /**
         * getSystemId uses this as its last fallback, with type code 5.
         */
        @SuppressLint("HardwareIds")
        fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        // Finds the first frame outside the logging helpers, plus the frame that called it
        private fun getCallerStack(): List<StackTraceElement> {
            // The first two frames are always skipped; after that, frames are skipped by file name,
            // method name, or as this class's own logging helpers, so any other wrapper method
            // becomes the reported caller.
            val currentStackTrace = Thread.currentThread().stackTrace

            // let serves only as a scope here: a plain return inside the loop exits getCallerStack
            // itself, so the empty list at the end is reached only when every frame was skipped.
            let {
                val classesToIgnore = arrayListOf("Utils.java", "SystemUtilitiesKt.kt")
                val methodsToIgnore = arrayListOf("log", "getCaller", "log\$default")
                val ownMethodsToIgnore = arrayListOf("getCallerStack", "writeLog", "writeLog\$default", "logEmpty", "empty", "trace",
                    "logDebug", "logMessage", "logError", "logWithContext", "logWithContext\$default", "logException",
                    "logThrowable", "logThrowable\$default")

                for (i in currentStackTrace.indices) {
                    currentStackTrace[i].let { stackTraceElement ->
                        if (classesToIgnore.contains(stackTraceElement.fileName) || methodsToIgnore.contains(stackTraceElement.methodName) || i <= 1 ||
                            (stackTraceElement.className == SystemUtils.Companion::class.java.name && ownMethodsToIgnore.contains(stackTraceElement.methodName))) {
                            // return@let leaves only the lambda for this frame, so the loop goes
                            // on to the next index.
                            return@let
                        } else {
                            val callerStackTrace = arrayListOf(stackTraceElement)
                            // When the chosen frame is the last one, index i + 1 is out of range
                            // and the exception is swallowed, which leaves a one-element list;
                            // writeLog checks the size to decide whether to print the outer
                            // caller.
                            try {
                                currentStackTrace[i + 1].let { nextStackTraceElement ->
                                    callerStackTrace.add(nextStackTraceElement)
                                }
                            } catch (e: Exception) {}
                            return callerStackTrace
                        }
                    }
                }
            }
            return arrayListOf()
        }

        /**
         * Builds the app label for writeLog's logcat tag; a class name containing
         * "video.resources" maps to "Track" before the package check, so that rule wins even
         * inside welrotix packages.
         */
        private fun getCallerApp(stackTrace: StackTraceElement): String {
            var callerApp = stackTrace.className
            val classSplit = callerApp.split(".")

            // For example, "com.welrotix.player.Main" gives "Player"; class names without "welrotix"
            // as the second segment come back whole.
            callerApp = if (callerApp.contains("video.resources"))
                "Track"
            else if (classSplit.size > 2 && classSplit[1] == "welrotix")
                classSplit[2].capitalize()
            else
                callerApp

            return callerApp
        }

        /**
         * Keeps the text after the last dot, so "a.b.Main" gives "Main"; with no dot, lastIndexOf
         * returns -1 and the whole name comes back.
         */
        private fun getClassSimpleName(stackTrace: StackTraceElement): String {
            val dotIndex = stackTrace.className.lastIndexOf(".")
            return stackTrace.className.substring(startIndex = dotIndex + 1)
        }

        /**
         * Returns the named interface's hardware address as colon-separated hex pairs, or an empty
         * string when the interface is absent, has no address, or enumeration throws.
         */
        private fun getMacAddress(interfaceName: String): String {
            try {
                val interfaces: List<NetworkInterface> = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    if (networkInterface.name != interfaceName) continue
                    val mac = networkInterface.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    // %02X on a Byte prints an unsigned two-digit hex value, so a six-byte address
                    // builds "AA:BB:CC:DD:EE:FF:" before the trim below.
                    for (idx in mac.indices) buf.append(String.format("%02X:", mac[idx]))
                    // Drops the trailing colon; the check keeps deleteCharAt off an empty buffer
                    // when the address has zero bytes.
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString().uppercase()
                }
            } catch (ex: Exception) {}
            return ""
        }

        /**
         * Passes the line on to Log.w only when the priority equals Log.WARN; any other priority
         * writes nothing.
         */
        private fun logError(tag: String, logString: String, logPriority: Int) {
            if (logPriority == Log.WARN)
                Log.w(tag, logString)
        }

        /**
         * Returns an empty string on API level 29 (Q) and above, on devices with no phone radio,
         * or when the lookup throws; a thrown error is logged through logThrowable.
         */
        @SuppressLint("HardwareIds")
        fun getImei(context: Context): String {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                    if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE)
                        return telephonyManager.deviceId
                } catch (e: Exception) {
                    logThrowable(e)
                }
            }

            return ""
        }

        /**
         * Type codes are 1 for IMEI, 3 for MAC address and 5 for Android ID; all three lookups run
         * on every call, even when an earlier one wins.
         */
        fun getSystemId(context: Context): Pair<String, Int> {
            val imei = getImei(context)
            val macAddress = getFirstMacAddress()
            val androidId = getAndroidId(context)

            return if (imei != "")
                Pair(imei, 1)
            else if (macAddress != "")
                Pair(macAddress, 3)
            else
                Pair(androidId, 5)
        }

        /**
         * Tries the Wi-Fi names, then the Ethernet names, in fixed order and stops at the first
         * non-empty address; a device with only eth0 gets eth0's address after four empty wlan
         * lookups.
         */
        fun getFirstMacAddress(): String {
            var macAddress: String = ""

            for (interfaceName in arrayOf("wlan0", "wlan1", "wlan2", "wlan3", "eth0", "eth1", "eth2", "eth3")) {
                macAddress = getMacAddress(interfaceName)
                if (macAddress != "")
                    break
            }

            return macAddress
        }

        fun getManufacturer() = Build.MANUFACTURER.uppercase(Locale.getDefault())

        /**
         * Strips a leading upper-cased manufacturer prefix plus one separator character: with
         * manufacturer "ACME" and name "ACME X1", the result is "X1"; the match is case-sensitive.
         */
        fun getDeviceModel(): String {
            val manufacturerUpper = Build.MANUFACTURER.uppercase(Locale.getDefault())
            // Saved so the finally block can restore stderr even if the name lookup throws.
            val originalErr = System.err;

            // Silence stderr while the device name is resolved
            System.setErr(PrintStream(NullOutputStream()))
            var deviceName: String = ""
            try {
            deviceName = b_2.d()
            // The length check keeps substring's start index, one past the prefix, inside the
            // string; a name exactly one character longer than the prefix becomes empty.
            if (deviceName.startsWith(manufacturerUpper) && deviceName.length > manufacturerUpper.length)
                deviceName = deviceName.substring(manufacturerUpper.length + 1)
            } finally {
                System.setErr(originalErr)
            }

            return deviceName
        }

        /**
         * Maps API levels 23 to 31 to release numbers; any other level falls back to the raw
         * number, so API 33 gives "Android 33".
         */
        fun getAndroidVersion(): String {
            val apiLevel = Build.VERSION.SDK_INT
            val versionString = when (apiLevel) {
                23 -> "6.0"
                24 -> "7.0"
                25 -> "7.1"
                26 -> "8.0"
                27 -> "8.1"
                28 -> "9.0"
                29 -> "10.0"
                30 -> "11.0"
                31 -> "12.0"
                else -> apiLevel.toString()
            }
            return "Android $versionString"
        }

        fun generateUuid(): String = UUID.randomUUID().toString()

        /**
         * If the broadcast answer has a null id or a null type, the callback receives the local
         * getSystemId pair instead.
         */
        fun requestSystemId(context: Context, callback: GetSystemIdCallback) {
            val onComplete: (Pair<String?, Int?>) -> Unit = { result: Pair<String?, Int?> ->
                if (result.first == null || result.second == null) {
                    callback.onComplete(getSystemId(context))
                }
                else {
                    callback.onComplete(result)
                }
            }

            broadcastSystemIdRequest(context, onComplete)
        }

        /**
         * Sends an ordered broadcast carrying this package's name; the final receiver reads
         * whatever extras earlier receivers put into the result bundle.
         */
        fun broadcastSystemIdRequest(context: Context, callback: (Pair<String?, Int?>) -> Unit) {
            val broadcast = Intent("video.resources.OrderedBroadcast")
            broadcast.putExtra("PackageName", context.packageName)

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    var deviceId: String?
                    var deviceType: Int?

                    this.getResultExtras(true).let { result ->
                        deviceId = result.getString("TrackDeviceId")
                        // A missing or non-numeric TrackDeviceType makes the parse throw, so
                        // deviceType becomes null and requestSystemId falls back to the local id.
                        val deviceTypeString = result.getString("TrackDeviceType")
                        deviceType = try {
                            Integer.parseInt(deviceTypeString!!)
                        } catch (e: Exception) {
                            null
                        }
                    }

                    callback(Pair(deviceId, deviceType))
                }
            }

            // The receiver is the final result receiver, so it runs after all other receivers,
            // starting from RESULT_OK with no data or extras; getResultExtras(true) then gives an
            // empty bundle if nobody added one.
            context.sendOrderedBroadcast(broadcast, null, receiver, null, Activity.RESULT_OK, null, null)
        }

        /**
         * True when any Wi-Fi or mobile network reports connected; an exception on one entry stops
         * the scan with the flags found so far, and a failed service lookup gives false.
         */
        fun isNetworkConnected(context: Context) = try {
            var hasWifi = false
            var hasMobile = false

            val activeNetworks = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo

            for (anInfo in activeNetworks) {
                try {
                    if (anInfo.typeName.equals("WIFI", true)) {
                        if (anInfo.isConnected) {
                            hasWifi = true
                        }
                    }

                    if (anInfo.typeName.equals("MOBILE", true)) {
                        if (anInfo.isConnected) {
                            hasMobile = true
                        }
                    }
                } catch (ex: Exception) {
                    break
                }
            }
            hasWifi || hasMobile
        } catch (ex: Exception) {
            false
        }

        /**
         * Reports true unless a foreground-importance process lists this package; if the lookup
         * throws, for example on a null process list, the result is false.
         */
        fun isAppBackground(context: Context): Boolean {
            try {
                var background = true
                val runningProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                runningProcesses.forEach { processInfo ->
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (s in processInfo.pkgList) {
                            if (s == context.packageName) background = false
                        }
                    }
                }
                return background
            } catch (exception: Exception) {
                return false
            }
        }

        /**
         * Discards every byte; getDeviceModel wraps it in a PrintStream to mute stderr.
         */
        class NullOutputStream: OutputStream() {
            override fun write(b: Int) {
                return
            }
        }

        /**
         * The fixed id makes each setNotificationText call replace the same notification and lets
         * hideNotification cancel it.
         */
        private const val NOTIFICATION_ID = 1
        private const val NOTIFICATION_CHANNEL = "sync"

        /** Application context for the progress notification; set when the engine is initialised. */
        var notificationContext: Context? = null

        /**
         * Does nothing until notificationContext is set; otherwise it shows an ongoing,
         * indeterminate progress notification with the given text.
         */
        fun setNotificationText(text: String) {
            val context = notificationContext ?: return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // Channels exist only from API 26; creating one that already exists does not fail,
                // so this runs on every update.
                manager.createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_LOW))
            manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentText(text)
                .setProgress(0, 0, true)
                .setOngoing(true)
                .build())
        }

        /**
         * When notificationContext is null, the safe calls skip the cancel.
         */
        fun hideNotification() {
            (notificationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(NOTIFICATION_ID)
        }

        /**
         * With both message and throwable null, writeLog records "Start", which marks that the
         * caller was reached.
         */
        fun logEmpty() = logWithContext(msg = null)

        fun empty() = logEmpty()

        fun trace() = logEmpty()

        fun logDebug(message: String?) = writeLog(message, level = Log.DEBUG)

        fun logMessage(message: String?) = logWithContext(message)

        /**
         * Overloads the private three-argument logError; this public form sends the message and
         * the throwable's stack trace through writeLog.
         */
        fun logError(message: String, throwable: Throwable) = writeLog(message, throwable)

        fun logWithContext(
            msg: String? = null,
            writeToFile: Boolean = false,
            context: Context? = null) = writeLog(msg, writeToFile = writeToFile, context = context)

        fun logException(throwable: Throwable) = logThrowable(throwable)

        fun logException(message: String, throwable: Throwable) = logError(message, throwable)

        fun logThrowable(
            throwable: Throwable,
            writeToFile: Boolean = false,
            context: Context? = null) = writeLog(throwable = throwable, writeToFile = writeToFile, context = context)

        /**
         * Builds a line such as "<date> [Outer.method (line)] - Class.method (line) - msg", adds
         * any stack trace, optionally appends the line to the daily log file, and sends it toward
         * logcat only while a debugger is attached.
         */
        fun writeLog(
            msg: String? = null,
            throwable: Throwable? = null,
            writeToFile: Boolean = false,
            context: Context? = null,
            level: Int = Log.DEBUG
        ) {
            // File output needs a Context to find the logs directory, so a missing one fails
            // before any work is done.
            if (writeToFile && context == null) {
                throw Exception("context null")
            }

            var finalLevel = level
            val isDebuggable = Debug.isDebuggerConnected()
            // An empty message adds no " - " part to the details.
            val finalMsg = if (msg == null && throwable == null) "Start" else msg
            var statement = Date().toDashedDateTime()
            var details = if (finalMsg != null && finalMsg != "") " - $finalMsg" else ""
            if (throwable != null) {
                details += "\n" + Log.getStackTraceString(throwable)
                // A throwable raises the default DEBUG level to ERROR; any other level passed in
                // is kept.
                if (finalLevel == Log.DEBUG) finalLevel = Log.ERROR
            }

            try {
                // If getCallerStack returns an empty list, stack[0] throws and the catch branch
                // writes the line without caller information.
                val stack = getCallerStack()

                val stackTrace = stack[0]
                val app = getCallerApp(stackTrace)
                val className = getClassSimpleName(stackTrace)

                // The outer caller is printed in brackets only when getCallerStack found a second
                // frame.
                if (stack.size == 2) {
                    stack[1].let { superStackTrace ->
                        val superClassName = getClassSimpleName(superStackTrace)
                        statement += " [${superClassName}.${superStackTrace.methodName} (${superStackTrace.lineNumber})]"
                    }
                }
                statement += " - ${className}.${stackTrace.methodName} (${stackTrace.lineNumber})${details}"

                if (writeToFile) {
                    // The file line repeats the class simple name as a prefix, for example "Main:
                    // <date> - Main.onCreate (42) - msg".
                    val writeStatement = "$className: ".plus(statement)
                    writeStatement.appendToLogFile(context!!)
                }

                if (isDebuggable) {
                    // The tag carries the label from getCallerApp, for example "3G Player Log".
                    logError("3G ${app} Log", statement, finalLevel)
                }
            } catch (ex: Exception) {
                if (writeToFile) {
                    statement.appendToLogFile(context!!)
                }
                if (isDebuggable) {
                    logError("3G Log", statement.plus(details), finalLevel)
                }
            }
        }
    }

    /**
     * Callback for requestSystemId; the pair holds the id and its type code.
     */
    interface GetSystemIdCallback {
        fun onComplete(result: Pair<String?, Int?>)
    }

}
