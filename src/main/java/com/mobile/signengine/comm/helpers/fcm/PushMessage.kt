/*
 * Builds a serializable push message from an Intent's extras in the constructor: ids, send time,
 * type, document id, topic, and title and body keys with their argument lists. Title and body text
 * are resolved later against a Context by looking up each key as an app resource and formatting it
 * with its arguments, giving an empty string on failure.
 */
package com.mobile.signengine.comm.helpers.fcm

import android.content.Context
import android.content.Intent
import com.mobile.signengine.Application
import java.io.Serializable
import org.json.JSONArray

class PushMessage(intent: Intent): Serializable {
    // properties
    var id: String = String()
    var from: String = String()
    var sentTime: Long = 0
    private var titleKey: String = String()
    private var titleArgs: ArrayList<String> = ArrayList<String>()
    private var bodyKey: String = String()
    private var bodyArgs: ArrayList<String> = ArrayList<String>()
    var type: Int = -1
    var documentId: Long = -1
    var topic: String = String()

    // init block
    init {
        // checkNotNull throws IllegalStateException when the intent has no extras, so construction
        // fails.
        val extras = checkNotNull(intent.getExtras())
        this.id = extras.getString(Application.GBF("")) ?: ""
        this.from = extras.getString(Application.GBF("")) ?: ""
        this.sentTime = extras.getLong(Application.GBF(""))
        // toInt and toLong sit outside any try, so non-numeric text throws NumberFormatException
        // and aborts construction.
        this.type = (extras.getString(Application.GBF("")) ?: Application.GBF("")).toInt()
        this.documentId = (extras.getString(Application.GBF("")) ?: Application.GBF("")).toLong()

        this.titleKey = extras.getString(Application.GBF("")) ?: ""
        // A missing or malformed JSON value is swallowed, keeping whatever arguments were added
        // before the exception.
        try {
            val json = JSONArray(extras.getString(Application.GBF("")))
            for (i in 0..json.length()) titleArgs.add(json.getString(i))
        } catch (ignore: Exception) {}

        this.bodyKey = extras.getString(Application.GBF("")) ?: ""
        try {
            val json = JSONArray(extras.getString(Application.GBF("")))
            for (i in 0..json.length()) bodyArgs.add(json.getString(i))
        } catch (ignore: Exception) {}

        try {
            this.topic = (extras.getString(Application.GBF("")) ?: "").replace(Application.GBF(""), "")
        } catch (ignore: Exception) {}
    }

    fun getBody(context: Context): String {
        val res = context.getResources()
        // getIdentifier returns 0 when nothing matches, so getString throws and the catch returns
        // an empty string.
        val resID = res.getIdentifier(this.bodyKey, Application.GBF(""), context.getPackageName())
        return try {
            String.format(context.getString(resID), *this.bodyArgs.toTypedArray())
        } catch (e: Exception) { "" }
    }

    fun getTitle(context: Context): String {
        val res = context.getResources()
        val resID = res.getIdentifier(this.titleKey, Application.GBF(""), context.getPackageName())
        return try {
            String.format(context.getString(resID), *this.titleArgs.toTypedArray())
        } catch (e: Exception) { "" }
    }

    /**
     * Known type values; the default -1 matches none.
     */
    companion object {
        const val TYPE_PENDING = 1
        const val TYPE_CANCELED_OWNED = 2
        const val TYPE_CANCELED_DONE = 3
    }

}
