package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class AccountMapperFactory implements Factory {
    /**
     * Each call returns a new AccountMapper; nothing is shared between callers.
     */
    public static AccountMapper newParams() {
        return new AccountMapper();
    }
}
