/*
 * Declares file helpers for resolving content Uris to names and files, copying into cache or temp
 * files, deleting files and directories, and sanitizing names.
 */
package app.events;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public interface FileManager {
  File getCacheFile(ResourceProvider docsDir, String summary);
  File copyFile(File userId, Uri info) throws IOException;
  void deleteFile(File paymentRequest);
  String getFileName(Uri preview);
  File uriToFile(Uri preview) throws IOException;
  File createTempFile() throws IOException;
  File copyToTemp(File filter) throws IOException;
  void deleteDirectory(File approval);
  String sanitizeName(String identifier);
}
