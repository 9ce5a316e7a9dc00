/*
 * Wraps a card layout whose root view is itself the card, exposing that card and one required text
 * child. Only bind builds it, so callers inflate the layout themselves and pass the root view in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenvemex.iycp.R;

public final class CardTextBinding implements ViewBinding {
    private final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView label;

    private CardTextBinding(MaterialCardView root, MaterialCardView card, TextView label) {
        this.root = root;
        this.card = card;
        this.label = label;
    }

    public static CardTextBinding bind(View view) {
        int id;
        // The root is used as both root and card, so a view that is not a MaterialCardView fails
        // here with a ClassCastException before any child lookup.
        MaterialCardView materialCardView = (MaterialCardView) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, (id = R.id.text_view));
        if (textView != null) {
            return new CardTextBinding(materialCardView, materialCardView, textView);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }
}
