/*
 * Builds the body for a set of prestations at a workplace. workplaceId is sent as sectionId and
 * the workstation as workStation. Each list element is cast to String and added to prestationsIds
 * in list order.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.Iterator;
import java.util.List;

public class PrestationsRequestBuilder {

    public JsonParams buildPrestationsRequest(String workplaceId, String userWorkstation, List prestationList) {
        JsonParams out = new JsonParams();
        out.put("sectionId", workplaceId);
        out.put("workStation", userWorkstation);

        JsonArrayWrapper items = new JsonArrayWrapper();
        Iterator iterator = prestationList.iterator();
        while (iterator.hasNext()) {
            // An element that is not a String fails this cast with ClassCastException.
            items.addString((String)iterator.next());
        }
        out.putArray("prestationsIds", items);
        return out;
    }
}
