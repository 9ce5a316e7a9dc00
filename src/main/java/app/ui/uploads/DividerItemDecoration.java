/*
 * Reserves room after each RecyclerView item and paints the theme's listDivider drawable in it.
 * getItemOffsets adds the divider's intrinsic height below each item (vertical) or its intrinsic
 * width to its right (horizontal). onDraw paints the drawable into exactly that strip, against
 * each child's decorated bottom or right edge. With drawLastDivider false, both steps skip the
 * item at the last position. If the theme supplies no divider, no space is reserved and nothing is
 * drawn.
 */
package app.ui.uploads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between items, optionally also after the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single-attribute array, so the drawable is read from the obtained TypedArray at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Current orientation. Either {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}.
     */
    private int orientation;
    private Drawable divider;
    private final boolean drawLastDivider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, boolean drawLastDivider) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // A missing drawable is only logged; the null checks in getItemOffsets and onDraw then
        // make the decoration do nothing.
        if (divider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        styledAttributes.recycle();
        // Goes through setOrientation, so a value other than HORIZONTAL or VERTICAL makes the
        // constructor throw.
        setOrientation(orientation);
        this.drawLastDivider = drawLastDivider;
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;
        // When the list clips to its padding, dividers are clipped to the padded area and span
        // only its height; otherwise they run the full height of the list.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        // With drawLastDivider false, only the last adapter item gets no divider.
        final int childCount = parent.getChildCount();
        // onDraw returns early when there is no layout manager, so it is non-null here.
        final int lastPosition = parent.getLayoutManager().getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!drawLastDivider && ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition() == lastPosition) {
                continue;
            }
            // Adding the translation keeps the divider with a child that is being moved sideways
            // by a translation.
            final int right = parent.getLayoutManager().getDecoratedRight(child) + Math.round(child.getTranslationX());
            // The divider fills the last pixels of the space getItemOffsets added on the right;
            // for example, decorated right 300 and intrinsic width 2 give bounds 298 to 300.
            final int left = right - divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        final int lastPosition = parent.getLayoutManager().getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!drawLastDivider && ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition() == lastPosition) {
                continue;
            }
            // This is the vertical counterpart on the y axis: a decorated bottom of 500 and an
            // intrinsic height of 3 put the divider at 497 to 500, inside the offset added below
            // the child.
            final int bottom = parent.getLayoutManager().getDecoratedBottom(child) + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.setEmpty();
            return;
        }
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The last item is judged from the layout State's count here, while the draw methods ask
        // the layout manager.
        int itemCount = state.getItemCount();


        // In both orientations only the bottom or right side gets an offset, so a divider always
        // sits after its item, never before it.
        if (drawLastDivider) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        } else {
            if (position == itemCount - 1) {
                outRect.setEmpty();
            } else {
                // not the last item
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                } else {
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                }
            }
        }
    }

    // draws the dividers
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager or a drawable there is nothing to measure or paint.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Any other value throws and leaves the previous orientation in place.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

}
