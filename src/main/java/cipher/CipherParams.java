/*
 * Abstract holder for key, iv and mode. setParams stores the given array references directly, with
 * no copy.
 */
package cipher;

public abstract class CipherParams {

    protected byte[] key;
    protected byte[] iv;
    protected int mode;

    protected CipherParams() {
    }

    public void setParams(byte[] key, byte[] iv, int mode) {
        this.key = key;
        this.iv = iv;
        this.mode = mode;
    }
}
