/*
 * Static factory that builds a RemoteListLoader from the center request source and
 * RemoteRequestSource, exposing its package-private constructor outside the package.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.WorkStationCenterRequests;

public abstract class RemoteListLoaderFactory implements dagger.internal.Factory {

  public static RemoteListLoader create(WorkStationCenterRequests workStationCenterRequests,
      RemoteRequestSource remoteRequestSource) {
    return new RemoteListLoader(workStationCenterRequests, remoteRequestSource);
  }
}
