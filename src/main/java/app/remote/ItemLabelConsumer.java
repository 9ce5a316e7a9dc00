package app.remote;

import app.model.Article;


import java.util.function.Consumer;

// 将 value 交给每个条目的 applyName
public final class ItemLabelConsumer implements Consumer {
    public final String value;

    public ItemLabelConsumer(String value) {
        this.value = value;
    }

    /**
     * Casts each element to Article and sets its URL to value, so other element types throw
     * ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        AttachmentUploader.UploadTask.applyName(value, (Article) item);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
