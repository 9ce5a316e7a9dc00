/*
 * Single-method callback that is handed a HospAttTaskActivity through onTaskOpened.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.HospAttTaskActivity;

public interface TaskActivityCallback {
    void onTaskOpened(HospAttTaskActivity item);
}
