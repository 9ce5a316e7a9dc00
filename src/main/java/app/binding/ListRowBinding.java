/*
 * Wraps a list row layout, a title TextView and an ImageView under a LinearLayout root; inflate
 * builds it and may attach it, then bind finds both children by id or throws naming the one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ListRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconView;

    private ListRowBinding(
            LinearLayout rootLayout,
            TextView titleText,
            ImageView iconView
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    /**
     * Looks up the title first, then the icon; id tracks the current lookup, so the exception
     * names whichever one is absent.
     */
    public static ListRowBinding bind(View view) {
        int id = R.id.title_text_7;
        missing:
        {
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.icon_view_2;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missing;
            }
            // The passed view itself becomes the root and must be a LinearLayout, or the cast
            // throws.
            return new ListRowBinding((LinearLayout) view, titleText, iconView);
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * parent is passed while inflating unattached so the row gets layout parameters for it;
     * addView is called on parent when attachToParent is true, so parent must then be non-null.
     */
    public static ListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.list_row, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
