/*
 * Exposes NotificationMapper's package-private constructor through a static create method for
 * dependency injection.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class NotificationMapperFactory implements Factory {
    public static NotificationMapper create() {
        return new NotificationMapper();
    }
}
