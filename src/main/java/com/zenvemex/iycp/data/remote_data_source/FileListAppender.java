/*
 * A Consumer that turns each FileEntry it receives into a multipart file part named after the
 * file, and appends it to the shared list through ApiRequestBuilder.addFile.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.List;
import java.util.function.Consumer;

import app.model3.FileEntry;

public final class FileListAppender implements Consumer {
    public final List list;

    public FileListAppender(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // The cast throws ClassCastException for any element that is not a FileEntry.
        ApiRequestBuilder.addFile(this.list, (FileEntry) object);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
