/*
 * Checks numeric indicator answers against limits on their questions, and shows a message through
 * the injected view when one is reached. checkIndicators walks the patient's contact nodes. For
 * each INDICATOR node with an upper limit or minimum value, it finds the matching response and
 * compares the parsed number, and the first hit ends the scan. The static helpers compare a
 * response's text with a node's question id, and resources and view are set by
 * IndicatorValidatorInjector.
 */
package app.form;

import com.zenvemex.iycp.R;
import java.util.Iterator;
import java.util.List;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.ActionResponse;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.TabNode;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

public class IndicatorValidator {
    ResourceProvider resources;
    AuthFlowController view;

    /**
     * Both public helpers match when the response text equals the node's question id, and a null
     * response text throws.
     */
    public static boolean isIndicatorField(TabNode node, ActionResponse item) {
        boolean matchesField = matchesIndicatorField(node, item);
        return matchesField;
    }

    public static boolean isIndicatorCode(TabNode node, ActionResponse item) {
        boolean matchesField = matchesIndicatorCode(node, item);
        return matchesField;
    }

    private static boolean matchesIndicatorField(TabNode node, ActionResponse item) {
        return item.getResponseText().equals(node.getQuestion().getId());
    }

    private static boolean matchesIndicatorCode(TabNode node, ActionResponse item) {
        return item.getResponseText().equals(node.getQuestion().getId());
    }

    /**
     * Returns true, after showing the message, as soon as one answer reaches a limit: a value less
     * than or equal to the upper limit, or greater than or equal to the minimum value. Example:
     * upper limit 10 with answer "8" returns true. With answer "12" the upper limit is passed over
     * and the minimum is checked next.
     */
    public boolean checkIndicators(Patient patient, List<ActionResponse> responses) {
        boolean alert = false;
        Iterator<?> indicatorIterator = patient.getContacts().iterator();
        while (indicatorIterator.hasNext()) {
            TabNode node = (TabNode) indicatorIterator.next();
            if (node.getKind() == NodeKind.INDICATOR) {
                if (node.getQuestion().getUpperLimit() != null) {
                    ActionResponse item = (ActionResponse) CollectionUtils.findFirstMatch(responses, new ExternalTitleFilter(node));
                    if (item != null && !StringUtils.isEmpty(item.getMessage())) {
                        try {
                            // A message that is not a number makes parseDouble throw into the
                            // empty catch, so that limit is simply not checked.
                            double value = Double.parseDouble(item.getMessage());
                            if (value <= node.getQuestion().getUpperLimit()) {
                                alert = true;
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                if (node.getQuestion().getMinValue() != null) {
                    ActionResponse item = (ActionResponse) CollectionUtils.findFirstMatch(responses, new InternalTitleFilter(node));
                    if (item != null && !StringUtils.isEmpty(item.getMessage())) {
                        try {
                            double value = Double.parseDouble(item.getMessage());
                            if (value >= node.getQuestion().getMinValue()) {
                                alert = true;
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Only the view shows this message; FormSubmitter.submit stops on the true result without
        // calling its own callback.
        if (alert) {
            view.getView().showMessage(resources.getString(R.string.indicator_validator_view));
        }
        return alert;
    }
}
