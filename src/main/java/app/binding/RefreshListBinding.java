/*
 * Binds a list screen whose ConstraintLayout root holds two swipe-to-refresh layouts, an
 * ObservableRecyclerView, a plain RecyclerView, two progress bars, a container, a text view and
 * two included sub-layouts. Each include is wrapped by its own binding class. bind looks up ten
 * ids in a fixed order, wrapping each include right after it is found. It throws on the first
 * absent view, with that view's id in the message. inflate creates the tree from a layout resource
 * and hands it to bind; getRoot returns the root as a ConstraintLayout.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public final class RefreshListBinding implements ViewBinding {
    public final LinearLayout container;
    /**
     * A binding of an included layout, not a single view; its fields reach the views inside that
     * include.
     */
    public final SearchBarBinding2 emptyState;
    public final ObservableRecyclerView list;
    public final ProgressBar progress;
    public final SwipeRefreshLayout refresh;

    public final RecyclerView itemList;

    public final ProgressBar progressBar;

    public final TextView emptyText;

    /**
     * Also an included layout, held through its EmptyStateBinding4 binding.
     */
    public final EmptyStateBinding4 sectionBinding;

    public final SwipeRefreshLayout refreshLayout;
    private final ConstraintLayout root;

    private RefreshListBinding(ConstraintLayout rootView, ProgressBar progress, SearchBarBinding2 emptyState, LinearLayout container, ObservableRecyclerView list, SwipeRefreshLayout refresh, RecyclerView itemList, ProgressBar progressBar, TextView emptyText, EmptyStateBinding4 sectionBinding, SwipeRefreshLayout refreshLayout) {
        super();
        this.root = rootView;
        this.progress = progress;
        this.emptyState = emptyState;
        this.container = container;
        this.list = list;
        this.refresh = refresh;
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.sectionBinding = sectionBinding;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshListBinding bind(View rootView) {
        // id always holds the id of the lookup in progress so the throw at the end names whichever
        // view was absent.
        int id = 0x7F0A0379;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if(progress == null) {
                break missing;
            }

            id = 0x7F0A04DA;
            // The include is first checked for presence as a plain View, then wrapped by
            // SearchBarBinding2 before the container lookup.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if(emptyStateView == null) {
                break missing;
            }

            SearchBarBinding2 emptyState = SearchBarBinding2.bind(emptyStateView);
            id = 0x7F0A058B;
            LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if(container == null) {
                break missing;
            }

            id = 0x7F0A06A3;
            ObservableRecyclerView list = (ObservableRecyclerView)ViewBindings.findChildViewById(rootView, id);
            if(list == null) {
                break missing;
            }

            id = 0x7F0A06A4;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
            if(refresh == null) {
                break missing;
            }
      // From here the ids are referenced through R.id constants rather than numbers, but each
      // lookup still updates id first so a miss is reported correctly.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missing;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missing;
      }
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missing;
      }
      id = R.id.section_binding;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missing;
      }
      // The included section is bound as EmptyStateBinding4. Its inner views are checked there,
      // and a miss throws from this call before refresh_layout is looked up.
      EmptyStateBinding4 bindsectionBinding = EmptyStateBinding4.bind(sectionBinding);
      id = R.id.refresh_layout;
      // This is the last lookup; if it fails, id holds this one and the message names it.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missing;
      }



            // Argument order follows the private constructor; the root must be a ConstraintLayout.
            return new RefreshListBinding(((ConstraintLayout)rootView), progress, emptyState, container, list, refresh, itemList, progressBar, emptyText, bindsectionBinding, refreshLayout);
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static RefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root itself; any attaching is done by hand
        // afterwards and needs a non-null parent.
        View view = layoutInflater.inflate(0x7F0D00DA, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return RefreshListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
