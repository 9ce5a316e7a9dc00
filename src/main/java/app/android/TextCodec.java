/*
 * Groups stateless helpers behind StringEncoder for Android Base64, UTF-8 conversion, hex
 * formatting and HTML parsing.
 */
package app.android;

import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import app.events.StringEncoder;

import app.util2.StringUtils;

public final class TextCodec implements StringEncoder {
    @Override
    public String encodeBase64(byte[] data) {
        // Decodes the bytes as UTF-8 text; no Base64 step is involved.
        return new String(data, StringUtils.UTF8);
    }

    @Override
    public String encodeUrl(String str) {
        // Base64-encodes the string's default-charset bytes on one line, using NO_WRAP.
        return new String(Base64.encode(str.getBytes(), Base64.NO_WRAP));
    }

    public byte[] decodeBase64(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public String encodeBase64String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String encode(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned,
            // e.g. {0x0f, (byte) 0xa0} gives "0fa0".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public byte[] toUtf8Bytes(String str) {
        return str.getBytes(StringUtils.UTF8);
    }

    public Spanned appendRequiredMarker(String text) {
        // Appends a colored asterisk as HTML markup and parses the whole string, so any markup in
        // text is interpreted too.
        return Html.fromHtml(text + " <font color='#D50000'>*</font>");
    }
}
