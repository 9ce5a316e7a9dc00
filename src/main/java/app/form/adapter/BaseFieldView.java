/*
 * Base for form field widgets that keeps a Question, its label and its container in step with the
 * answers held by the SurgeryCheckListView controller. Subclasses call initField (or initHidden)
 * to attach a layout; setField and refresh then redraw the label and the required marker. Fields
 * form a parent–child graph: a parent's notifyChildren sends a bundle with its question id to
 * every registered child. Each child's onBundle checks its visibility rules against the
 * controller's stored answers and shows or hides its container.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;
import app.checklist.SurgeryCheckListView;
import app.model3.ActionResponse;
import app.model3.Question;
import app.ui.widgets.TextHelper;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFieldView implements FieldView {
    protected Question field;
    private TextView label;
    protected final SurgeryCheckListView controller;
    protected final AndroidEnvironment resources;
    protected ViewGroup container;
    private final TextHelper visibilityHelper;
    /**
     * Holds the FieldView instances that dispatchBundle notifies; addChild never adds null
     * entries.
     */
    private final List children;
    protected boolean visible;

    public BaseFieldView(AndroidEnvironment androidEnvironment, SurgeryCheckListView surgeryCheckListView, TextHelper textHelper) {
        this.resources = androidEnvironment;
        this.controller = surgeryCheckListView;
        this.children = new ArrayList();
        this.visibilityHelper = textHelper;
    }

    /**
     * Decides whether the label gets a red asterisk, only for a visible mandatory question. The
     * options must be empty per CollectionUtils.isEmptyList, or at least one condition rule's
     * referenced stored message must equal the rule value exactly. A null answer or message counts
     * as no match. Example: a mandatory question with rule (Q1, "Yes") shows the asterisk once
     * Q1's stored message is "Yes", but not for "yes".
     */
    private boolean hasRequiredIndicator(Question question, boolean isVisible) {
        boolean result = false;
        if (!isVisible) {
            return false;
        }
        boolean isEmptyList = CollectionUtils.isEmptyList(question.getOptions());
        if (question.getOptions() != null) {
            Iterator it = question.getOptions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Question.ConditionRule rule = (Question.ConditionRule) it.next();
                ActionResponse actionResponse = this.controller.findItemById(rule.getQuestionId());
                if (actionResponse != null && actionResponse.getMessage() != null && actionResponse.getMessage().equals(rule.getValue())) {
                    isEmptyList = true;
                    break;
                }
            }
        }
        if (question.isMandatory() && isEmptyList) {
            result = true;
        }
        return result;
    }

    /**
     * Shows the helper icon only while the controller is online and the question has no answer
     * yet, that is, no first item or an empty message.
     */
    private void updateRequiredMarker(Question question) {
        ActionResponse firstItem = this.controller.getFirstItem(question);
        setRequiredVisible(this.controller.isOnline() && (firstItem == null || TextUtils.isEmpty(firstItem.getMessage())));
    }

    private void hide() {
        this.container.setVisibility(View.GONE);
        this.controller.removeSection(this.field);
    }

    /**
     * Marks the field as filed in the controller and rebinds it with index -1.
     */
    private void show() {
        this.container.setVisibility(View.VISIBLE);
        this.controller.markAsFiled(this.field);
        bind(this.field, this.visible, -1);
    }

    private void setField(Question question, boolean isVisible) {
        this.field = question;
        this.visible = isVisible;
        refresh();
    }

    private Bundle createIndicatorBundle(Question question, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_indicator_code", question.getId());
        bundle.putString("parent_indicator_value", value);
        return bundle;
    }

    @Override
    public void onUriChanged(String text, Uri uri) {
    }

    @Override
    public Question getField() {
        return this.field;
    }

    @Override
    public void onTextChanged2(String text) {
    }

    @Override
    public void addChild(FieldView fieldView) {
        if (fieldView != null) {
            this.children.add(fieldView);
        }
    }

    /**
     * Registers this view as a child of fieldView, so later notifyChildren calls from it reach
     * this view. It then checks visibility once against the parent's current answer. With no
     * parent, a placeholder question carrying only the id is used and false is returned.
     */
    @Override
    public boolean addChildWithValue(String id, FieldView fieldView) {
        if (fieldView != null) {
            fieldView.addChild(this);
            if (this.controller != null) {
                ActionResponse firstItem = this.controller.getFirstItem(fieldView.getField());
                Question parentField = fieldView.getField();
                onBundle(createIndicatorBundle(parentField, firstItem != null ? firstItem.getMessage() : null));
            }
            return true;
        }
        Question placeholder = new Question();
        placeholder.setId(id);
        onBundle(createIndicatorBundle(placeholder, null));
        return false;
    }

    /**
     * Only VISIBILITY-mode rules affect the container. If one exists, the container is shown when
     * a rule's referenced answer matches its value ignoring case, and hidden otherwise; with none,
     * the container is left as it is. The bundle's value entry is not read; matching uses the
     * controller's stored answers. Once the parent code is present, the label is refreshed in
     * every case.
     */
    @Override
    public void onBundle(Bundle bundle) {
        boolean hasVisibilityRule = false;
        if (bundle.getString("parent_indicator_code") == null) {
            return;
        }
        if (this.field.getOptions() != null) {
            Iterator it = this.field.getOptions().iterator();
            boolean matched = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Question.ConditionRule rule = (Question.ConditionRule) it.next();
                if (rule.getMode() == Question.VisibilityMode.VISIBILITY) {
                    ActionResponse actionResponse = this.controller.findItemById(rule.getQuestionId());
                    if (actionResponse == null || actionResponse.getMessage() == null || !actionResponse.getMessage().equalsIgnoreCase(rule.getValue())) {
                        hasVisibilityRule = true;
                    } else {
                        matched = true;
                        hasVisibilityRule = true;
                        break;
                    }
                }
            }
            if (hasVisibilityRule) {
                if (matched) {
                    show();
                } else {
                    hide();
                }
            }
        }
        setField(this.field, this.visible);
    }

    @Override
    public void refresh() {
        // Returns early until initField or initHidden has set the label, or while no question is
        // set.
        if (this.label == null || this.field == null) {
            return;
        }
        boolean hasRequiredIndicator = hasRequiredIndicator(this.field, this.visible);
        // With no text and no asterisk, the label is removed from the layout entirely.
        if (TextUtils.isEmpty(this.field.getVisibleText()) && !hasRequiredIndicator) {
            this.label.setVisibility(View.GONE);
            return;
        }
        this.label.setVisibility(View.VISIBLE);
        this.label.setText(this.field.getVisibleText());
        if (hasRequiredIndicator) {
            // Appending keeps the question text and adds the red star after a space, e.g.
            // "Allergies *".
            this.label.append(" ");
            this.label.append(Html.fromHtml("<font color=\"red\">*</font>"));
            updateRequiredMarker(this.field);
        }
    }

    protected void initField(Question question, ViewGroup viewGroup, boolean isVisible) {
        // The label must be assigned before setField, because refresh returns early while it is
        // null.
        this.label = (TextView) viewGroup.findViewById(R.id.formLabel);
        this.label.setVisibility(View.VISIBLE);
        this.container = viewGroup;
        setField(question, isVisible);
        // An invalid question keeps its state, but its whole container is hidden.
        if (!question.isValidFlag()) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a layout with the label hidden; no question is set, so refresh does nothing until
     * one is.
     */
    protected void initHidden(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.label = (TextView) viewGroup.findViewById(R.id.formLabel);
        this.label.setVisibility(View.GONE);
    }

    public void dispatchBundle(Bundle bundle) {
        for (FieldView fieldView : (List<FieldView>) this.children) {
            fieldView.onBundle(bundle);
        }
    }

    /**
     * Uses the same bundle keys as createIndicatorBundle but sends the bundle to every registered
     * child instead of this view; a null value signals a cleared answer.
     */
    void notifyChildren(Question question, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_indicator_code", question.getId());
        bundle.putString("parent_indicator_value", value);
        dispatchBundle(bundle);
    }

    /**
     * Replaces the question without refreshing the label.
     */
    public void setFieldData(Question question) {
        this.field = question;
    }

    private void setRequiredVisible(boolean required) {
        this.visibilityHelper.setIcon(this.label, required);
    }
}
