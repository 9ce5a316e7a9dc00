/*
 * Binds the nav_host layout, a ConstraintLayout root holding a BottomNavigationView and a
 * FrameLayout container. Both inflate overloads funnel into bind. bind checks the navigation view
 * first and the container second, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;

public final class NavHostBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final BottomNavigationView navigation;
    public final FrameLayout container;

    private NavHostBinding(ConstraintLayout root, BottomNavigationView navigation, FrameLayout container) {
        this.root = root;
        this.navigation = navigation;
        this.container = container;
    }

    public static NavHostBinding bind(View view) {
        // id keeps the ID of the most recent lookup. When bottom_nav is present but frame_layout_3
        // is not, the thrown message names frame_layout_3.
        int id;
        BottomNavigationView bottomNavigationView;
        FrameLayout frameLayout;
        if ((bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, (id = R.id.bottom_nav))) != null) {
            if ((frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, (id = R.id.frame_layout_3))) != null) {
                // The root cast requires the passed view to be a ConstraintLayout; anything else
                // raises ClassCastException once both children are found.
                return new NavHostBinding((ConstraintLayout) view, bottomNavigationView, frameLayout);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static NavHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.nav_host, parent, false);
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
