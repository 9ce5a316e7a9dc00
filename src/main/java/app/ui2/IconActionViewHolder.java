/*
 * Action row that also shows the open or closed icon. Every node bound here must implement
 * Activatable, or the cast in bind throws ClassCastException.
 */
package app.ui2;

import android.view.View;

import app.android.AndroidEnvironment;
import app.model3.Activatable;
import app.model3.LabeledNode;

public class IconActionViewHolder extends ActionViewHolder {
    public IconActionViewHolder(AndroidEnvironment resources, View itemView) {
        super(resources , itemView);
    }

    @Override
    public void bind(LabeledNode node) {
        super.bind(node);
        showIcon((Activatable) node);
    }
}
