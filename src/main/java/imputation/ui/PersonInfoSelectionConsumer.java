/*
 * Raw Consumer that hands each chosen PersonInfo to the add-item activity's static selection
 * handler, e.g. as the action of forEach over matching entries.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

import app.model.PersonInfo;

import java.util.function.Consumer;

public final class PersonInfoSelectionConsumer implements Consumer {
    public final   QisImputationsAddItemActivity activity;

public PersonInfoSelectionConsumer(QisImputationsAddItemActivity activity){
        super();
        this.activity = activity;
    }

/**
 * Casts to PersonInfo, so any other type throws ClassCastException.
 */
public final void accept(Object personInfo) {
        QisImputationsAddItemActivity.onPersonInfoSelected(activity,(PersonInfo) personInfo);
    }
}
