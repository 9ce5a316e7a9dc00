/*
 * Shows one of four dialog layouts, picked from how the dialog was configured. Builder calls store
 * the title, read-only flag, skip action, negative label and confirm action in fields. show() then
 * asks each condition in turn and builds the matching variant's Dialog through DialogHelper. It
 * attaches itself to the DialogController and asks it to show, which calls back into showCurrent.
 * Every button handler first hides through the controller and only then runs the stored action.
 */
package ui.dialog;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionalDialog implements DialogController.DialogView {

    private final DialogController controller;
    private final DialogHelper helper;
    private String title;
    private String message;
    private boolean readOnly;
    private Runnable onSkip;
    private String negativeLabel;
    private Runnable onConfirm;
    /**
     * Keys are inner-class instances that do not override equals or hashCode, so lookups match by
     * identity; chooseVariant therefore looks up with the very objects taken from keySet.
     */
    private final Map<VariantCondition, ControllerVariant> variants;
    /**
     * Set by show() and also inside ConfirmVariant.build; showCurrent and hideCurrent do nothing
     * while it is null.
     */
    private Dialog currentDialog;

    /**
     * The four conditions split the state into readOnly true or false, crossed with "neither
     * negative label nor skip action set" or "at least one set". For any configuration exactly one
     * condition matches, so HashMap iteration order cannot change which variant is chosen.
     */
    ConditionalDialog(DialogController controller, DialogHelper helper) {
        this.controller = controller;
        this.helper = helper;
        variants = new HashMap<>();
        variants.put(new PlainCondition(), new PlainVariant());
        variants.put(new ConfirmCondition(), new ConfirmVariant());
        variants.put(new ActionCondition(), new ActionVariant());
        variants.put(new SecondaryActionCondition(), new SecondaryActionVariant());
    }

    /**
     * Stops at the first matching condition; since exactly one of the registered conditions
     * matches, this does not return null. Conditions read the fields at call time, so
     * configuration made after show() only counts at the next show().
     */
    private ControllerVariant chooseVariant() {
        ControllerVariant variant = null;
        List<VariantCondition> matchers = new ArrayList<>(variants.keySet());

        for (int i = 0; variant == null && i < matchers.size(); i++) {
            if (matchers.get(i).matches()) {
                variant = variants.get(matchers.get(i));
            }
        }

        return variant;
    }

    private void setTitle(String t) {
        title = t;
    }

    private void setReadOnly(boolean r) {
        readOnly = r;
    }

    private void setSkipAction(Runnable action) {
        onSkip = action;
    }

    private void setNegativeLabel(String label) {
        negativeLabel = label;
    }

    private void setConfirmAction(Runnable action) {
        onConfirm = action;
    }

    @Override
    public void showCurrent() {
        if (currentDialog != null) currentDialog.show();
    }

    @Override
    public void hideCurrent() {
        // The isShowing guard skips dismiss when the dialog was never shown or is already closed.
        if (currentDialog != null && currentDialog.isShowing())
            currentDialog.dismiss();
    }

    /**
     * Order matters here. The variant builds but does not display the dialog. attach must precede
     * showDialog because the controller dereferences its view. showDialog then reaches
     * showCurrent, which finally shows it.
     */
    public void show() {
        currentDialog = chooseVariant().build();
        controller.attach(this);
        controller.showDialog();
    }

    /**
     * Each setter changes the wrapped dialog immediately and returns this for chaining; build()
     * hands back that same instance, with nothing copied or checked.
     */
    public static class ConditionalDialogBuilder {
        private final ConditionalDialog dialog;

        ConditionalDialogBuilder(ConditionalDialog dialog) {
            this.dialog = dialog;
        }

        public ConditionalDialog build() {
            return dialog;
        }

        public ConditionalDialogBuilder title(String t) {
            dialog.setTitle(t);
            return this;
        }

        public ConditionalDialogBuilder readOnly(boolean r) {
            dialog.setReadOnly(r);
            return this;
        }

        public ConditionalDialogBuilder skipAction(Runnable action) {
            dialog.setSkipAction(action);
            return this;
        }

        public ConditionalDialogBuilder negativeLabel(String label) {
            dialog.setNegativeLabel(label);
            return this;
        }

        public ConditionalDialogBuilder confirmAction(Runnable action) {
            dialog.setConfirmAction(action);
            return this;
        }
    }

    private class PlainCondition implements VariantCondition {
        @Override
        public boolean matches() {
            // Editable and with no skip route, so a single-button dialog is enough.
            return !readOnly && negativeLabel == null && onSkip == null;
        }
    }

    private class PlainVariant implements ControllerVariant {

        @Override
        public Dialog build() {
            // showWithAction takes (title, okStr, action), so message becomes the positive-button
            // label; the result has no icon, no negative button and is not cancelable.
            return helper.showWithAction(title, message, () -> runConfirm());
        }

        /**
         * Hides through the controller before running onConfirm, since buildDialog's button
         * handlers do not close the dialog themselves; a null onConfirm just closes it.
         */
        private void runConfirm() {
            controller.hideDialog();
            if (onConfirm != null) onConfirm.run();
        }
    }

    private class ConfirmCondition implements VariantCondition {
        @Override
        public boolean matches() {
            return readOnly && negativeLabel == null && onSkip == null;
        }
    }

    private class ConfirmVariant implements ControllerVariant {

        @Override
        public Dialog build() {
            // show() reassigns currentDialog to this same returned object. showMessageAction takes
            // (message, okStr), so title becomes the main text and message the button label, shown
            // with the checked icon.
            currentDialog = helper.showMessageAction(title,
                    message,
                    () -> runConfirm());
            return currentDialog;
        }

        private void runConfirm() {
            controller.hideDialog();
            if (onConfirm != null) onConfirm.run();
        }
    }

    private class ActionCondition implements VariantCondition {
        @Override
        public boolean matches() {
            // Matches when either skip hook is set, even if the other one is null.
            return !readOnly && (negativeLabel != null || onSkip != null);
        }
    }

    private class ActionVariant implements ControllerVariant {

        @Override
        public Dialog build() {
            // showWithCallbacks maps message to the positive label and negativeLabel to the
            // negative one. If negativeLabel is null or empty, the negative button is hidden, and
            // onSkip cannot be reached from a button.
            return helper.showWithCallbacks(title,
                    message,
                    negativeLabel,
                    new DialogHelper.PositiveNegativeListener() {
                        @Override
                        public void onNegative() {
                            controller.hideDialog();
                            if (onSkip != null) onSkip.run();
                        }

                        @Override
                        public void onPositive() {
                            controller.hideDialog();
                            if (onConfirm != null) onConfirm.run();
                        }
                    });
        }
    }

    private class SecondaryActionCondition implements VariantCondition {
        @Override
        public boolean matches() {
            return readOnly && (negativeLabel != null || onSkip != null);
        }
    }

    private class SecondaryActionVariant implements ControllerVariant {

        @Override
        public Dialog build() {
            // The null subtitle leaves the subtitle view at its layout visibility. Unlike
            // ActionVariant, a cancel of this dialog is routed to onNegative and so runs onSkip.
            return helper.showFourFieldDialog(title,
                            null,
                            message,
                            negativeLabel,
                            new DialogHelper.PositiveNegativeListener() {
                                @Override
                                public void onNegative() {
                                    controller.hideDialog();
                                    if (onSkip != null) onSkip.run();
                                }

                                @Override
                                public void onPositive() {
                                    controller.hideDialog();
                                    if (onConfirm != null) onConfirm.run();
                                }
                            });
        }
    }

    /**
     * Pairs with ControllerVariant in the variants map: a condition decides, and its variant
     * builds the Dialog.
     */
    private interface VariantCondition {
        boolean matches();
    }

    private interface ControllerVariant {
        Dialog build();
    }
}
