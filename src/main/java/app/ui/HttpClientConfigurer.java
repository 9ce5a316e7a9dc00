/*
 * Hooks to adjust an OkHttp client builder and to reset configuration.
 */
package app.ui;

import okhttp3.OkHttpClient;

public class HttpClientConfigurer {
    public void configure(OkHttpClient.Builder builder) {
    }

    public void reset() {
    }
}
