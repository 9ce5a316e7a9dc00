package app.usecase;

import app.util2.TaskExecutor;
import fa.d_2;

public abstract class AttachmentFactory implements d_2 {

    /**
     * Gives access to AttachmentValidator, whose constructor is package-private.
     */
    public static AttachmentValidator create(TaskExecutor runner) {
        return new AttachmentValidator(runner);
    }
}
