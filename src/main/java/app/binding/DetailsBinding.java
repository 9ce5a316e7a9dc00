/*
 * Holds typed references to the views of the details layout so callers can reach them without
 * repeated lookups. inflate builds the layout, may add it to a parent, and hands the new tree to
 * bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding or throws with the first id it could not find. The root is kept private and exposed only
 * through getRoot, while each child reference is a public final field set once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class DetailsBinding implements ViewBinding {
    /**
     * Kept private because the ViewBinding contract exposes the root only through getRoot; it is
     * the same view object passed to bind, cast to NestedScrollView.
     */
    private final NestedScrollView rootScroll;
    public final CardView headerCard;
    public final TextView titleText;
    public final TextView detailOne;
    public final TextView detailTwo;
    public final CardView firstCard;
    public final TextView firstLabel;
    public final CardView secondCard;
    public final TextView secondLabel;
    public final CardView thirdCard;
    public final TextView thirdLabel;
    public final TextView footerText;
    public final RecyclerView itemList;
    public final TextView emptyText;

    /**
     * Private so that instances come only from bind, which reaches this call only after every
     * child lookup has returned a non-null view.
     */
    private DetailsBinding(
            NestedScrollView rootScroll,
            CardView headerCard,
            TextView titleText,
            TextView detailOne,
            TextView detailTwo,
            CardView firstCard,
            TextView firstLabel,
            CardView secondCard,
            TextView secondLabel,
            CardView thirdCard,
            TextView thirdLabel,
            TextView footerText,
            RecyclerView itemList,
            TextView emptyText
    ) {
        this.rootScroll = rootScroll;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.firstCard = firstCard;
        this.firstLabel = firstLabel;
        this.secondCard = secondCard;
        this.secondLabel = secondLabel;
        this.thirdCard = thirdCard;
        this.thirdLabel = thirdLabel;
        this.footerText = footerText;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    /**
     * Works through the children in a fixed sequence; each step first stores the id it is about to
     * look up in id, so when a lookup returns null the break leaves that id in place for the error
     * message. For example, if header_card and title_text_3 are found but detail_one is absent, id
     * holds the detail_one id and the exception names that resource.
     */
    public static DetailsBinding bind(View view) {
        int id = R.id.header_card;
        // The labeled block lets any failed lookup skip the constructor call and jump straight to
        // the shared error path with a single break.
        missing:
        {
            // The cast assumes the view under this id is a CardView; a view of another type under
            // the same id throws ClassCastException here instead of taking the missing-view path.
            CardView headerCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (headerCard == null) {
                break missing;
            }
            id = R.id.title_text_3;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.detail_one;
            TextView detailOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (detailOne == null) {
                break missing;
            }
            id = R.id.detail_two;
            TextView detailTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (detailTwo == null) {
                break missing;
            }
            id = R.id.first_card;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missing;
            }
            id = R.id.first_label;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) {
                break missing;
            }
            id = R.id.second_card;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missing;
            }
            id = R.id.second_label;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) {
                break missing;
            }
            id = R.id.third_card;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (thirdCard == null) {
                break missing;
            }
            id = R.id.third_label;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (thirdLabel == null) {
                break missing;
            }
            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missing;
            }
            id = R.id.item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missing;
            }
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missing;
            }
            // Reached only after all thirteen lookups succeed. The root itself is cast, not
            // searched for, so bind must receive the layout's top view and that view must be a
            // NestedScrollView.
            return new DetailsBinding(
                    (NestedScrollView) view,
                    headerCard,
                    titleText,
                    detailOne,
                    detailTwo,
                    firstCard,
                    firstLabel,
                    secondCard,
                    secondLabel,
                    thirdCard,
                    thirdLabel,
                    footerText,
                    itemList,
                    emptyText
            );
        }

        // The stored id is turned into its full resource name for the message; throwing here means
        // a caller never receives a binding with a null field.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Always inflates with attachToParent false so the inflater returns the new layout root rather
     * than parent, while still passing parent so the root's layout parameters are built for it;
     * attaching is then done by hand. When attachToParent is true, parent must be non-null, since
     * addView is called on it.
     */
    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.details, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // bind runs after any addView, so with attachToParent true a missing child throws only
        // after the view has already been added to parent.
        return bind(v);
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView so callers get the concrete root
     * without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return this.rootScroll;
    }
}
