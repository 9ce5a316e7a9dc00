/*
 * Binds the title_switch_row layout, a ConstraintLayout holding a title TextView and a
 * SwitchCompat. inflate creates the row and hands it to bind. bind finds both children and reports
 * the first missing one through a single shared throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSwitchRowBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final SwitchCompat switchView;

    private TitleSwitchRowBinding(ConstraintLayout root, TextView titleText, SwitchCompat switchView) {
        this.root = root;
        this.titleText = titleText;
        this.switchView = switchView;
    }

    public static TitleSwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated row, not the parent, reaches bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.title_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleSwitchRowBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText != null) {
            SwitchCompat switchView = ViewBindings.findChildViewById(view, R.id.switch_view);
            if (switchView != null) {
                // The ConstraintLayout cast runs only once both children exist, so a wrongly typed
                // root throws ClassCastException rather than NullPointerException.
                return new TitleSwitchRowBinding((ConstraintLayout) view, titleText, switchView);
            }
        }
        // Reached when either lookup fails. A null titleText selects title_text. Otherwise the
        // title was found, so switch_view is the one missing; with only the switch absent, the
        // message ends with the switch_view resource name.
        String missingId = view.getResources().getResourceName(titleText == null ? R.id.title_text : R.id.switch_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
