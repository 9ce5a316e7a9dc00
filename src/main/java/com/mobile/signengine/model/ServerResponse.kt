/*
 * Records a server reply for one document with date, code, message and request id, built from
 * either a SyncSignaturesResponse or a generic Response.
 */
package com.mobile.signengine.model

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.mobile.signengine.comm.helpers.responses.SyncSignaturesResponse
import java.util.Date

data class ServerResponse
    (
    val documentId: Int,
    val date: Date,
    val code: Int,
    val message: String,
    val requestId: String
) {
    constructor(documentId: Int, response: SyncSignaturesResponse) :
            this(documentId, response.date, response.code, response.message, response.requestId)

    // A generic Response gives no date or request id, so the current time fills date and a GBF
    // label plus current epoch milliseconds forms requestId; the two Date() calls may differ
    // slightly.
    constructor(documentId: Int, response: Response) :
            this(documentId, Date(), response.code, response.message, Application.GBF("") + "${Date().time}")

    override fun toString(): String {
        return Application.GBF("") + documentId +
                Application.GBF("") + date +
                Application.GBF("") + code +
                Application.GBF("") + message +
                Application.GBF("") + requestId + ""
    }
}
