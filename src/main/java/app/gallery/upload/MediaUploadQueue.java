/*
 * Tracks media uploads per album. addFile and addVideo wrap a request in a PhotoUpload or
 * VideoUpload, add it to the album's active list in activeByAlbum (keyed by album id) and submit
 * it to the TaskExecutor. When an item fails, onItemFailed moves it from the active list to the
 * album's failed list in queuedByAlbum; when it succeeds, onItemSucceeded removes it from the
 * active list. retryFailed and retryItem put failed items back on the active list and resubmit
 * them, while cancelItem and clearAlbum drop them. Changes are reported to the registered
 * UploadListeners, and the query methods count or look up items across both lists. getId of an
 * item returns the id of the thread that last ran it, and that is the id passed to listeners and
 * accepted by the lookup methods.
 */
package app.gallery.upload;

import app.attempts.AttemptCounter;
import app.discharge.ProgressTracker;
import app.events.LocalStore;
import app.upload.UploadSession;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FileEntry;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.model3.Selection;
import app.model3.TimeSpan;
import app.model3.ErrorInfo;
import app.repository.SettingsRepository;
import app.repository.SyncDelegate;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.ui4.AllergyListFragment;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class MediaUploadQueue {

    /**
     * mediaTypeOfAlbum returns PHOTO_VIDEO when an album's active and failed lists together hold
     * at least one photo item and one video item.
     */
    public enum MediaType2 {
        PHOTO,
        VIDEO,
        PHOTO_VIDEO
    }

    /**
     * Per-item callback. VideoUpload calls onUploadStart and onUploadResume around opening its
     * session, notifyStarted calls onUploadEnd, and completion arrives through the inherited
     * onSuccess or onError.
     */
    public interface UploadCallback extends ResultCallback {

        void onUploadStart();

        void onUploadResume();

        void onUploadEnd();
    }

    /**
     * Queue-wide observer. An id argument is an item's worker thread id, or -1 when the event
     * describes the album as a whole rather than one item.
     */
    public interface UploadListener {

        void onCountChanged(FormField album, int count, MediaType2 type, long id);

        void onProgressChanged(FormField album, MediaType2 albumType, int count,
                               MediaType2 type, long id, int progress, int average);

        void onError(ErrorInfo error, FormField album, int count, MediaType2 type, long id);

        void onTotalsChanged(MediaType2 albumType, int count, MediaType2 type,
                             long id, long localId);

        void onAlbumEmpty(FormField album, int count, MediaType2 type, long localId);

        /**
         * refreshFiles keeps every file of a finished item on disk when any listener returns true
         * for any one of those files.
         */
        boolean containsFile(File file);
    }

    /**
     * getId is 0 until the item first runs. getProgress holds the last value reported by the
     * item's ProgressTracker.
     */
    interface UploadItem extends TaskExecutor.Task {

        void setCallback(UploadCallback callback);

        List getFiles();

        Booking getFile();

        void refresh();

        int getProgress();

        long getId();
    }

    /**
     * Sends all of its files in one storeItems call. On success it also asks remoteClient to
     * delete the remote file, and on failure it hands its data to errorReporter before
     * onItemFailed runs.
     */
    final class PhotoUpload implements UploadItem {

        private final FormField album;
        private final Booking file;
        private final List files;
        private final String fileName;
        private final String mimeType;
        private final String checksum;
        private final String caption;
        private final HashMap metadata;
        private final ProgressTracker timeoutTask;
        private UploadCallback callback;
        /**
         * Overwritten each time the item runs. The value it replaces is passed to listeners as
         * previousId.
         */
        private long workerThreadId;
        private int progress;

        private PhotoUpload(FormField album, Booking file, String caption, String fileName, String mimeType,
                String checksum, List files, HashMap metadata, ProgressTracker timeoutTask,
                final UploadCallback callback) {
            this.album = album;
            this.file = file;
            this.files = files;
            this.callback = callback;
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.checksum = checksum;
            this.caption = caption;
            this.metadata = metadata;
            this.timeoutTask = timeoutTask;
        }

        /**
         * PhotoFinishNotifier uses this static entry point to deliver one listener's totals
         * notice.
         */
        public static void notifyListener(PhotoUpload photo, List photos, long previousId,
                UploadListener listener) {
            photo.notifyTotals(photos, previousId, listener);
        }

        /**
         * The count is the size of the album's active list passed in, or 0 when there is none.
         */
        private void notifyTotals(List photos, long previousId, UploadListener listener) {
            listener.onTotalsChanged(mediaTypeOfAlbum(album), photos != null ? photos.size() : 0,
                    mediaTypeOf(this), workerThreadId, previousId);
        }

        private void notifyStarted(List photos, long previousId) {
            // Copies the callback into a local so the null check and the call use the same
            // reference, even if setCallback runs in between.
            UploadCallback callback = this.callback;
            if (callback != null) {
                callback.onUploadEnd();
            }
            // Each listener gets onTotalsChanged with both the new and the previous worker id.
            listeners.forEach(new PhotoFinishNotifier(this, photos, previousId));
        }

        private void updateProgress(int progress) {
            // Stores the value before onItemProgress runs, so the average it computes includes
            // this item's new progress.
            this.progress = progress;
            onItemProgress(album, mediaTypeOf(this), progress, workerThreadId);
        }

        @Override
        public void setCallback(final UploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public List getFiles() {
            return files;
        }

        @Override
        public Booking getFile() {
            return file;
        }

        @Override
        public void refresh() {
            refreshFiles(files);
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public long getId() {
            return workerThreadId;
        }

        /**
         * Performs the upload. A DataSourceException from buildRequest (READ_FILE_ERROR) or from
         * storeItems leaves the method, so refresh is never reached and the files stay on disk for
         * a retry.
         */
        @Override
        public void getName() throws DataSourceException {
            final String nextToken = idProvider.getToken();
            analyticsTracker.putObject(nextToken, PhotoAction.CREATE_PHOTO);
            // Captured before the overwrite, because listeners receive both ids in
            // onTotalsChanged.
            final long previousId = workerThreadId;
            workerThreadId = Thread.currentThread().getId();
            // The active list is looked up inside the lambda, so the posted task reads the list as
            // it is when it runs.
            new MainThreadExecutor().execute(() ->
                    notifyStarted((List) activeByAlbum.get(album.getId()), previousId));
            final TimeSpan timeout = TimeSpan.MINUTES_10;
            // Each tick of the 10-minute tracker is posted to the main thread, so updateProgress
            // and the listener calls it triggers run there.
            timeoutTask.start(timeout, progress -> new MainThreadExecutor().execute(() ->
                    updateProgress(progress)));
            idProvider.deleteEntry(album);
            cloudRepository.storeItems(album, fileName, mimeType, checksum, nextToken,
                    Collections.singletonList(buildRequest(caption, files, metadata)), timeout);
            AllergyListFragment.pendingReload = true;
            AllergyListFragment.pendingSync = true;
            refresh();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * The success path. The remote delete is fired without waiting for its result, then
         * onItemSucceeded runs with the current worker id.
         */
        @Override
        public void getTitle() {
            // The outcome of the remote cleanup is not needed here
            remoteClient.deleteRemote(album, fileName, new ResultCallback() {
                @Override
                public void onError(ErrorInfo error) {
                }

                @Override
                public void onSuccess(Object result) {
                }
            });
            onItemSucceeded(album, workerThreadId, this, timeoutTask, callback);
        }

        /**
         * The failure path. The error report is fired without waiting for its result, then
         * onItemFailed moves the item to the failed list.
         */
        @Override
        public void onError(final DataSourceException e) {
            // The outcome of the error report is not needed here
            errorReporter.storeFiles(album, fileName, caption, files, metadata, new ResultCallback() {
                @Override
                public void onError(ErrorInfo error) {
                }

                @Override
                public void onSuccess(Object result) {
                }
            });
            onItemFailed(album, workerThreadId, this, e, timeoutTask, callback);
        }
    }

    /**
     * Differs from PhotoUpload in that it opens an UploadSession and sends its request through
     * storeItem with that session. It also skips the remote delete and the error report.
     */
    final class VideoUpload implements UploadItem {

        private final FormField album;
        private final Booking file;
        private final List files;
        private final String fileName;
        private final HashMap metadata;
        private final String caption;
        private final ProgressTracker timeoutTask;
        private UploadCallback callback;
        /**
         * Null until loadProfile succeeds, and kept afterwards. A later run of the same item skips
         * loadProfile and the start and resume callbacks.
         */
        private UploadSession session;
        private long workerThreadId;
        private int progress;

        private VideoUpload(FormField album, Booking file, String caption, String fileName, List files,
                HashMap metadata, ProgressTracker timeoutTask, final UploadCallback callback) {
            this.album = album;
            this.file = file;
            this.files = files;
            this.callback = callback;
            this.fileName = fileName;
            this.metadata = metadata;
            this.caption = caption;
            this.timeoutTask = timeoutTask;
        }

        private void notifyTotals(List videos, long previousId, UploadListener listener) {
            listener.onTotalsChanged(mediaTypeOfAlbum(album), videos != null ? videos.size() : 0,
                    mediaTypeOf(this), workerThreadId, previousId);
        }

        private void notifyStarted(List videos, long previousId) {
            UploadCallback callback = this.callback;
            if (callback != null) {
                callback.onUploadEnd();
            }
            listeners.forEach(listener ->
                    notifyTotals(videos, previousId, (UploadListener) listener));
        }

        private void updateProgress(int progress) {
            this.progress = progress;
            onItemProgress(album, mediaTypeOf(this), progress, workerThreadId);
        }

        @Override
        public void setCallback(final UploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public List getFiles() {
            return files;
        }

        @Override
        public Booking getFile() {
            return file;
        }

        @Override
        public void refresh() {
            refreshFiles(files);
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public long getId() {
            return workerThreadId;
        }

        @Override
        public void getName() throws DataSourceException {
            final String nextToken = idProvider.getToken();
            analyticsTracker.putObject(nextToken, PhotoAction.CREATE_VIDEO);
            long previousId = workerThreadId;
            workerThreadId = Thread.currentThread().getId();
            // If loadProfile throws, the resume notice is never posted and session stays null, so
            // the next run opens a session again.
            if (session == null) {
                new MainThreadExecutor().execute(() -> {
                    if (callback != null) {
                        callback.onUploadStart();
                    }
                });
                session = cloudRepository.loadProfile(album);
                new MainThreadExecutor().execute(() -> {
                    if (callback != null) {
                        callback.onUploadResume();
                    }
                });
            }
            new MainThreadExecutor().execute(() ->
                    notifyStarted((List) activeByAlbum.get(album.getId()), previousId));
            final TimeSpan timeout = TimeSpan.MINUTES_10;
            timeoutTask.start(timeout, progress -> new MainThreadExecutor().execute(() ->
                    updateProgress(progress)));
            idProvider.deleteEntry(album);
            cloudRepository.storeItem(album, fileName, session, buildRequest(caption, files,
                    metadata), timeout);
            AllergyListFragment.pendingReload = true;
            AllergyListFragment.pendingSync = true;
            refresh();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            onItemSucceeded(album, workerThreadId, this, timeoutTask, callback);
        }

        @Override
        public void onError(final DataSourceException e) {
            onItemFailed(album, workerThreadId, this, e, timeoutTask, callback);
        }
    }

    private final TaskExecutor uploadQueue;
    private final MainThreadExecutor taskExecutor;
    private final ThreadExecutor mainExecutor;
    /**
     * Maps album id to the list of failed items, which can be retried or cancelled.
     */
    private final HashMap queuedByAlbum;
    /**
     * Maps album id to the items submitted to the TaskExecutor that have not yet finished.
     */
    private final HashMap activeByAlbum;
    /**
     * Maps item id to the ErrorInfo of a failed photo item. Only UNPROCESSABLE_ENTITY errors are
     * stored.
     */
    private final HashMap errorsByItem;
    private final SyncDelegate cloudRepository;
    private final RemoteClient remoteClient;
    private final LocalStore idProvider;
    private final ErrorReporter errorReporter;
    private final SettingsRepository analyticsTracker;
    private final List listeners;
    /**
     * The last average computed by onItemProgress, for whichever album reported last.
     * notifyAlbumState replays it.
     */
    private int averageProgress;

    MediaUploadQueue(MainThreadExecutor taskExecutor, ThreadExecutor mainExecutor,
            TaskExecutor uploadQueue, SyncDelegate cloudRepository, RemoteClient remoteClient,
            LocalStore idProvider, ErrorReporter errorReporter, SettingsRepository analyticsTracker) {
        // taskExecutor and mainExecutor are used only to build each item's ProgressTracker.
        this.taskExecutor = taskExecutor;
        this.mainExecutor = mainExecutor;
        this.uploadQueue = uploadQueue;
        this.cloudRepository = cloudRepository;
        this.remoteClient = remoteClient;
        this.idProvider = idProvider;
        this.errorReporter = errorReporter;
        this.analyticsTracker = analyticsTracker;
        activeByAlbum = new HashMap();
        queuedByAlbum = new HashMap();
        errorsByItem = new HashMap();
        listeners = new ArrayList();
    }

    private Selection buildRequest(final String caption, final List files, final HashMap metadata)
            throws DataSourceException {
        final Selection request = new Selection();
        request.setItems(toUploadFiles(files, metadata));
        request.setName(caption);
        return request;
    }

    /**
     * Pairs each File with its metadata entry, which is null when the map has no key for that
     * file. Any exception while building an entry becomes READ_FILE_ERROR, and the original
     * exception is discarded.
     */
    private List toUploadFiles(final List files, final HashMap metadata) throws DataSourceException {
        final List items = new ArrayList();
        Iterator it = files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                items.add(new FileEntry(file, (String) metadata.get(file)));
            } catch (Exception e) {
                throw new DataSourceException(ErrorCode.READ_FILE_ERROR);
            }
        }
        return items;
    }

    private boolean anyListenerMatches(final List files) {
        // Every listener is asked about every file, so no short-circuit evaluation is used.
        boolean matches = false;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            final UploadListener listener = (UploadListener) it.next();
            Iterator it2 = files.iterator();
            while (it2.hasNext()) {
                matches |= listener.containsFile((File) it2.next());
            }
        }
        return matches;
    }

    /**
     * Cancels the tracker, tells the callback, appends the item to the failed list (creating the
     * list if needed), and only then removes it from the active list and notifies listeners. When
     * the album has no active list, the item still joins the failed list but no listener is told.
     */
    private void onItemFailed(FormField album, long previousId, UploadItem upload,
            DataSourceException error, ProgressTracker timeoutTask, UploadCallback callback) {
        List videos = (List) queuedByAlbum.get(album.getId());
        List photos = (List) activeByAlbum.get(album.getId());
        timeoutTask.cancel();
        if (callback != null) {
            callback.onError(error.getSourceError());
        }
        if (videos == null) {
            videos = new ArrayList();
            queuedByAlbum.put(album.getId(), videos);
        }
        videos.add(upload);
        // Other error types, and any error on a video item, are not stored, so getErrorMessage and
        // notifyAlbumState report null for them.
        if (error.getSourceError().getType() == ErrorCode.UNPROCESSABLE_ENTITY &&
                upload instanceof PhotoUpload) {
            errorsByItem.put(previousId, error.getSourceError());
        }
        if (photos == null) {
            return;
        }
        photos.remove(upload);
        listeners.forEach(listener -> ((UploadListener) listener).onError(
                error.getSourceError(), album, photos.size(), mediaTypeOf(upload), previousId));
    }

    private void onItemSucceeded(FormField album, long previousId, UploadItem upload,
            ProgressTracker timeoutTask, UploadCallback callback) {
        // Does nothing when the album has no active list. Otherwise it cancels the tracker,
        // reports success, removes the item and any error stored under its id, then sends
        // listeners the remaining count.
        List photos = (List) activeByAlbum.get(album.getId());
        if (photos == null) {
            return;
        }
        timeoutTask.cancel();
        if (callback != null) {
            callback.onSuccess(null);
        }
        photos.remove(upload);
        errorsByItem.remove(previousId);
        listeners.forEach(listener -> ((UploadListener) listener).onCountChanged(album,
                photos.size(), mediaTypeOf(upload), previousId));
    }

    /**
     * The average is the integer mean of getProgress over the active items. For example, items at
     * 40 and 75 give (40 + 75) / 2 = 57. When the list is empty, the reported progress is used as
     * the average.
     */
    private void onItemProgress(FormField album, MediaType2 type, int progress,
            long localId) {
        final List photos = (List) activeByAlbum.get(album.getId());
        if (photos == null) {
            return;
        }
        final int average;
        if (photos.isEmpty()) {
            average = progress;
        } else {
            average = photos.stream()
                    .mapToInt(item -> ((UploadItem) item).getProgress()).sum() / photos.size();
        }
        averageProgress = average;
        listeners.forEach(listener -> ((UploadListener) listener).onProgressChanged(album,
                mediaTypeOfAlbum(album), photos.size(), type, localId, progress, average));
    }

    /**
     * The keep-or-delete decision is made once for the whole list: if any listener claims any
     * file, no file is deleted.
     */
    private void refreshFiles(final List files) {
        final boolean matches = anyListenerMatches(files);
        CollectionUtils.forEachIndexed(files, (index, file) ->
                deleteUnusedFile(matches, files, (Integer) index, (File) file));
    }

    // Deletes a file no listener still uses, then its folder once the last file is handled and it is empty
    private static void deleteUnusedFile(boolean inUse, List files, Integer index, File file) {
        if (!inUse) {
            file.delete();
        }
        // The folder check runs only at the last index, after every file has been handled.
        // listFiles returns null when the path cannot be listed, and that case is treated as
        // empty.
        if (index.intValue() == files.size() - 1) {
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                return;
            }
            File[] children = parentFile.listFiles();
            if (children == null || children.length == 0) {
                parentFile.delete();
            }
        }
    }

    public void addListener(final UploadListener listener) {
        // Duplicates are detected with equals and ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Detaches the callbacks of failed items and empties the failed list without resubmitting
     * anything. Listeners then get onAlbumEmpty with count 0, type VIDEO and id -1, whatever the
     * active list holds.
     */
    public void clearAlbum(FormField album) {
        List photos = (List) queuedByAlbum.get(album.getId());
        if (photos == null) {
            return;
        }
        photos.forEach(upload -> ((UploadItem) upload).setCallback(null));
        photos.clear();
        listeners.forEach(listener -> ((UploadListener) listener).onAlbumEmpty(album, 0,
                MediaType2.VIDEO, -1L));
    }

    /**
     * Each item gets its own ProgressTracker, which the item cancels when it finishes.
     */
    public void addFile(FormField album, Booking file, String caption, String fileName,
            String mimeType, String checksum, List files, HashMap metadata,
            UploadCallback callback) {
        UploadItem item = new PhotoUpload(album, file, caption, fileName, mimeType, checksum, files,
                metadata, new ProgressTracker(taskExecutor, mainExecutor), callback);
        enqueueActive(album, item);
    }

    public void addVideo(FormField album, Booking file, String caption, String fileName, List files,
            HashMap metadata, UploadCallback callback) {
        UploadItem item = new VideoUpload(album, file, caption, fileName, files, metadata,
                new ProgressTracker(taskExecutor, mainExecutor), callback);
        enqueueActive(album, item);
    }

    /**
     * The item joins the active list before it is submitted, so progress averages and queries
     * already include it.
     */
    private void enqueueActive(FormField album, UploadItem task) {
        List photos = (List) activeByAlbum.get(album.getId());
        if (photos == null) {
            photos = new ArrayList();
            activeByAlbum.put(album.getId(), photos);
        }
        photos.add(task);
        uploadQueue.executeTask(task, true);
    }

    private static boolean idEquals(long id, UploadItem item) {
        return item.getId() == id;
    }

    /**
     * Matches on the Booking ids by equals, and is false when either Booking is null.
     */
    private static boolean matchesFile(final Booking file, final UploadItem item) {
        return item.getFile() != null && file != null && item.getFile().getId().equals(file.getId());
    }

    public void removeListener(final UploadListener listener) {
        listeners.remove(listener);
    }

    private MediaType2 mediaTypeOf(final UploadItem item) {
        // Any item that is not a VideoUpload counts as PHOTO.
        return item instanceof VideoUpload ? MediaType2.VIDEO :MediaType2.PHOTO;
    }

    /**
     * Only failed items are looked up here; active items are never cancelled. When the id matches
     * no failed item, nothing happens and no listener is told.
     */
    public void cancelItem(FormField album, long index, boolean removeFiles) {
        List photos = (List) queuedByAlbum.get(album.getId());
        List photos2 = (List) activeByAlbum.get(album.getId());
        // When exactly one failed item remains and it has this id, the whole failed list is
        // cleared instead, and listeners get onAlbumEmpty with count 0 and id -1.
        if (photos != null && photos.size() == 1 && idEquals(index, (UploadItem) photos.get(0))) {
            // The files are deleted before clearAlbum detaches the callback.
            if (removeFiles) {
                (((UploadItem) photos.get(0)).getFiles()).forEach(file -> ((File) file).delete());
            }
            clearAlbum(album);
            return;
        }
        final UploadItem task = takeQueued(album, index);
        if (task == null) {
            return;
        }
        if (removeFiles) {
            (task.getFiles()).forEach(file -> ((File) file).delete());
        }
        // Listeners get the active count read at the start of the call and the id that was passed
        // in.
        listeners.forEach(listener -> ((UploadListener) listener).onAlbumEmpty(album,
                photos2 != null ? photos2.size() : 0, MediaType2.VIDEO, index));
    }

    /**
     * Removes and returns only the first failed item with this id; any later items with the same
     * id stay in the list. Returns null when nothing matches.
     */
    private UploadItem takeQueued(FormField album, long previousId) {
        List photos = (List) queuedByAlbum.get(album.getId());
        if (photos == null) {
            return null;
        }
        List tasks = CollectionUtils.filterList(photos, it ->
                idEquals(previousId, (UploadItem) it));
        if (CollectionUtils.isEmptyList(tasks)) {
            return null;
        }
        photos.remove(tasks.get(0));
        return (UploadItem) tasks.get(0);
    }

    /**
     * Replays one of three states, checked in order: uploading, failed, nothing pending. Active
     * items take precedence, so an album with both reports only progress. The type argument is
     * VIDEO in every branch.
     */
    public void notifyAlbumState(FormField album) {
        List videos = (List) queuedByAlbum.get(album.getId());
        List photos = (List) activeByAlbum.get(album.getId());
        if (photos != null && !photos.isEmpty()) { // Items uploading
            listeners.forEach(listener -> {
                final UploadListener uploadListener = (UploadListener) listener;
                MediaType2 albumType = mediaTypeOfAlbum(album);
                // A progress of -1 and an id of -1 mark this as an album summary; the only real
                // figure is the stored average.
                uploadListener.onProgressChanged(album, albumType, photos.size(), MediaType2.VIDEO,
                        -1L, -1, averageProgress);
                uploadListener.onTotalsChanged(mediaTypeOfAlbum(album), photos.size(),
                        MediaType2.VIDEO, -1L, -1L);
            });
        } else if (videos != null && !videos.isEmpty()) { // Failed items
            // Each failed item yields one onError per listener. The error is null for items with
            // no stored error.
            for (int i = 0; i < videos.size(); i++) {
                final int position = i;
                listeners.forEach(listener -> ((UploadListener) listener).onError(
                        (ErrorInfo) errorsByItem.get(((UploadItem) videos.get(position)).getId()),
                        album, photos != null ? photos.size() : 0, MediaType2.VIDEO,
                        ((UploadItem) videos.get(position)).getId()));
            }
        } else { // Nothing pending
            listeners.forEach(listener -> ((UploadListener) listener).onCountChanged(album,
                    photos != null ? photos.size() : 0, MediaType2.VIDEO, -1L));
        }
    }

    /**
     * Every failed item is moved to the active list in its original order and resubmitted. Its
     * callback is cleared first, so the original caller gets no further events.
     */
    public void retryFailed(FormField album) {
        List photos = (List) queuedByAlbum.get(album.getId());
        if (photos == null) {
            return;
        }
        Iterator it = photos.iterator();
        while (it.hasNext()) {
            final UploadItem upload = (UploadItem) it.next();
            upload.setCallback(null);
            it.remove();
            enqueueActive(album, upload);
        }
    }

    /**
     * Works like retryFailed, but only for the first failed item with this id.
     */
    public void retryItem(FormField album, long index) {
        final UploadItem task = takeQueued(album, index);
        if (task == null) {
            return;
        }
        task.setCallback(null);
        enqueueActive(album, task);
    }

    public int countQueued(FormField album) {
        List photos = (List) queuedByAlbum.get(album.getId());
        return photos != null ? photos.size() : 0;
    }

    /**
     * Returns null when no error is stored under this id, which is the case for any failure other
     * than an UNPROCESSABLE_ENTITY on a photo item.
     */
    public String getErrorMessage(Long previousId) {
        ErrorInfo error = (ErrorInfo) errorsByItem.get(previousId);
        return error != null ? error.getValue() : null;
    }

    /**
     * Of the active items whose Booking has this id, returns the id of the one added last. Returns
     * -1 when there is no match or no active list.
     */
    public Long findLastItemId(FormField album, Booking file) {
        List photos  = (List) activeByAlbum.get(album.getId());
        if (photos == null) {
            return -1L;
        }
        final List tasks = (List) photos.stream()
                .filter(item -> matchesFile(file, (UploadItem) item))
                .collect(Collectors.toList());
        return !tasks.isEmpty() ? ((UploadItem) tasks.get(tasks.size() - 1)).getId() :
                -1L;
    }

    /**
     * An album with no items in either list reports PHOTO.
     */
    public MediaType2 mediaTypeOfAlbum(final FormField album) {
        final List uploads = new ArrayList();
        List photos = (List) activeByAlbum.get(album.getId());
        List videos = (List) queuedByAlbum.get(album.getId());
        if (photos != null) {
            uploads.addAll(photos);
        }
        if (videos != null) {
            uploads.addAll(videos);
        }
        UploadItem photo = (UploadItem) CollectionUtils.findFirstMatch(uploads, item ->
                isPhotoItem((UploadItem) item));
        UploadItem video = (UploadItem) CollectionUtils.findFirstMatch(uploads, item ->
                isVideoItem((UploadItem) item));
        return photo != null && video != null ? MediaType2.PHOTO_VIDEO :
                video != null ? MediaType2.VIDEO : MediaType2.PHOTO;
    }

    /**
     * Searches only active items. Returns null when there is no active list or no item has this
     * id.
     */
    public MediaType2 mediaTypeOfItem(FormField album, long index) {
        List photos = (List) activeByAlbum.get(album.getId());
        if (photos == null) {
            return null;
        }
        List items = CollectionUtils.filterList(photos, (item) ->
                matchesItem(index, (UploadItem) item));
        return !items.isEmpty() ? mediaTypeOf((UploadItem) items.get(0)) : null;
    }

    /**
     * The LinkedHashMap puts active items first, then failed ones, each in list order. Items
     * sharing an id keep the key's first position but the file of the last item put.
     */
    public HashMap collectItems(FormField album) {
        List videos = (List) queuedByAlbum.get(album.getId());
        List photos = (List) activeByAlbum.get(album.getId());
        final HashMap files = new LinkedHashMap();
        if (photos != null) {
            photos.forEach(photo -> addItem(files, (UploadItem) photo));
        }
        if (videos != null) {
            videos.forEach(video -> putFileKey(files, (UploadItem) video));
        }
        return files;
    }

    private static boolean matchesItem(final long id, final UploadItem item) {
        return item.getId() == id;
    }

    private static boolean isPhotoItem(final UploadItem item) {
        return item instanceof PhotoUpload;
    }

    private static boolean isVideoItem(final UploadItem item) {
        return item instanceof VideoUpload;
    }

    private static void addItem(final HashMap map, final UploadItem item) {
        map.put(item.getId(), item.getFile());
    }

    public int countAll(FormField album) {
        List videos = (List) queuedByAlbum.get(album.getId());
        List photos = (List) activeByAlbum.get(album.getId());
        return (photos != null ? photos.size() : 0) + (videos != null ? videos.size() : 0);
    }

    /**
     * Returns the item's progress when it is active, -1 when it is only in the failed list, and -2
     * when it is in neither. The active list is checked first, so an id present in both lists
     * reports its progress.
     */
    public int findItemState(FormField album, long index) {
        List videos = (List) queuedByAlbum.get(album.getId());
        List photos = (List) activeByAlbum.get(album.getId());
        List items = new ArrayList();
        if (photos != null) {
            items = (List) photos.stream()
                    .filter(item -> idMatches(index, (UploadItem) item))
                    .collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmptyList(items)) {
            return ((UploadItem) items.get(0)).getProgress(); // Uploading
        }
        List tasks = videos != null ? (List) videos.stream()
                .filter(item -> matchesUploadId(index, (UploadItem) item))
                .collect(Collectors.toList()) : new ArrayList();
        if (!CollectionUtils.isEmptyList(tasks)) {
            return -1; // In the failed queue
        }
        return -2; // Unknown item
    }

    public boolean hasItems(FormField album) {
        // A null album counts as having no items.
        return album != null && countAll(album) > 0;
    }

    private static boolean idMatches(long id, UploadItem item) {
        return item.getId() == id;
    }

    private static boolean matchesUploadId(long id, UploadItem item) {
        return item.getId() == id;
    }

    private static void putFileKey(HashMap map, UploadItem item) {
        map.put(item.getId(), item.getFile());
    }

}
