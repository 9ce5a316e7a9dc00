/*
 * Records heartbeats (a user agent plus the current time) into a per-app HeartBeatStore and later
 * drains them into a compressed, encoded payload. Both jobs run as Tasks on the injected executor
 * and lock on the controller, as getHeartBeatCode does, so a flush and a write never interleave.
 * The store comes from a Provider; the private constructor supplies one that builds it from the
 * context and app name. getComponent registers the class and its dependencies with the component
 * container.
 */
package heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import com.google.firebase.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import core.platform.v_2;

import com.google.firebase.platforminfo.UserAgentPublisher;

import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Default HeartBeatController; */
public class DefaultHeartBeatController implements HeartBeatFlusher, HeartBeatInfo {
  private final Executor executor;
  private final Provider storage;
  /**
   * Used only to test for emptiness before recording.
   */
  private final Set registeredSdks;
  private final Provider userAgentProvider;
  private final Context context;

  private DefaultHeartBeatController(
      Context context,
      String firebaseAppName,
      Set registeredSdks,
      Provider userAgentProvider,
      Executor executor) {
    // The lambda defers building the store until storage.get() is first called.
    this(
        () -> createStore(context, firebaseAppName),
        registeredSdks,
        executor,
        userAgentProvider,
        context);
  }

  DefaultHeartBeatController(
      Provider storage,
      Set registeredSdks,
      Executor executor,
      Provider userAgentProvider,
      Context context) {
    this.storage = storage;
    this.registeredSdks = registeredSdks;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  /**
   * The factory passes the set of ResourceProvider instances as registeredSdks and the publisher
   * provider as the user-agent source.
   */
  public static Component getComponent() {
    Qualified backgroundExecutor = Qualified.qualified(A4.a_2.class, Executor.class);
    return Component.builder(DefaultHeartBeatController.class, HeartBeatFlusher.class , HeartBeatInfo.class )
        .add(Dependency.l(Context.class))
        .add(Dependency.l(FirebaseApp.class))
        .add(Dependency.o(ResourceProvider.class))
        .add(Dependency.n(UserAgentPublisher.class))
        .add(Dependency.k(backgroundExecutor))
        .factory(
            container ->
                new DefaultHeartBeatController(
                    container.get(Context.class) ,
                    container.get(FirebaseApp.class).o(),
                    container.setOf(ResourceProvider.class),
                    container.getProvider(UserAgentPublisher.class),
                    (Executor) container.get(backgroundExecutor)))
        .build();
  }

  private static HeartBeatStore createStore(Context context, String firebaseAppName) {
    return new HeartBeatStore(context, firebaseAppName);
  }

  private String buildHeartBeatPayload() throws IOException, JSONException {
    synchronized (this) {
      // Reading and clearing happen under one lock, so no heartbeat can be stored between them and
      // lost without being read.
      HeartBeatStore heartBeatStore = (HeartBeatStore) storage.get();

      List results = heartBeatStore.getStoredResults();
      heartBeatStore.clearStoredResults();
      JSONArray heartBeatsJson = new JSONArray();

      // Each result becomes {"agent": userAgent, "dates": [..]} in the "heartbeats" array.
      for (int i = 0; i < results.size(); i++) {
        HeartBeatResult result = (HeartBeatResult) results.get(i);

        JSONObject heartBeatJson = new JSONObject();
        heartBeatJson.put("agent", result.getUserAgent());
        heartBeatJson.put("dates", new JSONArray(result.getUsedDates()));
        heartBeatsJson.put(heartBeatJson);
      }

      JSONObject payloadJson = new JSONObject();

      payloadJson.put("heartbeats", heartBeatsJson);
      payloadJson.put("version", "2");

      ByteArrayOutputStream bStream = new ByteArrayOutputStream();
      // JSON text is gzipped and then base64-encoded (URL-safe, no padding, no line wraps) into
      // bStream; closing in reverse order writes the gzip trailer and then the final base64
      // characters, so bStream is only complete after this block.
      try (Base64OutputStream b64Stream =
              new Base64OutputStream(bStream, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
          GZIPOutputStream gzipStream = new GZIPOutputStream(b64Stream)) {
        gzipStream.write(payloadJson.toString().getBytes("UTF-8"));
      }

      // Base64 output is plain ASCII, so decoding it as UTF-8 yields the encoded text unchanged.
      return bStream.toString("UTF-8");
    }
  }

  /**
   * Returns a Void null so the method fits the Callable that Tasks.call expects.
   */
  private Void recordHeartBeat() {
    synchronized (this) {
      HeartBeatStore heartBeatStore = (HeartBeatStore) storage.get();

      String userAgent = ((UserAgentPublisher) userAgentProvider.get()).getUserAgent();
      long timeMillis = System.currentTimeMillis();

      heartBeatStore.storeHeartBeat(timeMillis, userAgent);
    }

    return null;
  }

  @Override
  public synchronized HeartBeatType getHeartBeatCode(String userAgent) {
    long now = System.currentTimeMillis();

    HeartBeatStore heartBeatStore = (HeartBeatStore) storage.get();

    if (heartBeatStore.isGlobalDue(now)) {
      heartBeatStore.markGlobalSent();
      return HeartBeatType.GLOBAL;
    }

    return HeartBeatType.NONE;
  }

  @Override
  public Task getHeartBeatsTask() {
    // When this check on the context fails, the task completes at once with an empty string and
    // the store is not touched.
    if (!v_2.a(context)) return Tasks.forResult("");

    return Tasks.call(executor, this::buildHeartBeatPayload);
  }

  public Task recordHeartBeatTask() {
    // With no SDKs registered, nothing is recorded and the task completes with null.
    if (registeredSdks.size() <= 0) {
      return Tasks.forResult(null);
    }
    if (!v_2.a(context)) {
      return Tasks.forResult((Void) null);
    }
    return Tasks.call(executor, this::recordHeartBeat);
  }
}
