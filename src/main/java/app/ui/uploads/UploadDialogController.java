/*
 * Shows a dialog that lists the queue's uploads of one type and keeps it in step by listening to
 * MediaUploadQueue. show inflates the binding, attaches an UploadListAdapter, registers this
 * object as a listener and shows the view wrapped by DialogHelper. Each queue callback then
 * becomes a single adapter update: a re-keyed row, a finished row, a progress value, a failure or
 * a removal. The listener is removed when the dialog is cancelled, either from its button or once
 * the reported index reaches the queue's count, and also on dismiss.
 */
package app.ui.uploads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.binding.MaxHeightListBinding4;
import app.events.ResourceProvider;
import app.gallery.upload.MediaUploadQueue;
import app.login.BindingFactory;
import app.model3.FormField;
import app.model3.ErrorInfo;

import com.zenvemex.iycp.R;

import java.io.File;

import ui.dialog.DialogHelper;

/**
 * The upload progress dialog controller
 */
public class UploadDialogController implements MediaUploadQueue.UploadListener {
    private final BindingFactory inflater;
    private final ResourceProvider strings;


    private final MediaUploadQueue uploads;

    private final DialogHelper dialogs;
    private Dialog dialog;

    private MaxHeightListBinding4 binding;

    public UploadDialogController(MediaUploadQueue uploads, DialogHelper dialogs, BindingFactory inflater, ResourceProvider strings) {
        this.uploads = uploads;
        this.dialogs = dialogs;
        this.inflater = inflater;
        this.strings = strings;
    }

    @Override
    public boolean containsFile(File file) {
        // This always reports false, whatever file is asked about.
        return false;
    }

    private void onCancelClicked(View view0) {
        // Cancelling fires onDialogCancelled, which unregisters this listener.
        dialog.cancel();
    }

    /**
     * Callback from MediaUploadQueue.UploadListener object
     */
    @Override
    public void onTotalsChanged(MediaUploadQueue.MediaType2 featureFolder, int oldValue, MediaUploadQueue.MediaType2 totalFolder, long newValue, long id) {
        // Every callback reads the adapter through binding, so callbacks are only expected after
        // show has inflated it and registered this listener.
        UploadListAdapter adapter = (UploadListAdapter) binding.list.getAdapter();
        if (adapter != null) {
            // newValue is passed as the row's new id and id as the old one, so the row is re-keyed
            // and its progress restarted.
            adapter.moveItem(totalFolder, newValue, id);
        }
    }

    @Override
    public void onCountChanged(FormField changeFolder, int changeValue, MediaUploadQueue.MediaType2 featureFolder, long id) {
        UploadListAdapter adapter = (UploadListAdapter) binding.list.getAdapter();
        if (adapter != null) {
            // Switches the row to its finished state.
            adapter.notifyStateChanged(featureFolder, id);
        }
    }

    /**
     * Callback from MediaUploadQueue.UploadListener object
     */
    @Override
    public void onProgressChanged(FormField featureFolder, MediaUploadQueue.MediaType2 field, int progress, MediaUploadQueue.MediaType2 messageKey, long param, int newPriority, int maxPriority) {
        UploadListAdapter adapter = (UploadListAdapter) binding.list.getAdapter();
        if (adapter != null) {
            // param is the row id, and newPriority is the progress value shown.
            adapter.notifyProgress(param, newPriority);
        }
    }

    @Override
    public void onError(ErrorInfo msg, FormField field, int nextItemPriority, MediaUploadQueue.MediaType2 mediaType, long id) {
        UploadListAdapter adapter = (UploadListAdapter) binding.list.getAdapter();
        if (adapter != null) {
            // Marks the row as failed; the message itself is fetched from the queue when the
            // payload is handled.
            adapter.notifyFailed(id);
        }
    }

    @Override
    public void onAlbumEmpty(FormField featureFolder, int nextItemPriority, MediaUploadQueue.MediaType2 mediaType, long id) {
        // Close the dialog once the index reaches the queue's count for this type
        if (nextItemPriority == uploads.countAll(featureFolder)) {
            // Cancelling here also unregisters the listener through onDialogCancelled.
            dialog.cancel();
        } else {
            // Remove file from adapter
            UploadListAdapter adapter = (UploadListAdapter) binding.list.getAdapter();
            if (adapter != null) {
                adapter.removeItem(id);
            }
        }
    }
    private void onDialogCancelled(DialogInterface dialogInterface) {
        uploads.removeListener(this);
    }

    public void show(FormField type, int tint) {
        binding = MaxHeightListBinding4.inflate(inflater.getLayoutInflater());
        binding.button.setTextColor(tint);
        binding.button.setOnClickListener(this::onCancelClicked);
        // The adapter is attached before addListener so that the first callback already finds it.
        binding.list.setAdapter(new UploadListAdapter(strings, tint, uploads, type));
        uploads.addListener(this);
        binding.label.setText( strings.getString(R.string.header_processing_uploads) );
        dialog = dialogs.wrapView(binding.getRoot());
        // Any cancel, by back press or by the button, goes through onDialogCancelled.
        dialog.setOnCancelListener(this::onDialogCancelled);
        dialog.show();
    }

    public void dismiss() {
        // Android's dismiss does not run the cancel listener, so the listener is removed here
        // explicitly; a dialog that was never shown or is already closed is left alone.
        if (dialog != null && dialog.isShowing()) {
            uploads.removeListener(this);
            dialog.dismiss();
        }
    }
}
