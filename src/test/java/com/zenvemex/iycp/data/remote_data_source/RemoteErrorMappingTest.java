package com.zenvemex.iycp.data.remote_data_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenvemex.iycp.domain.model.DataSourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import app.model3.ErrorCode;
import app.repository.RequestFilter;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteErrorMappingTest {

    interface Probe {
        @GET("x")
        Call<ResponseBody> get();
    }

    interface Action {
        Object run() throws Exception;
    }

    private static DataSourceException failure(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            return (DataSourceException) e;
        }
        fail("no DataSourceException");
        return null;
    }

    private static ApiCaller caller(RemoteCall get) {
        Map<HttpRequestBuilder.HttpMethod, RemoteCall> calls = new HashMap<>();
        calls.put(HttpRequestBuilder.HttpMethod.GET, get);
        return new ApiCaller(new MappedRequestDispatcher(calls));
    }

    private static HttpRequestBuilder get(String base) {
        return new HttpRequestFactory().buildGet(base, "p", null, null);
    }

    private static ResultPage body(String text) {
        return new ResultPage(text == null ? null : ResponseBody.create(text, null), 0);
    }

    @Test
    public void retrofitServiceReportsConnectionErrorBeforeSending() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getLoopbackAddress(), 0);
            Call<ResponseBody> call = new Retrofit.Builder().baseUrl(server.url("/")).build()
                    .create(Probe.class).get();
            RetrofitService service = new RetrofitService(RuntimeEnvironment.getApplication(), null, null, null, null);
            assertEquals(ErrorCode.CONNECTION_ERROR,
                    failure(() -> service.executeCall(call)).getSourceError().getType());
            assertEquals(0, server.getRequestCount());
        }
    }

    @Test
    public void httpStatusesMapToTheirErrorCodes() {
        assertSame(ErrorCode.NOT_FOUNT_404, ErrorCode.fromCode(404));
        ErrorCode unmapped = ErrorCode.fromCode(418);
        assertSame(ErrorCode.GENERAL_BACK_OFFICE_NOT_CONTROLLED_ERROR, unmapped);
        assertEquals(418, unmapped.getCode());
    }

    @Test
    public void apiCallerTurnsBodiesIntoJsonAndText() throws Exception {
        ResultPage page = caller(r -> body("{}")).call(get("http://h/"));
        assertEquals(30000, page.getCount());
        JsonParams object = (JsonParams) caller(r -> body("{\"a\":\"1\"}")).callForObject(get("http://h/")).getBody();
        assertEquals("1", object.getString("a"));
        assertTrue(((JsonParams) caller(r -> body(null)).callForObject(get("http://h/")).getBody()).isEmpty());
        assertEquals(2, ((JsonArrayWrapper) caller(r -> body("[1,2]")).callForJson(get("http://h/")).getBody()).size());
        assertEquals(0, ((JsonArrayWrapper) caller(r -> body(null)).callForJson(get("http://h/")).getBody()).size());
        assertEquals("año", caller(r -> body("año")).callForText(get("http://h/")).getBody());
    }

    @Test
    public void apiCallerErrorPaths() {
        DataSourceException notFound = new DataSourceException(ErrorCode.NOT_FOUNT_404, "gone");
        assertSame(notFound, failure(() -> caller(r -> { throw notFound; }).call(get("http://h/"))));
        assertEquals(ErrorCode.UNKNOWN_ERROR, failure(() -> caller(r -> body("{}")).call(get("")))
                .getSourceError().getType());
        assertEquals(ErrorCode.UNKNOWN_ERROR, failure(() -> caller(r -> body("{}")).call(
                new HttpRequestFactory().buildPost("http://h/", "p", new JsonParams(), null, null)))
                .getSourceError().getType());
        DataSourceException malformed = failure(() -> caller(r -> body("[1,")).callForJson(get("http://h/")));
        assertEquals(ErrorCode.PARSE_ERROR, malformed.getSourceError().getType());
        assertEquals(ErrorCode.PARSE_ERROR, failure(() -> caller(r -> body("{")).callForObject(get("http://h/")))
                .getSourceError().getType());
    }

    @Test
    public void remoteRequestSourceKeepsParseDetailsAndRethrows() {
        RemoteRequestSource source = RemoteRequestSourceFactory.create(new HttpRequestFactory(), null, null, null,
                new RequestFilter(), null);
        ResultPage page = body("{}");
        DataSourceException parse = new DataSourceException(ErrorCode.PARSE_ERROR, "nhc");
        assertSame(parse, failure(() -> source.executeWithResponse(() -> { throw parse; }, page, "P1")));
        assertTrue(page.getExtras().containsValue("nhc"));

        ResultPage other = body("{}");
        DataSourceException offline = new DataSourceException(ErrorCode.CONNECTION_ERROR, "x");
        assertSame(offline, failure(() -> source.executeWithResponse(() -> { throw offline; }, other, "P1")));
        assertNull(other.getExtras());

        Map meta = new HashMap();
        assertSame(parse, failure(() -> source.execute2(() -> { throw sneaky(parse); }, "patients/", "r", null, meta)));
        assertTrue(meta.containsValue("nhc"));
        assertSame(page, source.execute2(() -> page, "patients/", "r", null, null));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
