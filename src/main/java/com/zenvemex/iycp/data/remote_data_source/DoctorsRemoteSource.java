/*
 * Requests a page of doctors: a search builder turns the filter and requested count into paged
 * parameters, and the client posts them to the doctors endpoint. The client returns the result
 * page.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;

import app.model3.FormField;
import app.model3.RequestDetails;
import app.repository.ParamBuilder;

public class DoctorsRemoteSource {

    private final ApiDataSource client;

    public DoctorsRemoteSource(ApiDataSource client) {
        this.client = client;
    }

    public ResultPage getDoctors(
            FormField title, RequestDetails filter, Integer count) {

        JsonParams params = new SearchParamsBuilder()
                .buildPagedSearchParams(filter, count);
        // The same params object is passed to requestJson twice, once on its own and once wrapped
        // in a map under the "params" key.
        HashMap values = new ParamBuilder().buildMap("params", params);
        return client.requestJson(title, "functionalOrganization/doctors/", "", params, values);
    }

}
