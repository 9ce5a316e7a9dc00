package com.zenvemex.iycp.data.remote_data_source;

import app.model3.LoginInfo;

/**
 Body:
 "userName" : User name
 "petitionId" : Identificador de la petición
 "result": Resolución del cierre de la petición
 "closePetition": Si la petición se cierra o no
 "mainObservation": Primera observación de cierre
 "secondObservation": Segunda observación de cierre
 */
public class PetitionCloseRequestMapper {


    /**
     * LoginInfo fields carry the petition data: username is the petition id, phone the result and
     * active the close flag. Token and email are the two observations.
     */
    public JsonParams buildCloseRequest(final String userName, LoginInfo petition) {


        JsonParams data = new JsonParams();

        data.put("petitionId", petition.getUsername());

        data.put("userName", userName);

        data.put("result", petition.getPhone());

        data.putBoolean("closePetition", petition.isActive());

        data.put("mainObservation", petition.getToken());

        data.put("secondObservation", petition.getEmail());

        return data;

    }

}
