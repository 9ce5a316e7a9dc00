package app.injection;

import com.zenvemex.iycp.presentation.demo_news.view.NewsDetailActivity;

public interface NewsDetailActivityComponent {
    void inject(NewsDetailActivity activity);
}
