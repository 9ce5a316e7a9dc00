/*
 * Contract for drawing onto an iText PDF canvas at a given position, size and rotation.
 */
package app.pdf;

import com.itextpdf.text.pdf.PdfContentByte;

public interface PdfPainter{
    
    
    void draw(PdfContentByte canvas,float x,float y,float w,float h,float rotation);
    
}
