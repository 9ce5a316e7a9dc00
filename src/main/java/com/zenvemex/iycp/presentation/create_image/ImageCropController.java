/*
 * Drives an interactive crop frame over an image shown by a CropView: a touch-down asks the hit
 * tester which handle was grabbed, each drag then moves or resizes the frame by the finger's step
 * while keeping it inside the image rectangle, and applying the crop maps the frame to bitmap
 * pixels and writes the JPEG result over the image file. The view, image path, placeholder path
 * and rotation come in through setters and have to be set before loadImage or any touch handling,
 * since no method checks them for null. The cropping flag links toggleCropping, toggleEditing and
 * cropImage, while dragMode and lastTouch carry one gesture from onTouchDown through onDrag to
 * onTouchUp.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.camera.CropHandle;
import app.camera.CropHitTester;
import app.events.ResourceProvider;
import app.login.ProgressView;
import app.model3.CropRect;
import app.model3.TouchPoint;
import app.util2.StringUtils;

import android.graphics.Bitmap;
import android.webkit.URLUtil;

import com.zenvemex.iycp.R;
import java.io.FileOutputStream;

/**
 * A simple Controller for basic image cropping
 */
public class ImageCropController {

    private final ResourceProvider resources;
    private final ProgressView progressView;
    private final CropHitTester hitTester;

    /**
     * Handle grabbed by the current gesture; onTouchDown sets it, onTouchUp resets it to NONE, and
     * onDrag resets it for any handle it neither moves nor resizes.
     */
    private CropHandle dragMode;
    /**
     * Source handed back to showImage when toggleEditing leaves crop mode; loadImage resets it to
     * the placeholder path.
     */
    private String lastSource;
    /**
     * True from entering crop mode in toggleCropping until toggleEditing or a successful
     * cropImage; a failed crop leaves it true.
     */
    private boolean cropping;
    /**
     * Previous finger position, so onDrag works with the step since the last event rather than the
     * distance since touch-down.
     */
    private TouchPoint lastTouch;
    private String imagePath;
    private CropView cropView;
    private String placeholderPath;
    private int rotation;

    public ImageCropController(ResourceProvider resources, ProgressView progressView, CropHitTester hitTester) {
        this.resources = resources;
        this.progressView = progressView;
        this.hitTester = hitTester;
    }

    /**
     * Gives the view a bottom-edge displacement: the drag step, or, when that step would carry the
     * edge below the image, the remaining gap, so the edge stops on the image bottom. Example:
     * overlay bottom 400, image bottom 420, step 30 gives 430 > 420, so the offset becomes 20. The
     * int cast drops any fractional part of the step.
     */
    private void resizeBottom(float deltaY, CropRect imageRect, CropRect overlayRect) {
        float newPos = deltaY;
        if (fitsBottom(deltaY, imageRect, overlayRect)) {
            newPos = imageRect.bottom() - overlayRect.bottom();
        }
        cropView.setBottom((int) newPos);
    }

    /**
     * Same rule for the left edge, where the cut-down offset is zero or negative. Example: overlay
     * left 110, image left 100, step -25 gives 85 < 100, so the offset becomes -10.
     */
    private void resizeLeft(float deltaX, CropRect imageRect, CropRect overlayRect) {
        float newPos = deltaX;
        if (fitsLeft(deltaX, imageRect, overlayRect)) {
            newPos = imageRect.left() - overlayRect.left();
        }
        cropView.setLeft((int) newPos);
    }

    /**
     * Right-edge counterpart: a step that would pass the image's right side is reduced to the gap
     * between the two right edges.
     */
    private void resizeRight(float deltaX, CropRect imageRect, CropRect overlayRect) {
        float newPos = deltaX;
        if (fitsRight(deltaX, imageRect, overlayRect)) {
            newPos = imageRect.right() - overlayRect.right();
        }
        cropView.setRight((int) newPos);
    }

    /**
     * Top-edge counterpart: a step that would lift the edge above the image is reduced to the gap,
     * which is zero or negative.
     */
    private void resizeTop(float deltaY, CropRect imageRect, CropRect overlayRect) {
        float newPos = deltaY;
        if (fitsTop(deltaY, imageRect, overlayRect)) {
            newPos = imageRect.top() - overlayRect.top();
        }
        cropView.setTop((int) newPos);
    }

    /**
     * True exactly when the shifted bottom edge would pass the image bottom, the case in which
     * resizeBottom clamps.
     */
    private boolean fitsBottom(float deltaY, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.bottom() + deltaY > imageRect.bottom();
    }

    private boolean fitsLeft(float deltaX, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.left() + deltaX < imageRect.left();
    }

    private boolean fitsRight(float deltaX, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.right() + deltaX > imageRect.right();
    }

    private boolean fitsTop(float deltaY, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.top() + deltaY < imageRect.top();
    }

    /**
     * True only when the whole frame shifted by dx stays within the image horizontally; both
     * bounds are inclusive, so touching the image edge still counts as inside.
     */
    private boolean fitsHorizontal(float dx, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.left() + dx >= imageRect.left() && overlayRect.right() + dx <= imageRect.right();
    }

    private boolean fitsVertical(float dy, CropRect imageRect, CropRect overlayRect) {
        return overlayRect.top() + dy >= imageRect.top() && overlayRect.bottom() + dy <= imageRect.bottom();
    }

    /**
     * Moves without resizing by giving both opposite edges the same offset. Each axis is tested on
     * its own, so a diagonal drag blocked vertically still moves horizontally. A step that would
     * cross the boundary is dropped whole rather than shortened, so the frame can stop up to one
     * step short of the edge.
     */
    private void moveWithinBounds(float dx, float dy, CropRect imageRect, CropRect overlayRect) {
        if (fitsVertical(dy, imageRect, overlayRect)) {
            int fitPos = (int) dy;
            cropView.setTop(fitPos);
            cropView.setBottom(fitPos);
        }
        if (fitsHorizontal(dx, imageRect, overlayRect)) {
            int fitPos = (int) dx;
            cropView.setLeft(fitPos);
            cropView.setRight(fitPos);
        }
    }

    /**
     * In crop mode this hides the frame and leaves the mode; otherwise it shows the current image
     * again, using the last recorded source.
     */
    public void toggleEditing() {
        if (cropping) {
            cropView.hideCropFrame();
            cropping = false;
        } else {
            cropView.showImage(imagePath, lastSource);
        }
    }

    /**
     * The first call enters crop mode; the next call applies the crop with the rectangles the view
     * reports now, and cropping returns to false only when that crop succeeds.
     */
    public void toggleCropping() {
        if (!cropping) {
            cropping = true;
            cropView.showCropFrame();
        } else {
            cropImage(cropView.getImageRect(), cropView.getCropRect());
        }
    }

    /**
     * Needs an earlier onTouchDown, so that lastTouch and dragMode are set. Returns true while a
     * move or resize handle is active, which lets the caller consume the event.
     */
    public boolean onDrag(float x, float y, CropRect imageRect, CropRect overlayRect) {
        float dx = x - lastTouch.x();
        float dy = y - lastTouch.y();

        switch (dragMode) {
            case MOVE:
                moveWithinBounds(dx, dy, imageRect, overlayRect);
                break;
            case SIZE_UP:
                resizeTop(dy, imageRect, overlayRect);
                break;
            case SIZE_BOTTOM:
                resizeBottom(dy, imageRect, overlayRect);
                break;
            case SIZE_LEFT:
                resizeLeft(dx, imageRect, overlayRect);
                break;
            case SIZE_RIGHT:
                resizeRight(dx, imageRect, overlayRect);
                break;
            // Every other handle, NONE included, ends the gesture, so later drag events return
            // false.
            default:
                dragMode = CropHandle.NONE;
        }

        // Updated after every event, moved or not, so that the next step is measured from this
        // point.
        lastTouch = new TouchPoint(x, y);

        return dragMode != CropHandle.NONE;
    }

    /**
     * Records where the gesture starts and asks the hit tester which handle, if any, lies under
     * the finger; returns false when nothing was hit.
     */
    public boolean onTouchDown(TouchPoint touch, CropRect overlay) {
        lastTouch = touch;
        dragMode = hitTester.hitTest(touch, overlay);

        return dragMode != CropHandle.NONE;
    }

    /**
     * Ends the gesture and always reports the event as handled.
     */
    public boolean onTouchUp() {
        dragMode = CropHandle.NONE;
        lastTouch = null;
        return true;
    }

    /**
     * Loads the bitmap from the local path, cuts out the frame's region and writes it over the
     * same file as a JPEG at quality 100, then shows it and leaves crop mode. Any exception is
     * printed and reported through the progress view with a string resource, and the crop state
     * stays as it was.
     */
    public void cropImage(CropRect imageRect, CropRect overlayRect) {
        try {
            cropView.showLoading();
            String filePath = imagePath.replace("file://", "");

            Bitmap bitmap = resources.decodeBitmap(filePath);

            // map the overlay position from view coordinates to bitmap pixels
            float dx = overlayRect.left() - (int) imageRect.left();
            // Example: image drawn at left 100 with width 500, bitmap 2000 pixels wide, overlay
            // left 200: dx is 100, and 100 * 2000 / 500 gives pixel column 400.
            int adaptedPosX = (int) (dx * bitmap.getWidth() / imageRect.width());

            float dy = overlayRect.top() - (int) imageRect.top();
            int adaptedPosY = (int) (dy * bitmap.getHeight() / imageRect.height());

            // A single scale, taken from the heights, sizes both the crop's width and its height.
            float factor = bitmap.getHeight() / imageRect.height();

            int overlayHeight = (int) (overlayRect.height() * factor);
            int overlayWidth = (int) (overlayRect.width() * factor);

            Bitmap adaptedBitmap = Bitmap.createBitmap(bitmap, adaptedPosX, adaptedPosY, overlayWidth, overlayHeight);

            FileOutputStream fOut = new FileOutputStream(imagePath.replace("file://", ""));
            adaptedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();

            // Bitmap.createBitmap can return the source object itself when the region spans all of
            // it; recycling is skipped in that case because that same object is shown next.
            if (bitmap != adaptedBitmap) {
                bitmap.recycle();
            }

            cropView.showCroppedImage(adaptedBitmap);
            cropView.hideCropFrame();
            cropView.hideLoading();
            cropping = false;
        } catch (Exception e) {
            e.printStackTrace();
            progressView.showMessage(resources.getString(R.string.progress_view), false);
        }
    }

    public void hideLoading() {
        cropView.hideLoading();
    }

    public void showLoading() {
        cropView.showLoading();
    }

    public void setLastSource(String lastSource) {
        this.lastSource = lastSource;
    }

    public void setRotation(int rotationInDegrees) {
        this.rotation = rotationInDegrees;
    }

    public void setPlaceholderPath(String placeholderPath) {
        this.placeholderPath = placeholderPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCropView(CropView cropView) {
        this.cropView = cropView;
    }

    /**
     * A path that passes URLUtil.isValidUrl goes to loadUrl; anything else, an empty path
     * included, goes to showImage with the placeholder as source. After that the stored rotation
     * is applied, the placeholder is shown as the source label and recorded as lastSource for
     * toggleEditing.
     */
    public void loadImage() {
        if (!StringUtils.isEmpty(imagePath) && URLUtil.isValidUrl(imagePath)) {
            cropView.loadUrl(imagePath);
        } else {
            cropView.showImage(imagePath, placeholderPath);
        }
        cropView.setRotation(rotation);
        cropView.showSourceLabel(placeholderPath);
        lastSource = placeholderPath;
    }

    /**
     * View side of the controller. Its edge setters receive displacements from this controller
     * rather than absolute positions, which is why a move passes one offset to both opposite
     * edges.
     */
    public interface CropView {

        void showLoading();

        void hideLoading();

        void showCroppedImage(Bitmap bitmap);

        CropRect getCropRect();

        CropRect getImageRect();

        void setLeft(float posX);

        void setTop(float posY);

        void setRight(float posX);

        void setBottom(float posY);

        void setRotation(int rotation);

        void showImage(String imagePath, String source);

        void loadUrl(String placeholderPath);

        void showCropFrame();

        void hideCropFrame();

        void showSourceLabel(String placeholderPath);
    }
}
