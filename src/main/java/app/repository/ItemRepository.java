/*
 * Combines a remote CatalogRepository with local caches to load pages of Task items, then colours
 * each task from a list of SelectOption statuses. loadItems first resolves the page through
 * resolveResult, which serves locally stored items unless the local page is empty, a refresh is
 * forced or the expiry tracker reports the entry expired. loadOrFetch then supplies the status
 * list from the EntryRepository cache, fetching it remotely when the cache is empty. applyColors
 * writes a colour int into each task's count. The other list loaders repeat the status-then-colour
 * step on remote lists, and the write, delete and lookup methods forward to the remote source
 * unchanged.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CatalogRepository;
import com.zenvemex.iycp.domain.model.DataSourceException;

import android.graphics.Color;

import app.events.ResourceProvider;
import app.model3.FormField;
import app.model3.ReportType;
import app.model3.SelectOption;
import app.model3.Task;
import app.model3.TaskList;
import app.model3.ErrorInfo;
import app.prescription.EntryRepository;
import app.prescription.ExpiryTracker;
import app.prescription.PrescriptionLocalDataSource;
import app.util2.CollectionUtils;

import java.util.List;

/**
 * Repositorio de items.
 *
 */
public class ItemRepository {

    /**
     * Only remoteSource makes network calls. localStore and listCache hold the cached task pages
     * and status lists, while resultFactory and preferences keep the page-0 total count and its
     * expiry mark under the same description key.
     */
    private final CatalogRepository remoteSource;
    private final PrescriptionLocalDataSource localStore;
    private final EntryRepository listCache;
    private final TaskCountStore resultFactory;
    private final ExpiryTracker preferences;
    private final ResourceProvider colorProvider;
    private final ItemLoader annotationLoader;

    public ItemRepository(CatalogRepository remoteSource,
                          PrescriptionLocalDataSource localStore,
                          EntryRepository listCache,
                          TaskCountStore resultFactory,
                          ExpiryTracker preferences,
                          ResourceProvider colorProvider,
                          ItemLoader annotationLoader) {
        this.remoteSource = remoteSource;
        this.localStore = localStore;
        this.listCache = listCache;
        this.resultFactory = resultFactory;
        this.preferences = preferences;
        this.colorProvider = colorProvider;
        this.annotationLoader = annotationLoader;
    }

    //
    // ---- Checks values. ----
    //

    public static boolean isSameItem(Task a, SelectOption b){
        // Public form of the same case-insensitive option-id versus task-title comparison that
        // idMatches performs.
        return idMatches(a, b);
    }

    //
    // ---- Handle model. ----
    //

    private void applyColors(List taskModels, List statusModels) {
        // For each task, the first status accepted by a FilterPredicate built from that task
        // supplies a label, which Color.parseColor turns into an int stored with setCount. For
        // example, "#FF0000" gives 0xFFFF0000, and an unparseable label throws
        // IllegalArgumentException. A task with no matching status gets
        // colorProvider.getVersionCode() instead. The casts require taskModels to hold only Task
        // objects.
        for (Task taskModel: (List<Task>) taskModels){
            SelectOption statusModel = (SelectOption) CollectionUtils.findFirstMatch(statusModels, new FilterPredicate(taskModel));
            if (statusModel != null){
                taskModel.setCount(Color.parseColor(statusModel.getLabel()));
            } else {
                taskModel.setCount(colorProvider.getVersionCode());
            }
        }
    }

    private List loadOrFetch(String data, FormField request) throws DataSourceException {
        // The status list is cached per pair of data and the request id. It is fetched remotely
        // and written back under that same pair only when isEmptyList reports the cached list
        // empty, so an empty remote result is saved as well.
        List models = listCache.getEntries(data, request.getId());
        if (CollectionUtils.isEmptyList(models)) {
            models = remoteSource.fetchFromRemote(request);
            listCache.saveEntries(data, request.getId(), models);
        }
        return models;
    }

    //
    // ---- Handle model. ----
    //

    private TaskList resolveResult(FormField request, int index, boolean positive, List selectionArgs, List listObjects, ReportType item) throws DataSourceException {
        // Local pages are keyed by the request's description together with the page index.
        List localTaskModels = localStore.loadPrescriptions(request.getDescription(), index);
        // The remote path is taken when the local page is empty, when positive is true, or when
        // isExpired reports the description under the "Celador" key as expired. Otherwise no
        // remote call is made at all.
        if (CollectionUtils.isEmptyList(localTaskModels) || positive || preferences.isExpired(request.getDescription(), "Celador", null, null)) {
            TaskList modelTaskList = remoteSource.loadTasks(request, index, selectionArgs, listObjects, item);
            // The fetched page is saved locally for this index, even when it contains no items.
            localStore.savePrescriptions(request.getDescription(), index, modelTaskList.getItems());
            // Only the first page (index 0) stores the total count and renews the expiry mark.
            // Loading page 3 remotely leaves both untouched, so the cached branch always reports
            // the count saved by the last index-0 fetch.
            if (index == 0){
                resultFactory.saveCount(request.getDescription(), "Celador", null, null, modelTaskList.getCount());
                preferences.markExpiry(request.getDescription(), "Celador", null, null);
            }
            return modelTaskList;
        } else {
            // Cached branch: builds a fresh TaskList from the local items and the previously saved
            // total count.
            TaskList resultModel = new TaskList();
            resultModel.setCount(resultFactory.getCount(request.getDescription(), "Celador", null, null));
            resultModel.setItems(localTaskModels);
            return resultModel;
        }
    }

    private static boolean idMatches(Task a, SelectOption b){
        // Compares the option's id with the task's title, ignoring case, so id "abc" matches title
        // "ABC". A null title gives false, while a null option id throws NullPointerException.
        return b.getId().equalsIgnoreCase(a.getTitle());
    }

    //
    // ---- Handles writing. ----
    //

    public void recordEvent(FormField request, String data1, String data2, String data3) {
        // Forwards to the remote source with the three strings unchanged; nothing is cached or
        // returned.
        remoteSource.recordEvent(request, data1, data2, data3);
    }

    //
    // ---- Handles deletions. ----
    //

    public void removeItem(FormField request, String data, String data1) {
        remoteSource.removeItem(request, data, data1);
    }

    //
    // ---- Handles pagination. ----
    //

    public Task findItem(String data, FormField request) throws DataSourceException {
        // Looks the item up remotely every time; no local cache is consulted.
        return remoteSource.findItem(data, request);
    }

    public TaskList loadItems(String data, FormField request, int index, boolean positive, List selectionArgs, List listObjects, ReportType item) throws DataSourceException {
        // The page is resolved before the status list is read, so a DataSourceException from
        // resolveResult stops the method before any status lookup. Colours are then applied in
        // place to the returned TaskList's items.
        TaskList resultModel = resolveResult(request, index, positive, selectionArgs, listObjects, item);
        List statusModels = loadOrFetch(data, request);
        applyColors(resultModel.getItems(), statusModels);
        return resultModel;
    }

    public void markItem(FormField request, String data1, String data2, String data3) {
        // Like the other write methods here, this only forwards to the remote source and leaves
        // the local page caches as they are.
        remoteSource.markItem(request, data1, data2, data3);
    }

    public void updateItem(FormField request, String data, String m, String data1) {
        remoteSource.updateItem(request, data, m, data1);
    }

    public void deleteItem(FormField request, String data1, String data2, String data3) {
        remoteSource.deleteItem(request, data1, data2, data3);
    }

    public List loadColoredList(String data, int pageIndex, FormField request, String colorProvider) throws DataSourceException {
        // The String parameter colorProvider is only passed to the remote call. It shadows the
        // field, so unmatched items are still coloured from the ResourceProvider field.
        List models = remoteSource.loadColoredList(pageIndex, request, colorProvider);
        List statusModels = loadOrFetch(data, request);
        applyColors(models, statusModels);
        return models;
    }

    public List loadAlternateList(String data, int pageIndex, FormField request, String colorProvider) throws DataSourceException {
        // Same flow as loadColoredList against the remote source's alternate list.
        List models = remoteSource.loadAlternateList(pageIndex, request, colorProvider);
        List statusModels = loadOrFetch(data, request);
        applyColors(models, statusModels);
        return models;
    }

    //
    // ---- Load tasks. ----
    //

    public TaskList loadSummary(String data, int pageIndex, FormField request, String colorProvider) throws DataSourceException {
        // Unlike loadItems, this always fetches the page remotely; only the status list may come
        // from the cache.
        TaskList resultModel = remoteSource.loadSummary(pageIndex, request, colorProvider);
        List statusModels = loadOrFetch(data, request);
        applyColors(resultModel.getItems(), statusModels);
        return resultModel;
    }

    public void resetItem(FormField request, String data1, String data2) {
        remoteSource.resetItem(request, data1, data2);
    }

    /**
     * Loads the annotation items stored for this code and date off the caller's thread.
     */
    public void loadItems(String code, String date, ItemsCallback callback) {
        // The result is not returned here; it arrives through the ItemsCallback passed to the
        // ItemLoader.
        annotationLoader.loadItems(code, date, callback);
    }

    /**
     * Callback for the asynchronous annotation load. onItemsLoaded carries a success flag and the
     * item list, and onError carries an ErrorInfo.
     */
    public interface ItemsCallback {
        void onItemsLoaded(boolean success, List items);

        void onError(ErrorInfo error);
    }
}
