/*
 * Holds a device identifier and its type; when both are empty at construction, init fills them
 * from stored preferences, and toString labels each value.
 */
package com.mobile.signengine.model

import com.mobile.signengine.Application
import com.mobile.signengine.utilities.SignEnginePreferences

data class Id(
    var idType: String? = null,
    var id: String? = null
) {
    /**
     * The primary constructor assigns its parameters before this block runs, so values passed in
     * are kept.
     */
    init {
        // Fall back to the first available stored identifier
        if (isNull()) {
            val imei = SignEnginePreferences.getImei()
            val macAddress = SignEnginePreferences.getMacAddress()
            val androidId = SignEnginePreferences.getAndroidId()

            // Priority is IMEI, then MAC address, then Android ID; the else branch assigns
            // androidId without checking it, so id can stay null or empty.
            when {
                !imei.isNullOrEmpty() -> {
                    idType = Application.GBF("")
                    id = imei
                }
                !macAddress.isNullOrEmpty() -> {
                   idType = Application.GBF("")
                    id = macAddress
                }
                else -> {
                   idType = Application.GBF("")
                    id = androidId
                }
            }
        }
    }

    /**
     * True only when both fields are null or empty, so a type without an id still counts as
     * present.
     */
    fun isNull(): Boolean
            = (idType == null || idType!!.isEmpty()) && (id == null || id!!.isEmpty())

    override fun toString(): String {
        return Application.GBF("") + idType +
                Application.GBF("") + id + ""
    }
}
