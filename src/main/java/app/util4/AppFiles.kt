/*
 * Static helpers for the app's logs directory path and for reading Uri content.
 */
package app.util4

import android.content.Context
import android.net.Uri

abstract class AppFiles {
    companion object {
        fun getLogsDirPath(context: Context): String { return context.getDir("Logs", Context.MODE_APPEND).absolutePath }

        fun readUriBytes(context: Context, uri: Uri): ByteArray? {
            // Yields null if the resolver opens no stream.
            return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        }
    }
}
