/*
 * Creates a bare NoteSaveTask; NoteSaveTaskBinder then supplies its dependencies.
 */
package app.clinical;

public abstract class NoteSaveTaskFactory implements dagger.internal.Factory {
    public static NoteSaveTask create(){
        return new NoteSaveTask();
    }
}
