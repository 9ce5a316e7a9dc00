/*
 * Creates a bare SubmitTask; SubmitTaskBinder then supplies its dependencies.
 */
package app.clinical;

public abstract class SubmitTaskFactory implements dagger.internal.Factory {
    public static SubmitTask create(){
        return new SubmitTask();
    }
}
