package app.episode;

import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticles;

public interface QisOCRListArticlesComponent {
    void inject(QisOCRListArticles activity);
}
