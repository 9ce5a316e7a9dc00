/*
 * Lets the user swipe list rows left or right, drawing a coloured background and an icon behind
 * the row as it moves. Dragging is turned off, so only swipes are handled, and subclasses supply
 * onSwiped for what a finished swipe does. Subclasses may also return a SwipeRefreshLayout from
 * refreshToPause, which is disabled while a swipe is in progress and enabled again when the row is
 * released.
 */
package app.ui2;

import app.android.AndroidEnvironment;

import androidx.core.content.ContextCompat;

import app.ui.widgets.SwipeStyle;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * The left-side drawables are shown for a right swipe (dX > 0), and the right-side ones for a
     * left swipe.
     */
    private final Drawable leftIcon;
    private final Drawable rightIcon;
    private final Drawable rightBackground;
    private final Drawable leftBackground;
    private final SwipeCanvasRenderer decorator;

    public SwipeActionCallback(Activity activity, AndroidEnvironment resources, int iconRes) {
        // Uses one icon for both sides, with the danger colour behind both.
        this(activity, resources, new SwipeStyle(iconRes, iconRes, R.dimen.danger, R.dimen.danger));
    }

    public SwipeActionCallback(Activity activity, AndroidEnvironment resolver, int leftIcon, int rightIcon) {
        // Null colours fall back to the defaults in the main constructor: danger on the right and
        // split_color on the left.
        this(activity, resolver, new SwipeStyle(leftIcon, rightIcon, null, null));
    }

    public SwipeActionCallback(Activity activity, AndroidEnvironment resolver, SwipeStyle swipeStyle) {
        // No drag directions; swipes go both ways.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        // Colours are resource ids, resolved through dimenToPx before being wrapped in drawables.
        rightBackground = (swipeStyle.rightColor == null) ?
                new ColorDrawable(resolver.dimenToPx(R.dimen.danger)) :
                new ColorDrawable(resolver.dimenToPx(swipeStyle.rightColor));
        leftBackground = (swipeStyle.leftColor == null) ?
                new ColorDrawable(resolver.dimenToPx(R.dimen.split_color)) :
                new ColorDrawable(resolver.dimenToPx(swipeStyle.leftColor));
        leftIcon = ContextCompat.getDrawable(activity, swipeStyle.leftIcon);
        rightIcon = ContextCompat.getDrawable(activity, swipeStyle.rightIcon);
        this.decorator = new SwipeCanvasRenderer(resolver);
    }

    private void drawLeft(Canvas c, float dX, View itemView) {
        // The background is drawn from the row's left edge across the swiped distance; the icon is
        // then placed against that same edge, between top and bottom.
        decorator.drawHorizontalIcon(c,
                itemView.getLeft(),
                dX,
                itemView.getTop(),
                itemView.getBottom(),
                leftBackground
        );
        decorator.drawCenteredIcon(c,
                itemView.getBottom(),
                itemView.getTop(),
                itemView.getLeft(),
                leftIcon

        );
    }

    private void drawRight(Canvas c, float dX, View itemView) {
        // The mirror of drawLeft, measured from the right edge; dX is negative here.
        decorator.drawHorizontalIcon(c,
                itemView.getRight(),
                dX,
                itemView.getTop(),
                itemView.getBottom(),
                rightBackground
        );
        decorator.drawCenteredIcon(c,
                itemView.getBottom(),
                itemView.getTop(),
                itemView.getRight(),
                rightIcon

        );
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is off, matching the zero drag flags.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;

        // A holder with no adapter position, such as one being removed, gets no drawing at all,
        // not even super.onChildDraw.
        if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // Draw the swipe background and icon
        if (dX > 0) {
            drawLeft(c, dX, itemView);
        }
        if (dX < 0) {
            drawRight(c, dX, itemView);
        }
        // super draws the row itself after the background and icon, so those appear beneath it. At
        // a dX of exactly 0, neither side is drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns false, so no row is ever moved.
        return false;
    }

    /**
     * The pull-to-refresh layout that is switched off while a row is swiped; null for none.
     */
    protected SwipeRefreshLayout refreshToPause() {
        // Returning null leaves onSelectedChanged and clearView with nothing to toggle.
        return null;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Pull to refresh is off while a row is swiped, so the two gestures don't compete.
        SwipeRefreshLayout refresh = refreshToPause();
        if (refresh != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            refresh.setEnabled(false);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Refresh comes back when the row is released, which also covers a cancelled swipe.
        SwipeRefreshLayout refresh = refreshToPause();
        if (refresh != null) {
            refresh.setEnabled(true);
        }
        super.clearView(recyclerView, viewHolder);
    }

}
