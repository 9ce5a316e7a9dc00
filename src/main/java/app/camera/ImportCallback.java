/*
 * Receives the result of Encryptor.restoreFiles and writes the restored files and caption straight
 * into ImageListPresenter's package-visible fields. Each map entry reaches addImportedFile through
 * MapEntryConsumer and forwardImport. loadSyncState runs whether the import succeeded or failed,
 * and it hides the progress stopCamera showed.
 */
package app.camera;

import app.util2.StringUtils;

import java.io.File;
import java.util.Map;

import app.model3.ErrorInfo;

import app.gallery.upload.Encryptor;

class ImportCallback implements Encryptor.EncryptorListener {
    final ImageListPresenter presenter;

    ImportCallback(ImageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static void forwardImport(ImportCallback callback, File file, String caption) {
        callback.addImportedFile(file, caption);
    }

    /**
     * Stores a caption only when it is non-empty, so getTitle returns null for restored files
     * without one.
     */
    private void addImportedFile(File file, String caption) {
        presenter.files.add(file);
        if (!StringUtils.isEmpty(caption)) {
            presenter.captions.put(file, caption);
        }
        presenter.view.showPreviewFile(file);
    }

    @Override
    public void onImportFinished(String text, Map encryptedFiles) {
        if (!StringUtils.isEmpty(text)) {
            presenter.caption = text;
            presenter.view.showCaption(text);
        }
        // A null map means there is nothing to restore. Otherwise the temp folder is recorded and
        // uploadPending is set, so exportFiles stores the files again on exit.
        if (encryptedFiles != null) {
            presenter.parentDir = new File(presenter.resources.getCacheDir(), "tmpImages");
            presenter.uploadPending = true;
            encryptedFiles.forEach(new MapEntryConsumer(this));
            presenter.refreshView();
        }
        presenter.loadSyncState();
    }

    @Override
    public void onImportFailed(ErrorInfo error) {
        presenter.loadSyncState();
    }
}
