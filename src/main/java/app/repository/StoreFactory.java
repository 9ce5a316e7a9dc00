/*
 * Creates a ScribeLocalRepository with no arguments; StoreFieldSetters assigns its dependencies
 * afterwards.
 */
package app.repository;

import dagger.internal.Factory;

public abstract class StoreFactory implements Factory {

    public static ScribeLocalRepository create() {
        return new ScribeLocalRepository();
    }
}
