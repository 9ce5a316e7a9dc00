/*
 * Raw Consumer that passes each SelectableLine to QisImputationsActivity.checkItem, e.g. inside
 * forEach over matched lines.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

import app.model.SelectableLine;

import java.util.function.Consumer;

public final class SelectionApplier implements Consumer {

public SelectionApplier(){
        super();
    }

public final void accept(Object line) {
        QisImputationsActivity.checkItem((SelectableLine)line);
    }
}
