package app.usecase;

public abstract class LoginUseCaseFactory implements dagger.internal.Factory {
    /**
     * Returns a new LoginUseCase. Its fields are filled in afterwards through BindingHelper.
     */
    public static LoginUseCase create() {
        return new LoginUseCase();
    }
}
