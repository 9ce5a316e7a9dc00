/*
 * Concatenates the encoded bytes of each representation in list order, with no separators or
 * count; an empty list yields an empty array.
 */
package com.mobile.signengine.model.helpers.bir

class RecordBody(internal val representations: List<Representation>) {

    internal val BIRByteArray: ByteArray
        get() {
            val data: MutableList<Byte> = mutableListOf()
            for (representation in this.representations)
                data.addAll(representation.BIRBayteArray.toTypedArray())
            return data.toByteArray()
        }

}
