/*
 * Adapts the add-item activity's static image eligibility check to a raw Predicate, so streams can
 * keep only the images that this activity accepts.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

import app.model.Image2;

import java.util.function.Predicate;

public final class EligibleImagePredicate implements Predicate {
    public final   QisImputationsAddItemActivity activity;

public EligibleImagePredicate(QisImputationsAddItemActivity activity){
        super();
        this.activity = activity;
    }

/**
 * Casts to Image2, so any other type throws ClassCastException.
 */
public final boolean test(Object image) {
        return QisImputationsAddItemActivity.isEligibleImage(activity,(Image2)image);
    }
}
