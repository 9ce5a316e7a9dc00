/*
 * SharedPreferences extensions that store and read values by runtime type: String and primitives
 * natively, Date as epoch millis, anything else as a serialized String. putPref picks its branch
 * from the value's type and getPrefValue from the default's type, so a key must be read with a
 * default of the type it was written with. copyPrefs and clearPrefs build on putPref and
 * removePref to move entries between two preference files. Each write uses its own editor
 * committed with apply(), and write errors are logged rather than thrown.
 */
package app.util4

import android.content.SharedPreferences
import com.welrotix.utilities.SystemUtils
import com.welrotix.utilities.deserialize
import com.welrotix.utilities.serialize
import java.util.Date

/**
 * A null array clears the whole file in one edit; an array removes each listed key in a separate
 * edit, so an empty array changes nothing.
 */
fun SharedPreferences.clearPrefs(prefKeys: Array<String>? = null) {
    if (prefKeys == null) {
        try {
            this.edit().apply() {
                clear()
                apply()
            }
        }
        catch (e: Exception) { SystemUtils.logException(e) }
    }
    else { for (key in prefKeys) { removePref(key) } }
}

 /**
  * With null every entry is copied; otherwise only entries whose key is listed. Listed keys absent
  * from this file are skipped.
  */
 fun SharedPreferences.copyPrefs(toPrefs: SharedPreferences, prefKeys: Array<String>?) {
     for (e in this.all)
         if (prefKeys != null) { if (prefKeys.contains(e.key)) toPrefs.putPref(e.key, e.value) }
         else toPrefs.putPref(e.key, e.value)
 }

 fun SharedPreferences.getPrefValue(prefsKey: String, default: Any?): Any? {
     // Example: default 5 reads with getInt; a Date default wraps the stored millis, so a missing
     // key gives Date(0), not the default. The trailing elvis turns any null result into default.
     return when(default) {
         is String -> { this.getString(prefsKey, default) }
         is Int -> { this.getInt(prefsKey, default) }
         is Boolean -> { this.getBoolean(prefsKey, default) }
         is Float -> { this.getFloat(prefsKey, default) }
         is Long -> { this.getLong(prefsKey, default) }
         is Date -> { Date(this.getLong(prefsKey, 0)) }
         else -> { // other types are stored as serialized strings; an empty value falls back to the default
             // A missing key also reads as empty here, so it returns default too.
             this.getString(prefsKey, "").let{ if (it == "") default else it!!.deserialize() }
         }
     } ?: default
}

 /**
  * Logs the key with the failure, such as a ClassCastException when the stored type differs from
  * the default's, then rethrows it to the caller.
  */
 fun SharedPreferences.getPrefValueLogged(preferencesKey: String, default: Any?): Any? {
     try {
         return this.getPrefValue(preferencesKey, default)
     }
     catch (e: Exception) {
         SystemUtils.logError("getData (${preferencesKey}): ", e)
         throw(e)
     }
}

 fun SharedPreferences.removePref(key: String) {
     try {
         this.edit().apply() {
             remove(key)
             apply()
         }
     }
     catch (e: Exception) { SystemUtils.logException(e) }
}

 /**
  * Values are matched in the same order as getPrefValue, so each type written here is read back by
  * the same-typed branch there.
  */
 fun SharedPreferences.putPref(key: String, value: Any?) {
     when(value) {
         is String -> {
             try {
                 this.edit().apply() {
                     putString(key, value)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         is Int -> {
             try {
                 this.edit().apply() {
                     putInt(key, value)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         is Boolean -> {
             try {
                 this.edit().apply() {
                     putBoolean(key, value)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         is Float -> {
             try {
                 this.edit().apply() {
                     putFloat(key, value)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         is Long -> {
             try {
                 this.edit().apply() {
                     putLong(key, value)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         is Date -> {
             try {
                 this.edit().apply() {
                     // Stored as epoch millis, which getPrefValue turns back into a Date.
                     putLong(key, value.time)
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
         else -> {
             try {
                 this.edit().apply() {
                     // Null removes the key instead of storing a value.
                     if (value == null) remove(key)
                     else putString(key, value.serialize())
                     apply()
                 }
             }
             catch (e: Exception) { SystemUtils.logException(e) }
         }
     }
}

 fun SharedPreferences.setPrefWithDefault(preferencesKey: String, value: Any?, default: Any?) {
     // A null value writes default instead; if default is null too, putPref removes the key.
     try { this.putPref(preferencesKey, value ?: default) }
     catch (e: Exception) {
         SystemUtils.logError("setData (${preferencesKey}): ", e)
         throw(e)
     }
}
