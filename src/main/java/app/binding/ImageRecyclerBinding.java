/*
 * Binds a layout whose root is a LinearLayout holding an image, two text views, a RecyclerView and
 * a ConstraintLayout. bind looks the five views up in a fixed order and throws on the first one
 * absent, naming its id. inflate creates the tree from a layout resource and then calls bind. Only
 * the three-argument inflate exists here, so callers must supply a parent, which may be null, and
 * the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageRecyclerBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final ImageView image;
    public final RecyclerView recycler;
    private final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

    private ImageRecyclerBinding(LinearLayout rootView, ImageView image, TextView title, TextView subtitle, RecyclerView recycler, ConstraintLayout content) {
        super();
        this.root = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.recycler = recycler;
        this.content = content;
    }

    public static ImageRecyclerBinding bind(View rootView) {
        // id tracks the lookup in progress so the exception names whichever view was absent. The
        // first miss stops the search, so later views are never checked.
        int id = 0x7F0A0040;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(image == null) {
                break missing;
            }

            id = 0x7F0A0046;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(title == null) {
                break missing;
            }

            id = 0x7F0A0359;
            TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(subtitle == null) {
                break missing;
            }

            id = 0x7F0A04E8;
            RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if(recycler == null) {
                break missing;
            }

            id = 0x7F0A04F3;
            ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if(content == null) {
                break missing;
            }

            // All five lookups succeeded; the root cast requires a LinearLayout.
            return new ImageRecyclerBinding(((LinearLayout)rootView), image, title, subtitle, recycler, content);
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ImageRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the new root itself rather than
        // parent, which bind needs; parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(0x7F0D0213, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ImageRecyclerBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
