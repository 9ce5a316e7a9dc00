/*
 * Makes new PDF copies in a temporary folder with images drawn onto their pages, using iText's
 * PdfReader and PdfStamper. addGraphs first walks each page's annotations, gathers the image
 * objects nested in them through getImagesFromAnnotation and the recursive getImagesFromResource,
 * and rebuilds each one with getImageFromAnnotationAndObject before drawing it on the page. It
 * then places every SignatureGraph image on its page. The content object for each page is cached
 * in an array, so both passes reuse it. fillPdf sets form fields from a map, draws images over
 * named field positions and reports the outcome per key in a FillPdfResult, while invertColors is
 * a separate Bitmap helper.
 */
package com.mobile.signengine.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Keep;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PRIndirectReference;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfIndirectReference;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.GraphicsState;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import com.mobile.signengine.Application;
import com.mobile.signengine.model.SignatureGraph;
import com.welrotix.utilities.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import fileaccess.UriBytesReader;

/**
 * The androidx Keep annotation tells code shrinking to retain this class.
 */
@Keep
public class PdfFiller {

    /**
     * Returns the path of a new temp file holding the stamped copy of CurrentPath. Any exception,
     * including one from a SignatureGraph whose page lies outside the document, reaches the caller
     * unchanged. The context parameter is not read.
     */
    public static String addGraphs(Context context, String CurrentPath, ArrayList<SignatureGraph> SignatureGraphs) throws IOException, DocumentException {
        try {
            PdfReader pdfReader = new PdfReader(CurrentPath);
            String destinationPath = FilesManager.getPathTemporales();
            File signedFolder = new File(destinationPath);
            SystemUtils.Companion.logMessage(Application.GBF("") + signedFolder.getAbsolutePath());
            new File(signedFolder.getAbsolutePath());
            SystemUtils.Companion companion = SystemUtils.Companion;
            // A null suffix makes File.createTempFile use ".tmp", so the name is the generated
            // UUID followed by ".tmp".
            File signedFile = File.createTempFile(companion.generateUuid(), null, signedFolder);
            String destFilePath = signedFile.getAbsolutePath();
            PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(destFilePath));
            int totalPaginas = pdfReader.w();
            // Holds one cached content object per page, indexed from zero, while the reader's page
            // numbers start at one; hence the i - 1 and page + 1 shifts below.
            PdfContentByte[] stamp = new PdfContentByte[totalPaginas];
            for (int i = 1; i <= totalPaginas; i++) {
                PdfDictionary pageDict = pdfReader.y(i);
                PdfArray annots = pageDict.R(PdfName.L);
                if (annots != null) {
                    for (int j = 0; j < annots.size(); j++) {
                        PdfDictionary annot = annots.b0(j);
                        ArrayList<PdfObject> images = getImagesFromAnnotation(annot);
                        for (PdfObject ir : images) {
                            // A failure while rebuilding one embedded image is swallowed, so the
                            // remaining images and annotations are still processed.
                            try {
                                Image image = getImageFromAnnotationAndObject(annot, ir);
                                if (image != null) {
                                    PdfContentByte over = stamp[i - 1];
                                    if (over == null) {
                                        over = pdfStamper.c(i);
                                    }
                                    over.f(image);
                                    stamp[i - 1] = over;
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    // Runs only for pages that had an annots array, after all of that array's
                    // entries have been handled.
                    pageDict.n0(PdfName.L);
                }
            }
            for (SignatureGraph signatureGraph : SignatureGraphs) {
                int page = signatureGraph.getTag().getPage();
                // The tag's page is zero-based: it indexes stamp directly, and numberPage is the
                // one-based number passed to the reader and stamper.
                int numberPage = page + 1;
                int rotation = pdfReader.B(numberPage);
                Rectangle pageRect = pdfReader.F(numberPage);
                byte[] data = signatureGraph.getGraphBytes();
                Image image = Image.getInstance(data);
                Rectangle pdfSize = signatureGraph.getPdfRect(pageRect);
                // Example: if pdfSize.y() is 100 and pdfSize.M() is 40, width is 100 and height is
                // 40 when image.y() exceeds image.M(); otherwise width is 40 and height is 100.
                float width = (image.y() > image.M()) ? pdfSize.y() : pdfSize.M();
                float height = (image.y() > image.M()) ? pdfSize.M() : pdfSize.y();
                Rectangle newRect = new Rectangle(pdfSize.z(), pdfSize.w(), pdfSize.z() + pdfSize.y(), pdfSize.w() + pdfSize.M());
                // The rectangle is swapped for newRect only in the same case that swaps width and
                // height, so the position below comes from newRect's corner.
                pdfSize = (image.y() > image.M()) ? newRect : pdfSize;

                image.t1(rotation);
                if (rotation == 0 || rotation == 180) {
                    image.c1(width, height);
                } else if (rotation == 90 || rotation == 270) {
                    // Example: width 100 and height 40 become 80 and 50. Rotations other than 0,
                    // 90, 180 and 270 skip this scaling call entirely.
                    image.c1(width * 0.8f, height / 0.8f);
                }
                PdfContentByte over = stamp[page];
                if (over == null) {
                    over = pdfStamper.c(numberPage);
                }
                image.h1(pdfSize.z(), pdfSize.w());
                over.f(image);

                stamp[page] = over;
            }

            // The stamper and then the reader are called before the path is returned, because all
            // output goes to destFilePath through the stream the stamper was built on.
            pdfStamper.e(true);
            pdfStamper.a();
            pdfReader.j();
            return destFilePath;
        } catch (Exception e) {
            // The message is read and discarded, and the same exception is rethrown.
            e.getMessage();
            throw e;
        }
    }

    /**
     * Writes the filled copy to a new temp file and then passes currentPath to
     * FilesManager.delete. filled and notFilled receive each entry's original, unsplit value.
     */
    public FillPdfResult fillPdf(Context context, String currentPath, Map<String, String> fieldsMap, LinkedHashMap<String, String> newImages, ArrayList<Uri> fieldImages) throws IOException, DocumentException {
        boolean fillField = false;
        boolean dateField = false;
        String key = "";
        String value = "";
        try {
            LinkedHashMap<String, String> filled = new LinkedHashMap<>();
            LinkedHashMap<String, String> imagesFilled = new LinkedHashMap<>();
            LinkedHashMap<String, String> notFilled = new LinkedHashMap<>();
            PdfReader pdfReader = new PdfReader(currentPath);
            String destinationPath = FilesManager.getPathTemporales();
            File signedFolder = new File(destinationPath);
            SystemUtils.Companion.logMessage(Application.GBF("") + signedFolder.getAbsolutePath());
            new File(signedFolder.getAbsolutePath());
            SystemUtils.Companion companion = SystemUtils.Companion;
            File signedFile = File.createTempFile(companion.generateUuid(), null, signedFolder);
            String destFilePath = signedFile.getAbsolutePath();
            PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(destFilePath));
            AcroFields form = pdfStamper.b();

            if (fieldsMap != null && fieldsMap.size() > 0) {
                for (Map.Entry<String, String> entry : fieldsMap.entrySet()) {
                    key = entry.getKey();
                    value = entry.getValue();
                    // Both flags are reset for every entry, so one field's result never carries
                    // over to the next.
                    fillField = false;
                    dateField = false;

                    if (value.contains(Application.GBF(""))) {
                        // String.split treats its argument as a regular expression. value is
                        // cleared first, so a value that holds the marker but yields only one part
                        // fills a text field with an empty string.
                        String[] separator = value.split(Application.GBF(""));
                        value = "";
                        if (separator.length > 1) {
                            String type = separator[0];
                            try {
                                value = separator[1];
                            } catch (Exception e) {
                            }
                            if (type.equals(Application.GBF("")) && value.contains(Application.GBF(""))) {
                                try {
                                    String[] options = value.split(Application.GBF(""));
                                    // dateField is set before the options are checked, so the
                                    // text-field call below is skipped even when the options array
                                    // turns out to be empty.
                                    dateField = true;
                                    // Seleccionar Items en Lista
                                    if (options.length > 0) {
                                        fillField = form.A(key, options, options);
                                        // Seleccionar Items en Checks
                                        fillField = form.B(key, options) && fillField;
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }

                    // Rellenar campos de texto
                    if (!dateField) {
                        fillField = form.w(key, value);
                    }

                    if (fillField) filled.put(key, entry.getValue());
                    else notFilled.put(key, entry.getValue());
                    SystemUtils.Companion.logMessage(Application.GBF("") + key + Application.GBF("") + value + Application.GBF("") + fillField);
                }
            }

            if (newImages != null && newImages.size() > 0) {
                for (Map.Entry<String, String> newImage : newImages.entrySet()) {
                    key = newImage.getKey();
                    value = newImage.getValue();
                    try {
                        // Any exception from looking up the positions through to drawing puts the
                        // key in notFilled. A key can therefore appear in both imagesFilled and
                        // notFilled if a later position fails.
                        ArrayList<AcroFields.FieldPosition> fields = (ArrayList<AcroFields.FieldPosition>) form.h(key);
                        for (AcroFields.FieldPosition fieldPosition : fields) {
                            float left = fieldPosition.position.z();
                            float bottom = fieldPosition.position.w();
                            float right = fieldPosition.position.M();
                            float top = fieldPosition.position.y();
                            Image image;
                            try {
                                if (fieldImages != null && fieldImages.size() > 0) {
                                    // When fieldImages is non-empty, value is a file name matched
                                    // against each Uri's last path segment. With no match, image
                                    // stays null, the calls after this try throw, and the outer
                                    // catch records the key as not filled.
                                    Uri fileUri = findUriByName(fieldImages, value);
                                    if (fileUri != null) {
                                        byte[] data = UriBytesReader.INSTANCE.readBytes(context, fileUri);
                                        image = Image.getInstance(data);
                                    } else {
                                        image = null;
                                    }
                                } else {
                                    image = Image.getInstance(value);
                                }
                            } catch (Exception e) {
                                // This fallback catches any failure above, including a failure to
                                // read from the Uri. It decodes as Base64 the text after the first
                                // marker; with no marker, indexOf gives -1, so the whole value is
                                // decoded.
                                image = Image.getInstance(Base64.decode(value.substring(value.indexOf(Application.GBF("")) + 1), Base64.DEFAULT));
                            }
                            image.h1(left, bottom);
                            image.f1(right, top);
                            // Unlike addGraphs, the content object is fetched again for every
                            // position rather than cached.
                            PdfContentByte over = pdfStamper.c(fieldPosition.page);
                            over.f(image);
                            imagesFilled.put(key, value);
                        }
                    } catch (Exception e) {
                        SystemUtils.Companion.logException(e);
                        notFilled.put(key, value);
                    }
                }
            }

            pdfStamper.e(true);
            pdfStamper.a();
            pdfReader.j();
            // Eliminar Pdf anterior
            FilesManager.delete(currentPath);
            return new FillPdfResult(signedFile, filled, imagesFilled, notFilled);
        } catch (Exception e) {
            e.getMessage();
            throw e;
        }
    }

    /**
     * @param images   list of images
     * @param fileName file name to search for
     * @return file Uri
     */
    private Uri findUriByName(ArrayList<Uri> images, String fileName) {
        // The loop never breaks, so when several Uris share the same last segment, the last one
        // wins.
        Uri file = null;
        try {
            for (Uri image : images) {
                if (image.getLastPathSegment().equals(fileName)) {
                    file = image;
                }
            }
        } catch (Exception ex) {
            // A Uri with a null last segment throws here; the loop stops and the match found so
            // far, possibly null, is returned.
            SystemUtils.Companion.logException(ex);
        }
        return file;
    }

    /**
     * Returns an empty list when either nested dictionary is missing; otherwise it defers to
     * getImagesFromResource.
     */
    private static ArrayList<PdfObject> getImagesFromAnnotation(PdfDictionary annot) {
        ArrayList<PdfObject> imageRefsList = new ArrayList<>();
        PdfDictionary dictionary = annot.W(PdfName.Y);
        if (dictionary == null || dictionary.b0(PdfName.ec) == null) {
            return imageRefsList;
        }
        PdfDictionary imageResources = dictionary.b0(PdfName.ec).W(PdfName.Qe);
        imageRefsList.addAll(getImagesFromResource(imageResources));
        return imageRefsList;
    }

    /**
     * Recursively collects object references. Entries for which asr.z() is false are skipped.
     * Entries whose resolved type is PdfName.za are kept as the original reference, so they can be
     * cast to PRIndirectReference later, and any other entry is searched through its own
     * resources.
     */
    private static ArrayList<PdfObject> getImagesFromResource(PdfDictionary imageResources) {
        ArrayList<PdfObject> imageRefsList = new ArrayList<>();
        if (imageResources == null || imageResources.W(PdfName.Ui) == null) {
            return imageRefsList;
        }
        PdfDictionary xobjects = imageResources.W(PdfName.Ui);
        for (PdfName key : xobjects.f0()) {
            PdfObject asr = xobjects.P(key);
            if (asr.z()) {
                PdfDictionary formResource = (PdfDictionary) PdfReader.I(asr);
                PdfName type = formResource.Z(PdfName.wg);
                if (type == PdfName.za) {
                    imageRefsList.add(asr);
                } else {
                    PdfDictionary resources = formResource.W(PdfName.Qe);
                    if (resources != null && resources.size() > 0) {
                        imageRefsList.addAll(getImagesFromResource(resources));
                    }
                }
            }
        }
        return imageRefsList;
    }

    /**
     * Returns null unless the resolved object's P(PdfName.q6) entry is a PdfArray. Otherwise it
     * rebuilds the image with its mask, sized and placed to fit the annotation rectangle.
     */
    private static Image getImageFromAnnotationAndObject(PdfDictionary annotation, PdfObject ir) throws Exception {
        PdfDictionary formResource = (PdfDictionary) PdfReader.I(ir);
        if (formResource.P(PdfName.q6) instanceof PdfArray) {
            PdfImageObject img = ImageRenderInfo.createForXObject(new GraphicsState(), (PRIndirectReference) ir, formResource).getImage();

            // Get the mask
            PdfIndirectReference softMaskRef = formResource.Y(PdfName.Qf);
            // Get the dictionary of the mask
            PdfDictionary softMask = (PdfDictionary) PdfReader.I(softMaskRef);
            PdfImageObject maskImg = ImageRenderInfo.createForXObject(new GraphicsState(), (PRIndirectReference) softMaskRef, softMask).getImage();

            // annotation rect
            PdfArray rect = annotation.R(PdfName.He);
            // The rectangle coordinates are read as ints, so fractional parts are dropped before w
            // and h are computed.
            int left = rect.f0(0).R();
            int bottom = rect.f0(1).R();
            int right = rect.f0(2).R();
            int top = rect.f0(3).R();
            int w = right - left;
            int h = top - bottom;

            // Originals properties of the image
            PdfDictionary imgDict = img.getDictionary();
            int imgW = imgDict.a0(PdfName.Di).R();
            int imgH = imgDict.a0(PdfName.ba).R();
            // Properties of the annotation
            double scaleX = ((double) w) / (double) h;
            double imgSquare = ((double) imgW) / (double) imgH;

            Image image = Image.getInstance(img.getImageAsBytes());
            // The mask object is rebuilt as its own Image, prepared with Z0 and handed to the main
            // image through n1 before the image is scaled.
            Image transparent = Image.getInstance(maskImg.getImageAsBytes());
            transparent.Z0();
            image.n1(transparent);

            // Example: an 80x40 image (ratio 2) in a 50x100 rectangle (ratio 0.5) is turned 90
            // degrees and scaled to 100 by 50. A 40x80 image in a 100x50 rectangle is turned 270
            // degrees. Two ratios of exactly 1 take this first branch.
            if (imgSquare >= 1f && scaleX <= 1f) {
                image.s1((float) Math.toRadians(90d));
                image.c1(h, w);
            } else if (imgSquare <= 1f && scaleX >= 1f) {
                image.s1((float) Math.toRadians(270d));
                image.c1(h, w);
            } else {
                image.c1(w, h);
            }
            image.h1(left, bottom);
            return image;
        }
        return null;
    }

    /**
     * Builds a new bitmap with the same size and config, with each pixel passed through
     * invertColor; the input bitmap's pixels are only read.
     */
    public static Bitmap invertColors(Bitmap bitmap) {
        Bitmap invertedBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // width * height is the full pixel count, with a row stride of width, so every pixel is
        // read and written once.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = invertColor(pixels[i]);
        }
        invertedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        invertedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return invertedBitmap;
    }

    /**
     * Inverts red, green and blue and keeps alpha, except that a pixel that inverts to pure black,
     * i.e. one that was pure white, gets alpha 0. Example: 0xFF102030 becomes argb(255, 239, 223,
     * 207), and 0xFFFFFFFF becomes argb(0, 0, 0, 0).
     */
    private static int invertColor(int pixel) {
        int alpha = Color.alpha(pixel);
        int red = 255 - Color.red(pixel);
        int green = 255 - Color.green(pixel);
        int blue = 255 - Color.blue(pixel);
        if (red == 0 && green == 0 && blue == 0) alpha = 0x00;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * These constants are set once, when the class is initialised, from Application.GBF.
     */
    public static final String DELIMITER = Application.GBF("");
    public static final String CHECKS_DELIMITER = Application.GBF("");
    private static final String TAG = Application.GBF("");

}
