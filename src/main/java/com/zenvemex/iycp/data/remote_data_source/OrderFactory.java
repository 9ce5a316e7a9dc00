package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class OrderFactory implements d_2 {
    /**
     * Returns a new FormJsonMapper on every call, so no instance is shared.
     */
    public static FormJsonMapper create() {
        return new FormJsonMapper();
    }
}
