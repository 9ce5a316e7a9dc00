/*
 * Binds a search-and-replace panel whose root is a CardView, holding ten public view fields. Nine
 * are found by ID: a check box, a RecyclerView, a title, a progress bar, a button bar, search and
 * replace inputs, a content layout and a close icon. There is no inflate method, so bind must be
 * given an already inflated panel. bind checks the nine child IDs in a fixed nested order and
 * throws on the first one absent, so a returned binding never has a null field. innerCard is not
 * looked up by ID but is the root view cast to CardView, so innerCard and getRoot() return the
 * same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPanelBinding implements ViewBinding {
    private final CardView root;
    public final android.widget.CheckBox checkBox;
    public final RecyclerView recyclerView;
    /**
     * Refers to the root itself rather than a child, since bind fills it with the cast root view.
     */
    public final CardView innerCard;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final LinearLayout buttonBar;
    public final EditText searchInput;
    public final EditText replaceInput;
    public final ConstraintLayout contentLayout;
    public final ImageView closeIcon;

    private SearchPanelBinding(CardView root, android.widget.CheckBox checkBox,
                              RecyclerView recyclerView, CardView innerCard, TextView titleText,
                              ProgressBar progressBar, LinearLayout buttonBar, EditText searchInput,
                              EditText replaceInput, ConstraintLayout contentLayout, ImageView closeIcon) {
        this.root = root;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.innerCard = innerCard;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.buttonBar = buttonBar;
        this.searchInput = searchInput;
        this.replaceInput = replaceInput;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
    }

    /**
     * Expects the panel's CardView root: the lookups search only below view, and view itself is
     * cast to CardView.
     */
    public static SearchPanelBinding bind(View view) {
        android.widget.CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.check_box);
        if (checkBox != null) {
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                // This cast runs after only two children are found, so a root that is not a
                // CardView throws ClassCastException before the remaining seven lookups.
                CardView innerCard = (CardView) view;
                // The title is looked up under panel_title, and a missing title is reported under
                // that name.
                TextView titleText = ViewBindings.findChildViewById(view, R.id.panel_title);
                if (titleText != null) {
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        LinearLayout buttonBar = ViewBindings.findChildViewById(view, R.id.button_bar);
                        if (buttonBar != null) {
                            EditText searchInput = ViewBindings.findChildViewById(view, R.id.search_input);
                            if (searchInput != null) {
                                EditText replaceInput = ViewBindings.findChildViewById(view, R.id.replace_input);
                                if (replaceInput != null) {
                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.content_layout);
                                    if (contentLayout != null) {
                                        // Lookup order decides the message. If replace_input and
                                        // close_icon were both absent, the error names
                                        // replace_input, because this line is never reached.
                                        ImageView closeIcon = ViewBindings.findChildViewById(view, R.id.close_icon);
                                        if (closeIcon != null) {
                                            // The root is cast a second time here, and both casts
                                            // yield the same object, which is stored as both root
                                            // and innerCard.
                                            return new SearchPanelBinding((CardView) view, checkBox,
                                                    recyclerView, innerCard, titleText, progressBar,
                                                    buttonBar, searchInput, replaceInput, contentLayout, closeIcon);
                                        }
                                        throw new NullPointerException("Missing required view with ID: "
                                                + view.getResources().getResourceName(R.id.close_icon));
                                    }
                                    throw new NullPointerException("Missing required view with ID: "
                                            + view.getResources().getResourceName(R.id.content_layout));
                                }
                                throw new NullPointerException("Missing required view with ID: "
                                        + view.getResources().getResourceName(R.id.replace_input));
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    + view.getResources().getResourceName(R.id.search_input));
                        }
                        throw new NullPointerException("Missing required view with ID: "
                                + view.getResources().getResourceName(R.id.button_bar));
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.progress_bar));
                }
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.panel_title));
            }
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.recycler_view));
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.check_box));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
