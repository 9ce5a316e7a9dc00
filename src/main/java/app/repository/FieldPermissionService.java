/*
 * Stores per-feature boolean permission flags in PreferencesStore. The PatientField's name string
 * is the first store argument and the caller's key is the second. grantAccess only ever writes
 * true, so this class never clears a flag.
 */
package app.repository;

import app.prescription.PreferencesStore;

public class FieldPermissionService {
    private final PreferencesStore store;

    public FieldPermissionService(PreferencesStore preferencesStore) {
        this.store = preferencesStore;
    }

    /**
     * Each constant maps to its storage name; for example, FIELD_PATIENT_HISTORY reads and writes
     * under "field10".
     */
    public enum PatientField {
        FIELD_PATIENT_LIST("field9"),
        FIELD_PATIENT_HISTORY("field10"),
        FIELD_PATIENT_PRESCRIPTION("field11"),
        FIELD_PATIENT_CART_ADD_ITEMS("field12"),
        FIELD_PATIENT_CART_FINALIZE("field13"),
        FIELD_HIDDEN_NUMBER("field14"),
        FIELD_MUP_ACTIONS("field15"),
        FIELD_PATIENT_CART_MUP_PARTIAL ("field16"),
        FIELD_CAMERA_ACTIONS("field17"),
        PRESENTIAL_PATIENTS_CEX("field18");

        private final String fieldName;

        PatientField (String field){
            fieldName = field;
        }
        public String getName(){
            return fieldName;
        }
    }

    public boolean hasAccess(PatientField field, String key){
        return store.getBoolean(field.getName(), key);
    }

    public void grantAccess(PatientField field, String key){
        store.putBoolean(field.getName(), key, true);
    }

}
