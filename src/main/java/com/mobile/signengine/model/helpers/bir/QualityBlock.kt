/*
 * Encodes a quality result as five bytes: the score byte at offset 0, then the algorithm vendor id
 * and the algorithm id as native-order shorts at offsets 1 and 3.
 */
package com.mobile.signengine.model.helpers.bir

class QualityBlock(
    internal val qualityScore: Byte = 2,
    internal val qualityAlgorithmVendorId: Short = 0,
    internal val qualityAlgorithmId: Short = 0
) {

    val BIRByteArray: ByteArray
        get() {
            val data = ByteArray(5)
            data[0] = qualityScore
            qualityAlgorithmVendorId.bytes.copyInto(
                destination = data,
                destinationOffset = 1
            )
            qualityAlgorithmId.bytes.copyInto(destination = data, destinationOffset = 3)
            return data
        }

}
