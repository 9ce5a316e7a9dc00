/*
 * Single-choice dialog that shows each PriceEdit as a button in a GridLayout and marks the chosen
 * one by tinting it. The constructor inflates the grid binding and calls bind(), which creates one
 * button per item through ItemButtonConsumer, shows the dialog and re-selects the initial item by
 * id. A click stores that item as the selection and repaints every button, giving the chosen one
 * distinct colors; the buttons map links items to their views for that repaint.
 */
package app.dialog2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import app.binding.GridBinding;
import app.model.ItemCallback;
import app.model.PriceEdit;

import com.zenvemex.iycp.R;
import java.util.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ButtonGridDialog extends BaseChoiceDialog {
    private final GridBinding binding2;
    /**
     * Keyed by the item itself, so items that are equal share one entry and only the last button
     * created for them gets repainted.
     */
    private final Map<PriceEdit, Button> buttons;
    private final List<PriceEdit> items;

    public ButtonGridDialog(Context context, List<PriceEdit> list, ItemCallback itemCallback, PriceEdit priceEdit) {
        super(context, itemCallback, priceEdit);
        this.items = list;
        this.binding2 = GridBinding.inflate(LayoutInflater.from(context));
        this.buttons = new HashMap();
        // bind() comes last because it runs populate(), which reads items, binding2 and buttons
        // assigned above.
        bind(this.binding2);
    }

    private void onButtonClick(PriceEdit priceEdit, View view) {
        selectItem(priceEdit);
    }

    private void selectItem(PriceEdit priceEdit) {
        setSelected(priceEdit);
        // Reads the selection back and repaints; a null item clears the selection but leaves the
        // colors as they were, since updateColors skips null.
        updateColors((PriceEdit) getSelected());
    }

    // Highlights the button of the selected item and resets all others.
    private void updateColors(PriceEdit priceEdit) {
        if (priceEdit != null) {
            for (PriceEdit priceEdit2 : this.buttons.keySet()) {
                Button button = this.buttons.get(priceEdit2);
                if (priceEdit2.equals(priceEdit)) {
                    Objects.requireNonNull(button);
                    button.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.color_filter), PorterDuff.Mode.MULTIPLY);
                    button.setTextColor(ContextCompat.getColor(this.context, R.color.apply_card_color_2));
                } else {
                    Objects.requireNonNull(button);
                    button.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.color_filter_2), PorterDuff.Mode.MULTIPLY);
                    button.setTextColor(ContextCompat.getColor(this.context, R.color.text_color));
                }
            }
        }
    }

    @Override
    public void populate() {
        // Integer division halves the item count, so both 6 and 7 items give 3 rows.
        this.binding2.flexbox.setRowCount(this.items.size() / 2);
        this.items.forEach(new ItemButtonConsumer(this));
    }

    @Override
    public void restoreSelection() {
        PriceEdit priceEdit = (PriceEdit) getSelected();
        if (getSelected() != null) {
            // The initial item is looked up by id, so a different instance with the same id
            // selects the list's own object; when no id matches, the selection becomes null and no
            // button is highlighted.
            selectItem((PriceEdit) this.items.stream().filter(new ItemIdMatcher(priceEdit)).findFirst().orElse(null));
        }
    }

    private static boolean hasSameId(PriceEdit priceEdit, PriceEdit priceEdit2) {
        // Ids are objects compared with equals, so equal values match even across different
        // instances.
        return priceEdit2.getId().equals(priceEdit.getId());
    }

    public static boolean matches(PriceEdit priceEdit, PriceEdit priceEdit2) {
        return hasSameId(priceEdit, priceEdit2);
    }

    public static void addButtonFor(ButtonGridDialog buttonGridDialog, PriceEdit priceEdit) {
        buttonGridDialog.createButton(priceEdit);
    }

    private void createButton(PriceEdit priceEdit) {
        Button button = new Button(this.context);
        button.setHeight(1);
        button.setText(priceEdit.getLabel());
        button.setTag(priceEdit);
        button.setOnClickListener(view -> onButtonClick(priceEdit, view));
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // Integer.MIN_VALUE is GridLayout.UNDEFINED, letting the grid place the button in the next
        // free cell; weight 1 with width 0 makes the cells share the space equally.
        layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
        layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
        layoutParams.width = 0;
        button.setLayoutParams(layoutParams);
        this.binding2.flexbox.addView(button);
        this.buttons.put(priceEdit, button);
    }
}
