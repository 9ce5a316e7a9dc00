/*
 * Pairs a representation header with its body and emits header bytes followed by body bytes.
 */
package com.mobile.signengine.model.helpers.bir

class Representation(
    internal val representationHeader: RepresentationHeader,
    internal val representationBody: RepresentationBody
) {

    internal val BIRBayteArray: ByteArray
        get() {
            val data = mutableListOf<Byte>()
            // The body is encoded before the header so its length, together with the sample count,
            // can be passed into the header's size field.
            val bodyData = representationBody.BIRByteArray
            data.addAll(
                representationHeader.getBIRBayteArray(
                    representationBody.samplePoints.size,
                    bodyData.size
                ).toTypedArray()
            )
            data.addAll(bodyData.toTypedArray())
            return data.toByteArray()
        }

}
