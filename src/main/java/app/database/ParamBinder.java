/*
 * Declares binders that put a null, double, long, string or byte-array value at a numbered
 * parameter position, and the binder is closeable.
 */
package app.database;

import java.io.Closeable;

public interface ParamBinder extends Closeable {
    void bindNull(int index);
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
}
