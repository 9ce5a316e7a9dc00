package app.appointments;

import app.model3.ConversationMessage;

/**
 * Receives a single ConversationMessage. It is separate from the app.usecase ResultCallback that the
 * presenters use.
 */
public interface ResultCallback
{
    void onResult(final ConversationMessage p0);
}
