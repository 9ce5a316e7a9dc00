/*
 * Binds the page_item layout, a ConstraintLayout root with six required children: thumbnail and
 * icon images, title, subtitle and badge text views, and a progress bar. inflate creates the tree
 * from page_item. bind then walks the children in a fixed order and builds the holder only when
 * every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class PageItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView thumbnail;
    public final TextView title;
    public final ProgressBar progressBar;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView badge;

    private PageItemBinding(ConstraintLayout root, ImageView thumbnail, TextView title, ProgressBar progressBar, TextView subtitle, ImageView icon, TextView badge) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
    }

    public static PageItemBinding bind(View view) {
        // id is overwritten before every lookup, so on failure it holds the ID of the first
        // missing child. For example, with thumbnail, title_6 and progress_bar_2 present but
        // subtitle_6 absent, the message names subtitle_6.
        int id;
        ImageView thumbnail;
        TextView title;
        ProgressBar progressBar;
        TextView subtitle;
        ImageView icon;
        TextView badge;
        // Each cast assumes the found view has the stated widget type; a mismatch throws
        // ClassCastException instead of the missing-view error.
        if ((thumbnail = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.thumbnail))) != null) {
            if ((title = (TextView) ViewBindings.findChildViewById(view, (id = R.id.title_6))) != null) {
                if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(view, (id = R.id.progress_bar_2))) != null) {
                    if ((subtitle = (TextView) ViewBindings.findChildViewById(view, (id = R.id.subtitle_6))) != null) {
                        if ((icon = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.icon_3))) != null) {
                            if ((badge = (TextView) ViewBindings.findChildViewById(view, (id = R.id.badge))) != null) {
                                return new PageItemBinding((ConstraintLayout) view, thumbnail, title, progressBar, subtitle, icon, badge);
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * z chooses whether the new root is added to parent. parent is still passed to inflate so its
     * layout params apply either way, and it must be non-null when z is true.
     */
    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.page_item, parent, false);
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
