package conversation.adapters;

import com.zenvemex.iycp.presentation.conversation.view.ConversationActivity;

/**
 * Callback that receives a conversation activity instance.
 */
public interface ConversationListener {
    void onActivityReady(ConversationActivity conversationActivity);
}
