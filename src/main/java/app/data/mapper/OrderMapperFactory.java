/*
 * Static factory that produces a new OrderMapper on each create call.
 */
package app.data.mapper;

import dagger.internal.Factory;

public abstract class OrderMapperFactory implements Factory {
    public static OrderMapper create() {
        return new OrderMapper();
    }
}
