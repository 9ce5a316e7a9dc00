/*
 * Gathers the app package, engine version, operating system, device model and identifier into one
 * record, filled from a Context by the secondary constructor. isNull reports true only when every
 * part is missing or empty, and toString joins each part after a label from Application.GBF.
 */
package com.mobile.signengine.model

import android.content.Context
import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils

data class Device(
    var appPackage: AppPackage? = null,
    var engine: Engine? = null,
    var so: SO? = null,
    var model: String? = null,
    var id: Id? = null
) {
    /**
     * The no-argument primary constructor runs first, so every field starts null and is then
     * filled here.
     */
    constructor(context: Context) : this() {
        appPackage = AppPackage(context)
        engine = Engine()
        so = SO()
        model = "${SystemUtils.getManufacturer()} ${SystemUtils.getDeviceModel()}"
        id = Id()
    }

    /**
     * A null part and a part whose own isNull is true count the same, so one non-empty part makes
     * the result false.
     */
    fun isNull(): Boolean {
        return (appPackage == null || appPackage!!.isNull())
                && (engine == null || engine!!.isNull())
                && (so == null || so!!.isNull())
                && (model == null || model!!.isEmpty())
                && (id == null || id!!.isNull())
    }

    override fun toString(): String {
        return Application.GBF("") + appPackage +
                Application.GBF("") + engine +
                Application.GBF("") + so +
                Application.GBF("") + model +
                Application.GBF("") + id + ""
    }
}
