/*
 * Predicate that keeps CatalogProvider items whose message equals the given code; any other object
 * type throws ClassCastException.
 */
package app.model3;

import java.util.function.Predicate;

public final class ResponseCodeFilter implements Predicate {

    public final String responseCode;

    public ResponseCodeFilter(String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public final boolean test(Object n) {
        return Question.matchesCode2(responseCode, (CatalogProvider) n);
    }

}
