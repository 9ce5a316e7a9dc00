/*
 * Wraps an inflated action_item layout and exposes its four child views as final fields, so
 * callers reach the button, icon, title and check box without repeated lookups. inflateAttached
 * inflates the layout detached, optionally adds it to a parent, then calls bind. bind can also be
 * used on a view that was inflated elsewhere. bind resolves the children in a fixed order and
 * throws on the first one missing, so a binding object only exists when every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final android.widget.CheckBox checkBox;

    private ActionItemBinding(ConstraintLayout root, AppCompatButton actionButton,
                             ImageView iconView, TextView titleText, android.widget.CheckBox checkBox) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.checkBox = checkBox;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and
        // attachToParent false keeps that null parent from ever being used.
        return inflateAttached(inflater, null, false);
    }

    public static ActionItemBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // False is passed so inflate returns the inflated layout itself rather than the parent,
        // while the parent can still supply layout params.
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionItemBinding bind(View view) {
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            ImageView iconView = ViewBindings.findChildViewById(view, R.id.action_icon);
            if (iconView != null) {
                TextView titleText = ViewBindings.findChildViewById(view, R.id.action_title);
                if (titleText != null) {
                    android.widget.CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.action_check_box);
                    if (checkBox != null) {
                        // The cast runs only after all four children are found, so a root that is
                        // not a ConstraintLayout fails here with ClassCastException.
                        return new ActionItemBinding((ConstraintLayout) view, actionButton,
                                iconView, titleText, checkBox);
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.action_check_box));
                }
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.action_title));
            }
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.action_icon));
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.action_button));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
