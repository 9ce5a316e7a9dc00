/*
 * Block transform contract that CipherBase relies on for block size and reset.
 */
package cipher;

public interface CipherEngine {
    void init(boolean forEncryption, CipherInitParams params);

    int getBlockSize();

    int process(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
