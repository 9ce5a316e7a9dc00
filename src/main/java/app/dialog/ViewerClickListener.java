/*
 * On click, shows dialog 0 unless the activity reports done, and in every case starts a new thread
 * that runs the activity's timeout task.
 */
package app.dialog;

import android.view.View;

class ViewerClickListener implements View.OnClickListener {
    final PromptActivity activity;

    ViewerClickListener(PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!PromptActivity.isDone(activity))
            activity.showDialog(0x0);
        (new Thread(PromptActivity.getTimeoutTask(activity))).start();
    }
}
