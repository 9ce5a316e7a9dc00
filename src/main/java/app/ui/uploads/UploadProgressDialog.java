/*
 * Shows a dialog that follows one upload in a MediaUploadQueue and reports the outcome to an
 * UploadListener. show() inflates the layout, wires the buttons and checkbox, wraps the view in a
 * dialog and registers with the queue last. Queue callbacks act only when the binding exists and
 * their requestId matches the tracked id, which onTotalsChanged refreshes from findLastItemId. The
 * subtitle text doubles as state: while it equals upload_progress_dialog_text the upload counts as
 * failed, so progress updates are ignored and cancelling also cancels the queue item. Every close
 * path cancels the dialog, which unregisters from the queue and calls onFinished.
 */
package app.ui.uploads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;

import app.binding.ProgressActionBinding;
import app.events.ResourceProvider;
import app.gallery.upload.MediaUploadQueue;
import app.gallery.upload.MediaUploadQueue.MediaType2;
import app.login.BindingFactory;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.usecase.AcknowledgeAction;
import app.usecase.ResultCallback;
import app.util3.ColorUtils;
import com.zenvemex.iycp.R;
import ui.dialog.DialogHelper;

import java.io.File;

public class UploadProgressDialog implements MediaUploadQueue.UploadListener {

    private final ResourceProvider context;
    private final DialogHelper dialogFactory;
    private final BindingFactory session;
    private final MediaUploadQueue uploader;
    private final AcknowledgeAction submitter;
    /**
     * Id of the queue item this dialog follows; it stays at 0 until the first onTotalsChanged sets
     * it from findLastItemId.
     */
    private long requestId;
    private Dialog dialog;
    private FormField media;
    private Booking mediaInfo;
    private int tintColor;
    /**
     * Null until show() inflates it; queue callbacks return early while it is null, and
     * dismissLater dereferences it.
     */
    ProgressActionBinding binding;
    private UploadListener listener;

    public UploadProgressDialog(ResourceProvider context, DialogHelper dialogFactory,
                                BindingFactory session, MediaUploadQueue uploader, AcknowledgeAction submitter) {
        this.context = context;
        this.dialogFactory = dialogFactory;
        this.session = session;
        this.uploader = uploader;
        this.submitter = submitter;
    }

    /**
     * Uses cancel rather than dismiss so the cancel listener from show() runs, which removes the
     * queue listener and calls onFinished.
     */
    private void dismissDialog() {
        dialog.cancel();
    }

    private void onCloseClicked(View v) {
        dialog.cancel();
    }

    private void onCancelClicked(View v) {
        dialog.cancel();
    }

    /**
     * Passes the acknowledge result on to the listener; on success it sends the checkbox's current
     * state, not the Boolean result, and onError does nothing, so a failed acknowledge reaches no
     * listener.
     */
    class CheckedCallback implements ResultCallback {

        final UploadProgressDialog outer;
        final UploadListener listener;

        CheckedCallback(UploadProgressDialog outer, UploadListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        public void onCheckedResult(Boolean result) {
            this.listener.onSubmit(this.outer.binding.checkBox.isChecked());
        }

        @Override
        public void onError(ErrorInfo error) {
        }

        @Override
        public void onSuccess(Object result) {
            this.onCheckedResult((Boolean) result);
        }
    }

    /**
     * Ignores isChecked and reads the checkbox again; each toggle sends one acknowledge request.
     */
    private void onCheckedChanged(UploadListener listener, CompoundButton button, boolean isChecked) {
        submitter.acknowledge(binding.checkBox.isChecked(), new CheckedCallback(this, listener));
    }

    private void onDialogCancel(FormField field, UploadListener listener, DialogInterface dialogInterface) {
        // Only a failed upload is cancelled in the queue: cancelItem takes the item from the
        // queue's failed list, which holds no running upload.
        if(binding.subtitle.getText().equals(this.context.getString(R.string.upload_progress_dialog_text))) {
            this.uploader.cancelItem(field, this.requestId, false);
        }
        this.uploader.removeListener(this);
        listener.onFinished();
    }

    /**
     * Retries the same field and requestId; the failure layout stays until a later onTotalsChanged
     * for the tracked id resets it.
     */
    private void onReuploadClicked(FormField field, long requestId, View v) {
        this.uploader.retryItem(field, requestId);
    }

    @Override
    public void onTotalsChanged(MediaType2 queueType, int position, MediaType2 itemType, long requestId, long otherRequestId) {
        // Refreshed before the binding check, so the tracked id follows the newest queue item for
        // this field and booking on every totals change.
        this.requestId = this.uploader.findLastItemId(this.media, this.mediaInfo);
        if(this.binding != null) {
            if(this.requestId == requestId) {
                this.binding.progress.setProgressTintList(ColorStateList.valueOf(this.tintColor));
                this.binding.subtitle.setTextColor(this.tintColor);
                this.binding.subtitle.setTextSize(22.0F);
                this.binding.secondAction.setText(R.string.second_action);
                this.binding.secondAction.setVisibility(View.VISIBLE);
                // PHOTO items get the first caption and every other type gets the second, while
                // the label below picks its variant by testing for VIDEO instead.
                this.binding.caption.setText(itemType == MediaType2.PHOTO?R.string.upload_progress_dialog_caption:R.string.upload_progress_dialog_caption_2);
                this.binding.caption.setVisibility(View.VISIBLE);
                this.binding.checkBox.setVisibility(View.VISIBLE);
                this.binding.action.setVisibility(View.GONE);
                this.binding.label.setText(itemType == MediaType2.VIDEO?R.string.upload_progress_dialog_label_2:R.string.upload_progress_dialog_label);
                // Resetting the subtitle to 0% also removes the failure text, so onProgressChanged
                // updates resume and a later cancel skips cancelItem.
                this.binding.subtitle.setText("0%");
                this.binding.secondAction.setOnClickListener((view) -> {UploadProgressDialog.this.onCancelClicked(view);});
            }
        }
    }

    @Override
    public void onError(ErrorInfo error, FormField field, int position, MediaType2 itemType, long requestId) {
        if(this.binding != null) {
            this.binding.subtitle.setText(this.context.getString(R.string.upload_progress_dialog_text));
            if(this.requestId == requestId) {
                // An unprocessable-entity error on a photo goes to the listener with the layout
                // unchanged; any other error shows the failure layout with a retry button.
                if(error != null && error.getType() == ErrorCode.UNPROCESSABLE_ENTITY && itemType == MediaType2.PHOTO) {
                    this.listener.onError(error);
                } else {
                    // Fills the bar completely in the darkened colour, so the failure state reads
                    // as a full, recoloured bar.
                    this.binding.progress.setProgress(100);
                    this.binding.progress.setProgressTintList(ColorStateList.valueOf(ColorUtils.darkenColor(this.context.dimenToPx(R.color.darken_color_2))));
                    this.binding.subtitle.setTextSize(40.0F);
                    this.binding.subtitle.setTextColor(ColorUtils.darkenColor(this.context.dimenToPx(R.color.darken_color_2)));
                    this.binding.action.setVisibility(View.VISIBLE);
                    this.binding.caption.setVisibility(View.GONE);
                    this.binding.checkBox.setVisibility(View.GONE);
                    this.binding.secondAction.setText(R.string.second_action_2);
                    this.binding.secondAction.setVisibility(View.VISIBLE);
                    this.binding.label.setText(R.string.upload_progress_dialog_label_3);
                    // The second action now retries the same field and requestId instead of
                    // cancelling the dialog.
                    this.binding.secondAction.setOnClickListener((view) -> {UploadProgressDialog.this.onReuploadClicked(field, requestId, view);});
                }
            }
        }
    }

    @Override
    public boolean containsFile(File file) {
        return false;
    }

    @Override
    public void onAlbumEmpty(FormField field, int position, MediaType2 itemType, long requestId) {
    }

    @Override
    public void onCountChanged(FormField field, int position, MediaType2 itemType, long requestId) {
        if(this.binding != null) {
            if(this.requestId == requestId) {
                this.listener.onCancelled();
            }
        }
    }

    @Override
    public void onProgressChanged(FormField field, MediaType2 queueType, int position, MediaType2 itemType, long requestId, int progress, int total) {
        if(this.binding != null) {
            if(this.requestId == requestId) {
                // Skipped once the failure text is shown, so late progress events cannot overwrite
                // the failure state. Example: progress 42 sets the bar to 42 and formats
                // progress_message with 42.
                if(!this.binding.subtitle.getText().equals(this.context.getString(R.string.upload_progress_dialog_text))) {
                    this.binding.progress.setProgress(progress);
                    this.binding.subtitle.setText(String.format(this.context.getString(R.string.progress_message), new Object[]{Integer.valueOf(progress)}));
                }
            }
        }
    }

    /**
     * View.post runs the cancel later on the UI thread; show() must have run first because the
     * binding is dereferenced here.
     */
    public void dismissLater() {
        this.binding.progress.post(() -> {UploadProgressDialog.this.dismissDialog();});
    }

    /**
     * Must run before dismissLater or any click. The queue listener is added last, after the
     * dialog is showing, so callbacks cannot arrive earlier.
     */
    public void show(FormField field, Booking booking, int tintColor, UploadListener listener) {
        this.media = field;
        this.mediaInfo = booking;
        this.tintColor = tintColor;
        this.listener = listener;
        this.binding = ProgressActionBinding.inflate(this.session.getLayoutInflater());
        this.binding.progress.setProgressTintList(ColorStateList.valueOf(tintColor));
        this.binding.progress.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.withAlpha(this.tintColor, 100)));
        this.binding.action.setOnClickListener((view) -> {UploadProgressDialog.this.onCloseClicked(view);});
        ColorUtils.setCompoundButtonTint(this.binding.checkBox, tintColor, this.context.getScreenWidth());
        this.binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {UploadProgressDialog.this.onCheckedChanged(listener, button, isChecked);});
        this.dialog = dialogFactory.wrapView(this.binding.getRoot());
        this.dialog.setCancelable(true);
        // Tapping outside or pressing back also cancels the dialog, because it is cancelable, and
        // lands here with the field and listener passed to show().
        this.dialog.setOnCancelListener((dialogInterface) -> {UploadProgressDialog.this.onDialogCancel(field, listener, dialogInterface);});
        this.dialog.show();
        this.uploader.addListener(this);
    }

    /**
     * Receives the dialog's results: onFinished once the dialog is cancelled, onError for
     * unprocessable photo uploads, onSubmit after each acknowledged checkbox toggle, and
     * onCancelled on a count change.
     */
    public interface UploadListener {

        void onFinished();

        void onError(ErrorInfo error);

        void onSubmit(boolean checked);

        void onCancelled();
    }
}
