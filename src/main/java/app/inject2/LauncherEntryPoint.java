package app.inject2;

import com.zenvemex.iycp.presentation.launcher.LauncherActivity;

public interface LauncherEntryPoint {
    void injectActivity(LauncherActivity activity);
}
