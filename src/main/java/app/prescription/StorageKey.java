/*
 * Maps each preference file or field role to its stored alias, which toString returns and
 * ExpiryTracker joins into keys.
 */
package app.prescription;

public enum StorageKey {
  FILE_NAME("field1"),
  FIELD_PATIENT("field2"),
  FIELD_AREAS("field3"),
  FIELD_LAST_ASKED_FOR_BIOMETRICS("field7"),
  FILE_USER_OPTIONS("field8"),
  SESSION_PERSISTENT_FILE_USER_OPTIONS("field9");

  private final String value;

  StorageKey(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }

}
