package app.ui2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;

/**
 * Rows can be swiped left and right but never dragged; subclasses decide what a finished swipe
 * does.
 */
public abstract class ViewHolderSwipeActionCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Each side gives a background plus an icon or text; the text is drawn only when that side's
     * icon is null.
     */
    public static abstract class ActionViewHolder extends RecyclerView.ViewHolder {

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract Drawable getLeftBackground();
        public abstract String getLeftText();
        public abstract Drawable getLeftIcon();
        public abstract Drawable getRightBackground();
        public abstract String getRightText();
        public abstract Drawable getRightIcon();
    }

    private final SwipeCanvasRenderer renderer;

    public ViewHolderSwipeActionCallback(AndroidEnvironment env) {
        // 0 drag directions, so onMove is never expected to reorder rows.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        renderer = new SwipeCanvasRenderer(env);
    }

    /**
     * A positive dX moves the row right and uncovers its left side, which is drawn from the left
     * edge.
     */
    private void drawLeftSwipe(Canvas c, float dX,
            View itemView, ActionViewHolder holder) {

        renderer.drawHorizontalIcon(
                c, itemView.getLeft(), dX, itemView.getTop(),
                itemView.getBottom(), holder.getLeftBackground());

        if (holder.getLeftIcon() != null) {
            renderer.drawCenteredIcon(
                    c, itemView.getBottom(), itemView.getTop(),
                    itemView.getLeft(), holder.getLeftIcon());
        } else {
            renderer.drawText(
                    c, holder.getLeftText(), itemView.getLeft(), itemView.getTop());
        }
    }

    private void drawRightSwipe(Canvas c, float dX,
            View itemView, ActionViewHolder holder) {

        renderer.drawHorizontalIcon(
                c, itemView.getRight(), dX, itemView.getTop(), itemView.getBottom(),
                holder.getRightBackground());

        if (holder.getRightIcon() != null) {
            renderer.drawCenteredIcon(
                    c, itemView.getBottom(), itemView.getTop(), itemView.getRight(),
                    holder.getRightIcon());
        } else {
            renderer.drawText(
                    c, holder.getRightText(), itemView.getRight(), itemView.getTop());
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onChildDraw(
            @NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Every holder in the attached list must be an ActionViewHolder, or this cast throws.
        var holder = (ActionViewHolder) vh;
        View itemView = vh.itemView;
        final int position = vh.getBindingAdapterPosition();
        // A holder with no adapter position gets nothing drawn, and super is skipped too, so the
        // row is not translated for that frame.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (dX > 0) {
            drawLeftSwipe(c, dX, itemView, holder);
        }

        // A dX of exactly 0 matches neither branch, so nothing is drawn behind the row.
        if (dX < 0) {
            drawRightSwipe(c, dX, itemView, holder);
        }

        // super translates the row by dX; the row is drawn later, over the backgrounds drawn
        // above.
        super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive);
    }
}
