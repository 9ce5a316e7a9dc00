/*
 * Writes typed values, each labelled by a FieldDescriptor, with one method per primitive kind plus
 * an Object fallback; every method returns a ValueWriter for chaining and may throw IOException.
 */
package app.fielddesc;

import java.io.IOException;

public interface ValueWriter {

  ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

  ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;

  ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

  ValueWriter writeDouble(FieldDescriptor field, double value) throws IOException;

  ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;

}
