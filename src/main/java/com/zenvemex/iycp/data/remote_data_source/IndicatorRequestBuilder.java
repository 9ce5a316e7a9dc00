/*
 * Builds the indicators request for a completed form. It chooses an episode id, then writes one
 * code/value entry per ActionResponse. Each value is normally the response's message. When the
 * response text names a Category in the patient's getAllergies list, the value is composed by
 * buildPrestationText instead. Optional justification, session id and external episode blocks
 * follow. buildParams and buildParamsWithFlag both pass a null session id and differ only in
 * whether booking info may supply the episode.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.util2.StringUtils;

import java.util.List;

import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Category;
import app.model3.CatalogProvider;
import app.model3.ExternalConsultation;
import app.model3.Patient;
import app.model3.SelectOption;

public class IndicatorRequestBuilder {

    /**
     * Starts from the given text. For each option label in the category, it scans every response
     * whose response text equals that label. For a non-empty message it adds a blank-line
     * separator when text already exists. It appends only for CatalogProvider responses with a
     * catalog, prefixed by the catalog name if present. Example: start "A", catalog "Lab", message
     * "x" gives "A\n\nLab: x".
     */
    private String buildPrestationText(Category item, List<ActionResponse> items, String text) {
        StringBuilder textBuilder = new StringBuilder(text);
        for (SelectOption option : (List<SelectOption>) item.getItems()) {
            for (ActionResponse response : items) {
                if (option.getLabel().equals(response.getResponseText())) {

                    if(!response.getMessage().isEmpty()) {
                        if(textBuilder.length() > 0) textBuilder.append("\n\n");

                        if(response instanceof CatalogProvider) {
                            CatalogProvider catalogResponse = (CatalogProvider) response;
                            if(catalogResponse.getCatalog() != null) {
                                textBuilder.append((catalogResponse.getCatalog().getName() != null ? catalogResponse.getCatalog().getName() + ": " : "") + response.getMessage());
                            }
                        }
                    }
                }
            }
        }
        return textBuilder.toString();
    }

    /**
     * The first Category whose description equals the action's response text wins. With a null
     * list or no match, the value is the action's own message.
     */
    private String resolveValue(List<Category> cats, List<ActionResponse> actions, ActionResponse action) {
        if(cats != null) {
            for (Category datum : cats) {
                if (datum.getDescription().equals(action.getResponseText())) {
                    return buildPrestationText(datum, actions, action.getMessage());
                }
            }
        }
        return action.getMessage();
    }

    public JsonParams buildRequest(
            Encounter booking, Patient data, String episodeServiceId,
            List<ActionResponse> responses, String comment, boolean useBookingInfo) {

        JsonParams params = new JsonParams();

        String episode;

        // Booking waiting text is used only for an active ExternalConsultation when useBookingInfo
        // is true. Every other case uses the patient's getEmail value. buildParams passes false,
        // so it always takes the getEmail path.
        if(booking instanceof ExternalConsultation) {
            ExternalConsultation consultation = (ExternalConsultation) booking;
            if(consultation.isActive() && useBookingInfo) {
                episode = consultation.getWaitingText();
            } else {
                episode = data.getEmail();
            }
        } else {
            episode = data.getEmail();
        }

        params.put("episodeId", episode);
        params.put("codeTemplate", data.getPage());
        JsonArrayWrapper array = new JsonArrayWrapper();

        // The whole response list is also passed to resolveValue, so one response's value can
        // include other responses' messages.
        for (ActionResponse response : responses) {
            JsonParams item = new JsonParams();
            item.put("code", response.getResponseText());
            item.put("value", resolveValue(data.getAllergies(), responses, response));
            if (!StringUtils.isEmpty(response.getResponseCode())) {
                item.put("id", response.getResponseCode());
            }
            array.addObject(item);
        }

        params.putArray("indicators", array);
        params.put("prestationExternalId", data.getPhone());

        // The "nonClosedProcess" justification block is added only when the comment is not empty.
        if (!StringUtils.isEmpty(comment)) {
            JsonParams justification = new JsonParams();
            justification.put("type", "Justification");
            justification.put("reason", comment);
            params.putObject("nonClosedProcess", justification);
        }

        // Both public wrappers pass null, so idSesion appears only when buildRequest is called
        // directly with a session id.
        if (episodeServiceId != null)
            params.put("idSesion", episodeServiceId);

        // The external episode is added only when the patient has insurance data, converted by
        // EpisodeMapper.
        if (data.getInsurance() != null) {
            EpisodeMapper mapper = new EpisodeMapper();
            params.putObject("externalEpisode", mapper.toParams(data.getInsurance()));
        }
        return params;
    }

    public JsonParams buildParams(Encounter booking, Patient data, List<ActionResponse> responses, String comment) {
        return buildRequest(booking, data, null, responses, comment, false);
    }

    public JsonParams buildParamsWithFlag(Encounter booking, Patient data, List<ActionResponse> responses, String comment, boolean useBookingInfo) {
        return buildRequest(booking, data, null, responses, comment, useBookingInfo);
    }

}
