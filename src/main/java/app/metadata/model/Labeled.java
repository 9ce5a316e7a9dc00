/*
 * Declares one accessor that returns an object's label text.
 */
package app.metadata.model;

public interface Labeled {
    String getLabel();
}
