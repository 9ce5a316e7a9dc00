/*
 * Returns a new ProcedureItemMapper on each call, using its package-private constructor.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ProcedureItemMapperFactory implements Factory {
    public static ProcedureItemMapper create() {
        return new ProcedureItemMapper();
    }
}
