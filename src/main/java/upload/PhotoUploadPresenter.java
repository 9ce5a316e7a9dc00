/*
 * Turns MediaUploadQueue events for one album into banner states on an UploadView. attachView must
 * come before startUpload, which registers the presenter as listener and asks the queue to report
 * the album's state; stopUpload unregisters it. Progress, count, error and empty events for other
 * albums are ignored by comparing ids with currentAlbum. retryPending carries a failure from
 * partial errors until the album's count reaches zero.
 */
package upload;

import app.events.ResourceProvider;
import app.gallery.upload.MediaUploadQueue;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.ui.LabelResolver;

import com.zenvemex.iycp.R;
import java.io.File;

public class PhotoUploadPresenter implements MediaUploadQueue.UploadListener {
    private UploadView view;
    /**
     * True after an error arrives with uploads still remaining, or when items stay queued after
     * the album empties. A zero count then reports failure instead of finishing.
     */
    private boolean retryPending;
    private final MediaUploadQueue uploadQueue;
    private FormField currentAlbum;
    /**
     * Set by the start methods and passed as showLoading's second argument, which the view darkens
     * into the banner background color.
     */
    private int itemCount;
    private final ResourceProvider resources;

    public interface UploadView extends BaseView {
        void showProgressMessage(String message, int progress);

        void hideView();

        boolean hasStorageSpace(File file);

        void showToast();

        void showFailure(String message);

        void showLoading(String message, int color);
    }

    public PhotoUploadPresenter(ResourceProvider resources, MediaUploadQueue uploadQueue) {
        this.uploadQueue = uploadQueue;
        this.resources = resources;
    }

    /**
     * With more than one item, picks one of three strings by primaryType: PHOTO_VIDEO, PHOTO, or
     * anything else. With one or zero items, picks one of two strings by fallbackType: PHOTO or
     * anything else. Example: totalCount 3 with PHOTO gives photo_upload_presenter.
     */
    private String buildMessage(MediaUploadQueue.MediaType2 primaryType, MediaUploadQueue.MediaType2 fallbackType, int totalCount) {
        return totalCount > 1 ? this.resources.getString(primaryType == MediaUploadQueue.MediaType2.PHOTO_VIDEO ? R.string.photo_upload_presenter_2 : (primaryType == MediaUploadQueue.MediaType2.PHOTO ? R.string.photo_upload_presenter : R.string.photo_upload_presenter_3)) : this.resources.getString(fallbackType == MediaUploadQueue.MediaType2.PHOTO ? R.string.upload_progress_dialog_label : R.string.upload_progress_dialog_label_2);
    }

    @Override
    public void onTotalsChanged(MediaUploadQueue.MediaType2 primaryType, int totalCount, MediaUploadQueue.MediaType2 fallbackType, long currentSize, long maxSize) {
        this.view.showLoading(this.buildMessage(primaryType, fallbackType, totalCount), this.itemCount);
    }

    @Override
    public void onError(ErrorInfo errorValue, FormField album, int remainingCount, MediaUploadQueue.MediaType2 mediaType, long reportId) {
        if (album.getId().equals(this.currentAlbum.getId())) {
            if (remainingCount == 0) {
                if (errorValue != null) {
                    this.view.showFailure(this.uploadQueue.countQueued(album) > 1 ? this.resources.getString(R.string.count_items) : (errorValue.getType() == ErrorCode.UNPROCESSABLE_ENTITY && mediaType == MediaUploadQueue.MediaType2.PHOTO ? (errorValue.getValue() != null ? errorValue.getValue() : this.resources.getString(R.string.upload_progress_dialog_label_3)) : this.resources.getString(R.string.upload_progress_dialog_label_3)));
                } else {
                    this.view.showFailure(this.resources.getString(R.string.upload_progress_dialog_label_3));
                }

                this.retryPending = false;
            } else {
                this.retryPending = true;
            }
        }
    }

    @Override
    public void onCountChanged(FormField album, int totalCount, MediaUploadQueue.MediaType2 mediaType, long reportId) {
        if (album.getId().equals(this.currentAlbum.getId())) {
            if (totalCount == 0) {
                if (this.retryPending) {
                    this.onError(null, album, 0, mediaType, reportId);
                } else {
                    if (reportId != -1L) {
                        this.view.showToast();
                    }

                    this.view.hideView();
                }
            }

        }
    }

    @Override
    public void onProgressChanged(FormField album, MediaUploadQueue.MediaType2 primaryType, int totalCount, MediaUploadQueue.MediaType2 fallbackType, long reportId, int processed, int percent) {
        if (album.getId().equals(this.currentAlbum.getId())) {
            this.view.showProgressMessage(this.buildMessage(primaryType, fallbackType, totalCount), percent);
        }
    }

    @Override
    public void onAlbumEmpty(FormField album, int totalCount, MediaUploadQueue.MediaType2 mediaType, long reportId) {
        if (album.getId().equals(this.currentAlbum.getId())) {
            this.retryPending = this.uploadQueue.countQueued(album) > 0;
            this.onCountChanged(album, totalCount, mediaType, reportId);
        }
    }

    /**
     * Clears retryPending so a later zero count hides the banner instead of reporting failure.
     */
    public void cancelUpload() {
        this.retryPending = false;
        this.uploadQueue.clearAlbum(this.currentAlbum);
    }

    public void retryUpload() {
        this.uploadQueue.retryFailed(this.currentAlbum);
    }

    @Override
    public boolean containsFile(File file) {
        return this.view.hasStorageSpace(file);
    }

    public void attachView(UploadView view) {
        this.view = view;
    }

    /**
     * The listener is added before notifyAlbumState so the state the queue reports reaches this
     * presenter.
     */
    public void startUpload(FormField album, int totalCount) {
        this.currentAlbum = album;
        this.itemCount = totalCount;
        this.uploadQueue.addListener(this);
        this.uploadQueue.notifyAlbumState(album);
    }

    /**
     * The value comes from LabelResolver when a booking is given and from the resource provider's
     * version code otherwise. It becomes itemCount, and after startUpload the view's applyColors
     * receives it with -1.
     */
    public void startUploadWithMedia(FormField album, Booking booking, Encounter appointment) {
        this.currentAlbum = album;
        int itemCount;
        if (booking != null) {
            LabelResolver labelResolver = new LabelResolver(this.resources);
            itemCount = labelResolver.resolveLabel(booking, appointment);
        } else {
            itemCount = this.resources.getVersionCode();
        }

        this.itemCount = itemCount;
        this.startUpload(album, itemCount);
        this.view.applyColors(this.itemCount, -1);
    }

    /**
     * Must pair with startUpload so the queue stops delivering events to this presenter.
     */
    public void stopUpload() {
        this.uploadQueue.removeListener(this);
    }
}
