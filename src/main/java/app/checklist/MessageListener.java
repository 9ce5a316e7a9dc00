/*
 * Single-method callback that receives a string message.
 */
package app.checklist;

public interface MessageListener {
    void onMessage(String s);
}
