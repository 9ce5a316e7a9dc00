/*
 * Wraps a RequestHandler so that callers get a ResultPage back and see request-building failures
 * as DataSourceException. Each public method sends the spec through execute. call returns the page
 * as the handler produced it. callForJson, callForObject and callForText read the okhttp
 * ResponseBody into a JSON array wrapper, a JSON object or a UTF-8 string, and rebuild the page
 * with the same total and message. A HttpRequestBuildException, or an IOException while reading
 * the body, is printed and replaced by a DataSourceException carrying ErrorCode.UNKNOWN_ERROR.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.ui.AnalyticsLogger;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

public class ApiCaller {

    private final RequestHandler api;

    public ApiCaller(RequestHandler api) {
        this.api = api;
    }

    /**
     * A DataSourceException from the handler passes straight through; only build errors are
     * remapped by the public callers.
     */
    private ResultPage execute(HttpRequestBuilder spec) throws HttpRequestBuildException, DataSourceException {
        return api.handle(spec);
    }

    /**
     * SneakyThrows lets the checked DataSourceException leave without a throws clause, whether it
     * comes from execute or from the catch block.
     */
    @SneakyThrows
    public ResultPage call(HttpRequestBuilder spec) {
        try {
            return execute(spec);
        } catch (HttpRequestBuildException e) {
            e.printStackTrace();
            throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
        }
    }

    @SneakyThrows
    public ResultPage callForJson(HttpRequestBuilder spec) {

        try {

            ResultPage response = execute(spec);

            JsonArrayWrapper wrapper = new JsonArrayWrapper();
            // With a null body the page carries an empty JsonArrayWrapper rather than null.
            if (response.getBody() != null)  {
                // The body is cast to ResponseBody and decoded with the platform default charset,
                // whereas callForText forces UTF-8.
                wrapper = new JsonArrayWrapper(new String(((ResponseBody) response.getBody()).bytes()));
                AnalyticsLogger.logError("response", wrapper.toJson());
            }

            return new ResultPage(wrapper, response.getTotal(), response.getMessage());

        } catch (HttpRequestBuildException | IOException e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception, because the try block returns otherwise.
        throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
    }

    @SneakyThrows
    public ResultPage callForObject(HttpRequestBuilder spec) {

        try {

            ResultPage response = execute(spec);

            JsonParams data;
            if (response.getBody() != null) {
                data = new JsonParams(new String(((ResponseBody) response.getBody()).bytes()));
                AnalyticsLogger.logError("response", data.toJson());
            } else {
                // A null body yields an empty JsonParams, so callers always receive an object.
                data = new JsonParams();
            }

            return new ResultPage(data,response.getTotal(), response.getMessage());

        } catch (HttpRequestBuildException | IOException e) {
            e.printStackTrace();
        }

        throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
    }

    @SneakyThrows
    public ResultPage callForText(HttpRequestBuilder spec) {

        try {

            ResultPage response = execute(spec);

            return new ResultPage(
                    new String(((ResponseBody) response.getBody()).bytes(), StandardCharsets.UTF_8),
                    response.getTotal(),
                    response.getMessage()
            );

        } catch (HttpRequestBuildException | IOException e) {
            e.printStackTrace();
        }

        throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
    }
}
