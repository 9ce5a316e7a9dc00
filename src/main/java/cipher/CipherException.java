/*
 * Abstract checked base exception for this package that forwards its message to Exception.
 */
package cipher;

public abstract class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
