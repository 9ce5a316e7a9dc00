/*
 * Binds the toolbar container layout, whose only required child is an included sub-layout found
 * under R.id.toolbarSection and wrapped in its own EmptyViewBinding. inflate builds the tree and
 * passes it to bind. bind throws naming toolbarSection if that child is absent, and otherwise
 * returns a binding that holds the root and the nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a raw view, so callers reach the included layout through this
     * object.
     */
    @NonNull
    public final EmptyViewBinding toolbarSection;

    private ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyViewBinding toolbarSection) {
        this.rootView = rootView;
        this.toolbarSection = toolbarSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given; with attachToParent true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.toolbarSection;
            View toolbarSection = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSection == null) {
                break missingId;
            }
            // The nested bind runs only once the toolbarSection view is known to exist. Anything
            // it throws comes from its own code, not from this method's error path.
            EmptyViewBinding binding_toolbarSection = EmptyViewBinding.bind(toolbarSection);

            // The root cast happens last, after the nested binding is built, so a wrong root type
            // is detected only then.
            return new ToolbarContainerBinding((ConstraintLayout) rootView,
                    binding_toolbarSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
