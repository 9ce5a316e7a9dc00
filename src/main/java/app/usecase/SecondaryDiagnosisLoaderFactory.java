package app.usecase;

import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class SecondaryDiagnosisLoaderFactory implements Factory {

    /**
     * Gives code outside app.usecase access to SecondaryDiagnosisLoader's package-private constructor.
     */
    public static SecondaryDiagnosisLoader create(RemoteGatewayFacade gateway, TaskExecutor taskRunner) {
        return new SecondaryDiagnosisLoader(gateway, taskRunner);
    }
}
