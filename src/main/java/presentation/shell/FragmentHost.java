/*
 * The activity contract that ActionFragment casts its host to. notifyDone ends the screen.
 */
package presentation.shell;

import app.model3.TaskPlan;

public interface FragmentHost {
    void notifyDone();
    TaskPlan getSession();
}
