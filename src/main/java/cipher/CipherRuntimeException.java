/*
 * Unchecked base exception that also holds a static int flag. When the class loads, the flag is
 * set to 118 if it is still 0.
 */
package cipher;

public abstract class CipherRuntimeException extends RuntimeException {

    private static int state = 0;

    static {
        if (CipherRuntimeException.getState() == 0) {
            setState(118);
        }
    }

    public static int getState() {
        return CipherRuntimeException.state;
    }

    public static void setState(int state) {
        CipherRuntimeException.state = state;
    }

    /**
     * Maps a zero flag to 99 and any other value to 0. CipherBase.reset clears its whole buffer
     * only when this returns 0.
     */
    public static int checkState() {
        if (CipherRuntimeException.getState() == 0) {
            return 99;
        }
        return 0;
    }

    public CipherRuntimeException(String message) {
        super(message);
    }
}
