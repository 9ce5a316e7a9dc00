/*
 * Holds a layout whose only bound view is its LinearLayout root, built by inflating linear_root
 * and passing the view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.zenvemex.iycp.R;

public final class LinearRootBinding implements ViewBinding {
    private final LinearLayout root;

    private LinearRootBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Only a null view is rejected here; any other view that is not a LinearLayout fails on the
     * cast below.
     */
    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding((LinearLayout) rootView);
    }

    /**
     * parent must be non-null when z is true, since the root is then added to it.
     */
    public static LinearRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.linear_root, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
