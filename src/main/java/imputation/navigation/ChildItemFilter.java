package imputation.navigation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;

import app.model.Item;

import java.util.function.Predicate;

/**
 * Raw Predicate. It passes each Item with a positive amount.
 */
public final class ChildItemFilter implements Predicate {
    public final boolean test(Object item) {
        return QisTemplateArticleActivity.checkPositiveAmount((Item) item);
    }
}
