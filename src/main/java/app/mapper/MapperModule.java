package app.mapper;

import fa.d_2;

public abstract class MapperModule implements d_2 {

    /**
     * Each call returns a new mapper with no converter. MapperInjector.setConverter must run
     * before toDto.
     */
    public static FormDraftMapper createMapper() {
        return new FormDraftMapper();
    }
}
