/*
 * Static factory that builds a RemoteAccountRepository from its auth data source and mapper,
 * exposing the package-private constructor to callers outside the package.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.AccountMapper;
import com.zenvemex.iycp.data.remote_data_source.AuthRemoteDataSource;

public abstract class RemoteAccountRepositoryFactory implements dagger.internal.Factory {

  public static RemoteAccountRepository create(
      AuthRemoteDataSource authRemoteDataSource, AccountMapper accountMapper) {
    return new RemoteAccountRepository(authRemoteDataSource, accountMapper);
  }
}
