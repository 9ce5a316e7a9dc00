/*
 * Byte-conversion extensions shared by the record encoders; numbers use the platform's native byte
 * order, so output differs between little- and big-endian hosts.
 */
package com.mobile.signengine.model.helpers.bir

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal val Int.bytes: ByteArray
    get() {
        val buffer = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
        buffer.putInt(this)
        return buffer.array()
    }

internal val Short.bytes: ByteArray
    get() {
        val buffer = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder())
        buffer.putShort(this)
        return buffer.array()
    }

internal val String.bytes: ByteArray
    get() {
        val data = ByteArray(4)
        // toByteArray encodes as UTF-8; strings of four or more bytes come back at their natural
        // length, so the result is never shorter than four bytes.
        val stringBytes = this.toByteArray()
        val stringBytesSize = stringBytes.size
        // Strings shorter than 4 bytes are right-aligned in a zero-padded 4-byte array
        return if (stringBytesSize < 4) {
            stringBytes.copyInto(data, 4 - stringBytesSize)
            data
        } else
            stringBytes
    }
