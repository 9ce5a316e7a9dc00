/*
 * Declares a single inject call taking a CompanionListActivity, for a component to implement.
 */
package app.companion;

import com.zenvemex.iycp.presentation.companion.CompanionListActivity;

public interface CompanionListComponent {
    void inject(CompanionListActivity activity);
}
