/*
 * Holds the engine version, defaulting to VersionHelper.getBIREngineVersion(), and isNull treats a
 * null or empty version as missing.
 */
package com.mobile.signengine.model

import com.mobile.signengine.Application
import com.mobile.signengine.utilities.VersionHelper

data class Engine(
    var version: String? = VersionHelper.getBIREngineVersion()
) {
    fun isNull(): Boolean {
        return version == null || version!!.isEmpty()
    }

    override fun toString(): String = Application.GBF("") + version + ""
}
