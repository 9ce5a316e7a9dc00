/*
 * Checked exception that carries a message, declared by CipherBase.finish.
 */
package cipher;

public class CipherDataException extends CipherException {
    public CipherDataException(String message) {
        super(message);
    }
}
