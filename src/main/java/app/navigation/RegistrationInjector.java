package app.navigation;

import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitRegistrationActivity;

public interface RegistrationInjector {
    void inject(EntranceExitRegistrationActivity activity);
}
