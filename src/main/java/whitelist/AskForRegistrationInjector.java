/*
 * Interface with one inject method that takes an AskForRegistrationInWhiteListActivity.
 */
package whitelist;

import com.zenvemex.iycp.presentation.white_list.AskForRegistrationInWhiteListActivity;

public interface AskForRegistrationInjector {

    void inject(AskForRegistrationInWhiteListActivity activity);
}
