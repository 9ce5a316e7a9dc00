/*
 * Abstraction for opening a y_2 from a String argument, with IOException allowed on failure.
 */
package app.pdf.source;

import com.itextpdf.text.pdf.y_2;

import java.io.IOException;

public interface ReaderSource {
    y_2 open(String field) throws IOException;
}
