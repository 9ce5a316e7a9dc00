/*
 * A single-method contract for injecting a HomeActivity instance.
 */
package presentation.shell;

import com.zenvemex.iycp.presentation.home.view.HomeActivity;

public interface HomeActivityInjector {
    void inject(HomeActivity activity);
}
