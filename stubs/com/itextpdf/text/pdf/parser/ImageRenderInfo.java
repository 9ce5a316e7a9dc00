package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfIndirectReference;

import java.io.IOException;

/** Replacement for iText's parser ImageRenderInfo (iText is not served): an image XObject of the page. */
public class ImageRenderInfo {

    private final PdfDictionary dictionary;

    private ImageRenderInfo(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public static ImageRenderInfo createForXObject(GraphicsState gs, PdfIndirectReference ref, PdfDictionary dictionary) {
        return new ImageRenderInfo(dictionary);
    }

    public PdfImageObject getImage() throws IOException {
        return new PdfImageObject(dictionary);
    }
}
