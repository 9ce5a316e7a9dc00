/*
 * Adapts PhotoUpload's totals notice to a Consumer, so notifyStarted can pass it to
 * listeners.forEach and each listener gets onTotalsChanged with the stored list and previous id.
 */
package app.gallery.upload;


import java.util.List;
import java.util.function.Consumer;

public final class PhotoFinishNotifier implements Consumer {

    public final MediaUploadQueue.PhotoUpload photo;

    public final List files;

    public final long id;

    public PhotoFinishNotifier(MediaUploadQueue.PhotoUpload photo, List files, long id) {
        this.photo = photo;
        this.files = files;
        this.id = id;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Every element passed in is cast to UploadListener; any other type throws
        // ClassCastException.
        MediaUploadQueue.PhotoUpload.notifyListener(this.photo, this.files, this.id, (MediaUploadQueue.UploadListener) obj);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
