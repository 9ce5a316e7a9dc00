/*
 * Disk cache base that names each key's file through the generator and saves either a copied
 * stream or a compressed bitmap. Both saves write a sibling .tmp file and rename it over the
 * target only on success, and delete it otherwise; get returns the path without checking that the
 * file exists.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseDiskCache implements i6.a_2 {
    public static final Bitmap.CompressFormat defaultCompressFormat = Bitmap.CompressFormat.PNG;

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final l6.a_2 fileNameGenerator;

    /**
     * Used both for the BufferedOutputStream and as the last argument of x6.b_2.b.
     */
    protected int bufferSize = 32 * 1024; // 32 Kb
    protected Bitmap.CompressFormat compressFormat = defaultCompressFormat;
    protected int compressQuality = 100;

    public BaseDiskCache(File cacheDir, File reserveCacheDir, l6.a_2 fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /**
     * Returns true only if x6.b_2.b returned true and the rename worked; an exception from it
     * still reaches the caller, after the temp file is deleted.
     */
    @Override
    public boolean a(String key, InputStream stream, x6.b_2.a_2 listener) throws IOException {
        // Written to a temporary file first, then renamed into place
        File file = getFile(key);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
            try {
                loaded = x6.b_2.b(stream, os, listener, bufferSize);
            } finally {
                x6.b_2.a(os);
            }
        } finally {
            // A failed rename counts as a failed save, so the temp file is deleted below.
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    /**
     * The FileOutputStream opens before the try, so a failure to open throws FileNotFoundException
     * with no temp cleanup, and an exception in compress skips recycle.
     */
    @Override
    public boolean b(String key, Bitmap bitmap) throws FileNotFoundException {
        File file = getFile(key);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
        boolean savedSuccessfully = false;
        try {
            savedSuccessfully = bitmap.compress(compressFormat, compressQuality, os);
        } finally {
            x6.b_2.a(os);
            if (savedSuccessfully && !tmpFile.renameTo(file)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tmpFile.delete();
            }
        }
        // Recycled even when saving failed, so callers must not use the bitmap afterwards.
        bitmap.recycle();
        return savedSuccessfully;
    }

    protected File getFile(String imageUri) {
        String fileName = fileNameGenerator.a(imageUri);
        File dir = cacheDir;
        // The reserve is used only when the main directory is missing and can't be made; if both
        // fail, the path stays in the main one.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }

    @Override
    public File get(String imageUri) {
        return getFile(imageUri);
    }
}
