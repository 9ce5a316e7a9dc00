/*
 * Row holder that adds the on/off switch to the base row and makes a title tap call onRefresh.
 * When actions.canEdit reports true, the switch is forced on and locked; otherwise it stays live.
 */
package app.ui2;

import android.view.View;

import app.android.AndroidEnvironment;
import app.model3.LabeledNode;

public class ActionViewHolder extends BaseRowViewHolder {
    public ActionViewHolder(AndroidEnvironment resources, View itemView) {
        super(resources, itemView);
    }

    private void onRowClicked(View view) {
        if (actions != null) {
            actions.onRefresh();
        }
    }

    @Override
    public void bind(LabeledNode node) {
        super.bind(node);
        showToggle(node);
        title.setOnClickListener(this::onRowClicked);
        if (actions.canEdit(node)) {
            // The listener installed by showToggle is dropped first, so that setChecked(true) does
            // not fire onSave.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(true);
            toggle.setEnabled(false);
        } else {
            toggle.setEnabled(true);
        }
    }

    @Override
    public void bindSelection(LabeledNode node) {
    }
}
