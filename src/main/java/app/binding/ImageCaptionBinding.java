/*
 * Binds the image_caption layout, a ConstraintLayout root holding an image and a caption text
 * view. inflate creates the tree, and bind checks both children in order before building the
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ImageCaptionBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final TextView caption;

    private ImageCaptionBinding(ConstraintLayout root, ImageView icon, TextView caption) {
        this.root = root;
        this.icon = icon;
        this.caption = caption;
    }

    public static ImageCaptionBinding bind(View view) {
        // The nested checks assign id before each lookup. So when the image is found but the
        // caption is not, the thrown message names text_view_2 rather than image_view.
        int id;
        TextView textView;
        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.image_view))) != null) {
            if ((textView = (TextView) ViewBindings.findChildViewById(view, (id = R.id.text_view_2))) != null) {
                return new ImageCaptionBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Setting z attaches the inflated root to parent, which must then not be null; parent is
     * passed to inflate either way so its layout params apply.
     */
    public static ImageCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.image_caption, parent, false);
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
