/*
 * Callback that delivers the selected RehabilitationPatientActivity to its implementer.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;

public interface RehabilitationPatientListener {
	void onRehabilitationPatientSelected( RehabilitationPatientActivity activity );
}
