/*
 * Sets each consumed Item's exceeds-threshold flag against the article's limit, or against 10 when
 * the article is null; applyArticleToChildren feeds it every child of items that have children.
 */
package app.sync;

import app.model.Item;
import app.model2.ArticleInfo;


import java.util.function.Consumer;

public final class ApplyPriceConsumer implements Consumer {
    public final ArticleInfo article;

    public ApplyPriceConsumer(final ArticleInfo article) {
        this.article = article;
    }

    @Override
    public final void accept(final Object o) {
        ItemUtils.applyValue(this.article, (Item)o);
    }

    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
