/*
 * Binds the scroll_dialog layout, whose LinearLayout root contains a content LinearLayout, a
 * ScrollViewWithMaxHeight and a confirm button. inflate builds the tree and passes the root to
 * bind. bind checks the three ids in order and returns a binding only when all are found;
 * otherwise it throws an exception that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.ScrollViewWithMaxHeight;

/**
 * A view binding for the layout {@code R.layout.scroll_dialog} whose root view is of type
 * {@link android.widget.LinearLayout}.
 */
public final class ScrollDialogBinding implements ViewBinding {
    /**
     * Shares the LinearLayout class with content but is a different view: this is the argument to
     * bind, while content is found below it under R.id.dialog_content.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Found under R.id.dialog_content; since findChildViewById skips the root, this is never the
     * root itself.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ScrollViewWithMaxHeight scrollView;

    @NonNull
    public final AppCompatButton confirmButton;

    private ScrollDialogBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull LinearLayout content,
            @NonNull ScrollViewWithMaxHeight scrollView,
            @NonNull AppCompatButton confirmButton
    ) {
        this.rootView = rootView;
        this.content = content;
        this.scrollView = scrollView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.scroll_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollViewWithMaxHeight scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ScrollDialogBinding((android.widget.LinearLayout) rootView, content, scrollView,
                    confirmButton);
        }
        // For example, if only confirm_button is missing, the first two lookups pass, id is left
        // at R.id.confirm_button, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
