/*
 * Holds a channel's type, id, flags and three parameters; RepresentationHeader appends one
 * serialized description per channel right after its header signature.
 */
package com.mobile.signengine.model.helpers.bir

class ChannelDescription(
    private val channelType: Byte = 0,
    private val channelId: Short = 0,
    private val channelFlags: Short = 0,
    private val channelParamA: Short = 0,
    private val channelParamB: Short = 0,
    private val channelParamC: Short = 0
) {

    internal val BIRByteArray: ByteArray
        get() = byteArrayOf(channelType) // Only the channel type is encoded
}
