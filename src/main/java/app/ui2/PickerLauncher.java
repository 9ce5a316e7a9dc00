/*
 * Shows a list in the given RecyclerView as a horizontal BreadcrumbAdapter strip, highlighted with
 * the accent colour, and scrolls to its end. Each showList call builds a fresh adapter and layout
 * manager, replacing whatever the view showed before.
 */
package app.ui2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.android.AndroidEnvironment;

public final class PickerLauncher {
    private final Activity activity;
    private final RecyclerView recyclerView;
    private final AndroidEnvironment resources;
    private final int accentColor;

    public PickerLauncher(Activity activity, RecyclerView recyclerView, AndroidEnvironment resources, int accentColor) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.accentColor = accentColor;
        this.resources = resources;
    }

    public void showList(List items, BreadcrumbAdapter.ItemClickListener listener) {
        BreadcrumbAdapter adapter = new BreadcrumbAdapter(resources, items);

        adapter.setItemClickListener(listener);
        adapter.setSelectedColor(accentColor);

        RecyclerViewHelper listHelper = new RecyclerViewHelper(activity, recyclerView);
        listHelper.setHorizontalLayout();
        listHelper.setAdapter(adapter);
        // Scrolls to the last index, for example index 4 of 5 items, so that the end of the strip
        // is in view.
        recyclerView.smoothScrollToPosition(items.size() - 1);
    }
}
