package imputation;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsFindItemActivity;

public interface QisImputationsFindItemActivityComponent {
    void injectQisImputationsFindItemActivity(QisImputationsFindItemActivity activity);
}
