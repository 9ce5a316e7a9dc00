package app.usecase;

import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class AttachmentValidatorFactory implements Factory {

    /**
     * Gives access to AttachmentValidator, whose constructor is package-private.
     */
    public static AttachmentValidator create(TaskExecutor runner) {
        return new AttachmentValidator(runner);
    }
}
