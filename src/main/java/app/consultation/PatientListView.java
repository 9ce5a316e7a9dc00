/*
 * Display calls that ListPresenter makes on the patient list screen as fetches and record lookups
 * finish.
 */
package app.consultation;

import app.model3.MedicalRecord;

import java.util.List;

public interface PatientListView {
    void showLoading();

    void setEmpty(boolean empty);

    void hideList();

    void showRetry();

    void showEntry(MedicalRecord activity);

    void showItems(List items);

    void showNoItems();

    void showEmpty();

    void showContent();
}
