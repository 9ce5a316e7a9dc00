/*
 * Serializes a list of quality blocks as a one-byte count followed by each block's bytes, in list
 * order.
 */
package com.mobile.signengine.model.helpers.bir;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QualityRecord {
    private final List<QualityBlock> qualityBlocks;

    public QualityRecord() {
        // The list is final and empty, so getBIRByteArray always returns the single byte 0.
        this.qualityBlocks = CollectionsKt.emptyList();
    }

    public final byte[] getBIRByteArray() {
        List data = new ArrayList();

        // The cast keeps only the low byte of the count; for example, 300 blocks would be written
        // as 44.
        data.add((byte) qualityBlocks.size());
        for (Iterator iterator = qualityBlocks.iterator(); iterator.hasNext();) {
            data.addAll(ArraysKt.toList(
                    ((QualityBlock) iterator.next())
                            .getBIRByteArray()));
        }
        return CollectionsKt.toByteArray(data);
    }
}
