/*
 * Keeps small text files under the app cache directory, at paths built as cacheDir/folder/id+ext.
 * Subclasses use it to save and load strings and to clear single files, files matching a name
 * prefix, or whole folders. Only readFile and writeFile report failures, as a DataSourceException
 * with a read or write error code. The other helpers ignore failed creates and deletes.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class FileStorage {

    private final ResourceProvider resources;

    public FileStorage(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * mkdir creates only the last level, so the cache directory must already exist. An existing
     * file is kept as it is, and the File is returned even if creation failed.
     */
    protected File createFile(String folder, String id, String ext) {
        File cacheDir = new File(resources.getCacheDir() + "/" + folder);
        //noinspection ResultOfMethodCallIgnored
        cacheDir.mkdir();
        File file = new File(resources.getCacheDir() + "/" + folder + "/" + id + ext);
        try {
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();
        } catch (IOException ignored) {
            // Like a failed mkdir, this shows up when the file is opened.
        }
        return file;
    }

    /**
     * Only the entry name is tested, so prefix "tmp" matches "tmp_1.txt" but not "a_tmp.txt".
     */
    private static boolean matchesPrefix(String prefix, File folder, String name) {
        return name.startsWith(prefix);
    }

    /**
     * Returns false for a missing folder. Otherwise it removes the folder's direct children and
     * returns whether the folder itself was deleted, which fails if any child, such as a non-empty
     * subfolder, remains.
     */
    protected boolean deleteFolder(String folderName) {
        File folder = new File(resources.getCacheDir() + "/" + folderName);
        if (!folder.exists()) {
            return false;
        }
        File[] arrayList=folder.listFiles();
        if(arrayList!=null) {
            for (File f : arrayList) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
        return folder.delete();
    }

    public void deleteFile(String folder, String patientId, String ext) {
        //noinspection ResultOfMethodCallIgnored
        new File(resources.getCacheDir() + "/" + folder + "/" + patientId + ext).delete();

    }

    /**
     * The folder delete succeeds only when the folder is empty once the file is gone.
     */
    public void deleteFileAndFolder(String folder, String id, String ext) {
        //noinspection ResultOfMethodCallIgnored
        new File(resources.getCacheDir() + "/" + folder + "/" + id + ext).delete();
        //noinspection ResultOfMethodCallIgnored
        new File(resources.getCacheDir() + "/" + folder).delete();
    }

    public void deleteFilesWithPrefix(String folder, String prefix) {
        File[] deleteFiles = new File(resources.getCacheDir() + "/" + folder).listFiles(
                (fil, name)-> matchesPrefix(prefix, fil, name));

        if (deleteFiles != null) {
            for (File deleteFile : deleteFiles) {
                //noinspection ResultOfMethodCallIgnored
                deleteFile.delete();
            }
        }
    }

    /**
     * Returns null when the file is missing and an empty string for an empty file.
     */
    protected String readFile(String folder, String id, String ext) throws DataSourceException {
        String s=null;
        File file = new File(resources.getCacheDir() + "/" + folder + "/" + id + ext);
        if (file.exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[fileInputStream.available()];
                int length = fileInputStream.read(buffer);
                s = new String(buffer, 0, length, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                throw new DataSourceException(new ErrorInfo(ErrorCode.READ_FILE_ERROR));
            }
        }
        return s;
    }

    /**
     * Replaces any content at that path and returns the absolute path. Any exception, including
     * one from a null content, becomes a write-error DataSourceException.
     */
    protected String writeFile(String folder, String id, String ext, String content) throws DataSourceException {
        File existing;
        try {
            existing = createFile(folder, id, ext);

            if(existing.exists()){
                //noinspection ResultOfMethodCallIgnored
                existing.delete();
            }

            File file = createFile(folder, id, ext);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(content.getBytes());
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.WRITE_FILE_ERROR));
        }
    }
}
