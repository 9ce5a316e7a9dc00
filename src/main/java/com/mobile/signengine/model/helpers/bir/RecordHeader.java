/*
 * Builds a fixed 15-byte record header: file id, version and total length take four bytes each,
 * the quality type takes two, and one flag byte comes last.
 */
package com.mobile.signengine.model.helpers.bir;

import kotlin.collections.ArraysKt;

import com.mobile.signengine.Application;

public final class RecordHeader {
    private final int length;
    private final String fileId;
    private final String version;
    /**
     * Never assigned in this class, so byte 14 of the header stays 0.
     */
    private byte flags;

    public RecordHeader() {
        this.length = 15;
        this.fileId = Application.GBF("");
        this.version = Application.GBF("");
    }

    public final byte[] getBIRByteArray(int biometricQualityType, int BlocksLength) {
        byte[] data = new byte[length];
        ArraysKt.copyInto(UtilitiesKt.getBytes(fileId), data, 0, 0, 4);
        ArraysKt.copyInto(UtilitiesKt.getBytes(version), data, 4, 0, 4);
        // The stored length counts the header too; for example, 85 bytes of blocks give 100.
        ArraysKt.copyInto(UtilitiesKt.getBytes(BlocksLength + length), data, 8, 0, 4);
        // Only the first two bytes of the converted int are copied.
        ArraysKt.copyInto(UtilitiesKt.getBytes(biometricQualityType), data, 12, 0, 2);
        data[14] = flags;
        return data;
    }
}
