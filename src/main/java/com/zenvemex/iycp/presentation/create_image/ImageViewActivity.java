/*
 * Shows an image, lets the user drag a crop frame over it and edit a source text, and returns the
 * result to the caller. start packs two strings, a color and a FormField into an intent. onCreate
 * then runs scheduler observation, intent and touch-handler setup, layout, presenter setup and
 * listeners, in that order. ImageCropController holds the logic and calls back through the
 * CropView methods to move the frame edges, switch between the crop and normal layouts, swap in
 * the cropped bitmap, and in showImage set the result and finish. Touch events are routed by
 * action to handlers that pass coordinates plus the frame and image bounds to the presenter.
 */
package com.zenvemex.iycp.presentation.create_image;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import app.login.ActionRunner;

import app.binding.PhotoEditBinding;

import app.events.ResourceProvider;

import app.model3.CropBounds;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.TouchPoint;

import app.ui2.ActivityExtrasHelper;

import com.zenvemex.iycp.R;
import upload.UploadViewImpl;

import app.util2.ActivityParam;

import app.util3.ColorUtils;
import app.util3.ImageLoaderUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

import o6.d_2;
import p6.b_2;
import v6.a_2;

public final class ImageViewActivity extends AppBaseActivity implements ImageCropController.CropView {
    /**
     * Together with the four fields below, this is filled by inject from AppBaseActivity during
     * super.onCreate, so the fields are usable from the rest of onCreate onward.
     */
    ResourceProvider imageLoader;
    ActivityExtrasHelper preferences;
    UploadViewImpl animationHelper;
    ImageCropController presenter;
    ActionRunner scheduler;
    /**
     * Keyed by MotionEvent.getActionMasked(): 0 down, 2 move, 1 up, 3 cancel. Other actions, such
     * as a second pointer going down or up, have no handler, so onTouchEvent returns false for
     * them, except that the tracked pointer going up moves tracking to a remaining pointer.
     */
    private Map<Integer, TouchHandler> touchHandlers;
    /**
     * -1 (INVALID_POINTER_ID) means no gesture is being tracked. It is set on down, moved to the
     * remaining pointer when the tracked one goes up, and cleared on up or cancel.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Owned here: it is recycled before being replaced and again when the activity is destroyed.
     */
    private Bitmap previewBitmap;
    private PhotoEditBinding binding;
    /**
     * Read from the ItemParcel extra. When non-null, each onResume shows the upload UI for it, and
     * each onPause releases that UI.
     */
    private FormField pendingParams;

    private interface TouchHandler {
        boolean handle(MotionEvent motionEvent);
    }

    private class UpTouchHandler implements TouchHandler {
        @Override
        public boolean handle(MotionEvent event) {
            // With the id cleared, the pointer checks in onTouchEvent stay inactive until the next
            // down.
            ImageViewActivity.this.activePointerId = -1;
            return ImageViewActivity.this.presenter.onTouchUp();
        }
    }

    private class MoveTouchHandler implements TouchHandler {
        @Override
        public boolean handle(MotionEvent event) {
            // Takes the coordinates of the tracked pointer, and passes the presenter both the
            // photo's display rect and the frame's current bounds.
            int pointerIndex = event.findPointerIndex(ImageViewActivity.this.activePointerId);
            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);
            RectF rect = ImageViewActivity.this.binding.photoImage.getDisplayRect();
            return ImageViewActivity.this.presenter.onDrag(x, y, new CropBounds(rect.left, rect.top, rect.right, rect.bottom), new CropBounds(ImageViewActivity.this.binding.containerText.getLeft(), ImageViewActivity.this.binding.containerText.getTop(), ImageViewActivity.this.binding.containerText.getRight(), ImageViewActivity.this.binding.containerText.getBottom()));
        }
    }

    private class DownTouchHandler implements TouchHandler {
        @Override
        public boolean handle(MotionEvent event) {
            // The coordinates come from the pointer that caused the event, while the tracked id is
            // taken from the pointer at index 0.
            int pointerIndex = event.getActionIndex();
            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);
            ImageViewActivity.this.activePointerId = event.getPointerId(0);
            return ImageViewActivity.this.presenter.onTouchDown(new TouchPoint(x, y), new CropBounds(ImageViewActivity.this.binding.containerText.getLeft(), ImageViewActivity.this.binding.containerText.getTop(), ImageViewActivity.this.binding.containerText.getRight(), ImageViewActivity.this.binding.containerText.getBottom()));
        }
    }

    private class SourceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit passes the whole current text, so the presenter holds the latest value.
            ImageViewActivity.this.presenter.setLastSource(s.toString());
        }
    }

    /**
     * Only two of the four callbacks act: a shows the loading state and c hides it, while b and d
     * do nothing.
     */
    private class ImageLoadListener implements a_2 {
        @Override
        public void b(String imageUri, View view, b_2 failReason) {
        }

        @Override
        public void d(String imageUri, View view) {
        }

        @Override
        public void a(String imageUri, View view) {
            ImageViewActivity.this.presenter.showLoading();
        }

        @Override
        public void c(String imageUri, View view, Bitmap loadedImage) {
            ImageViewActivity.this.presenter.hideLoading();
        }
    }

    /**
     * The two strings go in through putStringExtras and the color under key 2 through
     * putIntExtras. The section is wrapped in an ItemParcel under ACTIVITY_PARAM_5. The launcher
     * receives the RESULT_OK intent that showImage sets.
     */
    public static void start(Activity activity, String placeholderPath, String imageId, int activeColor, FormField section, ActivityResultLauncher callback) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        ActivityExtrasHelper.putStringExtras(intent, placeholderPath, imageId);
        ActivityExtrasHelper.putIntExtras(intent, 2, activeColor);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), new ItemParcel(section));
        callback.launch(intent);
    }

    private void readIntentParams() {
        // getItem is called directly on the extra, so launching without the ItemParcel extra
        // throws a NullPointerException here.
        this.pendingParams = ((ItemParcel) getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_5.name())).getItem();
        this.touchHandlers = new HashMap<>();
        this.touchHandlers.put(Integer.valueOf(0), new DownTouchHandler());
        this.touchHandlers.put(Integer.valueOf(2), new MoveTouchHandler());
        this.touchHandlers.put(Integer.valueOf(1), new UpTouchHandler());
        this.touchHandlers.put(Integer.valueOf(3), new UpTouchHandler());
    }

    private void inflateLayout() {
        this.binding = PhotoEditBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    private void initPresenter() {
        this.presenter.setCropView(this);
        // The color falls back to the indicator color resource when the int extra is missing.
        // loadImage comes last so the view and all three values are set before loading starts.
        this.presenter.setImagePath(this.preferences.getStringExtra2(ActivityParam.ACTIVITY_PARAM_0.name()));
        this.presenter.setPlaceholderPath(this.preferences.getStringExtra2(ActivityParam.ACTIVITY_PARAM_1.name()));
        this.presenter.setRotation(this.preferences.getIntExtra2(ActivityParam.ACTIVITY_PARAM_2.name(), ContextCompat.getColor(this, R.color.prescription_presenter_indicator)));
        this.presenter.loadImage();
    }

    private void bindListeners() {
        this.binding.input.addTextChangedListener(new SourceTextWatcher());
        this.binding.containerList.setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The method reference evaluates presenter here, which works only because injection
        // already ran inside super.onCreate.
        observeScheduler();
        readIntentParams();
        // Must come before initPresenter and bindListeners, which reach views through binding.
        inflateLayout();
        initPresenter();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super so that the cropped preview is freed last.
        recycleBitmap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.pendingParams != null) {
            this.animationHelper.showSimpleUpload(this, this.pendingParams);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the showSimpleUpload call in onResume.
        this.animationHelper.release();
    }

    private void onConfirmClicked(View view) {
        this.presenter.toggleCropping();
    }

    private void observeScheduler() {
        this.scheduler.execute(this, this.presenter::toggleEditing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // While the crop frame is hidden, touches are not handled and fall through as unconsumed.
        if (this.binding.containerText.getVisibility() == View.GONE) {
            return false;
        }
        // While a gesture is tracked, events whose acting pointer is not the tracked one are
        // consumed without being handled.
        if (this.activePointerId != -1 && event.findPointerIndex(this.activePointerId) != event.getActionIndex()) {
            return true;
        }
        if (this.activePointerId != -1 && event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // With two pointers, the remaining one is at index 1 if index 0 went up, and at index
            // 0 otherwise.
            this.activePointerId = event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
            return true;
        }
        // Actions without a handler leave result false.
        TouchHandler handler = this.touchHandlers.get(Integer.valueOf(event.getActionMasked()));
        if (handler != null) {
            result = handler.handle(event);
        }
        return result;
    }

    /**
     * Applies the color to the status and navigation bars, the progress bar and the text input
     * tint.
     */
    @Override
    public void setRotation(int color) {
        ColorUtils.setStatusAndNavigationBarColor(this, color);
        ColorUtils.setProgressBarTint(this.binding.loadingProgress, color);
        ColorUtils.setEditTextTint(this.binding.input, color);
    }

    @Override
    public void loadUrl(String photoPath) {
        // The same image goes into the photo view and inputClear. Each load has its own listener,
        // so loading is shown and hidden once per load.
        d_2.i().e(photoPath, this.binding.photoImage, ImageLoaderUtils.createDisplayOptions(0), new ImageLoadListener());
        d_2.i().e(photoPath, this.binding.inputClear, ImageLoaderUtils.createDisplayOptions(0), new ImageLoadListener());
    }

    @Override
    public CropBounds getCropRect() {
        return new CropBounds(this.binding.containerText.getLeft(), this.binding.containerText.getTop(), this.binding.containerText.getRight(), this.binding.containerText.getBottom());
    }

    /**
     * The edge setters take a delta, not a position. For example, top 100 with value -12.7 gives
     * (int) 87.3 = 87, so the fraction is truncated toward zero on every call.
     */
    @Override
    public void setTop(float value) {
        this.binding.containerText.setTop((int) (this.binding.containerText.getTop() + value));
    }

    @Override
    public void setBottom(float value) {
        this.binding.containerText.setBottom((int) (this.binding.containerText.getBottom() + value));
    }

    @Override
    public void setLeft(float value) {
        this.binding.containerText.setLeft((int) (this.binding.containerText.getLeft() + value));
    }

    @Override
    public void setRight(float value) {
        this.binding.containerText.setRight((int) (this.binding.containerText.getRight() + value));
    }

    @Override
    public void showLoading() {
        // The photo stays hidden while loading; hideLoading restores it with a fade.
        this.binding.loadingProgress.setVisibility(View.VISIBLE);
        this.binding.photoImage.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        this.binding.photoImage.setVisibility(View.VISIBLE);
        this.binding.loadingProgress.setVisibility(View.GONE);
        Animation fadeIn = AnimationUtils.loadAnimation(this, com.zenvemex.iycp.R.anim.fade_in);
        // 1000 ms overrides whatever duration the animation resource sets.
        fadeIn.setDuration(1000);
        this.binding.photoImage.startAnimation(fadeIn);
    }

    /**
     * Crop mode hides the divider, the input and the photo view, resets the photo's scale to 1,
     * and shows inputClear and the frame instead. Because the frame is now visible, onTouchEvent
     * starts handling touches.
     */
    @Override
    public void showCropFrame() {
        this.binding.divider.setVisibility(View.GONE);
        this.binding.input.setVisibility(View.GONE);
        this.binding.photoImage.setVisibility(View.GONE);
        this.binding.photoImage.setScale(1.0f);
        this.binding.containerList.setImageResource(R.drawable.ic_image_b_2);
        this.binding.inputClear.setVisibility(View.VISIBLE);
        this.binding.containerText.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showCropFrame, though the photo's scale is not touched; hiding the frame turns
     * touch handling off again.
     */
    @Override
    public void hideCropFrame() {
        this.binding.divider.setVisibility(View.VISIBLE);
        this.binding.input.setVisibility(View.VISIBLE);
        this.binding.photoImage.setVisibility(View.VISIBLE);
        this.binding.containerList.setImageResource(R.drawable.ic_image_b);
        this.binding.inputClear.setVisibility(View.GONE);
        this.binding.containerText.setVisibility(View.GONE);
    }

    @Override
    public CropBounds getImageRect() {
        // Uses the same display-rect coordinates that MoveTouchHandler passes to onDrag.
        RectF rect = this.binding.photoImage.getDisplayRect();
        return new CropBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    private void recycleBitmap() {
        if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
            this.previewBitmap.recycle();
        }
    }

    @Override
    public void showCroppedImage(Bitmap bitmap) {
        // The previous preview is recycled before the reference is replaced, so only the newest
        // bitmap is kept, and both image views then show it.
        recycleBitmap();
        this.previewBitmap = bitmap;
        this.binding.photoImage.setImageBitmap(bitmap);
        this.binding.inputClear.setImageBitmap(bitmap);
        d_2.i().b();
    }

    @Override
    public void showImage(String fileLocation, String fileTitle) {
        // finish follows at once, so the launcher passed to start receives this result.
        setResult(Activity.RESULT_OK, this.preferences.buildIntent(fileLocation, fileTitle));
        finish();
    }

    @Override
    public void showSourceLabel(String source) {
        this.binding.input.setText(source);
    }
}
