/*
 * Click listener that toggles a fixed target between VISIBLE and GONE. A target that is INVISIBLE
 * becomes VISIBLE.
 */
package app.ui4;

import android.view.View;

public class VisibilityToggleListener implements View.OnClickListener {

    private final View target;

    public VisibilityToggleListener(View v) {
        target = v;
    }

    @Override
    public void onClick(View v) {
        if (target.getVisibility() == View.VISIBLE) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
    }
}
