package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.events.ResourceProvider;

import java.util.List;

/**
 * Helper methods for {@link Spinner} setup driven by a {@code List<E>} of entities
 * whose {@code toString()} produces the display label.
 */
public class SpinnerHelper extends ViewHelper {

    public interface OnItemSelectedCallback {
        void onSelected(int position, Object item);
    }

    private final Context context;

    public SpinnerHelper(Context context, ResourceProvider resources) {
        super(resources);
        this.context = context;
    }

    public void setItemsDisabled(Spinner spinner, List<?> items) {
        setItems(spinner, items);
        // Disabled after it is filled, so the user cannot move off the selection at index 0.
        spinner.setEnabled(false);
    }

    public void selectItem(Spinner spinner, Object item) {
        // Items are matched by equals(). The adapter must be an ArrayAdapter, or the cast fails.
        spinner.setSelection(((ArrayAdapter<Object>) spinner.getAdapter()).getPosition(item));
    }

    /**
     * Populates a spinner from a {@code List<E>}.
     *
     * <p>Each item's {@code toString()} is used for both the collapsed and dropdown
     * view. No listener is attached.</p>
     *
     * @param spinner the target spinner
     * @param items   items to display
     */
    public void setItems(Spinner spinner, List<?> items) {
        setItemsWithOptionalCallback(spinner, items, null);
    }

    public void setItemsAndSelect(Spinner spinner, List<?> items, int index, OnItemSelectedCallback callback) {
        setItemsWithCallback(spinner, items, index, callback, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * index must be a valid position in items. The collapsed view always uses simple_list_item_1;
     * only the dropdown layout can be chosen.
     */
    public void setItemsWithCallback(Spinner spinner, List<?> items, int index, OnItemSelectedCallback callback, int dropDownLayoutId) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, (List<Object>) items);
        adapter.setDropDownViewResource(dropDownLayoutId);
        spinner.setAdapter(adapter);
        spinner.setSelection(index);
        // With a null callback, a listener set earlier on the spinner is left in place.
        if (callback != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the list element itself, not its toString() label.
                    callback.onSelected(position, adapter.getItem(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }
    }

    public void setItemsWithOptionalCallback(Spinner spinner, List<?> items, OnItemSelectedCallback callback) {
        // The first item is always selected.
        setItemsAndSelect(spinner, items, 0, callback);
    }

    /**
     * Populates a spinner and fires a callback on item selection.
     *
     * @param spinner  the target spinner
     * @param items    items to display
     * @param callback callback invoked with the selected position and item
     */
    public void setItemsEnabled(Spinner spinner, List<?> items, OnItemSelectedCallback callback) {
        setItemsWithOptionalCallback(spinner, items, callback);
        spinner.setEnabled(true);
    }

    /**
     * Populates a spinner from a {@code List<E>} and sets it to read-only display.
     *
     * <p>The spinner can display current values but the user cannot interact with it.</p>
     *
     * @param spinner          the target spinner
     * @param items            items to display
     */
    public void setItemsReadOnly(Spinner spinner, List<?> items) {
        setItems(spinner, items);
        spinner.setEnabled(false);
    }
}
