/*
 * Carries the result of filling a PDF: the file and three ordered string maps, stored as the
 * references given to the constructor and handed back by the getters without copying.
 */
package com.mobile.signengine.utilities;

import java.io.File;
import java.util.LinkedHashMap;

public class FillPdfResult {
    private File file;
    /**
     * Raw LinkedHashMap fields; the typed getters return them through an unchecked conversion.
     */
    private LinkedHashMap queryPairs;
    private LinkedHashMap imagePairs;
    private LinkedHashMap otherTypePairs;

    public FillPdfResult(File file, LinkedHashMap<String, String> queryPairs, LinkedHashMap<String, String> imagePairs, LinkedHashMap<String, String> otherTypePairs) {
        this.file = file;
        this.queryPairs = queryPairs;
        this.imagePairs = imagePairs;
        this.otherTypePairs = otherTypePairs;
    }

    public File getFile() {
        return file;
    }

    public LinkedHashMap<String, String> getImagePairs() {
        return imagePairs;
    }

    public LinkedHashMap<String, String> getOtherTypePairs() {
        return otherTypePairs;
    }

    public LinkedHashMap<String, String> getQueryPairs() {
        return queryPairs;
    }
}
