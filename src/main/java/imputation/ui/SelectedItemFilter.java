/*
 * Raw Predicate that keeps only SelectableLine objects whose isSelected returns true.
 */
package imputation.ui;

import app.model.SelectableLine;

import java.util.function.Predicate;

public final class SelectedItemFilter implements Predicate {

public SelectedItemFilter(){
        super();
    }

public final boolean test(Object line) {
        return ((SelectableLine)line).isSelected();
    }
}
