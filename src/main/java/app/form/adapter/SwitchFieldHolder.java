/*
 * Binds a two-state switch to a question and stores its state as the text "true" or "false". bind
 * labels the switch, sets whether it reacts to touches from the readOnly flag given at
 * construction, and shows the value taken from a given option, the stored answer or the question's
 * default. User toggles store the new state and send a bundle naming this question and its value
 * to dependent fields.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.util3.ColorUtils;

import app.ui.widgets.TextHelper;

/**
 * Binds a two-state switch to a question.
 */
class SwitchFieldHolder extends BaseFieldView {

    private final AndroidEnvironment resources3;
    private final SurgeryCheckListView formListener;
    /**
     * Fixed at construction; configureInteraction uses this flag, not the one passed to bind.
     */
    private final boolean readOnly;

    private SwitchCompat switchView;

    SwitchFieldHolder(AndroidEnvironment resources,
                      SurgeryCheckListView listener,
                      boolean readOnly,
                      TextHelper helper) {
        super(resources, listener, helper);
        this.resources3 = resources;
        this.formListener = listener;
        this.readOnly = readOnly;
    }

    private void configureInteraction(final Question question) {
        if (!readOnly) {
            switchView.setClickable(false);
            switchView.setFocusable(false);
            switchView.setFocusableInTouchMode(false);
        } else {
            switchView.setOnCheckedChangeListener(
                    (button, checked) -> onSwitchChanged(question, button, checked));
        }
    }

    /**
     * Stores the state and announces it under the parent keys so children can react.
     */
    private void onSwitchChanged(Question question, CompoundButton button, boolean checked) {
        formListener.setSectionTitle(question, String.valueOf(checked));
        // Pass this indicator's code and new value on.
        Bundle bundle = new Bundle();
        bundle.putString("parent_indicator_code", question.getId());
        bundle.putString("parent_indicator_value", String.valueOf(checked));
        dispatchBundle(bundle);
    }

    private void applyValue(final Question question, CatalogProvider option) {
        ActionResponse answer = (ActionResponse) option;
        try {
            // With a listener, a null option means the stored answer is used. Without one, the
            // option is ignored and the question's own first answer is used.
            if (formListener != null) {
                if (option == null) {
                    answer = formListener.getFirstItem(question);
                }
            } else {
                option = null;
                answer = null;
            }
            boolean parsed;
            if (answer == null) {
                // Boolean.parseBoolean is true only for "true" in any letter case: "TRUE" checks
                // the switch, while "yes" or null leaves it off.
                parsed = Boolean.parseBoolean(question.getFirstAnswer().getMessage());
            } else {
                parsed = Boolean.parseBoolean(answer.getMessage());
                if (answer.isSuccessful()) {
                    container.setBackgroundColor(
                            resources3.dimenToPx(R.color.card_background_colorAccent));
                }
            }
            showChecked(question, parsed);
        } catch (Exception e) {
            showChecked(question, false);
        }
    }

    /**
     * When a change listener is attached, setChecked fires it if the state differs, so binding can
     * also dispatch the parent bundle.
     */
    private void showChecked(Question question, boolean value) {
        switchView.setChecked(value);
        if (formListener != null) {
            formListener.setSectionTitle(question, String.valueOf(value));
        }
    }

    public void bindViews(Question question, ViewGroup container, boolean editable, int index) {
        // Uses setFieldData instead of initField, so createView must set the container beforehand.
        super.setFieldData(question);
        this.switchView = (SwitchCompat) container.findViewById(R.id.field_switch_text);
        bind(question, editable, index);
    }

    @Override
    public void onIndexChanged(int index) {
        // Tints the switch by index using the app accent colour.
        ColorUtils.setSwitchTint(
                switchView, index, resources3.dimenToPx(R.color.colorAccent));
    }

    @Override
    public void bind(Question question, boolean readOnly, int index) {
        // A null label leaves the layout's own text in place.
        if (question.getVisibleText() != null) {
            switchView.setText(question.getVisibleText());
        }
        configureInteraction(question);
        applyValue(question, null);
    }

    @Override
    public void selectOption(CatalogProvider option) {
        applyValue(field, option);
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup parent, boolean editable, int index) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.switch_field, parent, false);
        // Set before bind because applyValue may tint this container.
        this.container = root;
        bindViews(question, root, editable, index);
        return root;
    }

}
