package app.common;

import com.zenvemex.iycp.presentation.login.LoginActivity;

public interface LoginActivityComponent {
    void injectLoginActivity(LoginActivity activity);
}
