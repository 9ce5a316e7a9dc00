package ui.dialog;

/**
 * Injected into ConversationActivity, which calls none of its members.
 */
public class MessageStore {
}
