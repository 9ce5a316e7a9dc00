/*
 * Forwards each of the four confirmation calls unchanged to the RehabilitationConfirmationApi
 * given at construction, with no checks or state of its own.
 */
package app.rehabilitation;

import java.util.List;

import app.model3.FormField;

public class RehabilitationConfirmationDelegate
{
    private final RehabilitationConfirmationApi api;
    
    public RehabilitationConfirmationDelegate(final RehabilitationConfirmationApi api) {
        this.api = api;
    }
    
    public void cancelAbsenceConfirmation(final FormField formField, final List list) {
        this.api.cancelAbsenceConfirmation(formField, list);
    }
    
    public void cancelAssistanceConfirmation(final FormField formField, final List list) {
        this.api.cancelAssistanceConfirmation(formField, list);
    }
    
    public void confirmAbsence(final FormField formField, final List list) {
        this.api.confirmAbsence(formField, list);
    }
    
    public void confirmAssistance(final FormField formField, final List list) {
        this.api.confirmAssistance(formField, list);
    }
}
