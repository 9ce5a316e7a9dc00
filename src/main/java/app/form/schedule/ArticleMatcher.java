/*
 * Wraps ArticleSync.matches as a Predicate fixed to one id, so a stream filter can pick the page
 * record whose line number equals that id.
 */
package app.form.schedule;

import java.util.function.Predicate;

import app.model2.ArticleRecord;

/**
 * Method reference helper to match ArticleRecord by lineNumber.
 */
@SuppressWarnings({"squid:S1604"})
public final class ArticleMatcher implements Predicate<ArticleRecord> {
    public final Integer lineNumber;

    public ArticleMatcher(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public final boolean test(ArticleRecord record) {
        return ArticleSync.matches(lineNumber, record);
    }

}
