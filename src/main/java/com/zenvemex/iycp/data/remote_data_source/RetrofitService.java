/*
 * Runs the app's HTTP calls with OkHttp and Retrofit. createRetrofit builds a fresh client for
 * each request, with headers, certificate pins, timeouts and extra client and SSL setup.
 * executeCall checks connectivity and then runs the call synchronously. Successful bodies come
 * back as a ResultPage with the measured round-trip time, while lost connectivity, status 209,
 * HTTP errors and I/O failures become DataSourceException with an ErrorCode and, where possible, a
 * message taken from the error body.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.StringEncoder;

import app.model3.CertificatePin;
import app.model3.ErrorCode;
import app.model3.TimeSpan;

import app.text.StringTable;

import app.ui.HttpClientConfigurer;
import app.ui.AnalyticsLogger;

import app.util2.CollectionUtils;
import app.util2.StringUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the pinned HTTP client and executes calls, turning failed responses
 * into DataSourceException.
 */
public class RetrofitService {
    private final Context context;
    private final HttpClientConfigurer configurer;
    private final RequestHeadersBuilder headersBuilder;
    private final StringEncoder encoder;
    private final SslConfigurator sslConfigurator;

    RetrofitService(Context context, HttpClientConfigurer configurer,
            RequestHeadersBuilder headersBuilder, StringEncoder encoder,
            SslConfigurator sslConfigurator) {
        this.context = context;
        this.headersBuilder = headersBuilder;
        this.configurer = configurer;
        this.encoder = encoder;
        this.sslConfigurator = sslConfigurator;
    }

    /**
     * Any failure while querying connectivity, such as a missing system service, counts as no
     * network.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) this.context
                    .getSystemService(StringTable.decodeString(-161793412079952L));
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable() && info.isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return false;
    }

    Retrofit createRetrofit(HttpRequestBuilder request) {
        // Call, read and write timeouts follow the request's own timeout, while connecting is
        // limited to a fixed five-second span.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(
                        this.headersBuilder.buildHeaders(request.getRetryCondition())))
                .certificatePinner(this.buildCertificatePinner())
                .callTimeout(request.getTimeout().getMillis(), TimeUnit.MILLISECONDS)
                .connectTimeout(TimeSpan.SECOND_5.getMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeout().getMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getTimeout().getMillis(), TimeUnit.MILLISECONDS);
        // The configurer and the SSL setup run after the defaults above, so they can change or
        // extend them before the client is built.
        this.configurer.configure(clientBuilder);
        this.sslConfigurator.configure(request.getBaseUrl(), clientBuilder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(request.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build()).build();
        return retrofit;
    }

    ResultPage executeCall(Call<ResponseBody> call)
            throws DataSourceException {
        AnalyticsLogger.logError(StringTable.decodeString(-162514966585680L),
                call.request().url().toString());
        // Fails fast with CONNECTION_ERROR, before any network I/O, when the device reports no
        // usable network.
        if (!this.isNetworkAvailable()) {
            throw new DataSourceException(ErrorCode.CONNECTION_ERROR);
        }
        try {
            // execute blocks the calling thread until a response arrives or a timeout fires.
            Response<ResponseBody> response = call.execute();
            // The round-trip time comes from OkHttp's sent and received timestamps, and abs keeps
            // it non-negative.
            long callTime = Math.abs(response.raw().receivedResponseAtMillis()
                    - response.raw().sentRequestAtMillis());
            if (response.isSuccessful()) {
                // Status 209 lies within the successful 2xx range but is still reported as an
                // error.
                if (response.code() == 209) {
                    throw new DataSourceException(ErrorCode.HTTP_209);
                }
                return new ResultPage(response.body(), callTime);
            }
            String encodedBody = null;
            // try-with-resources closes the error body. Any read or encode failure is only
            // printed, which leaves encodedBody null.
            try (ResponseBody errorBody = response.errorBody()) {
                if (errorBody != null) {
                    encodedBody = this.encoder.encodeBase64(errorBody.bytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParams errorParams = null;
            if (!StringUtils.isEmpty(encodedBody)) {
                AnalyticsLogger.logError(StringTable.decodeString(-162540736389456L),
                        response.code() + StringTable.decodeString(-162630930702672L)
                                + encodedBody);
                // A body that does not parse leaves errorParams null, so the message also stays
                // null.
                try {
                    errorParams = new JsonParams(encodedBody);
                } catch (Exception e) {
                }
            } else {
                AnalyticsLogger.logError(StringTable.decodeString(-162656700506448L),
                        String.valueOf(response.code()));
            }
            String message = null;
            // The message comes from the first string key if present, otherwise from the second
            // key's array joined by joinLines, otherwise from the whole encoded body.
            if (errorParams != null) {
                if (errorParams.has(StringTable.decodeString(-161630203322704L))) {
                    message = errorParams.getString(StringTable.decodeString(-161664563061072L));
                } else if (errorParams.has(StringTable.decodeString(-161698922799440L))) {
                    message = errorParams.joinLines(
                            errorParams.getArray(StringTable.decodeString(-161737577505104L)));
                } else {
                    message = encodedBody;
                }
            }
            // DataSourceExceptions thrown inside this try are not IOExceptions, so they pass the
            // catch below unchanged.
            throw new DataSourceException(ErrorCode.fromCode(response.code()), message);
        } catch (IOException exception) {
            exception.printStackTrace();
            // SocketTimeoutException is itself an InterruptedIOException, so only other
            // interruptions, such as OkHttp's call timeout, map to REQUEST_TIMEOUT_408. Socket
            // timeouts fall through to UNABLE_TO_CONNECT_WITH_SERVER.
            if (exception instanceof InterruptedIOException
                    && !(exception instanceof SocketTimeoutException)) {
                throw new DataSourceException(ErrorCode.REQUEST_TIMEOUT_408);
            }
            throw new DataSourceException(ErrorCode.UNABLE_TO_CONNECT_WITH_SERVER,
                    exception.getLocalizedMessage());
        }
    }

    /**
     * Adds one pin per host for every CertificatePin entry, registered under the entry's pattern,
     * with each host value prefixed by a string-table constant. Entries without hosts add nothing.
     */
    private CertificatePinner buildCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (CertificatePin entry : CertificatePin.values()) {
            if (!CollectionUtils.isEmptyList(entry.getHosts())) {
                for (String host : entry.getHosts()) {
                    builder.add(entry.getPattern(),
                            StringTable.decodeString(-162480606847312L) + host);
                }
            }
        }
        return builder.build();
    }
}
