/*
 * Raw Predicate that binds one Item and keeps only the SelectableLine objects that
 * QisImputationsActivity.isItemMatch pairs with it.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

import app.model.Item;

import app.model.SelectableLine;

import java.util.function.Predicate;

public final class KitLineMatcher implements Predicate {
    public final   Item item;

public KitLineMatcher(Item item){
        super();
        this.item = item;
    }

public final boolean test(Object line) {
        return QisImputationsActivity.isItemMatch(item,(SelectableLine) line);
    }
}
