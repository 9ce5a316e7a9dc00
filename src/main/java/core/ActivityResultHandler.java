package core;

import android.content.Intent;

/**
 * Takes the result of an activity started for a registered request code.
 */
public interface ActivityResultHandler {
    void onActivityResult(int requestCode, Intent data);
}
