/*
 * Sets the resources and view fields of an IndicatorValidator; checkIndicators reads both when it
 * raises its message.
 */
package app.form;

import app.events.ResourceProvider;
import app.login.AuthFlowController;

public abstract class IndicatorValidatorInjector {
    public static void setResources(IndicatorValidator self, ResourceProvider resources) {
        self.resources = resources;
    }

    public static void setView(IndicatorValidator self, AuthFlowController view) {
        self.view = view;
    }
}
