package app.form.schedule;

import java.util.function.Function;

import app.model2.ArticleRecord;

/**
 * Method reference helper to map ArticleRecord to its line number.
 */
@SuppressWarnings({"squid:S1604"})
public final class ArticleLineMapper implements Function<ArticleRecord, Integer> {

    @Override
    public final Integer apply(ArticleRecord record) {
        return record.getLineNumber();
    }

}
