package app.imputation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivity;

public interface QisTemplateActivityComponent {
    void inject(QisTemplateActivity activity);
}
