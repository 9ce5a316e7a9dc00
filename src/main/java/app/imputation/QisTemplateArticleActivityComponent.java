package app.imputation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;

public interface QisTemplateArticleActivityComponent {
    void inject(QisTemplateArticleActivity activity);
}
