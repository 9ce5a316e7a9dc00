/*
 * Declares the refresh, delete and save actions, plus the edit and start checks, that a host
 * supplies for LabeledNode items.
 */
package app.ui2;

import app.model3.LabeledNode;

import app.prescription2.Refreshable;

public interface EpisodeActions {
    void onRefresh();

    void onDelete(LabeledNode item);

    void onSave(LabeledNode item, Refreshable refreshable);

    boolean canEdit(LabeledNode item);

    boolean canStart(LabeledNode item);
}
