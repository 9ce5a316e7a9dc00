/*
 * Forwards a switch's check changes to SectionView.dispatchCheckChanged, pairing each event with
 * the SelectionItem and callbacks captured at construction so the callbacks learn which row was
 * toggled.
 */
package app.ui.uploads;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public CheckChangeListener(SectionView.SectionCallbacks callbacks, SelectionItem selectionItem) {
        this.callbacks = callbacks;
        this.item = selectionItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SectionView.dispatchCheckChanged(callbacks, item, compoundButton, isChecked);
    }

    private final SectionView.SectionCallbacks callbacks;
    public final SelectionItem item;
}
