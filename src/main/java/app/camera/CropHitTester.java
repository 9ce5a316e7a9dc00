/*
 * Classifies a touch against a crop rectangle as a CropHandle, using edge bands of 30 dp sideways
 * and 40 dp vertically, converted to pixels once. hitTest lets later matches overwrite earlier
 * ones, so an edge beats the interior, and at a corner the top or bottom edge beats the side.
 */
package app.camera;

import app.model3.Point;
import app.model3.Rect;

import app.events.ResourceProvider;

public class CropHitTester {

    private final int verticalSlop;
    private final int horizontalSlop;

    public CropHitTester(ResourceProvider resources) {
        this.horizontalSlop = resources.dpToPx(30.0F);
        this.verticalSlop = resources.dpToPx(40.0F);
    }

    private boolean isNearBottom(Point touch, Rect rect) {
        return Math.abs(touch.y() - rect.bottom()) <= verticalSlop;
    }

    private boolean isInHorizontalRange(Point touch, Rect rect) {
        return touch.x() >= rect.left() && touch.x() <= rect.right();
    }

    private boolean isInVerticalRange(Point touch, Rect rect) {
        return touch.y() >= rect.top() && touch.y() <= rect.bottom();
    }

    private boolean isNearLeft(Point touch, Rect rect) {
        return Math.abs(touch.x() - rect.left()) <= horizontalSlop;
    }

    private boolean isInside(Point touch, Rect rect) {
        return touch.y() >= rect.top() && touch.y() <= rect.bottom() &&
                touch.x() >= rect.left() && touch.x() <= rect.right();
    }

    private boolean isNearRight(Point touch, Rect rect) {
        return Math.abs(touch.x() - rect.right()) <= horizontalSlop;
    }

    private boolean isNearTop(Point touch, Rect rect) {
        return Math.abs(touch.y() - rect.top()) <= verticalSlop;
    }

    /**
     * With slops of 60 and 80 px and rect (100,100)-(400,500), touch (120,110) passes MOVE, then
     * SIZE_LEFT, and ends as SIZE_UP; (50,300) lies outside yet gets SIZE_LEFT; (20,300) stays
     * NONE. Left and top are tested before right and bottom, so they win on thin rectangles.
     */
    public CropHandle hitTest(Point touch, Rect rect) {
        CropHandle action = CropHandle.NONE;

        if (isInside(touch, rect)) {
            action = CropHandle.MOVE;
        }

        if (isInVerticalRange(touch, rect)) {
            if (isNearLeft(touch, rect)) {
                action = CropHandle.SIZE_LEFT;
            } else if (isNearRight(touch, rect)) {
                action = CropHandle.SIZE_RIGHT;
            }
        }

        if (isInHorizontalRange(touch, rect)) {
            if (isNearTop(touch, rect)) {
                action = CropHandle.SIZE_UP;
            } else if (isNearBottom(touch, rect)) {
                action = CropHandle.SIZE_BOTTOM;
            }
        }

        return action;
    }
}
