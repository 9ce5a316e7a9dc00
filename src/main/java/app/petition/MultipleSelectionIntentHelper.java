/*
 * Starts the multiple-selection question screen for a result and reads its arguments back from an
 * Intent. startActivity passes the MULTIPLE_SELECTION_PETITION request code and nine arguments to
 * Navigator.navigateForResult, and each getter calls loadArguments before casting one position.
 */
package app.petition;

import app.ui2.Navigator;
import app.ui2.ActivityRequestCode;

import android.content.Intent;

import conversation.adapters.IntentArgumentsHolder;

import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivity;

import java.util.List;

import app.model3.ValidationRules;

// Getters read back the arguments by the position they were passed to navigateForResult.
public class MultipleSelectionIntentHelper
        extends IntentArgumentsHolder {

    MultipleSelectionIntentHelper(Navigator navigator) {
        super(navigator);
    }

    public String getQuestionText(Intent extras) {
        loadArguments(extras);
        // Position 2 is the question argument.
        return (String) arguments.get(2);
    }

    public int getMaxSelections(Intent extras) {
        loadArguments(extras);
        // Position 6 is maxLength, boxed on the way in and unboxed by this cast.
        return (Integer) arguments.get(6);
    }

    public String getPetitionId(Intent extras) {
        loadArguments(extras);
        return (String) arguments.get(1);
    }

    public String getSubtitle(Intent extras) {
        loadArguments(extras);
        return (String) arguments.get(4);
    }

    public List getOptions(Intent extras) {
        loadArguments(extras);
        // Position 0 holds what startActivity passes as rule.getErrors().
        return (List) arguments.get(0);
    }

    public void startActivity(ValidationRules rule, String id, String question, String hint,
                              String subtitle, int maxLength, int minLength, List options) {

        // Argument order fixes the positions: errors 0, id 1, question 2, hint 3, subtitle 4, rule
        // id 5, maxLength 6, minLength 7, options 8.
        navigator.navigateForResult(MultipleSelectionPetitionQuestionActivity.class, ActivityRequestCode.MULTIPLE_SELECTION_PETITION.getCode(),
                rule.getErrors(), id, question, hint, subtitle, rule.getRuleId(), maxLength, minLength, options);
    }

    public String getHint(Intent extras) {
        loadArguments(extras);
        return (String) arguments.get(3);
    }

    public String getLabel(Intent extras) {
        loadArguments(extras);
        // Position 5 holds rule.getRuleId() from startActivity.
        return (String) arguments.get(5);
    }

    public List getSelectedOptions(Intent extras) {
        loadArguments(extras);
        // Position 8 holds the options list passed to startActivity.
        return (List) arguments.get(8);
    }

    public int getMinSelections(Intent extras) {
        loadArguments(extras);
        // Position 7 is minLength.
        return (Integer) arguments.get(7);
    }
}
