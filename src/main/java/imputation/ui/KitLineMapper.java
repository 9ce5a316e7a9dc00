/*
 * Raw Function that binds one Item and maps each candidate Item through
 * QisImputationsActivity.resolveSelection together with it.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

import app.model.Item;

import java.util.function.Function;

public final class KitLineMapper implements Function {
    public final   Item item;

public KitLineMapper(Item item){
        super();
        this.item = item;
    }

/**
 * Casts the candidate to Item, so any other type throws ClassCastException.
 */
public final Object apply(Object candidate) {
        return QisImputationsActivity.resolveSelection(item,(Item) candidate);
    }
}
