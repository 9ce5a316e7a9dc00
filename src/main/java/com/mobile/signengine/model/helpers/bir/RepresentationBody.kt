/*
 * Encodes every sample point in order, then the extended text as a two-byte length followed by the
 * text's padded bytes in reverse order.
 */
package com.mobile.signengine.model.helpers.bir

class RepresentationBody(
    internal val samplePoints: List<SamplePoint>,
    internal val extendedData: String
) {

    internal val BIRByteArray: ByteArray
        get() {
            val data = mutableListOf<Byte>()
            this.samplePoints.forEach { sampleData ->
                data.addAll(sampleData.getBIRByteArray().toTypedArray())
            }

            // Example: "ab" pads to 00 00 61 62, reverses to 62 61 00 00 and gets length 4; an
            // empty string likewise yields four zero bytes with length 4.
            val extendedDataArray = this.extendedData.bytes.reversedArray()
            val extendedDataArraySize = extendedDataArray.size.toShort()
            data.addAll(extendedDataArraySize.bytes.toTypedArray())
            data.addAll(extendedDataArray.toTypedArray())

            return data.toByteArray()
        }

}
