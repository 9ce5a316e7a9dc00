/*
 * Binds a layout whose root is a LinearLayoutCompat holding a single required Button. inflate
 * creates the tree, and bind either wraps both views or throws, naming the button's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding implements ViewBinding {
    public final Button button;
    private final LinearLayoutCompat root;

    private ButtonLayoutBinding(LinearLayoutCompat rootView, Button button) {
        super();
        this.root = rootView;
        this.button = button;
    }

    public static ButtonLayoutBinding bind(View rootView) {
        // With only one view to look up, the id is used directly, with no tracked variable or
        // labeled block.
        Button button = (Button)ViewBindings.findChildViewById(rootView, 0x7F0A001A);
        if(button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(0x7F0A001A));
        }

        // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
        return new ButtonLayoutBinding(((LinearLayoutCompat)rootView), button);
    }

    public static ButtonLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind runs on the same root view whichever way attachToParent is
        // set; parent must be non-null if it is true.
        View view = layoutInflater.inflate(0x7F0D008F, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ButtonLayoutBinding.bind(view);
    }

    public static ButtonLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ButtonLayoutBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
