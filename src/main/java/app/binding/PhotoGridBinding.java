/*
 * Gathers the views of the photo grid layout into one object. It holds two images, four
 * ConstraintLayout panels, four CardViews, text views and small images, two buttons, four
 * GifImageViews, and three nested ProgressImageBinding instances for included sub-layouts. inflate
 * creates the layout and passes it to bind. bind resolves every child by id in field-declaration
 * order and stops at the first absent one, throwing with that id's resource name. Nested entries
 * are resolved in two steps: this class finds the included view as a plain View, then hands it to
 * ProgressImageBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import pl.droidsonroids.gif.GifImageView;

public final class PhotoGridBinding implements ViewBinding {
    /**
     * Private because the ViewBinding contract exposes the root only through getRoot; it is the
     * very view passed to bind.
     */
    private final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout firstPanel;
    public final CardView firstCard;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * These three hold bindings for included sub-layouts rather than single views; their inner
     * views are reached through each nested binding.
     */
    public final ProgressImageBinding topItem;
    public final ProgressImageBinding middleItem;
    public final ProgressImageBinding bottomItem;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;
    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library so callers need no cast to use
     * that class.
     */
    public final GifImageView gifOne;
    public final GifImageView gifTwo;
    public final GifImageView gifThree;
    public final GifImageView gifFour;
    public final ImageView thumbOne;
    public final ImageView thumbTwo;
    public final ConstraintLayout secondPanel;
    public final CardView secondCard;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ConstraintLayout thirdPanel;
    public final CardView thirdCard;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ImageView badgeOne;
    public final ImageView badgeTwo;
    public final ConstraintLayout fourthPanel;
    public final CardView fourthCard;
    public final TextView noteOne;
    public final TextView noteTwo;

    /**
     * Private so that the only caller is bind, which gets here only after all 33 lookups return
     * non-null views; after construction no public field is null.
     */
    private PhotoGridBinding(
            ConstraintLayout rootLayout,
            ImageView firstImage,
            ImageView secondImage,
            ConstraintLayout firstPanel,
            CardView firstCard,
            TextView titleText,
            TextView subtitleText,
            ProgressImageBinding topItem,
            ProgressImageBinding middleItem,
            ProgressImageBinding bottomItem,
            AppCompatButton leftButton,
            AppCompatButton rightButton,
            GifImageView gifOne,
            GifImageView gifTwo,
            GifImageView gifThree,
            GifImageView gifFour,
            ImageView thumbOne,
            ImageView thumbTwo,
            ConstraintLayout secondPanel,
            CardView secondCard,
            TextView captionOne,
            TextView captionTwo,
            ImageView iconOne,
            ImageView iconTwo,
            ConstraintLayout thirdPanel,
            CardView thirdCard,
            TextView labelOne,
            TextView labelTwo,
            ImageView badgeOne,
            ImageView badgeTwo,
            ConstraintLayout fourthPanel,
            CardView fourthCard,
            TextView noteOne,
            TextView noteTwo
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstPanel = firstPanel;
        this.firstCard = firstCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topItem = topItem;
        this.middleItem = middleItem;
        this.bottomItem = bottomItem;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.gifOne = gifOne;
        this.gifTwo = gifTwo;
        this.gifThree = gifThree;
        this.gifFour = gifFour;
        this.thumbOne = thumbOne;
        this.thumbTwo = thumbTwo;
        this.secondPanel = secondPanel;
        this.secondCard = secondCard;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.thirdPanel = thirdPanel;
        this.thirdCard = thirdCard;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.fourthPanel = fourthPanel;
        this.fourthCard = fourthCard;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
    }

    /**
     * Resolves 33 children one after another, storing each id in id before its lookup. The first
     * null ends the work: the break skips the remaining lookups and the constructor, and id still
     * names the failed child. For example, if everything through gif_three resolves but gif_four
     * is absent, id holds the gif_four id when the exception is built.
     */
    public static PhotoGridBinding bind(View view) {
        int id = R.id.first_image;
        // The labeled block gives every failed lookup one shared exit to the error path below.
        missing:
        {
            // Each cast assumes the view under that id has the stated type; a view of another type
            // throws ClassCastException here rather than taking the missing-view path.
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage == null) {
                break missing;
            }
            id = R.id.second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage == null) {
                break missing;
            }
            id = R.id.first_panel;
            ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstPanel == null) {
                break missing;
            }
            id = R.id.first_card_2;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missing;
            }
            id = R.id.title_text_9;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.subtitle_text_5;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            // Included layouts are found as a plain View first, and the null check has to come
            // before ProgressImageBinding.bind because that call receives the found view directly.
            id = R.id.v;
            View v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            // topItem is built before the next lookup; if a later id turns out missing, the
            // binding made here is dropped along with everything else.
            ProgressImageBinding topItem = ProgressImageBinding.bind(v);
            id = R.id.v_2;
            // v is reused for each included view, but id is still updated first, so a missing v_2
            // is reported under its own name rather than v's.
            v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            ProgressImageBinding middleItem = ProgressImageBinding.bind(v);
            id = R.id.v_3;
            v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            // bottomItem is the last nested binding; the lookups after it are direct typed finds
            // again.
            ProgressImageBinding bottomItem = ProgressImageBinding.bind(v);
            id = R.id.left_button;
            AppCompatButton leftButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (leftButton == null) {
                break missing;
            }
            id = R.id.right_button;
            AppCompatButton rightButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (rightButton == null) {
                break missing;
            }
            // The GifImageView cast means the view under gif_one must be that class or a subclass;
            // a plain ImageView under this id would throw ClassCastException.
            id = R.id.gif_one;
            GifImageView gifOne = (GifImageView) ViewBindings.findChildViewById(view, id);
            if (gifOne == null) {
                break missing;
            }
            id = R.id.gif_two;
            GifImageView gifTwo = (GifImageView) ViewBindings.findChildViewById(view, id);
            if (gifTwo == null) {
                break missing;
            }
            id = R.id.gif_three;
            GifImageView gifThree = (GifImageView) ViewBindings.findChildViewById(view, id);
            if (gifThree == null) {
                break missing;
            }
            id = R.id.gif_four;
            GifImageView gifFour = (GifImageView) ViewBindings.findChildViewById(view, id);
            if (gifFour == null) {
                break missing;
            }
            id = R.id.thumb_one;
            ImageView thumbOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbOne == null) {
                break missing;
            }
            id = R.id.thumb_two;
            ImageView thumbTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbTwo == null) {
                break missing;
            }
            // From here the lookups repeat one pattern per panel: the panel, its card, two text
            // views, then two images. The fourth panel stops after its two text views.
            id = R.id.second_panel;
            ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (secondPanel == null) {
                break missing;
            }
            id = R.id.second_card_2;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missing;
            }
            id = R.id.caption_one;
            TextView captionOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (captionOne == null) {
                break missing;
            }
            id = R.id.caption_two;
            TextView captionTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (captionTwo == null) {
                break missing;
            }
            id = R.id.icon_one;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconOne == null) {
                break missing;
            }
            id = R.id.icon_two;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconTwo == null) {
                break missing;
            }
            // The third group follows the same order as the second: panel, card, two labels, then
            // two badges.
            id = R.id.third_panel;
            ConstraintLayout thirdPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (thirdPanel == null) {
                break missing;
            }
            id = R.id.third_card_2;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (thirdCard == null) {
                break missing;
            }
            id = R.id.label_one;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missing;
            }
            id = R.id.label_two;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missing;
            }
            id = R.id.badge_one;
            ImageView badgeOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeOne == null) {
                break missing;
            }
            id = R.id.badge_two;
            ImageView badgeTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeTwo == null) {
                break missing;
            }
            // The fourth group has only a panel, a card and two text views, so it adds four
            // lookups instead of six.
            id = R.id.fourth_panel;
            ConstraintLayout fourthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (fourthPanel == null) {
                break missing;
            }
            id = R.id.fourth_card;
            CardView fourthCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (fourthCard == null) {
                break missing;
            }
            id = R.id.note_one;
            TextView noteOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteOne == null) {
                break missing;
            }
            // noteTwo is the final lookup; only when it resolves does control reach the
            // constructor.
            id = R.id.note_two;
            TextView noteTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteTwo == null) {
                break missing;
            }
            // The root is cast rather than searched for, so bind must be given the top
            // ConstraintLayout of the photo grid layout itself, not a child or a wrapper.
            return new PhotoGridBinding(
                    (ConstraintLayout) view,
                    firstImage,
                    secondImage,
                    firstPanel,
                    firstCard,
                    titleText,
                    subtitleText,
                    topItem,
                    middleItem,
                    bottomItem,
                    leftButton,
                    rightButton,
                    gifOne,
                    gifTwo,
                    gifThree,
                    gifFour,
                    thumbOne,
                    thumbTwo,
                    secondPanel,
                    secondCard,
                    captionOne,
                    captionTwo,
                    iconOne,
                    iconTwo,
                    thirdPanel,
                    thirdCard,
                    labelOne,
                    labelTwo,
                    badgeOne,
                    badgeTwo,
                    fourthPanel,
                    fourthCard,
                    noteOne,
                    noteTwo
            );
        }

        // Reached through any break; id still holds the id whose lookup failed, and its resource
        // name goes into the message so the missing view can be found in the layout.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates unattached so the returned view is the layout root, but passes parent so the root's
     * layout parameters suit it; parent must be non-null when attachToParent is true, since
     * addView is called on it.
     */
    public static PhotoGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // bind runs after addView, so with attachToParent true a missing child throws after the
        // view has already been added to parent.
        return bind(v);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers get the concrete root
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
