/*
 * Builds a DocumentSaver from its three dependencies through a public static method, which gives
 * access to the saver's package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.AccountGateway;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class DocumentSaverFactory implements Factory {
  public static DocumentSaver create(
      TaskExecutor taskRunner, DataFetcher sessionStore, AccountGateway documentStore) {
    return new DocumentSaver(taskRunner, sessionStore, documentStore);
  }
}
