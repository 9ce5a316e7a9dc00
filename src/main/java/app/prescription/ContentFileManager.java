/*
 * Implements FileManager on Android storage to name, copy, create and remove files for content
 * reached through URIs. A file's name comes from the content resolver's display name when a query
 * returns a row, and otherwise from the last '/' segment of the URI or path. copyFile resolves the
 * name and checks that it stays inside the target folder before it streams any bytes. deleteFile
 * grants read access through a FileProvider and opens a chooser to view the file rather than
 * removing it. deleteDirectory removes a tree depth-first.
 */
package app.prescription;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.events.FileManager;
import app.events.ResourceProvider;

import app.util2.FormFileItem;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ContentFileManager implements FileManager {
  private final Context context;
  private final ResourceProvider storage;

  public ContentFileManager(Context context, ResourceProvider storage) {
    this.context = context;
    this.storage = storage;
  }

  private String getFileNameFromUri(Uri uri) {
    String uriPath = uri.toString();
    return getFileNameFromPath(uriPath);
  }

  private String getFileNameFromPath(String path) {
    // String.split drops trailing empty pieces, so 'a/b/' yields 'b'. A string with no '/' is
    // returned whole.
    String[] split = path.split("/");
    return split[split.length - 1];
  }

  /**
   * The result is null when MimeTypeMap knows no type for the extension, so the view intent may
   * carry a null type.
   */
  private String getMimeType(String url) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    String returnType = null;

    if (extension != null) {
      returnType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    return returnType;
  }

  @Override
  public File getCacheFile(ResourceProvider storage, String entryName) {
    // The mkdir result is ignored, so an existing directory is reused and a failed create still
    // returns the File.
    File resourceDirectory = new File(storage.getCacheDir(), FormFileItem.tmpImagesKey(entryName));
    resourceDirectory.mkdir();
    return resourceDirectory;
  }

  @Override
  public File copyToTemp(File sourceFile) throws IOException {
    // sourceFile is used as the directory for a new empty temp file; no content is copied here.
    return File.createTempFile("tmpImage", ".jpg", sourceFile);
  }

  @Override
  public String getFileName(Uri uri) {
    String result = getFileNameFromUri(uri);

    // The display name replaces the path-based fallback only when a row exists.
    // getColumnIndexOrThrow throws if the provider has no DISPLAY_NAME column.
    try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
      }
    }

    return result;
  }

  @Override
  public void deleteFile(File targetFile) {
    String authority = context.getPackageName() + ".provider";
    Uri fileUri = FileProvider.getUriForFile(context, authority, targetFile);

    String mime = getMimeType(fileUri.toString());

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(fileUri, mime);

    int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
    intent.addFlags(flags);

    Intent chooser = Intent.createChooser(intent, storage.getString(R.string.title_open_file));
    context.startActivity(chooser);
  }

  @Override
  public File uriToFile(Uri uri) throws IOException {
    return copyFile(context.getCacheDir(), uri);
  }

  @Override
  public File copyFile(File folder, Uri uri) throws IOException {
    String name = getFileName(uri);
    // The name is checked before any stream opens, so a name that escapes the folder fails before
    // a file is created.
    File destination = resolveInside(folder, name);

    try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
      try (OutputStream output = new FileOutputStream(destination)) {
        // By this point FileOutputStream has already created the destination, so a null input
        // stream leaves an empty file there.
        if (inputStream == null) {
          throw new IOException("Unable to open InputStream from the given URI");
        } else {
          // available() is only an estimate, so copy until the end of the stream
          byte[] buffer = new byte[8192];
          int count;
          while ((count = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, count);
          }
        }
      }
    }

    return destination;
  }

  private File resolveInside(File folder, String name) throws IOException {
    File destination = new File(folder, name);
    File base = folder.getCanonicalFile();
    File target = destination.getCanonicalFile();
    // Canonical paths resolve '..' and symlinks. For example, the name '../x' under /cache
    // resolves to /x and fails the prefix test, and '.' resolves to the folder itself and fails
    // the equals test.
    if (!target.toPath().startsWith(base.toPath()) || target.equals(base)) {
      throw new IOException("Invalid file name: " + name);
    }
    return destination;
  }

  @Override
  public File createTempFile() throws IOException {
    return File.createTempFile("tmpImage", ".jpg", context.getCacheDir());
  }

  @Override
  public void deleteDirectory(File folder) {
    // Children are removed before the parent because File.delete fails on a non-empty directory.
    // listFiles returns null for a plain file, which ends the recursion.
    if (folder != null && folder.exists()) {
      File[] children = folder.listFiles();
      if (children != null) {
        for (File child : children) {
          deleteDirectory(child);
        }
      }
      folder.delete();
    }
  }

  @Override
  public String sanitizeName(String rawName) {
    String editedFileName = getFileNameFromPath(rawName);

    // Only content URIs are queried; plain paths keep their last-segment name.
    if (rawName.startsWith("content://")) {
      Uri uri = Uri.parse(rawName);

      try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          editedFileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
        }
      }
    }

    return editedFileName;
  }
}
