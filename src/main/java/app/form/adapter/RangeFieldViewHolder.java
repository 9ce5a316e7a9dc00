/*
 * Numeric input field with lower and upper limits and error thresholds. createView inflates the
 * layout and calls bindView, which runs initField, finds the edit text and binds. setupField
 * passes the question's limits to the widget, fills in the stored response and adds a
 * RangeTextWatcher. Each text change then goes to presenter.setSectionTitle and to the dependent
 * children. createView sets the stored text again after binding.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

import app.util2.NumberFormatUtil;

import app.util3.ColorUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.EditTextWithValuesRangeIndication;

/**
 * Handles range fields, with minimum and maximum ranges.
 */
class RangeFieldViewHolder extends BaseFieldView {


    private EditTextWithValuesRangeIndication editText;

    /**
     * The same object the base class receives as its controller, kept here under its own name for
     * use in the watcher.
     */
    private final SurgeryCheckListView presenter;

    RangeFieldViewHolder(AndroidEnvironment presenter, SurgeryCheckListView type, TextHelper textHelper) {
        super(presenter, type, textHelper);
        this.presenter = type;
    }

    private void bindViews(ViewGroup root) {
        editText = root.findViewById(R.id.value);
    }

    private void setupField(Question item) {
        ActionResponse response = presenter.getFirstItem(item);
        // The two error thresholds and the valid range come from four separate limits on the
        // question.
        editText.setMaxErrorValue(item.getMinValue());
        editText.setMinErrorValue(item.getUpperLimit());
        editText.setMinValue(item.getLowerLimit());
        editText.setMaxValue(item.getMaxValue());
        if (response != null) {
            // The prefill happens before this call's watcher is attached, so this particular
            // watcher does not report it.
            editText.setText(response.getMessage());
            if (response.isSuccessful()) {
                container.setBackgroundColor(resources.dimenToPx(R.color.transparentYellow));
            }
        }
        editText.addTextChangedListener(new RangeTextWatcher(item));
        editText.setTag(NumberFormatUtil.randomInt(400));
    }

    /**
     * Fired when the text changes.
     */
    private class RangeTextWatcher implements TextWatcher {
        private final Question item;

        private RangeTextWatcher(Question item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Guards the callback so that a missing presenter makes text changes a no-op.
            if (presenter == null) {
                return;
            }
            // The raw text goes to the presenter first, then the same string is passed to the
            // dependent fields.
            presenter.setSectionTitle(item, s.toString());
            notifyChildren(item, s.toString());
        }
    }

    public void bindView(Question item, ViewGroup frameView, boolean editable, int selectedIndex) {
        super.initField(item, frameView, editable);
        bindViews(frameView);
        bind(item, editable, selectedIndex);
    }

    @Override
    public void onIndexChanged(int indexValue) {
        // The index value is used directly as the tint color.
        ColorUtils.setEditTextTint(editText, indexValue);
    }

    @Override
    public void bind(Question item, boolean editable, int selectedIndex) {
        setupField(item);
    }

    @Override
    public void selectOption(CatalogProvider model) {
        // Setting the text fires the attached watchers, so a catalog pick spreads to the presenter
        // and children like typed input.
        editText.setText(model.getMessage());
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup parent, boolean editable, int selectedIndex) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.range_layout, parent, false);
        bindView(item, root, editable, selectedIndex);

        // This second setText runs after setupField has attached its watcher. The stored value is
        // therefore reported to presenter.setSectionTitle and the children once when the view is
        // created.
        ActionResponse response = presenter.getFirstItem(item);
        if (response != null) {
            editText.setText(response.getMessage());
        }
        return root;
    }
}
