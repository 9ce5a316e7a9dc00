package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class ProcedureItemMapperFactory implements d_2 {
    /**
     * Returns a new mapper on every call, so selectedItem state is never shared between callers.
     */
    public static ProcedureItemMapper create() {
        return new ProcedureItemMapper();
    }
}
