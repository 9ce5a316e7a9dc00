/*
 * Shows an autocomplete search question. A typed query goes through a DebouncedSearchController
 * whose search hands it, with the field title, to activity.checkDependentField. A picked
 * SelectOption's label becomes the answer sent to saveValue and onSectionAction. On bind, the
 * saved answer or the field's default is written into the box and announced before the search
 * wiring is attached.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.model3.Option;
import app.model3.SelectOption;
import app.model3.ValidationRules;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util2.StringUtils;
import app.util3.ColorUtils;

/**
 * Campo de búsqueda contextual con autocompletado.
 */
public class ContextualSearchField extends QuestionItem {
    private final AutoCompleteTextView searchInput;
    private final ProgressBar progressBar;

    ContextualSearchField(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
                          ResourceProvider dataSource, TextHelper answerHandler) {
        super(activity, container, inflater, R.layout.layout_contextual_search_field, dataSource, answerHandler);

        searchInput = itemView.findViewById(R.id.page_title);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }

    private void bindSearch(final ValidationRules field) {
        new SearchSuggestionView(searchInput, progressBar, new DebouncedSearchController() {
            @Override
            public void search(String query, DebouncedSearchController searchView) {
                activity.checkDependentField(query, field.getTitle(), searchView);
            }

            @Override
            public void onSelect(Object object) {
                // Each query change calls onSelect(null), which records an empty label. A real
                // pick must be a SelectOption, since the object is cast to it.
                String label = "";
                if (object != null) {
                    SelectOption sugestion = (SelectOption) object;
                    label = sugestion.getLabel();
                }
                Option option = buildAnswer(field, label);
                saveValue(option.getLabel());
                activity.onSectionAction(field, option);
            }
        });
    }

    private Option buildAnswer(ValidationRules field, String label) {
        Option option1 = new Option();
        option1.setValue(field.getRuleId());
        option1.setLabel(label);
        return option1;
    }

    private String savedOrDefault(ValidationRules field) {
        String savedValue = activity.getPresenter().getAnswerValue(field.getRuleId());
        // StringUtils.isEmpty decides, so a saved empty answer also falls back to
        // firstConditionOf.
        return StringUtils.isEmpty(savedValue) ? field.firstConditionOf(field) : savedValue;
    }

    private void restoreValue(String value, ValidationRules field) {
        // A null value leaves both the box and the recorded answer untouched. Any other value is
        // announced as if it had been picked, and required fields get the highlight colour.
        if (value != null) {
            searchInput.setText(value);

            Option option = buildAnswer(field, value);
            saveValue(option.getLabel());
            activity.onSectionAction(field, option);

            if (field.isRequired()) {
                itemView.setBackgroundColor(helper.dimenToPx(R.color.system_gray6_light));
            }
        }
    }

    @Override
    public void bindItem(ValidationRules field) {
        bindQuestion(field);

        ColorUtils.setEditTextTint(searchInput, accentColor);
        container.addView(itemView);
        // restoreValue runs before bindSearch so the restored text is written before
        // SearchSuggestionView attaches its watcher. In the other order the write would count as
        // typing, clear the pick and possibly schedule a search.
        restoreValue(savedOrDefault(field), field);
        bindSearch(field);
    }

    @Override
    public void reset() {
        // Once bound, this edit reaches the watcher, so clearing also reports an empty answer
        // through onSelect(null).
        searchInput.setText("");
    }
}
