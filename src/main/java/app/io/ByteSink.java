package app.io;

import java.io.ByteArrayOutputStream;

/**
 * Holds the bytes of the document being shown: write appends, close drops them. DocumentPresenter
 * reads them back.
 */
public class ByteSink {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void write(byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
    }

    public byte[] getBytes() {
        return buffer.toByteArray();
    }

    public void close() {
        buffer.reset();
    }
}
