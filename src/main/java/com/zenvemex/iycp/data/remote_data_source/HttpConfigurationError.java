/*
 * Reasons that HttpRequestBuilder.validate reports when it rejects a request configuration.
 */
package com.zenvemex.iycp.data.remote_data_source;

public enum HttpConfigurationError {
    BASE_URL_EMPTY,
    ENDPOINT_EMPTY,
    BASE_URL_HAS_TO_END_WITH_SLASH,
    ENDPOINT_CAN_NOT_START_WITH_SLASH,
    UNKNOWN_HTTP_CONFIGURATION_TYPE
}
