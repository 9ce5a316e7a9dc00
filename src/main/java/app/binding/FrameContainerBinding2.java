/*
 * Binds the frame_container2 layout, a ConstraintLayout root holding a FrameLayout container and
 * an included section bound through AppBarBinding. inflate builds the view tree and hands it to
 * bind. bind looks up each required child in turn and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class FrameContainerBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout container;
    public final AppBarBinding loadingState;

    private FrameContainerBinding2(ConstraintLayout root, FrameLayout container, AppBarBinding loadingState) {
        this.root = root;
        this.container = container;
        this.loadingState = loadingState;
    }

    public static FrameContainerBinding2 bind(View view) {
        // id always holds the last ID looked up, so on failure it names the missing child. For
        // example, if frame_layout is found but meta_section_view is not, the message names
        // meta_section_view.
        int id;
        View loadingStateView;
        FrameLayout frameLayout;
        if ((frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, (id = R.id.frame_layout))) != null) {
            if ((loadingStateView = ViewBindings.findChildViewById(view, (id = R.id.meta_section_view))) != null) {
                AppBarBinding loadingState = AppBarBinding.bind(loadingStateView);
                return new FrameContainerBinding2((ConstraintLayout) view, frameLayout, loadingState);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FrameContainerBinding2 inflate(LayoutInflater inflater) {
        // Convenience overload with no parent and no attach, so the root gets no layout params
        // from a container until the caller places it.
        return inflate(inflater, null, false);
    }

    public static FrameContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.frame_container2, parent, false);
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
