/*
 * Also turns center lists into NamePair id/description entries. When routing or parsing an episode
 * fails, it sends an "incomplete_episode" event to both the analytics listener and the state saver
 * and then rethrows. loadEpisodes stores the user and center values on the instance and then hands
 * the array to the ResponseMapper base's mapList.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.EventListener;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.NamePair;
import app.model3.ErrorInfo;
import app.usecase.StateSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps episode JSON into Encounter using a parser chosen by area. mapResponse reads userName
 * and centerId, which loadEpisodes sets before mapping.
 */
public class EpisodeDataSource extends ResponseMapper {


    private final LocalStore userSession;
    private final EventListener analytics;
    private final StateSaver eventTracker;
    private final DepartmentRouter serviceFactory;
    /**
     * Both are written only by loadEpisodes, which skips them for an empty array, and they keep
     * the values of the last call.
     */
    private String userName;
    private String centerId;

    EpisodeDataSource(LocalStore userSession, EventListener analytics, StateSaver eventTracker, DepartmentRouter serviceFactory) {

        this.userSession = userSession;
        this.analytics = analytics;
        this.eventTracker = eventTracker;
        this.serviceFactory = serviceFactory;
    }

    /**
     * A null episode sends nothing. The token is read before both entries are put, so if the token
     * or identifier lookup throws, the map is sent empty; otherwise it holds both entries.
     */
    private void reportIncompleteEpisode(JsonParams episodeData) {

        if(episodeData == null)

            return;

        HashMap<String, String> errorSummary = new HashMap<>();

        try {

            // The value sent as user_name is the session token from LocalStore, not the userName
            // field.
            String userName = this.userSession.getToken();

            errorSummary.put("episode_id", episodeData.getString("identifier"));
            errorSummary.put("user_name", userName);

        } catch (DataSourceException e) {

            e.printStackTrace();
        }

        analytics.onEvent("incomplete_episode", errorSummary);
        this.eventTracker.saveState("incomplete_episode", errorSummary);
    }

    @Override
    protected Encounter mapResponse(JsonParams jNamedItem) throws DataSourceException {

        String area = jNamedItem.getString( "area");

        // El servicio se elige con el área ajustada, pero el episodio recibe el área original
        String serviceArea = area;

        if(Department.isSurgery(area))

            serviceArea = "Hospitalizacion";

        try {

            // The two trailing flags are always passed as true and false.
            return this.serviceFactory.route(serviceArea).request(this.userName, this.centerId, jNamedItem, area, true, false);

        }catch (Exception e){

            // Any failure during routing or parsing is reported first. A DataSourceException is
            // then rethrown unchanged, and anything else is replaced by a PARSE_ERROR
            // DataSourceException without the original as its cause.
            this.reportIncompleteEpisode(jNamedItem);

            e.printStackTrace();

            if(e instanceof DataSourceException)
                throw ((DataSourceException) e);

            throw new DataSourceException(new ErrorInfo(ErrorCode.PARSE_ERROR));
        }

    }

    /**
     * An empty array gives an empty list. Both fields use optString, so a center missing "id" or
     * "description" is still added.
     */
    public List parseCenters(JsonArrayWrapper jNamesList) throws DataSourceException{

        List<NamePair> centers = new ArrayList<>();

        if (!jNamesList.isEmpty()) {

            for (int i = 0; i < jNamesList.size(); i++) {

                JsonParams jCenter = jNamesList.getObject(i);
                NamePair center = new NamePair();
                center.setFirst(jCenter.optString("id"));
                center.setSecond(jCenter.optString("description"));

                centers.add(center);
            }
        }

        return centers;
    }

    /**
     * The nhc argument is what gets stored as centerId. An empty array returns a fresh empty list
     * and leaves the stored values untouched.
     */
    public List loadEpisodes(String userName, String nhc, JsonArrayWrapper jNamesList) throws DataSourceException {


        if (jNamesList.isEmpty()) {

            return new ArrayList(); //Array vacio
        }

        this.centerId = nhc;
        this.userName = userName;

        List episodes = super.mapList(jNamesList);

        return episodes;
    }


}
