/*
 * Assembles a complete record from a capture date, device, sample points and extended text,
 * wrapping them in one representation inside a record body under a record header.
 */
package com.mobile.signengine.model.helpers.bir

import com.mobile.signengine.Application
import java.util.Date

class Record(
    date: Date,
    device: CaptureDevice,
    samplePoints: List<SamplePoint>,
    extendedData: String
) {
    private val header: RecordHeader
    private val body: RecordBody

    init {
        // At least one sample point is required; an empty list aborts construction with
        // IllegalArgumentException.
        if (samplePoints.isEmpty())
            throw IllegalArgumentException(Application.GBF(""))
        val representationHeader = RepresentationHeader(
            captureDateTime = date,
            captureDevice = device,
            channelDescriptions = listOf()
        )
        val representationBody = RepresentationBody(samplePoints, extendedData)
        val representation = Representation(representationHeader, representationBody)
        this.header = RecordHeader()
        this.body = RecordBody(listOf(representation))
    }

    val BIRByteArray: ByteArray
        get() {
            // The body is encoded first because the header needs its byte length and the
            // representation count, which is always one since init builds a single-item list.
            val dataBody = this.body.BIRByteArray
            val dataHeader = this.header.getBIRByteArray(
                this.body.representations.size,
                dataBody.size
            )
            return dataHeader + dataBody
        }

}
