/*
 * A Consumer that expands each Selection it receives into multipart file parts and appends them to
 * the shared list through ApiRequestBuilder.addFileParams. copyWithFiles uses it to flatten a list
 * of selections.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.List;
import java.util.function.Consumer;

import app.model3.Selection;

public final class ParamListAppender implements Consumer {
    public final List list;

    public ParamListAppender(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // The cast throws ClassCastException for any element that is not a Selection.
        ApiRequestBuilder.addFileParams(this.list, (Selection) object);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
