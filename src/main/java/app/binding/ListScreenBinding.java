/*
 * Binds the list_screen layout: two RecyclerViews plus three included layouts, each wrapped in its
 * own binding class. Either inflate overload inflates the resource and calls bind. bind checks the
 * children in a fixed order: toolbar, header, the two lists, then footer. It wraps each included
 * view as soon as it is found and builds the instance only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * A view binding for the layout {@code R.layout.list_screen} whose root view is of type
 * {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Binding for the view included under R.id.toolbar, produced by AnimatedHeaderBinding.bind.
     */
    @NonNull
    public final AnimatedHeaderBinding toolbar;

    /**
     * Binding for the view under R.id.header, produced by ProgressItemBinding.bind.
     */
    @NonNull
    public final ProgressItemBinding header;

    @NonNull
    public final RecyclerView primaryList;

    /**
     * A second list found under its own id; bind does not compare it with primaryList.
     */
    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Binding for the view under R.id.footer, produced by EmptyViewBinding.bind.
     */
    @NonNull
    public final EmptyViewBinding footer;

    private ListScreenBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull AnimatedHeaderBinding toolbar,
            @NonNull ProgressItemBinding header,
            @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList,
            @NonNull EmptyViewBinding footer
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.footer = footer;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapping right after the lookup means any exception from the nested bind surfaces
            // before header or the lists are checked.
            AnimatedHeaderBinding _toolbar = AnimatedHeaderBinding.bind(toolbar);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            ProgressItemBinding _header = ProgressItemBinding.bind(header);

            id = R.id.primary_list;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            EmptyViewBinding _footer = EmptyViewBinding.bind(footer);

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ListScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, _toolbar,
                    _header, primaryList, secondaryList, _footer);
        }
        // For example, a tree with toolbar and header but no primary_list breaks at that lookup,
        // so secondary_list and footer are never checked and the message names primary_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
