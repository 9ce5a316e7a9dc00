package app.ui2;

import exif.ExifReader;

import java.io.IOException;

public class TextExporter {
    /**
     * Opens the file with ExifReader and saves it. Any IOException goes to the caller.
     */
    public void export(String filePath) throws IOException {
        final ExifReader imageMetadata = new ExifReader(filePath);
        imageMetadata.save();
    }
}
