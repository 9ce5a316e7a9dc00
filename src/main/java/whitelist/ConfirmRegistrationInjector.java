/*
 * Interface with one inject method that takes a ConfirmRegistrationInWhiteListActivity.
 */
package whitelist;

import com.zenvemex.iycp.presentation.white_list.ConfirmRegistrationInWhiteListActivity;

public interface ConfirmRegistrationInjector {

    void inject(ConfirmRegistrationInWhiteListActivity activity);
}
