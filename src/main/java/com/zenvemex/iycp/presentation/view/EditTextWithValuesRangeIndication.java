/*
 * An EditText that shows a left-side icon according to where the typed number falls among four
 * optional limits. On each text change the text is parsed as a double and checked against
 * maxErrorValue, minErrorValue, minValue and maxValue in that order, and the first match picks the
 * icon. Empty text, no limits at all, or an in-range value clears a shown icon. The drawableSet
 * flag is kept in step by the overridden setCompoundDrawablesWithIntrinsicBounds, so the icon is
 * cleared only when one is showing.
 */
package com.zenvemex.iycp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvemex.iycp.R;

import app.util2.StringUtils;

public class EditTextWithValuesRangeIndication extends AppCompatEditText {
    private boolean drawableSet;
    private Double maxErrorValue;
    private Double maxValue;
    private Double minErrorValue;
    private Double minValue;

    public EditTextWithValuesRangeIndication(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean hasNoLimits() {
        return maxErrorValue == null && minErrorValue == null && minValue == null && maxValue == null;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (StringUtils.isEmpty(text.toString()) || hasNoLimits()) {
            if (drawableSet) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            return;
        }

        try {
            // Text that is not a number, such as a lone minus sign, throws here and the exception
            // is swallowed below. Whatever icon was showing stays.
            double currentValue = Double.parseDouble(text.toString());
            // The error limits are checked first and inclusively, so they win over the plain
            // limits. With maxErrorValue 100 and maxValue 80, an input of 100 shows the red icon
            // and 90 shows the up icon.
            if (maxErrorValue != null && currentValue >= maxErrorValue) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning_red, 0, 0, 0);
            } else if (minErrorValue != null && currentValue <= minErrorValue) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning_yellow, 0, 0, 0);
            } else if (minValue != null && currentValue < minValue) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dropdown_down, 0, 0, 0);
            } else if (maxValue != null && currentValue > maxValue) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dropdown_up, 0, 0, 0);
            } else if (drawableSet) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Only the left slot is tracked, since the range icons go only there. Any call through
        // this override, including one from outside, updates the flag.
        drawableSet = left != 0;
    }

    public void setMaxErrorValue(Double maxErrorValue) {
        this.maxErrorValue = maxErrorValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinErrorValue(Double minErrorValue) {
        this.minErrorValue = minErrorValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }
}
