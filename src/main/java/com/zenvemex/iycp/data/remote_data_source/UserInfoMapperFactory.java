package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class UserInfoMapperFactory implements Factory {
    /**
     * Gives access to the package-private UserInfoMapper constructor, and returns a new mapper on
     * each call.
     */
    public static UserInfoMapper newUserMapper() {
        return new UserInfoMapper();
    }
}
