/*
 * Binds the list_screen5 layout: a ConstraintLayout root with an included header section bound
 * through AnimatedHeaderBinding, a RecyclerView, and a second included view bound through
 * AppBarBinding. bind looks up the three children in that order and binds each included view as
 * soon as it is found. So earlier bindings are already built before a later child can be reported
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ListScreenBinding5 implements ViewBinding {
    private final ConstraintLayout root;
    public final AnimatedHeaderBinding toolbar;
    public final RecyclerView recyclerView;
    public final AppBarBinding loadingState;

    private ListScreenBinding5(ConstraintLayout root, AnimatedHeaderBinding toolbar, RecyclerView recyclerView, AppBarBinding loadingState) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.loadingState = loadingState;
    }

    public static ListScreenBinding5 bind(View view) {
        // id is reassigned before each lookup. For example, if header_section_view and
        // recycler_view_3 are found but toolbar is not, the message names toolbar.
        int id;
        View toolbarView;
        RecyclerView recyclerView;
        View loadingStateView;
        if ((toolbarView = ViewBindings.findChildViewById(view, (id = R.id.header_section_view))) != null) {
            AnimatedHeaderBinding toolbar = AnimatedHeaderBinding.bind(toolbarView);
            if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, (id = R.id.recycler_view_3))) != null) {
                // The view stored as loadingState comes from the toolbar ID and is bound with
                // AppBarBinding.
                if ((loadingStateView = ViewBindings.findChildViewById(view, (id = R.id.toolbar))) != null) {
                    AppBarBinding loadingState = AppBarBinding.bind(loadingStateView);
                    return new ListScreenBinding5((ConstraintLayout) view, toolbar, recyclerView, loadingState);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ListScreenBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With z true the root is added to parent after inflation, so parent must be non-null in that
     * case.
     */
    public static ListScreenBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.list_screen5, parent, false);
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
