/*
 * Sends three requests about a procedure at a center: a POST, a GET and a PUT. Each method encodes
 * its parameters into a map, derives a filtered copy with ParamBuilder, and builds the request
 * with HttpRequestFactory on an endpoint from TextFormatter.formatFullName. It then passes a
 * deferred call to RemoteRequestSource.executeAndReport along with the filtered map and the
 * procedure id. Keys, actions and endpoint names all come from StringTable, and every call finally
 * runs through an ApiCaller built on the dispatcher.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.android.TextCodec;
import app.model3.TextFormatter;
import app.text.StringTable;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class PathwayRemoteSource {

    private final TextFormatter client;
    private static final String logTag = StringTable.decodeString(-197226892271952L);
    private final HttpRequestFactory requestFactory;
    private final RemoteRequestSource sender;
    /**
     * Built once in the constructor from the dispatcher. All three private request wrappers call
     * through it.
     */
    private final ApiCaller requestMapper;
    private final TextCodec crypto;

    PathwayRemoteSource(TextFormatter client, MappedRequestDispatcher handlers, TextCodec crypto, HttpRequestFactory requestFactory, RemoteRequestSource sender) {
        this.client = client;
        this.requestMapper = new ApiCaller(handlers);
        this.crypto = crypto;
        this.requestFactory = requestFactory;
        this.sender = sender;
    }

    /**
     * The three wrappers, startRequest, rejectRequest and formRequest, are identical: each passes
     * its builder to ApiCaller.call and returns the ResultPage.
     */
    private ResultPage startRequest(HttpRequestBuilder builder) {
        return this.requestMapper.call(builder);
    }

    private ResultPage rejectRequest(HttpRequestBuilder builder) {
        return this.requestMapper.call(builder);
    }

    private ResultPage formRequest(HttpRequestBuilder builder) {
        return this.requestMapper.call(builder);
    }

    public void dispatchPrimary(String procedureId, String centerId) {
        String action = StringTable.decodeString(-197780943053136L);
        HashMap<String, String> keywordSummary = new HashMap<>();

        // Three entries are created: a fixed StringTable value, the centerId and the procedureId.
        // Each is Base64-encoded from its bytes in the platform default charset, so a null
        // centerId or procedureId throws NullPointerException here.
        keywordSummary.put(StringTable.decodeString(-197841072595280L), this.crypto.encodeBase64String(StringTable.decodeString(-197909792072016L).getBytes()));
        keywordSummary.put(StringTable.decodeString(-196831755280720L), this.crypto.encodeBase64String(centerId.getBytes()));
        keywordSummary.put(StringTable.decodeString(-196896179790160L), this.crypto.encodeBase64String(procedureId.getBytes()));

        // The filtered copy goes to executeAndReport, while RequestOptions below receives the full
        // map.
        HashMap<String, String> formattedSuccess = new ParamBuilder().filterKnownKeys(keywordSummary);

        RequestOptions retryConditions = new RequestOptions(false, false, keywordSummary);
        String responseKey = StringTable.decodeString(-196917654626640L);
        JsonParams requestLog = new JsonParams();
        // The endpoint is formatted with a null first argument and a StringTable key.
        String extractionRule = this.client.formatFullName(null, responseKey);
        // The POST is built eagerly with an empty JSON body and a null last argument. The lambda
        // below only performs the call when the sender runs it.
        HttpRequestBuilder builder = this.requestFactory.buildPost(extractionRule, action, requestLog, retryConditions, null);
        this.sender.executeAndReport(() -> this.startRequest(builder), action, null, formattedSuccess, procedureId, null, null);
    }


    public void dispatchSecondary(String procedureId, String centerId) {
        String action = StringTable.decodeString(-197506065146192L);
        HashMap<String, String> details = new HashMap<>();

        // Unlike the POST and PUT, these values are URL-encoded as strings rather than
        // Base64-encoded from bytes.
        details.put(StringTable.decodeString(-197574784622928L), this.crypto.encodeUrl(StringTable.decodeString(-197643504099664L)));
        details.put(StringTable.decodeString(-197699338674512L), this.crypto.encodeUrl(centerId));
        details.put(StringTable.decodeString(-197729403445584L), this.crypto.encodeUrl(procedureId));

        HashMap<String, String> reportData = new ParamBuilder().filterKnownKeys(details);
        RequestOptions retryConditions = new RequestOptions(false, false, details);
        String responseKey = StringTable.decodeString(-197785238020432L);

        // The GET gets an empty query map, so the encoded values travel only in RequestOptions.
        HashMap<String, String> selectionPreferences = new HashMap<>();

        String extractionRule = this.client.formatFullName(null, responseKey);
        HttpRequestBuilder builder = this.requestFactory.buildGet(extractionRule, action, selectionPreferences, retryConditions);
        this.sender.executeAndReport(() -> this.rejectRequest(builder), action, null, reportData, procedureId, null, null);
    }

    public void dispatchTertiary(String procedureId, String centerId, String patientId) {
        String action = StringTable.decodeString(-196947719397712L);
        HashMap<String, String> payloadData = new HashMap<>();

        // Like the POST, but with patientId added as a fourth Base64-encoded entry.
        payloadData.put(StringTable.decodeString(-196973489201488L), this.crypto.encodeBase64String(StringTable.decodeString(-197042208678224L).getBytes()));
        payloadData.put(StringTable.decodeString(-197098043253072L), this.crypto.encodeBase64String(centerId.getBytes()));
        payloadData.put(StringTable.decodeString(-197128108024144L), this.crypto.encodeBase64String(patientId.getBytes()));
        payloadData.put(StringTable.decodeString(-197175352664400L), this.crypto.encodeBase64String(procedureId.getBytes()));

        HashMap<String, String> recordData = new ParamBuilder().filterKnownKeys(payloadData);

        RequestOptions retryConditions = new RequestOptions(false, false, payloadData);

        String responseKey = StringTable.decodeString(-197214007370064L);

        JsonParams inputData = new JsonParams();

        String extractionRule = this.client.formatFullName(null, responseKey);
        // The PUT is built with an empty JSON body and no trailing argument.
        HttpRequestBuilder builder = this.requestFactory.buildPut(extractionRule, action, inputData, retryConditions);

        this.sender.executeAndReport(() -> this.formRequest(builder), action, null, recordData, procedureId, null, null);
    }


}
