/*
 * Exposes TabTitlesMapper's package-private constructor through a static create method for
 * dependency injection.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class TabMapperFactory implements Factory {
    public static TabTitlesMapper create() {
        return new TabTitlesMapper();
    }
}
