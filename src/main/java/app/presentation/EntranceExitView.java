/*
 * Contract for a view shown inside an EntranceExitRegistrationActivity.
 */
package app.presentation;

import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitRegistrationActivity;

public interface EntranceExitView {

    public void show(EntranceExitRegistrationActivity activity);
}
