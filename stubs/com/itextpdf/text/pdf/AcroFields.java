package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Replacement for iText's AcroFields (iText is not served): hands on to OpenPDF's AcroFields. */
public class AcroFields {

    private final com.lowagie.text.pdf.AcroFields f;

    AcroFields(com.lowagie.text.pdf.AcroFields f) {
        this.f = f;
    }

    /** Where a field's widgets stand. */
    public static class FieldPosition {
        public int page;
        public Rectangle position;
    }

    /** Sets the options of a list field. */
    public boolean A(String name, String[] exportValues, String[] displayValues) {
        return f.setListOption(name, exportValues, displayValues);
    }

    /** Selects the given values of a list field. */
    public boolean B(String name, String[] values) throws IOException, DocumentException {
        try {
            return f.setListSelection(name, values);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** The positions of a field's widgets, or null when there is no such field. */
    public List<FieldPosition> h(String name) {
        float[] p = f.getFieldPositions(name);
        if (p == null) return null;
        List<FieldPosition> positions = new ArrayList<>();
        for (int i = 0; i + 4 < p.length; i += 5) {
            FieldPosition position = new FieldPosition();
            position.page = (int) p[i];
            position.position = new Rectangle(p[i + 1], p[i + 2], p[i + 3], p[i + 4]);
            positions.add(position);
        }
        return positions;
    }

    /** Sets the value of a field. */
    public boolean w(String name, String value) throws IOException, DocumentException {
        try {
            return f.setField(name, value);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
