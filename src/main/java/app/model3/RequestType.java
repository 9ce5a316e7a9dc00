/*
 * Lists the kinds of request the application distinguishes; it carries no data or behaviour of its
 * own.
 */
package app.model3;

public enum RequestType {
    AREA, PRESCRIPTION, PETITION, EXTERNAL_CONSULTATIONS
}
