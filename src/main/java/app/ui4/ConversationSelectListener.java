/*
 * Declares one callback that receives a PatientsConversation activity.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversation;

public interface ConversationSelectListener {
    void injectPatientsConversation(PatientsConversation activity);
}
