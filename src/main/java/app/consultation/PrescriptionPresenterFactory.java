/*
 * Static creation point for PrescriptionPresenter, whose constructor is package-private. It
 * forwards its ten collaborators in constructor order.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import dagger.internal.Factory;
import app.petition.data.ItemLabelFormatter;
import app.petition.data.ItemSource;
import app.petition.data.ListFetcher;
import app.petition.data.ListFilter;
import app.petition.data.LoadTaskRunner;
import app.pin.PinFlowController;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.StringLoader;

// Factory
public abstract class PrescriptionPresenterFactory implements Factory {

    public static PrescriptionPresenter create(AndroidEnvironment resources, ListFilter filter, StringLoader loader, ItemSource itemSource, ItemLabelFormatter labelFormatter, LoadTaskRunner taskRunner, ListFetcher fetcher, PinFlowController pinFlow, BatchUpdater batchUpdater, BatchSaver batchSaver) {
        // Each call builds a new presenter and caches nothing, so callers that need one shared
        // instance must keep it themselves.
        return new PrescriptionPresenter(resources, filter, loader, itemSource, labelFormatter, taskRunner, fetcher, pinFlow, batchUpdater, batchSaver);
    }
}
