/*
 * Selectable row that also shows the open or closed icon. Nodes must implement Activatable,
 * because bind casts them to it.
 */
package app.ui2;

import android.view.View;

import app.android.AndroidEnvironment;
import app.model3.Activatable;
import app.model3.LabeledNode;

public class SelectableIconViewHolder extends SelectableViewHolder {

    public SelectableIconViewHolder(AndroidEnvironment resources, RowAdapter adapter, View itemView) {
        super(resources, adapter, itemView);
    }

    @Override
    public void bind(LabeledNode node) {
        super.bind(node);
        showIcon((Activatable) node);
    }
}
