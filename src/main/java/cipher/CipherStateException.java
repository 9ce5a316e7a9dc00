/*
 * Unchecked cipher exception that only forwards its message to CipherRuntimeException.
 */
package cipher;

public class CipherStateException extends CipherRuntimeException {
    public CipherStateException(String message) {
        super(message);
    }
}
