/*
 * Assigns the CryptoHelper that FormDraftMapper.toDto uses for hashing.
 */
package app.mapper;

import app.events.CryptoHelper;

public abstract class MapperInjector {

    public static void setConverter(FormDraftMapper mapper, CryptoHelper converter) {
        mapper.converter = converter;
    }
}
