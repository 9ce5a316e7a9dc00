/*
 * Raw Predicate that keeps only the person infos that the add-item activity's static
 * isSelectablePersonInfo check accepts for that activity.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

import app.model.PersonInfo;

import java.util.function.Predicate;

public final class SelectablePersonInfoPredicate implements Predicate {
    public final   QisImputationsAddItemActivity activity;

public SelectablePersonInfoPredicate(QisImputationsAddItemActivity activity){
        super();
        this.activity = activity;
    }

/**
 * Casts to PersonInfo, so any other type throws ClassCastException.
 */
public final boolean test(Object personInfo) {
        return QisImputationsAddItemActivity.isSelectablePersonInfo(activity,(PersonInfo) personInfo);
    }
}
