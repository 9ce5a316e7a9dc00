/*
 * Raw Consumer that hands each selected Image2 to the add-item activity's static selection
 * handler, e.g. as the action of forEach over chosen images.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

import app.model.Image2;

import java.util.function.Consumer;

public final class ImageSelectionConsumer implements Consumer {
    public final   QisImputationsAddItemActivity activity;

public ImageSelectionConsumer(QisImputationsAddItemActivity activity){
        super();
        this.activity = activity;
    }

/**
 * Casts to Image2, so any other type throws ClassCastException.
 */
public final void accept(Object image) {
        QisImputationsAddItemActivity.onImageSelected(activity,(Image2)image);
    }
}
