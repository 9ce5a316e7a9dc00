/*
 * Builds a representation header: a four-byte total-size field, capture time, device and quality
 * bytes, a fixed signature, channel descriptions and a three-byte sample count, with the size
 * covering header plus the caller-supplied body length.
 */
package com.mobile.signengine.model.helpers.bir

import java.util.Calendar
import java.util.Date

class RepresentationHeader(
    internal val captureDateTime: Date,
    internal val captureDevice: CaptureDevice,
    internal val qualityRecord: QualityRecord = QualityRecord(),
    internal val channelDescriptions: List<ChannelDescription>
) {

    private val headerSignature: Short = -16064

    /**
     * Keeps the first three bytes of the native-order int; on a little-endian host 5 becomes 05 00
     * 00, and counts above 16777215 lose their top byte.
     */
    private fun int32ToHigh3Bytes(int32: Int): ByteArray {
        val bytes = ByteArray(3)
        int32.bytes.copyInto(destination = bytes, endIndex = 3)
        return bytes
    }

    internal fun getBIRBayteArray(sampleCount: Int, bodyDataSize: Int): ByteArray {
        val data: MutableList<Byte> = mutableListOf()

        // Four zero bytes reserve the slot later overwritten with the total size.
        val formatIdentifierArray = 0.bytes
        data.addAll(formatIdentifierArray.toTypedArray())

        val captureDateAndTimeArray = encodeCaptureTime()
        data.addAll(captureDateAndTimeArray.toTypedArray())

        val captureDeviceArray: ByteArray = captureDevice.BIRByteArray
        data.addAll(captureDeviceArray.toTypedArray())

        val captureQualityBlockArray: ByteArray = qualityRecord.getBIRByteArray()
        data.addAll(captureQualityBlockArray.toTypedArray())

        val headerSignatureArray = headerSignature.bytes
        data.addAll(headerSignatureArray.toTypedArray())

        channelDescriptions.forEach {
            data.addAll(it.BIRByteArray.toTypedArray())
        }

        val captureSamplesCountArray = int32ToHigh3Bytes(sampleCount)
        data.addAll(captureSamplesCountArray.toTypedArray())

        val array = data.toByteArray()

        // data.size includes the reserved four bytes; a 30-byte header with a 100-byte body writes
        // 130 into bytes 0 to 3.
        val totalSize = data.size.plus(bodyDataSize)
        totalSize.bytes.copyInto(array)

        return array
    }

    /**
     * Packs the time into nine bytes using the default time zone: milliseconds as a short, then
     * second, minute, hour, day, month, and the year as a short at offset 7.
     */
    private fun encodeCaptureTime(): ByteArray {
        val data = ByteArray(9)
        val calendar = Calendar.getInstance()
        calendar.time = captureDateTime
        calendar.get(Calendar.MILLISECOND).toShort().bytes.copyInto(
            destination = data
        )
        data[2] = calendar.get(Calendar.SECOND).toByte()
        data[3] = calendar.get(Calendar.MINUTE).toByte()
        data[4] = calendar.get(Calendar.HOUR_OF_DAY).toByte()
        data[5] = calendar.get(Calendar.DAY_OF_MONTH).toByte()
        // Calendar.MONTH is zero-based, so January (0) is stored as 1.
        data[6] = (calendar.get(Calendar.MONTH) + 1).toByte()
        calendar.get(Calendar.YEAR).toShort().bytes.copyInto(
            destination = data,
            destinationOffset = 7
        )

        return data
    }

}
