/*
 * Chainable writer for string and boolean values; each call returns a NameWriter and may throw
 * IOException.
 */
package app.fielddesc;

import java.io.IOException;

public interface NameWriter {
  NameWriter writeStringValue(String value) throws IOException;
  NameWriter writeBooleanValue(boolean value) throws IOException;
}
