/*
 * Binds the scroll content layout. Under its ConstraintLayout root are three included sub-layouts,
 * bound as AnimatedHeaderBinding, ProgressItemBinding and AppBarBinding. It also holds two
 * horizontal scroll views, two vertical scroll views, a content panel and a list layout.
 * inflateInto builds the layout, may attach it, and calls bind; inflate is the shortcut without a
 * parent. bind resolves each child by id in order and throws with the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ScrollContentBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * headerItem, footerItem and summaryItem are nested bindings; each is built by passing the
     * found included view to that type's own bind.
     */
    public final AnimatedHeaderBinding headerItem;
    public final HorizontalScrollView firstScroll;
    public final ProgressItemBinding footerItem;
    public final AppBarBinding summaryItem;
    public final ConstraintLayout contentPanel;
    public final HorizontalScrollView secondScroll;
    public final LinearLayout listLayout;
    public final ScrollView firstPane;
    public final ScrollView secondPane;

    private ScrollContentBinding(
            ConstraintLayout rootLayout,
            AnimatedHeaderBinding headerItem,
            HorizontalScrollView firstScroll,
            ProgressItemBinding footerItem,
            AppBarBinding summaryItem,
            ConstraintLayout contentPanel,
            HorizontalScrollView secondScroll,
            LinearLayout listLayout,
            ScrollView firstPane,
            ScrollView secondPane
    ) {
        this.rootLayout = rootLayout;
        this.headerItem = headerItem;
        this.firstScroll = firstScroll;
        this.footerItem = footerItem;
        this.summaryItem = summaryItem;
        this.contentPanel = contentPanel;
        this.secondScroll = secondScroll;
        this.listLayout = listLayout;
        this.firstPane = firstPane;
        this.secondPane = secondPane;
    }

    /**
     * Stores each id in id before looking it up, so the break on a null result leaves the failing
     * id for the message. For example, if header_section_view and first_scroll resolve but
     * section_block_view does not, the exception names section_block_view.
     */
    public static ScrollContentBinding bind(View view) {
        int id = R.id.header_section_view;
        missing:
        {
            // Included views are first found as a plain View and checked for null before the
            // nested bind receives them.
            View v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            AnimatedHeaderBinding headerItem = AnimatedHeaderBinding.bind(v);
            id = R.id.first_scroll;
            HorizontalScrollView firstScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
            if (firstScroll == null) {
                break missing;
            }
            id = R.id.section_block_view;
            // v is reused for the next included view; id has already been moved on, so a failure
            // here reports section_block_view, not the header's id.
            v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            ProgressItemBinding footerItem = ProgressItemBinding.bind(v);
            id = R.id.include4;
            // The summary item's included view sits under include4; like every other step, id is
            // updated before the lookup, so its absence is reported under that name.
            v = ViewBindings.findChildViewById(view, id);
            if (v == null) {
                break missing;
            }
            AppBarBinding summaryItem = AppBarBinding.bind(v);
            id = R.id.content_panel;
            ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentPanel == null) {
                break missing;
            }
            id = R.id.second_scroll;
            HorizontalScrollView secondScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
            if (secondScroll == null) {
                break missing;
            }
            id = R.id.list_layout;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (listLayout == null) {
                break missing;
            }
            id = R.id.first_pane;
            ScrollView firstPane = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (firstPane == null) {
                break missing;
            }
            id = R.id.second_pane;
            ScrollView secondPane = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (secondPane == null) {
                break missing;
            }
            // The root is cast, not searched for, so view must be the layout's top
            // ConstraintLayout itself or this throws ClassCastException.
            return new ScrollContentBinding(
                    (ConstraintLayout) view,
                    headerItem,
                    firstScroll,
                    footerItem,
                    summaryItem,
                    contentPanel,
                    secondScroll,
                    listLayout,
                    firstPane,
                    secondPane
            );
        }

        // Reached through any break; the message carries the resource name of the id whose lookup
        // failed.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * With a null parent the inflater builds no layout parameters for the root, and the caller
     * must attach the returned root itself.
     */
    public static ScrollContentBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static ScrollContentBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below so the returned view is the layout's own root;
        // parent must be non-null when attachToParent is true.
        View v = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers get the concrete root
     * without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
