/*
 * Adapts ImageRequestMapper to a Consumer so that List.forEach can append one image object per
 * element to the target array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.function.Consumer;

import app.model3.FileEntry;

public final class ImageConsumer implements Consumer {
    public final ImageRequestMapper owner;
    public final JsonArrayWrapper target;

    public ImageConsumer(ImageRequestMapper owner, JsonArrayWrapper target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Elements are cast to FileEntry, so a list holding any other type throws
        // ClassCastException here.
        ImageRequestMapper.addImageEntry(owner, target, (FileEntry) o);
    }
}
