/*
 * PrescriptionPresenter.emitSelection fills these with all types, selected types, fetched forms
 * and selected colors, in that order.
 */
package app.consultation;

import java.util.List;

public interface ListsSink {
    void onListsReady(List scheduleTypes, List selectedStatus, List monthItems, List selectedMonths);
}
