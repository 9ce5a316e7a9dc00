package workplan;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import app.model3.Dimensions;
import app.model3.ExtendedExamRecord;
import app.util2.StringUtils;
import app.util3.ColorUtils;

import confirmation.WorkplanConfirmationContract;

/**
 * Sample-code field of a petition task: typed, or read by the scanner that the icon starts. The
 * code is kept in the record's extraName and checked against its regular expression (its note).
 */
public class RegExprValidator {

    private final ConstraintLayout container;
    private ExtendedExamRecord entry;
    private EditText input;

    public RegExprValidator(ConstraintLayout container) {
        this.container = container;
    }

    public void bind(ExtendedExamRecord entry, WorkplanConfirmationContract contract, Dimensions color) {
        this.entry = entry;
        LinearLayout row = new LinearLayout(container.getContext());
        input = new EditText(container.getContext());
        ImageView scanIcon = new ImageView(container.getContext());
        scanIcon.setImageResource(R.drawable.ic_camera);
        ColorUtils.setImageViewTint(scanIcon, color.getWidth());
        scanIcon.setOnClickListener(view -> contract.showConfirmation());
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(scanIcon);
        container.removeAllViews();
        container.addView(row, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        input.setText(entry.getExtraName());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check(s.toString());
            }
        });
    }

    /** The regular expression that the code must match; empty when the task sets none. */
    public String getValue() {
        return entry != null ? entry.getNote() : "";
    }

    public void setValue(String value) {
        input.setText(value);
    }

    private void check(String code) {
        entry.setExtraName(code);
        boolean valid = StringUtils.isEmpty(getValue()) || StringUtils.isEmpty(code) || code.matches(getValue());
        input.setError(valid ? null : getValue());
    }
}
