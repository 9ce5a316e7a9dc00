/*
 * Callback that passes the selected SurgeryPatientActivity to its implementer.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;

public interface SurgeryPatientListener {
	void onSurgeryPatientSelected( SurgeryPatientActivity detail );
}
