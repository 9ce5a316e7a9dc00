package com.mobile.signengine.model.helpers.bir;

import collections.ArrayOpsKt;
import collections.CollectionOpsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QualityRecord {
    private final List<QualityBlock> qualityBlocks;

    public QualityRecord() {
        this.qualityBlocks = CollectionOpsKt.emptyList();
    }

    public final byte[] getBIRByteArray$signengine_signInfomedRelease() {
        List data = new ArrayList();

        data.add((byte) qualityBlocks.size());
        for (Iterator iterator = qualityBlocks.iterator(); iterator.hasNext();) {
            data.addAll(ArrayOpsKt.toList(
                    ((QualityBlock) iterator.next())
                            .getBIRByteArray$signengine_signInfomedRelease()));
        }
        return CollectionOpsKt.toByteArray(data);
    }
}
