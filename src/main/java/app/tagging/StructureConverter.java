/*
 * Contract that converts one tag object into its counterpart type.
 */
package app.tagging;

import com.itextpdf.text.pdf.Z_2;
import com.itextpdf.text.pdf.c0_2;

public interface StructureConverter {
    c0_2 convert(Z_2 tag);
}
