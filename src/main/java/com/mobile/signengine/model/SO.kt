/*
 * Describes the operating system by type and version; if both are empty at construction, init sets
 * a GBF label as type and the Android version from SystemUtils.
 */
package com.mobile.signengine.model

import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils

data class SO(
    var type: String? = null,
    var version: String? = null
) {
    init {
        if (isNull()) {
            type = Application.GBF("")
            version = SystemUtils.getAndroidVersion()
        }
    }

    /**
     * Either field being non-empty makes the record count as present.
     */
    fun isNull(): Boolean = (type == null || type!!.isEmpty()) && (version == null || version!!.isEmpty())

    override fun toString(): String {
        return Application.GBF("") + type +
                Application.GBF("") + version + ""
    }
}
