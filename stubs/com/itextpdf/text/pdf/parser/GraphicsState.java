package com.itextpdf.text.pdf.parser;

/** Replacement for iText's parser GraphicsState (iText is not served): the callers only hand it on. */
public class GraphicsState {
}
