/*
 * Static create method returns a new EnumListProvider on each call.
 */
package app.repository;

public abstract class EnumListProviderFactory implements dagger.internal.Factory {
    public static EnumListProvider create() {
        return new EnumListProvider();
    }
}
