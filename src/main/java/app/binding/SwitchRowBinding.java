/*
 * Binds a row whose LinearLayout root holds two images, a label and a SwitchCompat. bind looks the
 * four children up in a fixed order and throws, naming the first absent id. The root itself is
 * also exposed as switchRow, so switchRow and getRoot return the same object. inflate creates the
 * tree from a layout resource and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    public final ImageView arrow;
    public final ImageView icon;
    public final TextView label;
    private final LinearLayout root;
    /**
     * Not looked up by id: it is the root view, so it is always the same object getRoot returns.
     */
    public final LinearLayout switchRow;
    public final SwitchCompat toggle;

    private SwitchRowBinding(LinearLayout rootView, ImageView arrow, ImageView icon, TextView label, LinearLayout switchRow, SwitchCompat toggle) {
        super();
        this.root = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.label = label;
        this.switchRow = switchRow;
        this.toggle = toggle;
    }

    public static SwitchRowBinding bind(View rootView) {
        int id = 0x7F0A0231;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            ImageView arrow = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(arrow == null) {
                break missing;
            }

            id = 0x7F0A04E1;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(icon == null) {
                break missing;
            }

            id = 0x7F0A04E2;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(label == null) {
                break missing;
            }

            // The cast requires the root to be a LinearLayout. It happens before the toggle
            // lookup, so a wrong root type throws ClassCastException even when the toggle is also
            // absent.
            LinearLayout switchRow = (LinearLayout)rootView;
            id = 0x7F0A0797;
            SwitchCompat toggle = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
            if(toggle == null) {
                break missing;
            }

            // switchRow is passed twice, once as the root and once for the switchRow field.
            return new SwitchRowBinding(switchRow, arrow, icon, label, switchRow, toggle);
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static SwitchRowBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the row itself rather than parent; parent must be non-null
        // when attachToParent is true.
        View view = layoutInflater.inflate(0x7F0D01B2, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return SwitchRowBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
