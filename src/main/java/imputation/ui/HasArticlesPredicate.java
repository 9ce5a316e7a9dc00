/*
 * Raw Predicate that passes a person info only when SelectionUtils finds a non-null, non-empty
 * article list.
 */
package imputation.ui;

import app.model.PersonInfo;

import java.util.function.Predicate;

public final class HasArticlesPredicate implements Predicate {

public HasArticlesPredicate(){
        super();
    }

public final boolean test(Object personInfo) {
        return SelectionUtils.hasArticles((PersonInfo)personInfo);
    }
}
