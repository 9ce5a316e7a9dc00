/*
 * Callback that gives a PatientListFragment to its implementer to bind.
 */
package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.PatientListFragment;

public interface PatientListFragmentListener {

    void bindFragment(PatientListFragment fragment);
}
