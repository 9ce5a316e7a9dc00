package com.zenvemex.iycp.data.remote_data_source;

import java.util.function.Consumer;

import app.model3.Selection;

/**
 * Passes each selection to the owning ImageRequestMapper together with the target array.
 */
public final class ImageSeriesCollector implements Consumer {

    /**
     * owner is passed through to the static addImageSeries on every item.
     */
    public final ImageRequestMapper owner;
    public final JsonArrayWrapper target;

    public ImageSeriesCollector(ImageRequestMapper owner, JsonArrayWrapper target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * Each item is cast to Selection, so any other element type throws ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        ImageRequestMapper.addImageSeries(this.owner, this.target, (Selection) item);
    }
}
