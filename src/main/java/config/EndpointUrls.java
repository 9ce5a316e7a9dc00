package config;

/** Base URLs of the sign engine's services; the system property points them at a server of choice. */
public final class EndpointUrls {

    public static final String ENDPOINTS_EMPRESA = System.getProperty("signengine.endpoints.url", "http://127.0.0.1:8089");
}
