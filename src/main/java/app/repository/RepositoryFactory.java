/*
 * Static create builds a ScribeDataRepository with its no-argument constructor.
 */
package app.repository;

public abstract class RepositoryFactory implements dagger.internal.Factory {
    public static ScribeDataRepository create() {
        return new ScribeDataRepository();
    }
}
