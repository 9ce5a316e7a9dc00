/*
 * Static setters that store injected dependencies into the package-private fields of a
 * WelrotoFragment, one setter per field. Living in the same package lets the injector reach fields
 * that are not public, and each setter only assigns the value it is given.
 */
package welroto.ui;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.login.AuthFlowController;
import app.ui3.ToolbarController;

public abstract class WelrotoFieldSetters {
    public static void setRouter(WelrotoFragment instance, ActivityNavigatorImpl router) {
        instance.router = router;
    }

    public static void setAnalytics(WelrotoFragment instance, AppLauncher analytics) {
        instance.analytics = analytics;
    }

    public static void setPresenter(WelrotoFragment instance, WelrotoPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setResources(WelrotoFragment instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    public static void setSessionStore(WelrotoFragment instance, AuthFlowController sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void setToolbar(WelrotoFragment instance, ToolbarController toolbar) {
        instance.toolbar = toolbar;
    }
}
