package app.usecase;

import app.repository.AccountGateway;
import app.util2.TaskExecutor;
import fa.d_2;

/**
 * Public way to build an EntrySubmitter, whose constructor is package-private.
 */
public abstract class EntrySubmitterFactory implements d_2 {
    public static EntrySubmitter create(TaskExecutor exec, AccountGateway saver){
        return new EntrySubmitter(exec,saver);
    }
}
