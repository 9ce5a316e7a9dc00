/*
 * Getter-only contract for an entry: id, description, enabled flag and two MedicalSection values.
 */
package app.model3;

public interface MedicalEntry {
    MedicalSection getSection();

    boolean isEnabled();

    String getDescription();

    MedicalSection getType();

    String getId();

    String getName4();
}
