package imputation;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddImageActivity;

public interface QisImputationsAddImageActivityComponent {
    void injectQisImputationsAddImageActivity(QisImputationsAddImageActivity activity);
}
