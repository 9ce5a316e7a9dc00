/*
 * Dagger factory method producing the ApiCaller backed by a MappedRequestDispatcher, as opposed to
 * the plain RequestDispatcher used by RemoteSourceV4Provider; a null result throws.
 */
package app.di;

import com.zenvemex.iycp.data.remote_data_source.ApiCaller;
import com.zenvemex.iycp.data.remote_data_source.MappedRequestDispatcher;

public abstract class RemoteSourceW4Provider implements dagger.internal.Factory {
  public static ApiCaller provideRemoteSourceW4(RemoteDataSourceModule instance,
      MappedRequestDispatcher mappedRequestDispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createW4DataSource(mappedRequestDispatcher));
  }
}
