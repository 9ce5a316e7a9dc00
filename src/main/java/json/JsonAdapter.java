package json;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Set;

import okio.Buffer;
import okio.BufferedSink;

/**
 * Converts Java values to JSON, and JSON values to Java.
 */
public abstract class JsonAdapter {
    /**
     * Creates an adapter for a type and its annotations, or returns null when it does not apply.
     */
    public interface Factory {
        JsonAdapter create(Type type, Set annotations, Moshi moshi);
    }

    /**
     * Decodes a value from the JSON string.
     */
    public final Object fromJson(String json) throws IOException {
        // The string is read as UTF-8 from an in-memory buffer.
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8(json));
        Object value = fromJson(reader);
        // Content left after the value throws, unless a subclass overrides isTrailingAllowed.
        if (!isTrailingAllowed() && reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw new JsonDataException("JSON document was not fully consumed.");
        }
        return value;
    }

    /**
     * Decodes a value from {@code reader}.
     */
    public abstract Object fromJson(JsonReader reader) throws IOException;

    // When true, content after the decoded value is not rejected
    boolean isTrailingAllowed() {
        return false;
    }

    public final JsonAdapter nullSafe() {
        // An adapter that is already null-safe is returned as it is, so wrappers never stack.
        return this instanceof jsoninternal.NullSafeJsonAdapter ? this : new jsoninternal.NullSafeJsonAdapter(this);
    }

    /**
     * Encodes {@code value}.
     */
    public final String toJson(Object value) {
        Buffer buffer = new Buffer();
        try {
            toJson(buffer, value);
        } catch (IOException e) {
            // Writing to a Buffer never does I/O, so an IOException here can only mean a bug.
            throw new AssertionError(e); // No I/O writing to a Buffer.
        }
        // readUtf8 drains the buffer into the result string.
        return buffer.readUtf8();
    }

    /**
     * Encodes {@code value}.
     */
    public final void toJson(okio.BufferedSink sink, Object value) throws IOException {
        JsonWriter writer = JsonWriter.of(sink);
        toJson(writer, value);
    }

    /**
     * Encodes {@code value}.
     */
    public abstract void toJson(JsonWriter writer, Object value) throws IOException;
}
