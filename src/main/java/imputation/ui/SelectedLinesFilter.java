/*
 * Raw Predicate that keeps only Item objects whose isSelected returns true.
 */
package imputation.ui;

import app.model.Item;

import java.util.function.Predicate;

public final class SelectedLinesFilter implements Predicate {

public SelectedLinesFilter(){
        super();
    }

public final boolean test(Object item) {
        return ((Item) item).isSelected();
    }
}
