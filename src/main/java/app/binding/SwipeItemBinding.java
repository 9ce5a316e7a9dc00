/*
 * Binds a swipeable item view whose root is a SwipeRevealLayout, exposing cards, action rows,
 * image views and text fields by id. Unlike the other bindings here, it has no inflate methods, so
 * callers must inflate the tree themselves and pass its root to bind. bind checks ten ids, then
 * takes the root itself as swipeContainer, then checks nine more. It builds the instance only if
 * all of them are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenvemex.iycp.R;

/**
 * A view binding whose root view is of type
 * {@link com.chauthai.swipereveallayout.SwipeRevealLayout}.
 */
public final class SwipeItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to SwipeRevealLayout.
     */
    @NonNull
    private final com.chauthai.swipereveallayout.SwipeRevealLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout content;

    /**
     * cardFront and cardBack are found under the camelCase ids R.id.cardFront and R.id.cardBack,
     * unlike the snake_case ids of most other fields.
     */
    @NonNull
    public final MaterialCardView cardFront;

    @NonNull
    public final MaterialCardView cardBack;

    @NonNull
    public final ImageView badge;

    /**
     * actionsStart and actionsEnd come from R.id.actions_start and R.id.actions_end; bind only
     * checks that both exist.
     */
    @NonNull
    public final LinearLayout actionsStart;

    @NonNull
    public final LinearLayout actionsEnd;

    /**
     * rowOne, rowTwo and rowThree are three separate LinearLayouts under their own ids, not a
     * list.
     */
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    /**
     * The same object as rootView: bind assigns it from the cast root, not from an id lookup, so
     * getRoot and this field return one instance.
     */
    @NonNull
    public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeContainer;

    /**
     * thumbnail, thumbnailSmall and thumbnailLarge are three independent ImageViews; none of them
     * is optional in bind.
     */
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView thumbnailSmall;

    @NonNull
    public final ImageView thumbnailLarge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView count;

    /**
     * Private, so instances come only from bind; the constructor receives rootView and
     * swipeContainer as the same object and stores both.
     */
    private SwipeItemBinding(
            @NonNull com.chauthai.swipereveallayout.SwipeRevealLayout rootView,
            @NonNull ImageView icon,
            @NonNull LinearLayout content,
            @NonNull MaterialCardView cardFront,
            @NonNull MaterialCardView cardBack,
            @NonNull ImageView badge,
            @NonNull LinearLayout actionsStart,
            @NonNull LinearLayout actionsEnd,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull com.chauthai.swipereveallayout.SwipeRevealLayout swipeContainer,
            @NonNull ImageView thumbnail,
            @NonNull ImageView thumbnailSmall,
            @NonNull ImageView thumbnailLarge,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView date,
            @NonNull TextView price,
            @NonNull TextView status,
            @NonNull TextView count
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
        this.cardFront = cardFront;
        this.cardBack = cardBack;
        this.badge = badge;
        this.actionsStart = actionsStart;
        this.actionsEnd = actionsEnd;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.swipeContainer = swipeContainer;
        this.thumbnail = thumbnail;
        this.thumbnailSmall = thumbnailSmall;
        this.thumbnailLarge = thumbnailLarge;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.price = price;
        this.status = status;
        this.count = count;
    }

    @Override
    @NonNull
    public com.chauthai.swipereveallayout.SwipeRevealLayout getRoot() {
        // Returns the view passed to bind, the same instance as swipeContainer.
        return rootView;
    }

    /**
     * Expects a tree already inflated by the caller whose root is a SwipeRevealLayout.
     */
    @NonNull
    public static SwipeItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is declared outside the labeled block so that its last value is still readable after
        // a break.
        missingId: {
            id = R.id.icon;
            // findChildViewById searches below rootView and casts to the declared type, so a view
            // of another class under this id fails with ClassCastException.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cardFront;
            MaterialCardView cardFront = ViewBindings.findChildViewById(rootView, id);
            if (cardFront == null) {
                break missingId;
            }

            id = R.id.cardBack;
            MaterialCardView cardBack = ViewBindings.findChildViewById(rootView, id);
            if (cardBack == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.actions_start;
            LinearLayout actionsStart = ViewBindings.findChildViewById(rootView, id);
            if (actionsStart == null) {
                break missingId;
            }

            id = R.id.actions_end;
            LinearLayout actionsEnd = ViewBindings.findChildViewById(rootView, id);
            if (actionsEnd == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            // This view is not looked up, because findChildViewById never returns the root itself,
            // so the container is the root cast to SwipeRevealLayout. A root of another type
            // throws ClassCastException here, after the first ten lookups succeed and before
            // thumbnail is checked.
            com.chauthai.swipereveallayout.SwipeRevealLayout swipeContainer = (com.chauthai.swipereveallayout.SwipeRevealLayout) rootView;

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.thumbnail_small;
            ImageView thumbnailSmall = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailSmall == null) {
                break missingId;
            }

            id = R.id.thumbnail_large;
            ImageView thumbnailLarge = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailLarge == null) {
                break missingId;
            }

            // The five text views are checked in the order title, subtitle, date, price, status,
            // and then count follows.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; swipeContainer has already
            // passed the same cast, so this one cannot fail.
            return new SwipeItemBinding((com.chauthai.swipereveallayout.SwipeRevealLayout) rootView, icon, content,
                    cardFront, cardBack, badge, actionsStart, actionsEnd, rowOne, rowTwo, rowThree, swipeContainer,
                    thumbnail, thumbnailSmall, thumbnailLarge, title, subtitle, date, price, status, count);
        }
        // For example, a tree missing both date and count stops at date, so the message names date
        // and count is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
