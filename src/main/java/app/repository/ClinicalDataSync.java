/*
 * Forwards a form field and its ticket list to a rehabilitation confirmation delegate, one call
 * per method, with no checks or changes. The method names do not match the calls they make. insert
 * cancels an absence confirmation, update cancels an assistance confirmation, delete confirms
 * absence, and upsert confirms assistance.
 */
package app.repository;

import app.model3.FormField;
import app.rehabilitation.RehabilitationConfirmationDelegate;

import java.util.List;

public class ClinicalDataSync {
    private final RehabilitationConfirmationDelegate queue;

    
    public ClinicalDataSync(RehabilitationConfirmationDelegate rehabilitationConfirmationUseCases) {
        this.queue = rehabilitationConfirmationUseCases;
    }

    
    public void insert(FormField persistentFile, List tickets) {
        this.queue.cancelAbsenceConfirmation(persistentFile, tickets);
    }

    
    public void update(FormField persistentFile, List tickets) {
        this.queue.cancelAssistanceConfirmation(persistentFile, tickets);
    }

    
    public void delete(FormField persistentFile, List tickets) {
        this.queue.confirmAbsence(persistentFile, tickets);
    }

    
    public void upsert(FormField persistentFile, List tickets) {
        this.queue.confirmAssistance(persistentFile, tickets);
    }
}
