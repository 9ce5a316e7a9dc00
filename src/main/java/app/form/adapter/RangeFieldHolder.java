/*
 * Binds a numeric text input that shows range indication for a question and reports each edit
 * back. bind reads the question's limits into the input, restores the first stored answer and
 * attaches a watcher. From then on every text change is stored as the section title and pushed to
 * child fields. createView inflates the layout, runs initView, then sets the stored answer once
 * more.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.ui.widgets.TextHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvemex.iycp.presentation.view.EditTextWithValuesRangeIndication;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.util3.ColorUtils;

import app.util2.NumberFormatUtil;

/**
 * Binds a text field that indicates whether its value lies within the
 * question's range.
 */
class RangeFieldHolder extends BaseFieldView {

    private final SurgeryCheckListView formListener;

    /**
     * Custom input that takes error bounds and normal bounds and indicates where the value falls.
     */
    private EditTextWithValuesRangeIndication rangeInput;

    RangeFieldHolder(AndroidEnvironment resources,
                     SurgeryCheckListView listener,
                     TextHelper helper) {
        super(resources, listener, helper);
        this.formListener = listener;
    }

    private void findViews(ViewGroup view) {
        rangeInput = (EditTextWithValuesRangeIndication) view
                .findViewById(R.id.edit_field_edittext);
    }

    private void applyField(Question question) {
        ActionResponse current = formListener.getFirstItem(question);
        rangeInput.setMaxErrorValue(question.getMinValue());
        rangeInput.setMinErrorValue(question.getUpperLimit());
        rangeInput.setMinValue(question.getLowerLimit());
        rangeInput.setMaxValue(question.getMaxValue());
        // Without a stored answer the input keeps the text it already had; with one, a successful
        // answer also tints the card.
        if (current != null) {
            rangeInput.setText(current.getMessage());
            if (current.isSuccessful()) {
                container.setBackgroundColor(
                        resources.dimenToPx(R.color.card_background_colorAccent));
            }
        }
        // Attached after setText, so restoring the stored answer here does not report back.
        rangeInput.addTextChangedListener(new ValueWatcher(question));
        rangeInput.setTag(NumberFormatUtil.randomInt(400));
    }

    /**
     * initField must run first because bind uses the shared container.
     */
    public void initView(Question question, ViewGroup container, boolean editable, int index) {
        super.initField(question, container, editable);
        findViews(container);
        bind(question, editable, index);
    }

    @Override
    public void onIndexChanged(int index) {
        ColorUtils.setEditTextTint(rangeInput, index);
    }

    @Override
    public void bind(Question question, boolean readOnly, int index) {
        applyField(question);
    }

    @Override
    public void selectOption(CatalogProvider option) {
        // Ignores the given option and shows the bound field's own first answer; the watcher then
        // stores it.
        rangeInput.setText(field.getFirstAnswer().getMessage());
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup parent, boolean editable, int index) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_field, parent, false);
        initView(question, root, editable, index);
        // This second setText runs with the watcher already attached, so the stored answer is
        // reported to setSectionTitle and notifyChildren.
        ActionResponse current = formListener.getFirstItem(question);
        if (current != null) {
            rangeInput.setText(current.getMessage());
        }
        return root;
    }

    private class ValueWatcher implements TextWatcher {

        private final Question formField;

        private ValueWatcher(Question field) {
            this.formField = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is reported like any other value.
            if (formListener == null) {
                return;
            }
            formListener.setSectionTitle(formField, editable.toString());
            notifyChildren(formField, editable.toString());
        }

    }

}
