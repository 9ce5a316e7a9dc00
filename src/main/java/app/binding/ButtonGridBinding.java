/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with four text
 * views and four buttons. inflate builds the view tree from a layout resource and hands it to
 * bind. bind looks up each child by id in a fixed order. It either returns a binding holding all
 * eight views or throws, naming the first id it could not find. Callers then read the public
 * fields and use getRoot as the view to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonGridBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView label;
    public final AppCompatButton primaryButton;
    /**
     * Root is private and exposed through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    private final LinearLayout root;
    public final AppCompatButton secondaryButton;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;

    private ButtonGridBinding(LinearLayout rootView, TextView title, TextView subtitle, TextView label, TextView value, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton cancelButton, AppCompatButton confirmButton) {
        super();
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static ButtonGridBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when any lookup returns null the
        // throw below reports that exact id. For example, if title and subtitle exist but label
        // does not, id still holds the value set just before the label lookup.
        int id = 0x7F0A018B;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(title == null) {
                break missing;
            }

            id = 0x7F0A018C;
            TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(subtitle == null) {
                break missing;
            }

            id = 0x7F0A018D;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(label == null) {
                break missing;
            }

            id = 0x7F0A018E;
            TextView value = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(value == null) {
                break missing;
            }

            id = 0x7F0A01A0;
            AppCompatButton primaryButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if(primaryButton == null) {
                break missing;
            }

            id = 0x7F0A0282;
            AppCompatButton secondaryButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if(secondaryButton == null) {
                break missing;
            }

            id = 0x7F0A0396;
            AppCompatButton cancelButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if(cancelButton == null) {
                break missing;
            }

            id = 0x7F0A0417;
            AppCompatButton confirmButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if(confirmButton == null) {
                break missing;
            }

            // The cast requires the root to be a LinearLayout; a different root type throws
            // ClassCastException here rather than the missing-view error.
            return new ButtonGridBinding(((LinearLayout)rootView), title, subtitle, label, value, primaryButton, secondaryButton, cancelButton, confirmButton);
        }

        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ButtonGridBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching, and makes it return the new root itself rather than parent, which is what
        // bind needs.
        View view = layoutInflater.inflate(0x7F0D0090, parent, false);
        if(attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView fails with a
            // NullPointerException.
            parent.addView(view);
        }

        return ButtonGridBinding.bind(view);
    }

    public static ButtonGridBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return ButtonGridBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
