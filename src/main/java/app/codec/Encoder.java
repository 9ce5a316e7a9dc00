package app.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * encode writes text-form bytes and decode writes raw bytes. Both return the count written to out.
 */
public interface Encoder
{
    /**
     * Encode a range of the byte array into the OutputStream.
     *
     * @param data the data to encode as an array of bytes.
     * @param off the byte offset in data to start encoding from.
     * @param length the number of bytes to encode.
     * @param out the OutputStream to write the result to.
     * @return the number of bytes produced.
     * @throws IOException if writing to out fails.
     */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException;

    /**
     * decode the contents of the string to the OutputStream.
     *
     * @param data the encoded text to decode.
     * @param out the OutputStream to write the result to.
     * @return the number of bytes produced.
     * @throws IOException if writing to out fails.
     */
    public int decode(String data, OutputStream out) throws IOException;
}
