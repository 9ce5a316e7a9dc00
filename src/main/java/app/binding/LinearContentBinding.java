/*
 * Binds the linear_content layout, where a ConstraintLayout root holds an included header section
 * and a LinearLayout for content. bind finds the header first and binds it through
 * AnimatedHeaderBinding before it checks for the linear layout. As a result, the header binding is
 * built even when the linear layout then turns out to be missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class LinearContentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AnimatedHeaderBinding toolbar;
    public final LinearLayout content;

    private LinearContentBinding(ConstraintLayout root, AnimatedHeaderBinding toolbar, LinearLayout content) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
    }

    public static LinearContentBinding bind(View view) {
        // Tracks the ID currently being looked up, so the exception names whichever required child
        // was absent.
        int id;
        View toolbarView;
        LinearLayout linearLayout;
        if ((toolbarView = ViewBindings.findChildViewById(view, (id = R.id.header_section_view))) != null) {
            AnimatedHeaderBinding toolbar = AnimatedHeaderBinding.bind(toolbarView);
            if ((linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.linear_layout))) != null) {
                return new LinearContentBinding((ConstraintLayout) view, toolbar, linearLayout);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    public static LinearContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.linear_content, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
