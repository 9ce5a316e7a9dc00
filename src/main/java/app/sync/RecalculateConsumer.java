/*
 * Recomputes each consumed Item's exceeds-threshold flag against the article's limit, or 10 when
 * the article is null; recalculateChildren runs it over a parent's children.
 */
package app.sync;

import app.model.Item;
import app.model2.ArticleInfo;


import java.util.function.Consumer;

public final class RecalculateConsumer implements Consumer {
    public final ArticleInfo article;

    public RecalculateConsumer(final ArticleInfo article) {
        this.article = article;
    }

    @Override
    public final void accept(final Object o) {
        ItemUtils.recalculate(this.article, (Item)o);
    }

    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
