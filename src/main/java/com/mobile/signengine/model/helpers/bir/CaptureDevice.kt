/*
 * Serializes a capture device into five bytes: touchId at offset 0, then vendorId and typeId as
 * two-byte shorts in native byte order.
 */
package com.mobile.signengine.model.helpers.bir

class CaptureDevice(
    val touchId: Byte = 2,
    val vendorId: Short = 0,
    val typeId: Short = 1
) {

    internal val BIRByteArray: ByteArray
        get() {
            val data = ByteArray(5)
            data[0] = touchId
            vendorId.bytes.copyInto(destination = data, destinationOffset = 1)
            typeId.bytes.copyInto(destination = data, destinationOffset = 3)
            return data
        }

}
