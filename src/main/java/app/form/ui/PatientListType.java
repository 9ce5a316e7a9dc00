/*
 * Kinds of list shown: by area, search, surgery, or task search.
 */
package app.form.ui;

public enum PatientListType {

    PATIENT_LIST_BY_AREA,
    SEARCH_PATIENT_LIST,
    SURGERY_PATIENT_LIST,
    SEARCH_TASK_LIST_NAME,
    SEARCH_TASK_LIST_NHC;
}
