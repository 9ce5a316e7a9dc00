/*
 * Sets the secure flag on an activity's window depending on the state of a policy object.
 */
package app.ui2;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.model3.TextFormatter;

public class ScreenSecurityHelper {

    private final TextFormatter policy;

    public ScreenSecurityHelper(TextFormatter policy) {
        this.policy = policy;
    }

    public void applySecureFlag(Activity framework) {
        // Blocks screenshots and screen recording of the window
        if (!policy.isEnabled()) {
            Window window = framework.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
