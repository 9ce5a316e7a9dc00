/*
 * Declares one hook that receives the add-image activity when it attaches.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddImageActivity;

public interface AddImageActivityCallback {
    void onAttach(final QisImputationsAddImageActivity activity);
}
