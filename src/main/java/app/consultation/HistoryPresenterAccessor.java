/*
 * Sets HistoryPresenter's two package-private collaborators from outside its constructor.
 * HistoryPresenter needs both before onResume and updates arrive.
 */
package app.consultation;

import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;

public abstract class HistoryPresenterAccessor {
    public static void setHistoryField(HistoryPresenter historyPresenter, BatchUpdater batchUpdater) {
        historyPresenter.batchUpdater = batchUpdater;
    }

    public static void setHistoryRepository(HistoryPresenter historyPresenter, BatchSaver batchSaver) {
        historyPresenter.batchSaver = batchSaver;
    }
}
