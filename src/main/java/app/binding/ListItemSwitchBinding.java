/*
 * Binds the list_item_switch layout: a ConstraintLayout row whose icon, title, switch, end icon,
 * extra row and nested detail layout are held as final public fields. inflate creates the row,
 * optionally attaches it to a parent, and passes it to bind. bind alone serves views created some
 * other way. Each of the six children is looked up in a fixed nested order. The first one that is
 * absent ends the lookup with a NullPointerException naming its resource, and the later lookups
 * never run. There is only a three-argument inflate, so callers always supply the parent and the
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemSwitchBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView titleText;
    public final SwitchCompat switchView;
    public final ImageView endIcon;
    public final LinearLayout extraRow;
    public final ConstraintLayout detailLayout;

    private ListItemSwitchBinding(ConstraintLayout root, ImageView iconView, TextView titleText,
                                  SwitchCompat switchView, ImageView endIcon,
                                  LinearLayout extraRow, ConstraintLayout detailLayout) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.switchView = switchView;
        this.endIcon = endIcon;
        this.extraRow = extraRow;
        this.detailLayout = detailLayout;
    }

    public static ListItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the row itself, which bind
        // requires; attaching is done separately below.
        View root = inflater.inflate(R.layout.list_item_switch, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemSwitchBinding bind(View view) {
        // Lookup order decides which ID an error names. For example, with both icon_view and
        // switch_view missing, the message names icon_view.
        ImageView iconView = ViewBindings.findChildViewById(view, R.id.icon_view);
        if (iconView != null) {
            TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                SwitchCompat switchView = ViewBindings.findChildViewById(view, R.id.switch_view);
                if (switchView != null) {
                    ImageView endIcon = ViewBindings.findChildViewById(view, R.id.end_icon);
                    if (endIcon != null) {
                        LinearLayout extraRow = ViewBindings.findChildViewById(view, R.id.extra_row);
                        if (extraRow != null) {
                            // detail_layout is found among the root's descendants, so it is a
                            // separate view from the root even though both are ConstraintLayouts.
                            ConstraintLayout detailLayout = ViewBindings.findChildViewById(view, R.id.detail_layout);
                            if (detailLayout != null) {
                                // The root cast happens last, so a root of another class throws
                                // ClassCastException only after every child lookup has succeeded.
                                return new ListItemSwitchBinding((ConstraintLayout) view, iconView,
                                        titleText, switchView, endIcon, extraRow, detailLayout);
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    + view.getResources().getResourceName(R.id.detail_layout));
                        }
                        throw new NullPointerException("Missing required view with ID: "
                                + view.getResources().getResourceName(R.id.extra_row));
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.end_icon));
                }
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.switch_view));
            }
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.title_text));
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.icon_view));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
