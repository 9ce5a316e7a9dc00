/*
 * Dagger factory method that wraps the injected RequestDispatcher in an ApiCaller through
 * RemoteDataSourceModule, and throws if the result is null.
 */
package app.di;

import com.zenvemex.iycp.data.remote_data_source.ApiCaller;
import com.zenvemex.iycp.data.remote_data_source.RequestDispatcher;

public abstract class RemoteSourceV4Provider implements dagger.internal.Factory {
  public static ApiCaller provideRemoteSourceV4(RemoteDataSourceModule instance,
      RequestDispatcher requestDispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createV4DataSource(requestDispatcher));
  }
}
