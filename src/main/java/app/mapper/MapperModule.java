/*
 * Each call returns a new FormDraftMapper whose converter is still unset.
 */
package app.mapper;

import dagger.internal.Factory;

public abstract class MapperModule implements Factory {

    public static FormDraftMapper createMapper() {
        return new FormDraftMapper();
    }
}
