package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Replacement for iText's parser PdfImageObject (iText is not served): the bytes of an image
 * XObject read through OpenPDF, JPEG as stored, 8-bit gray or RGB samples as PNG.
 */
public class PdfImageObject {

    private final PdfDictionary dictionary;

    PdfImageObject(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    public byte[] getImageAsBytes() throws IOException {
        PRStream stream = (PRStream) PdfReader.getPdfObject(dictionary.o);
        PdfObject filter = PdfReader.getPdfObject(stream.get(PdfName.FILTER));
        if (filter != null && (filter.toString().contains("DCTDecode") || filter.toString().contains("JPXDecode"))) {
            return PdfReader.getStreamBytesRaw(stream);
        }
        int width = stream.getAsNumber(PdfName.WIDTH).intValue();
        int height = stream.getAsNumber(PdfName.HEIGHT).intValue();
        int components = components(PdfReader.getPdfObject(stream.get(PdfName.COLORSPACE)));
        if (components == 0 || stream.getAsNumber(PdfName.BITSPERCOMPONENT).intValue() != 8) {
            throw new IOException("Unsupported image format");
        }
        byte[] samples = PdfReader.getStreamBytes(stream);
        int row = width * components;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                deflater.write(samples, y * row, row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, (byte) (components == 1 ? 0 : 2), 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static int components(PdfObject colorSpace) {
        if (PdfName.DEVICEGRAY.equals(colorSpace)) return 1;
        if (PdfName.DEVICERGB.equals(colorSpace)) return 3;
        if (colorSpace instanceof PdfArray && PdfName.ICCBASED.equals(((PdfArray) colorSpace).getAsName(0))) {
            PRStream profile = (PRStream) PdfReader.getPdfObject(((PdfArray) colorSpace).getPdfObject(1));
            int n = profile.getAsNumber(PdfName.N).intValue();
            return n == 1 || n == 3 ? n : 0;
        }
        return 0;
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
