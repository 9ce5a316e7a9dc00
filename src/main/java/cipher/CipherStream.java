/*
 * Contract for reading bytes into an array, writing an array slice and reporting how many bytes
 * are available.
 */
package cipher;

public interface CipherStream {
    public int read(byte[] out, int length);

    public void write(byte[] data, int start, int length);

    public int available();
}
