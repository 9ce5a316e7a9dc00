package app.clinical;

public abstract class SubmitTaskFactory implements fa.d_2 {
    /**
     * Creates a task whose scheduler, repository and validator are set by SubmitTaskBinder.
     */
    public static SubmitTask create(){
        return new SubmitTask();
    }
}
