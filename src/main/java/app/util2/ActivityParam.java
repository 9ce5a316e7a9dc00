/*
 * Enum constants for ten numbered activity parameters plus a session revalidation message key.
 */
package app.util2;

public enum ActivityParam {
    ACTIVITY_PARAM_0,
    ACTIVITY_PARAM_1,
    ACTIVITY_PARAM_2,
    ACTIVITY_PARAM_3,
    ACTIVITY_PARAM_4,
    ACTIVITY_PARAM_5,
    ACTIVITY_PARAM_6,
    ACTIVITY_PARAM_7,
    ACTIVITY_PARAM_8,
    ACTIVITY_PARAM_9,
    SESSION_REVALIDATION_MESSAGE
}
