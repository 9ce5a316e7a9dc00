package imputation;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;

public interface QisImputationsAddItemActivityComponent {
    void injectQisImputationsAddItemActivity(QisImputationsAddItemActivity activity);
}
