package app.util2;

import java.util.List;

import app.model3.ActionResponse;
import app.model3.Patient;
import app.model3.TabNode;

/**
 * Checks stored form responses: on their own, and against the form they were given for.
 */
public class Validator {

    public boolean isValid(List items) {
        return !CollectionUtils.isEmptyList(items);
    }

    /**
     * Every mandatory question of the form needs a response whose text is the question id.
     */
    public boolean matches(Patient form, List items) {
        for (Object o : form.getContacts()) {
            TabNode node = (TabNode) o;
            if (node.getQuestion() != null && node.getQuestion().isMandatory()
                    && items.stream().noneMatch(r -> node.getQuestion().getId().equalsIgnoreCase(((ActionResponse) r).getResponseText()))) {
                return false;
            }
        }
        return true;
    }
}
