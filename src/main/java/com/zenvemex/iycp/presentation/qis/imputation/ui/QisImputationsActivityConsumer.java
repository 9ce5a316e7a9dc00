/*
 * Binds a LineSelectionCallback and one fixed SelectableLine into a raw
 * java.util.function.Consumer. Each accepted value is cast to SelectableLine and handed, together
 * with the fixed line, to the static LineSelectionCallback.forwardSelection.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.model.SelectableLine;


import java.util.function.Consumer;

public final class QisImputationsActivityConsumer
        implements Consumer {
    public final LineSelectionCallback activity;

    public final SelectableLine item;

    public QisImputationsActivityConsumer(
            LineSelectionCallback activity,
            SelectableLine item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void accept(Object object) {
        // A value that is not a SelectableLine throws ClassCastException here, while null passes
        // the cast unchanged.
        LineSelectionCallback.forwardSelection(activity, item, (SelectableLine) object);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
