package app.injection;

import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;

public interface NewsActivityComponent {
    void inject(NewsActivity activity);
}
