/*
 * Static factory that builds an EntrySubmitter from an executor and a gateway, reaching its
 * package-private constructor.
 */
package app.usecase;

import app.repository.AccountGateway;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class EntrySubmitterFactory implements Factory {
    public static EntrySubmitter create(TaskExecutor exec, AccountGateway saver){
        return new EntrySubmitter(exec,saver);
    }
}
