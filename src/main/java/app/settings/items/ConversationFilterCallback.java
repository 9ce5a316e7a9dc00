/*
 * Contract for receiving a ConversationFilterActivity through attachActivity.
 */
package app.settings.items;

import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivity;

public interface ConversationFilterCallback {

    void attachActivity(ConversationFilterActivity activity);

}
