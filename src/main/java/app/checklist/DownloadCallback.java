/*
 * Receives the result of a conversion that FormPresenter.uploadFile submitted for one answer and
 * routes it: an account in the result goes to the presenter's service, a PDF file opens in the
 * viewer, and any other file is deleted. It reads the presenter's package-visible fields directly,
 * so showSummary must already have set the session and document. On error the login presenter
 * handles the failure, and its retry goes back through removeItem.
 */
package app.checklist;

import app.form.ConversionScheduler;
import app.model3.ActionResponse;
import app.model3.Dimensions;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.preview.PreviewResult;
import app.ui.LabelResolver;

import java.io.File;

class DownloadCallback implements ConversionScheduler.ConversionCallback {
    final FormPresenter presenter;
    final ActionResponse response;

    DownloadCallback(FormPresenter presenter, ActionResponse response) {

        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void onConverted(PreviewResult result, File file) {
        // Set before branching, so isSignatureRequired reports true even when the file is only
        // deleted.
        this.presenter.downloading = true;
        if (result.getAccount() != null) {
            this.presenter.service.onAccountCreated(
                    result.getAccount().getAuthor(),
                    result.getAccount().getContent(),
                    new EpisodeReference(
                            this.presenter.session,
                            this.presenter.document
                    ),
                    new Dimensions(new LabelResolver(this.presenter.appContext).resolveLabel(
                            this.presenter.session,
                            this.presenter.document
                    ), -1)
            );
        } else if (result.getFileName().endsWith(".pdf")) {
            uploadPdf(file);
        } else {
            this.presenter.fileManager.deleteFile(file);
        }
        // Runs after every branch to undo the showBusy call made in uploadFile.
        this.presenter.app.getView().hideBusy();
    }

    @Override
    public void onError(ErrorInfo error) {
        // The retry submits the same answer again once login allows it.
        this.presenter.app.getLoginPresenter().handleAuthError(error, false, () -> retry(response));
    }

    private void retry(ActionResponse answer) {
        this.presenter.removeItem(answer);
    }

    private void uploadPdf(File file) {
        Dimensions label = new Dimensions(new LabelResolver(this.presenter.appContext).resolveLabel(
                this.presenter.session,
                this.presenter.document
        ), -1);
        this.presenter.photoStore.openPdfViewer(
                file.getAbsolutePath(),
                this.presenter.session.getFullName(),
                label,
                this.presenter.session.getKey2(),
                this.presenter.document,
                this.presenter.session.getId()
        );
    }
}
