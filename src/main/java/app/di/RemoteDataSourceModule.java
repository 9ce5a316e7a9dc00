/*
 * Builds the remote-access objects. Two ApiCaller instances differ only in the dispatcher they
 * wrap, a RequestDispatcher or a MappedRequestDispatcher, and a new FragmentRouter is exposed as a
 * ScreenController. Each call returns a new object.
 */
package app.di;

import app.consultation.FragmentRouter;
import app.consultation.ScreenController;

import com.zenvemex.iycp.data.remote_data_source.ApiCaller;
import com.zenvemex.iycp.data.remote_data_source.MappedRequestDispatcher;
import com.zenvemex.iycp.data.remote_data_source.RequestDispatcher;

public class RemoteDataSourceModule {

    public ApiCaller createV4DataSource(RequestDispatcher requestDispatcher) {
        return new ApiCaller(requestDispatcher);
    }

    public ApiCaller createW4DataSource(MappedRequestDispatcher mappedRequestDispatcher) {
        return new ApiCaller(mappedRequestDispatcher);
    }

    public ScreenController createSecondaryHelper() {
        return new FragmentRouter();
    }
}
