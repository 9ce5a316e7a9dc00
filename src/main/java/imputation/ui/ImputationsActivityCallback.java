/*
 * Declares one hook that receives the imputations activity when it attaches.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

public interface ImputationsActivityCallback {
    void onAttach(final QisImputationsActivity activity);
}
