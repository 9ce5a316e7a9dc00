/*
 * Turns a file, a JSON body or plain strings into OkHttp multipart pieces. A file's MIME type is
 * guessed from its extension, with a generic multipart type as the fallback.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.webkit.MimeTypeMap;

import app.util2.DefaultValueMap;
import app.util2.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {

    /**
     * Tries Android's URL-based extension parse first, then the last dot-separated segment, so a
     * path without dots yields the whole path as the extension. Exceptions from the fallback are
     * swallowed. The method returns null only when no extension string was found.
     */
    public static String guessMimeType(String pathName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(pathName);
        try {
            // Fall back to whatever follows the last dot when no extension was recognised.
            if (StringUtils.isEmpty(extension)) {
                String[] parts = pathName.split("\\.");
                extension = parts[parts.length - 1];
            }
        } catch (Exception ignored) {
        }
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
    }

    public MultipartBody.Part toFilePart(String name, File item) {
        String pathName = item.getAbsolutePath();
        MediaType type;
        try {
            // If guessing or parsing the type throws, the part falls back to multipart/form-data.
            type = MediaType.parse(guessMimeType(pathName));
        } catch (Exception ignored) {
            type = MediaType.parse("multipart/form-data");
        }
        RequestBody requestBody = RequestBody.create(item, type);
        return MultipartBody.Part.createFormData(name, item.getName(), requestBody);
    }

    /**
     * The whole JSON text goes under the single given key as a multipart/form-data body.
     */
    public HashMap<String, RequestBody> toJsonPart(String key, JsonParams params) {
        HashMap<String, RequestBody> part = new HashMap<>();
        part.put(
                key,
                RequestBody.create(
                        params.toString(),
                        MediaType.parse("multipart/form-data")));
        return part;
    }

    /**
     * Each key becomes its own text/plain part, with each value read through DefaultValueMap and
     * an empty default.
     */
    public HashMap<String, RequestBody> toTextParts(Map<String, String> params) {
        HashMap<String, RequestBody> part = new HashMap<>();
        DefaultValueMap params1 = new DefaultValueMap(params);
        for (String key : params.keySet()) {
            part.put(
                    key,
                    RequestBody.create(
                            (String) params1.getOrDefaultValue(key, ""), MediaType.parse("text/plain")));
        }
        return part;
    }
}
