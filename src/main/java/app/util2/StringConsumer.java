/*
 * Callback that receives one string per call.
 */
package app.util2;

public interface StringConsumer {
    void accept(String item);
}
