/*
 * Declares one hook that receives the add-item activity when it attaches.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

public interface AddItemActivityCallback {
    void onAttach(final QisImputationsAddItemActivity activity);
}
