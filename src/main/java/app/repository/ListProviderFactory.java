package app.repository;

public abstract class ListProviderFactory implements fa.d_2 {
    /**
     * Each call returns a new EnumListProvider, which holds no state.
     */
    public static EnumListProvider create() {
        return new EnumListProvider();
    }
}
