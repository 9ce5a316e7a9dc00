/*
 * Adapts the add-item activity's static person-info eligibility check to a raw Predicate, so
 * streams can keep only the entries that this activity accepts.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

import app.model.PersonInfo;

import java.util.function.Predicate;

public final class EligiblePersonInfoPredicate implements Predicate {
    public final   QisImputationsAddItemActivity activity;

public EligiblePersonInfoPredicate(QisImputationsAddItemActivity activity){
        super();
        this.activity = activity;
    }

/**
 * Casts to PersonInfo, so any other type throws ClassCastException.
 */
public final boolean test(Object personInfo) {
        return QisImputationsAddItemActivity.isEligiblePersonInfo(activity,(PersonInfo) personInfo);
    }
}
