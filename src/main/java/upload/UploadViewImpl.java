/*
 * Implements the upload banner on an Android screen. showUpload, showUploadWithMedia or
 * showSimpleUpload binds the banner's widgets from the given Activity, attaches this view to
 * PhotoUploadPresenter and starts the upload, so every other method expects those widgets bound.
 * The presenter then switches the banner between a loading mode with text and progress and a
 * failure mode with retry, cancel and an icon. Retry and cancel forward to the presenter, and
 * release stops listening and dismisses the dialog.
 */
package upload;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;

import app.camera.CameraHost;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.ui.uploads.UploadDialogController;
import app.util3.ColorUtils;

import java.io.File;

public class UploadViewImpl implements PhotoUploadPresenter.UploadView {
    private final ResourceProvider resources;
    private final PhotoUploadPresenter presenter;
    private final UploadDialogController dialogController;
    private final Context context;
    private FormField album;
    private TextView progressText;
    private ImageView retryButton;
    private ProgressBar progressBar;
    private ImageView failureIcon;
    private TextView messageText;
    private ConstraintLayout container;
    private ImageView cancelButton;
    /**
     * Defaults to true, and when false the success toast is skipped.
     */
    private boolean multiple;

    public UploadViewImpl(Context context, PhotoUploadPresenter presenter, ResourceProvider resources, UploadDialogController dialogController) {
        this.context = context;
        this.presenter = presenter;
        this.resources = resources;
        this.dialogController = dialogController;
        this.multiple = true;
    }

    /**
     * Every widget except the container is looked up inside the section_block_view container, so
     * that container must exist in the activity's layout.
     */
    private void bindViews(Activity activity) {
        this.container = activity.findViewById(R.id.section_block_view);
        this.messageText = this.container.findViewById(R.id.message_text_7);
        this.progressText = this.container.findViewById(R.id.progress_text);
        this.retryButton = this.container.findViewById(R.id.retry_button_2);
        this.progressBar = this.container.findViewById(R.id.progress_bar_5);
        this.failureIcon = this.container.findViewById(R.id.failure_icon);
        this.cancelButton = this.container.findViewById(R.id.thumbnail);
        this.retryButton.setOnClickListener(this::onRetryButton);
        this.cancelButton.setOnClickListener(this::onCancelButton);
    }

    /**
     * Opens the upload dialog for the current album with the value applyColors captured.
     */
    private void onRetryClicked(int itemCount, View view) {
        this.dialogController.show(this.album, itemCount);
    }

    private void onRetryButton(View view) {
        this.presenter.retryUpload();
    }

    private void onCancelButton(View view) {
        this.presenter.cancelUpload();
    }

    @Override
    public void showProgressMessage(String statusMessage, int progress) {
        // While the failure icon shows, progress updates are dropped so they cannot overwrite the
        // error message.
        if (this.failureIcon.getVisibility() != View.VISIBLE) {
            this.messageText.setText(statusMessage);
            // String.format puts the int into the resource text, and the same value sets the
            // progress bar.
            String progressMessage = String.format(this.resources.getString(R.string.progress_message), progress);
            this.progressText.setText(progressMessage);
            this.progressBar.setProgress(progress);
        }
    }

    /**
     * Views are bound and the view attached before startUpload, because the presenter may call
     * into the view as soon as the queue reports state.
     */
    public void showUpload(Activity activity, FormField album, int totalCount) {
        this.album = album;
        this.bindViews(activity);
        this.presenter.attachView(this);
        this.presenter.startUpload(album, totalCount);
    }

    public void showUploadWithMedia(Activity activity, FormField album, Booking booking, Encounter appointment) {
        this.album = album;
        this.bindViews(activity);
        this.presenter.attachView(this);
        // startUploadWithMedia also calls applyColors, which needs messageText to be bound
        // already.
        this.presenter.startUploadWithMedia(album, booking, appointment);
    }

    /**
     * Unregisters from the queue first so no further events update this view, then dismisses any
     * open dialog.
     */
    public void release() {
        this.presenter.stopUpload();
        this.dialogController.dismiss();
    }

    @Override
    public void applyColors(int itemId, int count) {
        this.messageText.setOnClickListener((v) -> {
            this.onRetryClicked(itemId, v);
        });
    }

    @Override
    public void hideView() {
        // The hidden banner takes no layout space.
        this.container.setVisibility(View.GONE);
    }

    @Override
    public boolean hasStorageSpace(File file) {
        if (!(this.context instanceof CameraActionsActivity)) {
            return false;
        } else {
            CameraHost host = (CameraHost) this.context;
            return host.hasThumbnail(file);
        }
    }

    public void setMultiple(boolean multi) {
        this.multiple = multi;
    }

    /**
     * Same as showUploadWithMedia without a booking, so the presenter takes its value from the
     * version code.
     */
    public void showSimpleUpload(Activity activity, FormField album) {
        this.showUploadWithMedia(activity, album, null, null);
    }

    @Override
    public void showToast() {
        if (this.multiple) {
            Toast.makeText(this.context, R.string.upload_view_impl, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showFailure(String message) {
        this.container.setBackgroundColor(ColorUtils.darkenColor(this.resources.dimenToPx(R.color.darken_color_2)));
        this.messageText.setText(message);
        // Failure mode shows retry, cancel and the icon. The progress
        // widgets keep their layout space.
        this.container.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.VISIBLE);
        this.failureIcon.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.progressText.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading(String message, int animateRes) {
        this.container.setBackgroundColor(ColorUtils.darkenColor(animateRes));
        this.messageText.setText(message);
        this.container.setVisibility(View.VISIBLE);
        this.progressText.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.INVISIBLE);
        this.failureIcon.setVisibility(View.INVISIBLE);
        this.cancelButton.setVisibility(View.INVISIBLE);
    }
}
