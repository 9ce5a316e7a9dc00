/*
 * Links one imputation item to a line chosen in a selection dialog. Each tap hands every line of
 * the list to a QisImputationsActivityConsumer. Confirming writes the first line that passes
 * SelectedItemFilter onto the item, then refreshes and submits the item through the activity's
 * adapter and presenter28 fields.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import imputation.ui.SelectedItemFilter;


import java.util.List;

import app.model.Item;
import app.model.LineSelectionListener;
import app.model.SelectableLine;

class LineSelectionCallback implements LineSelectionListener {
    final List lines;
    final Item item;
    final QisImputationsActivity activity;

    LineSelectionCallback(QisImputationsActivity activityRef, List allLines, Item currentItem) {
        this.activity = activityRef;
        this.lines = allLines;
        this.item = currentItem;
    }

    public static void forwardSelection(LineSelectionCallback callback, SelectableLine selectableLine, SelectableLine otherLine) {
        callback.updateSelection(selectableLine, otherLine);
    }

    /**
     * Parameters are swapped against forwardSelection: its first argument arrives here as
     * otherLine. The line stays checked only when its id equals otherLine's id and otherLine is
     * checked, so for example ids 5 and 7 always give unchecked.
     */
    private void updateSelection(SelectableLine otherLine, SelectableLine line) {
        int id = line.getId();
        boolean matches = id == otherLine.getId();
        if (matches) {
            matches = otherLine.isChecked();
        }
        line.setChecked(matches);
        activity.selectionDialog.notifyItemUpdated(line);
    }

    @Override
    public void onLineSelected(SelectableLine selectableLine) {
        lines.forEach(new QisImputationsActivityConsumer(this, selectableLine));
    }

    @Override
    public void onSelectionConfirmed() {
        SelectableLine found = (SelectableLine) lines.stream()
                .filter(new SelectedItemFilter())
                .findFirst().orElse(null);
        // The linked article id is cleared first so that, when no line is selected, no old id
        // survives next to a false linked flag.
        item.setLinked(found != null);
        item.setLinkedArticleId(null);
        if (found != null) {
            item.setLinkedArticleId(found.getId());
        }
        activity.adapter.notifyItemChanged(activity.adapter.findPosition(item));
        activity.presenter28.submitItem(item);
    }
}
