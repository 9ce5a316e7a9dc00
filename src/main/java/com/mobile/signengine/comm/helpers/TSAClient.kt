/*
 * Supplies timestamp tokens for signing by implementing TimestampClient. getMessageDigest builds a
 * BouncyCastle digest for hashAlgorithm, and getTimeStampToken sends the imprint, guid and
 * optional endPoint through GetTimeStampRequest.
 */
package com.mobile.signengine.comm.helpers

import signing.TimestampClient

import android.content.Context

import com.itextpdf.text.pdf.security.BouncyCastleDigest
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.requests.GetTimeStampRequest

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * TSA client class
 */
class TSAClient(val context: Context,
                val guid: String,
                val hashAlgorithm: String = Application.GBF(""),
                val tokenSize: Int = 4096,
                val endPoint: String? = null) : TimestampClient {


    @Throws(NoSuchAlgorithmException::class)
    override fun getMessageDigest(): MessageDigest {
        return BouncyCastleDigest().getMessageDigest(hashAlgorithm)
    }

    override fun getTimeStampToken(imprint: ByteArray): ByteArray {
        // A null timestamp in the response becomes a thrown Exception, so callers never receive
        // null.
        val timestamp = GetTimeStampRequest(context, imprint, guid, endPoint).getTimeStamp().timestamp
            ?: throw Exception(Application.GBF(""))

        return timestamp
    }

    /**
     * This returns the constructor value unchanged, which is 4096 by default.
     */
    override fun getTokenSizeEstimate(): Int {
        return tokenSize
    }
}
