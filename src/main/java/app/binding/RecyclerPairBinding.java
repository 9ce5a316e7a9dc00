/*
 * Binds a layout whose ConstraintLayout root holds two RecyclerViews and a title text view. bind
 * looks them up in a fixed order and throws on the first one absent, naming its id. inflate
 * creates the view tree and passes it to bind. Because the constructor is private, bind is the
 * only way to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPairBinding implements ViewBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView title;
    private final ConstraintLayout root;

    private RecyclerPairBinding(ConstraintLayout rootView, RecyclerView firstList, RecyclerView secondList, TextView title) {
        super();
        this.root = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.title = title;
    }

    public static RecyclerPairBinding bind(View rootView) {
        // Tracks the id under lookup so the exception message can name the absent view; the first
        // miss ends the search, so later ids are never checked.
        int id = 0x7F0A0325;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if(firstList == null) {
                break missing;
            }

            id = 0x7F0A0696;
            RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if(secondList == null) {
                break missing;
            }

            id = 0x7F0A06A2;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(title == null) {
                break missing;
            }

            // Reached only when all three views exist; the root must be a ConstraintLayout or the
            // cast throws.
            return new RecyclerPairBinding(((ConstraintLayout)rootView), firstList, secondList, title);
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static RecyclerPairBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the inflated root rather than parent, which bind needs;
        // parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(0x7F0D00D9, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return RecyclerPairBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
