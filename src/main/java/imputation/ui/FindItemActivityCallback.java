/*
 * Declares one hook that receives the find-item activity when it attaches.
 */
package imputation.ui;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsFindItemActivity;

public interface FindItemActivityCallback {
    void onAttach(final QisImputationsFindItemActivity activity);
}
