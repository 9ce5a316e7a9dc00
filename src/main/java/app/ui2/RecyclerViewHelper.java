/*
 * Sets a RecyclerView's adapter, layout manager and dividers. It keeps its own reference to the
 * current layout manager so that addDivider can match the divider's orientation.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper {
    private final Context context;
    private final RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    public RecyclerViewHelper(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
        // Starts as whatever manager the view already has, which may be null.
        layoutManager = recyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addDivider() {
        // A GridLayoutManager is also a LinearLayoutManager, so grids use their own orientation
        // too; any other manager, or none, gets a vertical divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation()
                        : LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public void setGridLayout(int columns) {
        layoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager((GridLayoutManager) layoutManager);
    }


    public void setHorizontalLayout() {
         layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
         recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);

    }

    public void setVerticalLayout() {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
    }

    /**
     * Each call adds one more divider decoration without removing earlier ones.
     */
    public void resetLayout() {
        setVerticalLayout();
        addDivider();
    }

    public void removeDivider() {
        // Removes only the decoration at index 0, one per call; with no decorations, nothing
        // happens.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }
}
