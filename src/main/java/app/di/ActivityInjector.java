package app.di;

import com.zenvemex.iycp.presentation.demo_sign.view.SignActivity;

public interface ActivityInjector {
    void inject(SignActivity activity);
}
