/*
 * Manages the app's private file tree. initFilesManager fixes rootPath once from a Context. Each
 * getPath method appends a folder segment to rootPath, and comprobarRutas creates those folders
 * before most copy, exists and cleanup calls. Files move between folders through plain byte
 * copies, temp copies and recursive deletes, and whole folders or root entries older than seven
 * days can be purged. encrypt and decrypt run a Cipher keyed by padTo16 of an integer password:
 * encrypt replaces the source file in place, while decrypt writes a new file into the temporales
 * folder. Other helpers read files into bytes, strings or Base64 and build request URLs from
 * stored preferences.
 */
package com.mobile.signengine.utilities;

import kotlin.io.FilesKt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.Keep;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.model.SignEngineCredentials;
import com.welrotix.utilities.SystemUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Manejador de archivos.
 * Este manejador se encarga de almacenar todos los tipos de archivo que necesitemos en la aplicación.
 * <p>
 * Almacena:
 * - Plantillas (templates)
 * - Firmados
 * - Logs
 * - Documentos Locales (sin sincronizar)
 * - Certificados
 * - BIRs
 *
 */

public class FilesManager {
    /**
     * Folder-name constants taken from Application.GBF. The getPath methods below build their
     * paths from their own GBF calls, not from these fields.
     */
    public static final String DIR_VALORES = Application.GBF("");
    public static final String DIR_FIRMADOS = Application.GBF("");
    public static final String DIR_PLANTILLAS = Application.GBF("");
    public static final String DIR_LOGS = Application.GBF("");
    public static final String DIR_LOCALES = Application.GBF("");
    public static final String DIR_BIRS = Application.GBF("");
    public static final String DIR_PENDIENTES_SINCRONIZACION = Application.GBF("");
    public static final String DIR_PENDIENTES_FIRMA = Application.GBF("");
    public static final String DIR_CERTIFICADOS = Application.GBF("");
    public static final String DIR_ADJUNTOS = Application.GBF("");
    public static final String DIR_TEMPORALES = Application.GBF("");
    public static final String DIR_OUTSIDERS = Application.GBF("");
    public static final String DIR_ORIGINALES = Application.GBF("");

    /**
     * Computed once at class load from the shared external storage directory. rootPath, not this
     * value, is the base for every getPath method.
     */
    private static final String baseDir = Environment.getExternalStorageDirectory() + Application.GBF("");
    private static final String classTag = Application.GBF("") + FilesManager.class.getSimpleName();
    @SuppressWarnings("UnusedDeclaration")
    public static boolean stopDownload = false;

    /**
     * Null until initFilesManager runs. Every getPath method, comprobarRutas and deleteRoot read
     * it, so initFilesManager must be called first. Otherwise paths start with the text null, and
     * new File(rootPath) throws NullPointerException.
     */
    private static String rootPath = null;

    // Left-pads the value to 16 characters to build the cipher key
    private static String padTo16(long l) {
        String ret = "";
        StringBuilder sb = new StringBuilder("" + l);
        // The loop runs 16 minus the character count of l times, adding one GBF value each time;
        // then l and a trailing GBF value follow. For l = 42 the digits take 2 characters, so 14
        // pad pieces are added. A minus sign counts toward the length, and with 16 or more
        // characters the loop adds nothing.
        for (int i = 0; i < (16 - sb.length()); i++) {
            ret += Application.GBF("");
        }
        ret += l + "" + Application.GBF("");
        // This string's bytes, in the platform default charset, become the raw key in encrypt and
        // decrypt. Both must therefore receive the same passwordValue for a file to round-trip.
        return ret;
    }

    /**
     * Creates root and each subfolder with mkdirs, which also makes missing parents and returns
     * false without throwing when a folder already exists. getPathOutsiders is the one getPath
     * whose folder is not created here.
     */
    public static void comprobarRutas() {
        File root = new File(rootPath);
        File pendientesFirma = new File(FilesManager.getPathPendientesFirma());
        File pendientesSincronizacion = new File(FilesManager.getPathPendientesSincronizacion());
        File firmados = new File(FilesManager.getPathFirmados());
        File templates = new File(FilesManager.getPathTemplates());
        File locales = new File(FilesManager.getPathLocales());
        File certificados = new File(FilesManager.getPathCertificados());
        File temporales = new File(FilesManager.getPathTemporales());
        File logs = new File(FilesManager.getPathLogs());
        File birs = new File(FilesManager.getPathBirs());
        File valores = new File(FilesManager.getPathValores());
        File adjuntos = new File(FilesManager.getPathAdjuntos());
        File originales = new File(FilesManager.getPathOriginales());
        root.mkdirs();
        pendientesFirma.mkdirs();
        pendientesSincronizacion.mkdirs();
        firmados.mkdirs();
        templates.mkdirs();
        locales.mkdirs();
        certificados.mkdirs();
        temporales.mkdirs();
        logs.mkdirs();
        birs.mkdirs();
        valores.mkdirs();
        adjuntos.mkdirs();
        originales.mkdirs();
    }

    /**
     * Streams src into dst 1024 bytes at a time, creating or truncating dst. read returns -1 at
     * end of file, which ends the loop.
     */
    @Keep
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * Copies srcPath into the locales folder under a new UUID plus a fixed GBF suffix and returns
     * the new path. The source file stays where it was.
     */
    public static String copyDocAsTemplatePDF(String srcPath) throws Exception {
        comprobarRutas();
        String newId = SystemUtils.Companion.generateUuid();
        String toPath = FilesManager.getPathLocales() + newId + Application.GBF("");
        copy(new File(srcPath), new File(toPath));
        return toPath;
    }

    /**
     * Copies the template's stored file from the templates folder to a fresh UUID-named file in
     * locales and returns that path. A failure is logged and rethrown, so callers still see the
     * exception.
     */
    @Keep
    public static String copyPDF(Plantilla template) throws Exception {
        comprobarRutas();
        String filename = template.getFilename();
        String fromPath = FilesManager.getPathTemplates() + filename;
        String pdfName = template.getNombre();
        SimpleDateFormat df1 = new SimpleDateFormat(Application.GBF(""));
        String today = df1.format(new Date());
        if (pdfName.indexOf(Application.GBF("")) > -1) {
            pdfName = pdfName.substring(0, pdfName.lastIndexOf(Application.GBF("")));
        }
        // The target name does not use the template's own filename, so repeated copies of one
        // template get distinct files.
        filename = SystemUtils.Companion.generateUuid() + Application.GBF("");
        String toPath = FilesManager.getPathLocales() + filename;
        try {
            InputStream in = new FileInputStream(fromPath);
            OutputStream out = new FileOutputStream(toPath);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
            throw e;
        }
        return toPath;
    }

    /**
     * Copies orig into the app's external cache folder under the same name, overwriting an earlier
     * copy with that name, and returns the copy.
     */
    @Keep
    public static File copyToTempFile(Context context, File orig) throws IOException {
        String filename = orig.getName();
        File temp = new File(context.getExternalCacheDir(), filename);
        copy(orig, temp);
        return temp;
    }

    /**
     * Does not read generalData and delegates to decrypt(String, int).
     */
    public static String decrypt(String path, GeneralData generalData, int passwordValue) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        return decrypt(path, passwordValue);
    }

    /**
     * Deletes depth first, so each directory is emptied before its own delete. The result is only
     * that of the top-level delete, so a child that could not be removed leaves its parent in
     * place and yields false. A null from listFiles makes the loop throw, which is caught and
     * returns false.
     */
    @Keep
    public static boolean delete(File path) {
        SystemUtils.Companion.logMessage(Application.GBF("") + path.getName());
        Boolean ok = false;
        try {

            if (path.isDirectory()) {
                File[] files = path.listFiles();
                for (File file : files)
                    delete(file);
            }
            ok = path.delete();
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Delete a directory and all its content
     *
     * @param file Directory
     */
    public static void deleteDirectory(File file) {
        // Does nothing when file is not a directory. Every exception, including a null list from
        // an unreadable folder, is swallowed, so callers get no signal of a partial deletion.
        SystemUtils.Companion.logMessage(Application.GBF("") + file.getAbsolutePath());
        try {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    File file1 = new File(file, children[i]);
                    if (file1.isDirectory()) {
                        deleteDirectory(file1);
                        file1.delete();
                    } else {
                        file1.delete();
                    }
                }
                // The directory itself goes last, after its children, since File.delete fails on a
                // non-empty directory.
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delete all content of a directory
     *
     * @param file Directory
     */
    public static void deleteDirectoryContent(File file) {
        // Same walk as deleteDirectory, but the top folder itself is kept and left empty.
        SystemUtils.Companion.logMessage(Application.GBF("") + file.getAbsolutePath());
        try {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    File file1 = new File(file, children[i]);
                    if (file1.isDirectory()) {
                        deleteDirectory(file1);
                        file1.delete();
                    } else {
                        file1.delete();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delete all outdated files
     *
     * @param generalData GeneralData
     */
    public static void deleteFicherosCaducados(GeneralData generalData) {
        SystemUtils.Companion.logEmpty();
        try {
            // comprobarRutas runs first so root exists before listing. Only direct children of
            // root are checked.
            comprobarRutas();
            File directory = new File(rootPath);

            // loop over the files
            for (File file : directory.listFiles()) {
                Date lastModifiedDate = new Date(file.lastModified());
                Date today = new Date();
                long diffMillis = today.getTime() - lastModifiedDate.getTime();
                // Whole days come from integer division of the millisecond gap by 86,400,000. A
                // file touched 6.9 days ago gives 6 and stays; one touched 7 days ago gives 7 and
                // is removed.
                long days = diffMillis / (24 * 60 * 60 * 1000L);
                if (days >= 7) {
                    SystemUtils.Companion.logMessage(rootPath + file.getName());
                    // delete(String) removes a single file or an empty folder; it does not
                    // recurse.
                    delete(rootPath + file.getName());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes root with every subfolder via Kotlin's deleteRecursively. rootPath keeps its value,
     * so a later comprobarRutas recreates the tree.
     */
    public static void deleteRoot() {
        SystemUtils.Companion.logMessage(Application.GBF("") + rootPath);
        FilesKt.deleteRecursively(new File(rootPath));
    }

    /**
     * Delegates with a null GeneralData, which the three-argument encrypt does not read.
     */
    @Keep
    public static File encrypt(String in, int passwordValue) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        return encrypt(in, null, passwordValue);
    }

    /**
     * Does not read generalData and delegates to exists(String).
     */
    public static boolean exists(String filePath, GeneralData generalData) {
        return exists(filePath);
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and encodes it with Base64.DEFAULT, which
     * wraps lines. Returns null when the file cannot be opened or encoding throws. When a read
     * fails midway, the failure is logged and whatever was read so far is encoded.
     */
    public static String fileToBase64(String path) {
        String out = null;
        try {
            InputStream inputStream = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                SystemUtils.Companion.logException(e);
            }
            try {
                out = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            } catch (Exception eb64) {
            }
        } catch (Exception ei) {
        }
        return out;
    }

    /**
     * Concatenates the sync-devices endpoint, company, user, id and encrypted password from
     * SignEnginePreferences, separated by GBF pieces, then applies one replace over the whole
     * string.
     */
    public static String getDocumentRequestURL(long id, Context context) throws UnsupportedEncodingException {
        String url = SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices() + Application.GBF("")
                + Application.GBF("") + SignEnginePreferences.getSignEngineCredentials().getCompany();
        url += Application.GBF("") + SignEnginePreferences.getSignEngineCredentials().getUser();
        url += Application.GBF("") + id + Application.GBF("") + SignEnginePreferences.getSignEngineCredentials().getEncryptedPassword();
        url = url.replace(Application.GBF(""), Application.GBF(""));
        return url;
    }

    /**
     * Returns the locales entries whose upper-cased name ends with a GBF suffix, so the match
     * ignores case. listFiles returns null when the folder is missing, and that null is returned
     * as is.
     */
    public static File[] getPDFs(GeneralData genData) {
        File[] files = new File[0];
        File file = new File(FilesManager.getPathLocales());
        try {
            files = file.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    if (name.toUpperCase().endsWith(Application.GBF("")))
                        return true;
                    else
                        return false;
                }
            });
        } catch (Exception e) {
        }

        return files;
    }

    /**
     * Each getPath method appends its own folder segment to rootPath without checking or creating
     * the folder; comprobarRutas does the creating.
     */
    public static String getPathAdjuntos() {
        return rootPath + Application.GBF("");
    }

    public static String getPathBirs() {
        return rootPath + Application.GBF("");
    }

    public static String getPathCertificados() {
        return rootPath + Application.GBF("");
    }

    public static String getPathFirmados() {
        return rootPath + Application.GBF("");
    }

    public static String getPathLocales() {
        return rootPath + Application.GBF("");
    }

    public static String getPathLogs() {
        return rootPath + Application.GBF("");
    }

    public static String getPathOriginales() {
        return rootPath + Application.GBF("");
    }

    public static String getPathOutsiders() {
        return rootPath + Application.GBF("");
    }

    public static String getPathPendientesFirma() {
        return rootPath + Application.GBF("");
    }

    public static String getPathPendientesSincronizacion() {
        return rootPath + Application.GBF("");
    }

    public static String getPathTemplates() {
        return rootPath + Application.GBF("");
    }

    public static String getPathTemporales() {
        return rootPath + Application.GBF("");
    }

    public static String getPathValores() {
        return rootPath + Application.GBF("");
    }

    public static String getRootPath() {
        return rootPath;
    }

    /**
     * Same layout as getDocumentRequestURL, but the company comes from the signEngineCredentials
     * argument. User and encrypted password still come from the stored preferences.
     */
    public static String getTemplateRequestURL(long id, SignEngineCredentials signEngineCredentials) throws UnsupportedEncodingException {
        String url = SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices() + Application.GBF("")
                + Application.GBF("") + signEngineCredentials.getCompany();
        url += Application.GBF("") + SignEnginePreferences.getSignEngineCredentials().getUser();
        url += Application.GBF("") + id + Application.GBF("") + SignEnginePreferences.getSignEngineCredentials().getEncryptedPassword();
        url = url.replace(Application.GBF(""), Application.GBF(""));
        return url;
    }

    /**
     * Sets rootPath only while it is null or empty, so the first Context wins and later calls keep
     * that value. Context.getDir creates the folder if it is absent.
     */
    public static void initFilesManager(Context context) {
        //noinspection ConstantConditions
        if (rootPath == null || rootPath.equals("")) {
            rootPath = context.getDir(Application.GBF(""), Context.MODE_APPEND).getAbsolutePath() + Application.GBF("");
        }
    }

    /**
     * Returns null instead of throwing when the read fails, since readFile(File) logs and swallows
     * IOException itself.
     */
    public static byte[] readFile(String path) throws Exception {
        byte[] buffer = null;
        try {
            buffer = readFile(new File(path));
        } catch (IOException e) {
            SystemUtils.Companion.logException(e);
        }
        return buffer;
    }

    /**
     * Rebuilds the text line by line. readLine strips line terminators, and a GBF separator goes
     * before every line after the first. With append_new_line, another GBF value follows each
     * line. For lines a and b with the flag false, the result is a, separator, b. Bytes are
     * decoded with the platform default charset.
     */
    public static String readStringFile(String path, boolean append_new_line) throws Exception {

        String str = "";
        File file = new File(path);
        FileInputStream fis = new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
        StringBuilder sb = new StringBuilder();
        String line = null;
        int i = 0;
        while ((line = reader.readLine()) != null) {
            if (i > 0) {
                sb.append(Application.GBF(""));
            }
            sb.append(line);
            if (append_new_line)
                sb.append(Application.GBF(""));
            i++;
        }
        reader.close();
        str = sb.toString();
        fis.close();
        return str;
    }

    /**
     * Decrypts into a new temporary file named from a UUID in the temporales folder and returns
     * its absolute path, leaving the source file unchanged. Nothing in this method removes the
     * temporary file.
     */
    public static String decrypt(String in, int passwordValue) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        SystemUtils.Companion.logMessage(Application.GBF("") + in);
        File fi_orig = new File(in);
        FileInputStream fil_orig = new FileInputStream(fi_orig);
        File temp_file = new File(FilesManager.getPathTemporales());
        // mkdirs comes first because createTempFile fails when its folder does not exist.
        temp_file.mkdirs();
        temp_file = File.createTempFile(SystemUtils.Companion.generateUuid(), null, temp_file);
        FileOutputStream fos_temp = new FileOutputStream(temp_file);

        // The key bytes come from padTo16 of the passwordValue that encrypt must also have used.
        // The cipher transformation name comes from GBF.
        SecretKeySpec skeySpec = new SecretKeySpec(padTo16(passwordValue).getBytes(), Application.GBF(""));
        Cipher cipher = Cipher.getInstance(Application.GBF(""));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        CipherInputStream cis = new CipherInputStream(fil_orig, cipher);
        byte[] buf_bytes = new byte[1024];
        int i;
        // CipherInputStream processes the final block when the source ends, so the loop's output
        // holds the full plaintext.
        while ((i = cis.read(buf_bytes)) != -1) {
            fos_temp.write(buf_bytes, 0, i);
        }
        fos_temp.flush();
        fos_temp.close();
        cis.close();

        in = temp_file.getAbsolutePath();
        SystemUtils.Companion.logMessage(Application.GBF("") + in);
        return in;

    }

    /**
     * Encrypts in place. Output goes to a temp file in temporales; then the source is deleted and
     * the temp file renamed to the source path. The returned File is the original path object.
     * generalData is not read.
     */
    @Keep
    public static File encrypt(String in, GeneralData generalData, int passwordValue) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        SystemUtils.Companion.logEmpty();

        File fi_orig = new File(in);
        FileInputStream fil_orig = new FileInputStream(fi_orig);

        SystemUtils.Companion.logMessage(Application.GBF("") + in);

        File temp_dir_temporales = new File(FilesManager.getPathTemporales());
        String temp_dir_temporales_str = temp_dir_temporales.getAbsolutePath();
        SystemUtils.Companion.logMessage(Application.GBF("") + temp_dir_temporales.getAbsolutePath());

        File temp_dir_temporales2 = new File(temp_dir_temporales_str);
        temp_dir_temporales2.mkdirs();
        SystemUtils.Companion.logMessage(Application.GBF(""));
        // With a null suffix, createTempFile appends a unique part and the default .tmp suffix to
        // the UUID prefix.
        File out_file = File.createTempFile(SystemUtils.Companion.generateUuid(), null, temp_dir_temporales);
        FileOutputStream fos_temp = new FileOutputStream(out_file);

        SystemUtils.Companion.logMessage(Application.GBF(""));
        String full_pass = padTo16(passwordValue);
        SecretKeySpec skeySpec = new SecretKeySpec(full_pass.getBytes(), Application.GBF(""));
        Cipher cipher = Cipher.getInstance(Application.GBF(""));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        CipherOutputStream cos = new CipherOutputStream(fos_temp, cipher);
        SystemUtils.Companion.logMessage(Application.GBF(""));
        byte[] buf_bytes = new byte[1024];
        int i;
        while ((i = fil_orig.read(buf_bytes)) != -1) {
            cos.write(buf_bytes, 0, i);
        }
        SystemUtils.Companion.logMessage(Application.GBF(""));
        cos.flush();
        // Closing the CipherOutputStream finishes the cipher and writes its last block, so this
        // must happen before the file is moved.
        cos.close();
        fil_orig.close();
        SystemUtils.Companion.logMessage(Application.GBF(""));

        //old_file renames to new_file
        fi_orig.delete();
        SystemUtils.Companion.logMessage(Application.GBF(""));
        out_file.renameTo(fi_orig);
        SystemUtils.Companion.logMessage(Application.GBF(""));

        return fi_orig;

    }

    public static boolean exists(String name) {

        // comprobarRutas runs first, so checking any path also creates the folder tree as a side
        // effect, and rootPath must already be set.
        comprobarRutas();
        File fileTest = new File(name);
        if (fileTest.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Buffers the whole file in memory in 8 KB chunks. On IOException, including a missing file,
     * it logs and returns null rather than throwing.
     */
    public static byte[] readFile(File file) throws Exception {
        byte[] buffer = null;
        try {
            InputStream is = new FileInputStream(file);
            ByteArrayOutputStream output_file = new ByteArrayOutputStream();
            byte[] buffer_short = new byte[8192];
            int c;
            while ((c = is.read(buffer_short)) != -1)
                output_file.write(buffer_short, 0, c);
            buffer = output_file.toByteArray();
            is.close();
        } catch (IOException e) {
            SystemUtils.Companion.logException(e);
        }
        return buffer;

    }

    /**
     * @param template    Plantilla
     * @param generalData GeneralData
     * @return boolean
     */
    public static boolean delete(Plantilla template, GeneralData generalData) {
        // Removes the template's stored file from the templates folder. True means only that no
        // exception occurred, since the boolean from delete(String) is not checked.
        try {
            String template_path = FilesManager.getPathTemplates() + template.getFilename();
            delete(template_path);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Delete a file by its path
     *
     * @param path String
     * @return boolean
     */
    public static boolean delete(String path) {
        // Removes one file or an empty folder; returns false when File.delete fails.
        SystemUtils.Companion.logMessage(Application.GBF("") + path);
        try {
            return new File(path).delete();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Delete a file by its uri
     *
     * @param context Context
     * @param fileUri Uri
     * @return boolean
     */
    public static boolean delete(Context context, Uri fileUri) {
        // True only when the ContentResolver reports exactly one deleted row. Zero rows, several
        // rows or an exception all give false.
        SystemUtils.Companion.logMessage(Application.GBF("") + fileUri.toString());
        boolean ret = false;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            int k = contentResolver.delete(fileUri, null, null);
            if (k == 1) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
