/*
 * Holds a layout whose only bound view is its LinearLayoutCompat root. inflate creates it from
 * compat_root and passes the result to bind, which checks only for null before casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.zenvemex.iycp.R;

public final class CompatRootBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    private CompatRootBinding(LinearLayoutCompat root) {
        this.root = root;
    }

    public static CompatRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CompatRootBinding((LinearLayoutCompat) rootView);
    }

    /**
     * When z is true the new view is added to parent, so parent must then be non-null. Passing
     * parent to inflate with false still lets its layout params apply.
     */
    public static CompatRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.compat_root, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
