/*
 * Builds the JSON for a paged patient query. It holds the patient id, referral titles split into
 * episode type and service arrays, a constant buffer of 10 and the requested page number.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Referral;

import java.util.List;

public class PatientQueryBuilder {

    public JsonParams buildPagedQuery(String nhc, List referrals, int page){

        JsonParams pagedQueryData = new JsonParams();
        pagedQueryData.put("patientId", nhc);

        JsonArrayWrapper episodeTypes = new JsonArrayWrapper();
        JsonArrayWrapper services = new JsonArrayWrapper();


        // A null list gives two empty arrays. Each element is cast to Referral, and kinds other
        // than EPISODE and SERVICE are skipped. For example, [EPISODE "A", SERVICE "B"] gives
        // episodeTypeIds ["A"] and serviceIds ["B"].
        if(referrals != null)
            for (Object r : referrals) {

                if (((Referral) r).getKind() == Referral.ItemKind.EPISODE)
                    episodeTypes.addString(((Referral) r).getTitle());
                if (((Referral) r).getKind() == Referral.ItemKind.SERVICE)
                    services.addString(((Referral) r).getTitle());


           }

        pagedQueryData.putArray("episodeTypeIds", episodeTypes);
        pagedQueryData.putArray("serviceIds", services);
        // The buffer is always 10, whatever page is asked for.
        pagedQueryData.putInt("buffer", 10);
        pagedQueryData.putInt("page", page);
        return pagedQueryData;

    }

}
