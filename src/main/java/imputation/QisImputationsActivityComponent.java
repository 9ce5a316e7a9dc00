package imputation;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

public interface QisImputationsActivityComponent {
    void injectQisImputationsActivity(QisImputationsActivity activity);
}
