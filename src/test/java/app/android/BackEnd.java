package app.android;

import app.ui.HttpClientConfigurer;

import com.zenvemex.iycp.data.remote_data_source.RetrofitService;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in back end for the tests: a MockWebServer on a free loopback port that answers each
 * request with the body given for the longest part of its path it holds (404 where none is given),
 * and keeps the requests it got. Its two shadows let the app's requests reach it: the network
 * check answers true (the app asks for the connectivity service by a hidden name), and the app's
 * client hook sends every request to the server's port. A test class takes them with
 * {@code @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
 * shadows = {BackEnd.Online.class, BackEnd.ToServer.class})}. A path or key the app reads through
 * {@code StringTable.decodeString(n)} is the text {@code Long.toString(n)}.
 */
public final class BackEnd extends Dispatcher implements Closeable {

    private static BackEnd running;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new LinkedHashMap<>();
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    /** Starts a back end on a free port; the app's requests go to it until it is closed. */
    public static BackEnd start() throws IOException {
        BackEnd backEnd = new BackEnd();
        backEnd.server.setDispatcher(backEnd);
        backEnd.server.start(InetAddress.getLoopbackAddress(), 0);
        running = backEnd;
        return backEnd;
    }

    /** Answers requests whose path holds this part with this JSON (status 200). */
    public BackEnd answer(String pathPart, String json) {
        return answer(pathPart, 200, json);
    }

    public BackEnd answer(String pathPart, int status, String body) {
        synchronized (answers) {
            answers.put(pathPart, new MockResponse().setResponseCode(status)
                    .setHeader("Content-Type", "application/json").setBody(body));
        }
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        String path = request.getPath();
        String best = null;
        synchronized (answers) {
            for (String part : answers.keySet()) {
                if (path.contains(part) && (best == null || part.length() > best.length())) best = part;
            }
            return best == null ? new MockResponse().setResponseCode(404) : answers.get(best);
        }
    }

    /** The paths of the requests received so far, in order. */
    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        // The app's failure reports (RemoteRequestSource) follow the calls to their own address.
        for (RecordedRequest request : received) {
            if (!request.getPath().equals("/" + -197355741290832L)) paths.add(request.getMethod() + " " + request.getPath());
        }
        return paths;
    }

    /** The last request whose path holds this part, or null. */
    public RecordedRequest last(String pathPart) {
        RecordedRequest found = null;
        for (RecordedRequest request : received) {
            if (request.getPath().contains(pathPart)) found = request;
        }
        return found;
    }

    /** The body of the last request whose path holds this part, or null. */
    public String bodyOf(String pathPart) {
        RecordedRequest request = last(pathPart);
        return request == null ? null : request.getBody().clone().readUtf8();
    }

    @Override
    public void close() throws IOException {
        running = null;
        server.shutdown();
    }

    /** The network check, which answers true while tests stand in for the back end. */
    @Implements(RetrofitService.class)
    public static class Online {
        @Implementation
        protected boolean isNetworkAvailable() {
            return true;
        }
    }

    /** The app's client hook: every request goes to the running back end's port. */
    @Implements(HttpClientConfigurer.class)
    public static class ToServer {
        @Implementation
        protected void configure(OkHttpClient.Builder builder) {
            builder.addInterceptor(chain -> {
                BackEnd backEnd = running;
                if (backEnd == null) return chain.proceed(chain.request());
                HttpUrl url = chain.request().url().newBuilder().scheme("http")
                        .host(backEnd.server.getHostName()).port(backEnd.server.getPort()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
    }
}
