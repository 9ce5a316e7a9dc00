/*
 * Row view for one Measurement dose: a label and a number field. bind shows the dose's label, its
 * amount and a background, then attaches a watcher that parses each edit to a float and reports it
 * to the DoseListener with the dose's count. When rows are editable the watcher also asks the
 * adapter to zero every other dose. The previous bind's watcher is removed first, so a recycled
 * row reports only its current dose.
 */
package app.prescription.presenter;

import app.prescription2.DoseListener;

import app.android.AndroidEnvironment;
import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.Measurement;

public class QuantityViewHolder extends RecyclerView.ViewHolder {
    private DoseListener changeListener;
    private final QuantityListAdapter adapter;
    private final boolean editable;
    private EditText input;
    private QuantityTextWatcher inputWatcher;
    private TextView label;
    private int highlightColor;
    /**
     * Filled only when showHighlight is false; when it is null every row gets the white
     * background.
     */
    private List highlightCodes;
    private final AndroidEnvironment highlightColorSource;
    private final boolean showHighlight;

    QuantityViewHolder(View itemView, AndroidEnvironment highlightColorSource, QuantityListAdapter adapter, boolean editable, boolean showHighlight) {
        super(itemView);
        this.highlightColorSource = highlightColorSource;
        this.adapter = adapter;
        this.editable = editable;
        this.showHighlight = showHighlight;
        bindViews(itemView);
        initHighlightCodes();
    }

    private void bindViews(View itemView) {
        this.label = (TextView) itemView.findViewById(R.id.label);
        this.input = (EditText) itemView.findViewById(R.id.input_field);
    }

    /**
     * Rows whose count is 9, 13, 17 or 21 get the highlight background; the list exists only when
     * showHighlight is false.
     */
    private void initHighlightCodes() {
        if (!this.showHighlight) {
            this.highlightCodes = new ArrayList();
            this.highlightCodes.add(9);
            this.highlightCodes.add(13);
            this.highlightCodes.add(17);
            this.highlightCodes.add(21);
        }
    }

    void bind(Measurement quantity) {
        QuantityTextWatcher quantityTextWatcher = this.inputWatcher;
        // A newly created holder has no watcher yet on its first bind.
        if (quantityTextWatcher != null) {
            this.input.removeTextChangedListener(quantityTextWatcher);
        }
        // With showHighlight the label is the dose's unit; otherwise it is the repeat_dose string
        // formatted with the dose's count.
        if (this.showHighlight) {
            this.label.setText(quantity.getUnit());
        } else {
            this.label.setText(this.highlightColorSource.getFormattedString(R.string.repeat_dose, Integer.valueOf(quantity.getCount())));
        }
        // A zero amount shows as an empty field rather than "0".
        if (quantity.getAmount() == 0.0f) {
            this.input.setText("");
        } else {
            this.input.setText(NumberFormatUtil.formatFloat(quantity.getAmount()));
            if (this.editable) {
                // When editable, a non-zero dose takes focus with the cursor at the end; with
                // several such rows, the last one bound keeps focus.
                this.input.requestFocus();
                this.input.setSelection(this.input.getText().length());
            }
        }
        // Attached after the text is set, so showing the stored amount reports nothing.
        this.inputWatcher = new QuantityTextWatcher(quantity);
        this.input.addTextChangedListener(this.inputWatcher);
        List list = this.highlightCodes;
        if (list == null || !list.contains(quantity.getCount())) {
            this.itemView.setBackgroundColor(this.highlightColorSource.dimenToPx(R.color.white));
        } else {
            // This is the value the adapter passed at creation from its selected id.
            this.itemView.setBackgroundColor(this.highlightColor);
        }
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    public void setChangeListener(DoseListener changeListener) {
        this.changeListener = changeListener;
    }

    private class QuantityTextWatcher implements TextWatcher {
        private final Measurement item;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        private QuantityTextWatcher(Measurement item) {
            this.item = item;
        }

        public void afterTextChanged(Editable editable) {
            // With no listener the edit is dropped and the adapter is not told either.
            if (QuantityViewHolder.this.changeListener != null) {
                try {
                    String inputString = editable.toString();
                    int count = this.item.getCount();
                    // Empty text counts as 0 and "2.5" gives 2.5f; text that Float.parseFloat
                    // rejects, such as "-", is caught below and nothing is reported.
                    float value = StringUtils.isEmpty(inputString) ? 0.0f : Float.parseFloat(inputString);
                    QuantityViewHolder.this.changeListener.setDose(count, value);
                    if (QuantityViewHolder.this.editable) {
                        // Editable rows also make the adapter zero every other dose, which rebinds
                        // all rows when any of them held an amount.
                        QuantityViewHolder.this.adapter.updateQuantities(count, value);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
