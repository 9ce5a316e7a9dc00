/*
 * Lists three patient identifier kinds: id, unique id and name.
 */
package app.usecase;

public enum PatientIdentifierType {
  PATIENT_ID,
  PATIENT_UNIQUE_ID,
  PATIENT_NAME
}
