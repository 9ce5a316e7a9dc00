package app.usecase;

public abstract class SessionFactoryBase implements fa.d_2 {
    /**
     * Returns a new LoginUseCase. Its fields are filled in afterwards through BindingHelper.
     */
    public static LoginUseCase create() {
        return new LoginUseCase();
    }
}
