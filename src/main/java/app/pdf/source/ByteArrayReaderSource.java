/*
 * ReaderSource that opens an in-memory byte array with iText: RandomAccessSourceFactory wraps the
 * bytes, and the result is passed through A0_2 into a new y_2.
 */
package app.pdf.source;

import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.A0_2;
import com.itextpdf.text.pdf.y_2;

public class ByteArrayReaderSource implements ReaderSource {

    private byte[] data;

    public ByteArrayReaderSource(byte[] data) {
        this.data = data;
    }

    @Override
    public y_2 open(String field) {
        // The field argument is not used; every call builds a fresh source over the same array.
        return new y_2(new A0_2(new RandomAccessSourceFactory().createSource(data)));
    }
}
