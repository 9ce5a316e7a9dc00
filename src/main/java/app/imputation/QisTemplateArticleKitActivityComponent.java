package app.imputation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleKitActivity;

public interface QisTemplateArticleKitActivityComponent {
    void inject(QisTemplateArticleKitActivity activity);
}
