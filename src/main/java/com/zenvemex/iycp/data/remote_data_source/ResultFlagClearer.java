/*
 * Sets the given provider's responded flag to false and returns that same instance rather than a
 * new one.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CatalogProvider;

public abstract class ResultFlagClearer {
    public static CatalogProvider clearFlag(
            FormJsonMapper.QuestionDecoder decoder,
            CatalogProvider provider) {
        provider.setResponded(false);
        return provider;
    }
}
