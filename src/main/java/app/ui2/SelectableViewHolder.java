/*
 * Row holder that narrows the adapter's list to a tapped node and lets its action view undo that
 * narrowing.
 */
package app.ui2;

import android.view.View;

import java.util.Collections;

import app.android.AndroidEnvironment;
import app.model3.LabeledNode;

public class SelectableViewHolder extends BaseRowViewHolder {
    private final RowAdapter rowAdapter;
    private boolean showActions;
    private boolean selectable;

    SelectableViewHolder(AndroidEnvironment resources, RowAdapter rowAdapter, View itemView) {
        super(resources, itemView);
        this.rowAdapter = rowAdapter;
        showActions = false;
    }

    private void onActionClicked(LabeledNode node, View view) {
        if (actions == null) {
            return;
        }
        if (selectable) {
            // Selectable rows empty the list when the action is tapped; other rows go back to the
            // adapter's original items. onDelete runs after either one.
            rowAdapter.clear();
        } else {
            rowAdapter.restoreItems();
        }
        actions.onDelete(node);
    }

    private void onItemClicked(final LabeledNode node, View view) {
        if (!showActions && actions != null) {
            // updateItems sets the adapter's showActions, so after rebinding, this row shows its
            // action view and further title taps do nothing. onSave gets no undo callback.
            rowAdapter.updateItems(Collections.singletonList(node));
            actions.onSave(node,null);
        }
    }

    @Override
    public void bind(LabeledNode node) {
        super.bind(node);
        if (showActions) {
            showActionView();
            actionView.setOnClickListener((v) -> onActionClicked(node, v));
        }
        title.setOnClickListener((v) -> onItemClicked(node, v));
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }
}
