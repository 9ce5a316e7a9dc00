/*
 * Holds the app's package name and version name, filled from PackageManager by the context
 * constructor or left null by the default one.
 */
package com.mobile.signengine.model

import android.content.Context
import android.content.pm.PackageManager

import com.mobile.signengine.Application
import com.welrotix.utilities.SystemUtils

data class AppPackage(
    var name: String? = null,
    var version: String? = null
){

     constructor(context: Context):this(){
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            this.name = pInfo.packageName
            this.version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
           // Both fields stay null here, so isNull returns true.
           SystemUtils.logThrowable(e)
        }
    }


    /**
     * True only when both values are null or empty; one non-empty value makes it false.
     */
    fun isNull() = (this.name.isNullOrEmpty() &&  this.version.isNullOrEmpty() )

    override fun toString(): String {
        return "${Application.GBF("")}$name${Application.GBF("")}$version" + ""
    }

}
