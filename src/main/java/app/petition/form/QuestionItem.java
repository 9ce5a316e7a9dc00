/*
 * Base for one row of a petition question form, joining the inflated row view with conditional
 * visibility and required-label logic. bindQuestion registers the row with the activity as the
 * answer source for its own question code. It also registers the row as a listener on every
 * question its rules depend on, then evaluates each rule against the stored answers. Later changes
 * arrive in onResponseChanged, which can hide and reset the row or highlight its label; subclasses
 * call saveValue to publish their own answer.
 */
package app.petition.form;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.events.ResourceProvider;
import app.model3.ValidationRules;
import app.ui.widgets.TextHelper;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class QuestionItem extends ResponseObservable implements ResponseListener {

    final ViewGroup container;
    final ConfirmPetitionCreationActivity activity;
    final ResourceProvider helper;
    protected final TextHelper valueBinder;
    final View itemView;
    final TextView label;
    /**
     * Starts as the activity indicator colour; the switch and text rows tint with it in bindItem,
     * so setAccentColor must run before binding to take effect there.
     */
    int accentColor;
    protected final QuestionItemCallback callbacks;
    /**
     * Conditions met by the latest answers, split into visibility rules and all other rule types;
     * they build up across calls, with one entry per condition.
     */
    private final List<ValidationRules.Condition> visibleAnswers;
    private final List<ValidationRules.Condition> otherAnswers;
    private ValidationRules question;

    QuestionItem(final ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater, int layout, ResourceProvider helper,
                 TextHelper valueBinder) {
        this.container = container;
        this.activity = activity;
        this.helper = helper;
        this.valueBinder = valueBinder;
        itemView = inflater.inflate(layout, container, false);
        accentColor = helper.dimenToPx(R.color.prescription_presenter_indicator);
        this.callbacks = activity;
        visibleAnswers = new ArrayList<>();
        otherAnswers = new ArrayList<>();
        // In the switch layout this id belongs to the SwitchCompat itself, so the label text is
        // drawn on the switch.
        label = this.itemView.findViewById(R.id.switch_view_2);
    }

    private Map buildAnswerMap(String response, String question) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("questionCode", question);
        bundle.put("questionResponse", response);
        return bundle;
    }

    private void setLabelText(String title, boolean highlighted) {
        if (highlighted) {
            label.setText(helper.getFormattedString(R.string.question_item_label, title));
        } else {
            label.setText(title);
        }
    }

    // Updates visibility and the required marker from the rules that depend on the changed question
    @Override
    public void onResponseChanged(Map answer) {
        // The map uses the keys written by buildAnswerMap: questionCode names the changed
        // question, and questionResponse holds its answer, which may be null.
        String code = (String) answer.get("questionResponse");
        String id = (String) answer.get("questionCode");
        List<ValidationRules.Condition> conditions = new ArrayList<>();
        List<String> optionalRules = new ArrayList<>();
        List<String> mandatoryRules = new ArrayList<>();

        // Also gathers the distinct question codes that each rule kind depends on, across all
        // rules and not just those on the changed question.
        for (ValidationRules.Condition condition : question.getRules()) {
            if (condition.getValue().equals(id)) {
                conditions.add(condition);
            }
            if (condition.getRuleType() == ValidationRules.RuleType.MANDATORY) {
                if (!mandatoryRules.contains(condition.getValue())) {
                    mandatoryRules.add(condition.getValue());
                }
            } else {
                if (!optionalRules.contains(condition.getValue())) {
                    optionalRules.add(condition.getValue());
                }
            }
        }

        boolean hasMandatoryRules = false;
        boolean hasVisibilityRules = false;

        for (ValidationRules.Condition condition : conditions) {
            hasMandatoryRules = hasMandatoryRules || condition.getRuleType() == ValidationRules.RuleType.MANDATORY;
            hasVisibilityRules = hasVisibilityRules || condition.getRuleType() == ValidationRules.RuleType.VISIBILITY;

            // A null response never equals a target, so an unanswered question clears its
            // conditions.
            if (condition.getTarget().equals(code)) {
                if (condition.getRuleType() == ValidationRules.RuleType.VISIBILITY) {
                    if (!visibleAnswers.contains(condition)) {
                        visibleAnswers.add(condition);
                    }
                } else {
                    if (!otherAnswers.contains(condition)) {
                        otherAnswers.add(condition);
                    }
                }
                condition.setSatisfied(true);
            } else {
                if (condition.getRuleType() == ValidationRules.RuleType.VISIBILITY) {
                    visibleAnswers.remove(condition);
                } else {
                    otherAnswers.remove(condition);
                }
                condition.setSatisfied(false);
            }
        }

        // The row stays visible only when every distinct non-mandatory question has a met
        // visibility condition. Example: visibility rules q1=yes and q2=A give two codes; after
        // q1=yes only one is met, so the row hides and resets, and after q2=A both are met and it
        // shows.
        if (hasVisibilityRules && (visibleAnswers.size() != optionalRules.size())) {
            itemView.setVisibility(View.GONE);
            reset();
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        if (hasMandatoryRules) {
            // Shows the highlighted text when every mandatory question code has a met condition,
            // otherwise the bare name, which also replaces the asterisk label.
            setLabelText(question.getName(), otherAnswers.size() == mandatoryRules.size());
        }
    }

    public void setHighlighted(boolean flag) {
        valueBinder.setIcon(label, flag);
    }

    void bindQuestion(ValidationRules question) {
        // Stored first, because the onResponseChanged calls below read this question's rules.
        this.question = question;
        if (question.isEnabled()) {
            label.setText(Html.fromHtml(String.format("%s <font color='#D50000'>*</font>", question.getName())));
        } else {
            label.setText(question.getName());
        }

        callbacks.registerAnswerSource(question.getMessage(), this);

        if (!CollectionUtils.isEmptyList(question.getRules())) {
            for (ValidationRules.Condition rule : question.getRules()) {
                // Each dependency is evaluated at once with its stored answer, so the starting
                // visibility reflects answers given before this row was bound.
                callbacks.registerListener(rule.getValue(), this);
                String response = activity.getPresenter().getAnswerValue(rule.getValue());
                onResponseChanged(buildAnswerMap(response, rule.getValue()));
            }
        }
    }

    public abstract void bindItem(ValidationRules question);

    public int getLeft() {
        return (int) itemView.getX();
    }

    public int getBottom() {
        // Position in the parent's coordinates, truncated to whole pixels; the bottom is the top
        // plus the laid-out height, so both values only make sense after layout.
        return (int) itemView.getY() + itemView.getHeight();
    }

    public abstract void reset();

    protected void saveValue(String value) {
        // Stores the value under this row's question code; bindQuestion must have run first.
        callbacks.saveAnswer(question.getMessage(), buildAnswerMap(value, question.getMessage()));
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public interface QuestionItemCallback {
        void saveAnswer(String type, Map answer);

        void registerAnswerSource(String key, ResponseObservable observable);

        void registerListener(String key, ResponseListener listener);

    }
}
