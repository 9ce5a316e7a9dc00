/*
 * Binds the fragment_host layout: a root ConstraintLayout containing a FragmentContainerView and
 * two included layouts, each wrapped in its own binding class. Both inflate overloads inflate the
 * resource and pass its root to bind. bind finds each child by id, wraps each included view
 * through its class's bind method as soon as it is found, and builds the instance only when all
 * three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * A view binding for the layout {@code R.layout.fragment_host} whose root view is of type
 * {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * This is not a view but a binding for the layout included under R.id.header, so its inner
     * views are reached through this object.
     */
    @NonNull
    public final ProgressItemBinding header;

    /**
     * Container view into which fragments are placed.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppBarBinding bottomBar;

    private FragmentHostBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ProgressItemBinding header,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull AppBarBinding bottomBar
    ) {
        this.rootView = rootView;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout root is returned; when attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The included view is wrapped right after its lookup, so any exception from
            // ProgressItemBinding.bind surfaces before fragment_container is checked.
            ProgressItemBinding _header = ProgressItemBinding.bind(header);

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The bottom bar view found by id is wrapped by AppBarBinding.bind before
            // construction, like the header.
            AppBarBinding _bottomBar = AppBarBinding.bind(bottomBar);

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentHostBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, _header,
                    fragmentContainer, _bottomBar);
        }
        // For example, a tree that has header and fragment_container but no bottom_bar leaves id
        // at R.id.bottom_bar, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
