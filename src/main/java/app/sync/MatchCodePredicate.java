/*
 * True when an ArticleInfo's code equals the given code; findArticle uses it to pick the first
 * match. A non-ArticleInfo argument throws ClassCastException, and a null article code throws
 * NullPointerException.
 */
package app.sync;

import app.model2.ArticleInfo;


import java.util.function.Predicate;

public final class MatchCodePredicate implements Predicate<Object> {
    public final String code;

    public MatchCodePredicate(final String code) {
        this.code = code;
    }

    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        return ItemUtils.matchesCode(this.code, (ArticleInfo)o);
    }
}
