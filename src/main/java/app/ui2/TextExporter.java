package app.ui2;

import android.media.ExifInterface;

import java.io.IOException;

public class TextExporter {
    /**
     * Opens the file with ExifInterface and saves it. Any IOException goes to the caller.
     */
    public void export(String filePath) throws IOException {
        final ExifInterface imageMetadata = new ExifInterface(filePath);
        imageMetadata.saveAttributes();
    }
}
