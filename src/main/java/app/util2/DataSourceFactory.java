/*
 * Creates a bare FormDataSource whose source fields stay unset until injected.
 */
package app.util2;

import dagger.internal.Factory;

public abstract class DataSourceFactory implements Factory {
    public static FormDataSource create() {
        return new FormDataSource();
    }
}
